/*
 * Shows one post and its replies in a single list: the post sits in a header view above the reply
 * rows, and a footer holds a load-more button that swaps places with a loading bar. onCreate
 * builds the views, attaches listeners built around this activity and starts two tasks, each
 * handed this activity. The static methods take the activity as an argument, so outside code can
 * read and change its page counter, reply list and footer views. bindPost and showLoadedReplies
 * push fresh data to the screen. The post model lives in the static postDetail, so one value is
 * shared by every instance.
 */
package com.callenix.jirgige.android.ui.sambar;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.PostDetailModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.PostReplyLoadTask;
import unnamed.PostCommentAdapter;
import unnamed.DetailPostCloseListener;
import unnamed.DetailPostNextPageListener;
import unnamed.DetailPostWriteListener;
import unnamed.LoadPostDetailTask;

public class DetailPostListActivity extends Activity {

    private JirgigeApplication app;

    private ListView listView;
    private View header;

    private MnTextView titleText;
    private MnTextView contentText;
    private MnButton loadMoreButton;
    private RelativeLayout loadingBar;
    private MnTextView addRepostButton;
    /**
     * Backing list for the adapter; getReplies returns this same object, so rows added through it
     * appear after notifyDataSetChanged.
     */
    private List replies;

    private PostCommentAdapter adapter;
    /**
     * Static, so a single value serves every open instance; bindPost reads it and changes nothing
     * while it is null.
     */
    public static PostDetailModel postDetail;

    /**
     * Reply page counter, set to 1 in onCreate and afterwards changed only through setPage.
     */
    private int page;

    private String postId;
    private Button backButton;
    private MnTextView unameText;
    private MnTextView timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detail_post_list);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new DetailPostCloseListener(this));

        // 페이지값 초기화
        page = 1;

        app = (JirgigeApplication) getApplication();
        // The launching intent must carry a post_id extra, or this line throws; the value may be
        // of any type and is turned into text with toString, so an Integer 42 becomes "42".
        postId = getIntent().getExtras().get("post_id").toString();

        this.listView = (ListView) findViewById(R.id.detailpostlist_listview);
        header = this.getLayoutInflater().inflate(R.layout.view_detailpostlist_header, null);

        titleText = (MnTextView) header.findViewById(R.id.detailpostlist_title);
        contentText = (MnTextView) header.findViewById(R.id.detailpostlist_content);
        unameText = (MnTextView) header.findViewById(R.id.uname);
        timeText = (MnTextView) header.findViewById(R.id.time);
        addRepostButton = (MnTextView) findViewById(R.id.addrepost);

        // Header and footer are both added before setAdapter, because older Android versions
        // reject addHeaderView and addFooterView once an adapter is set.
        listView.addHeaderView(header);
        View footer = getLayoutInflater().inflate(
                R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footer.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footer.findViewById(R.id.loaddingbar);
        footer.findViewById(R.id.loaddingtext);
        loadMoreButton.setOnClickListener(new DetailPostNextPageListener(this));
        replies = new ArrayList();
        // The adapter receives the replies list object itself, which is how later additions to
        // that list reach the screen.
        adapter = new PostCommentAdapter(this, replies);
        listView.addFooterView(footer);
        listView.setAdapter(adapter);

        // Both tasks start only after every view, the adapter and postId are set, so anything they
        // read from this activity is ready.
        new LoadPostDetailTask(this).execute();
        new PostReplyLoadTask(this).execute();
    }

    /**
     * Copies postDetail into the header views of the given activity. The reply button gets its
     * listener only when a non-null post is bound, so before that, taps on it do nothing.
     */
    public static void bindPost(DetailPostListActivity activity) {
        if(postDetail != null){
            activity.titleText.setText(postDetail.getTitle());
            // Html.fromHtml parses the markup and toString keeps only its text, so formatting is
            // dropped; for example, "<b>hi</b>" shows as "hi".
            Spanned s = Html.fromHtml(postDetail.getContent());
            activity.contentText.setText(s.toString());
            // Joining with "" turns the value into text, so a null name would show as the word
            // null.
            activity.unameText.setText(postDetail.getUname() + "");
            // The date is formatted in the device's default time zone. For example, a post_time of
            // 1500000000 becomes the text 1500000000000, which is parsed as that many milliseconds
            // since the epoch.
            SimpleDateFormat sntFormatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // post_time is in seconds; append "000" to get milliseconds
            activity.timeText.setText(sntFormatter.format(new Date(Long
                    .parseLong(postDetail.getPost_time() + "" + "000"))));

            activity.adapter.notifyDataSetChanged();

            //답장 버튼
            activity.addRepostButton.setOnClickListener(new DetailPostWriteListener(activity));
        }

    }

    /**
     * Called once new replies are in the shared list: it redraws the rows and swaps the footer
     * from the loading bar back to the load-more button.
     */
    public static void showLoadedReplies(DetailPostListActivity activity) {
        activity.adapter.notifyDataSetChanged();
        activity.loadingBar.setVisibility(View.GONE);
        activity.loadMoreButton.setVisibility(View.VISIBLE);
    }

    public static JirgigeApplication getApp(DetailPostListActivity activity) {
        return activity.app;
    }

    public static void setPage(DetailPostListActivity activity, int page) {
        activity.page = page;
    }

    public static String getPostId(DetailPostListActivity activity) {
        return activity.postId;
    }

    public static int getPage(DetailPostListActivity activity) {
        return activity.page;
    }

    public static List getReplies(DetailPostListActivity activity) {
        return activity.replies;
    }

    public static RelativeLayout getLoadingBar(DetailPostListActivity activity) {
        return activity.loadingBar;
    }

    public static MnButton getLoadMoreButton(DetailPostListActivity activity) {
        return activity.loadMoreButton;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause, so ActivityTracker is told of each resume and pause of
        // this screen.
        ActivityTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.onPause(this);
    }
}
