/*
 * Shows one sambar's details in a list header, with its posts as rows below and a footer whose
 * load-more button swaps places with a loading bar. onCreate reads the sambar id from the intent,
 * builds the header, footer and adapter, and then starts two tasks, each handed this activity. The
 * detail model arrives through setDetail and is drawn by bindDetail, while posts go into the items
 * list and are drawn by showLoaded. Static accessors expose the id, page, items and footer views
 * to outside code, and disableLoadMore makes the button unclickable.
 */
package com.callenix.jirgige.android.ui.sambar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.SambarDetailModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.CloseSambarClickListener;
import unnamed.LoadMoreSambarClickListener;
import unnamed.WriteSambarClickListener;
import unnamed.SambarDetailLoadTask;
import unnamed.DetailSambarRefreshTask;
import unnamed.PostListAdapter;
import unnamed.ImageLoader;

public class DetailSambarActivity extends Activity {

    /**
     * Null until setDetail runs; bindDetail reads it on every line, so it must be set first.
     */
    private SambarDetailModel detail;
    private JirgigeApplication app;
    private ListView listView;
    private String sambarId;
    private PostListAdapter adapter;
    /**
     * The same list object the adapter draws from, also returned by getItems.
     */
    private List items;
    /**
     * Page counter, set to 1 in onCreate and afterwards changed only through setPage.
     */
    private int page;
    private View header;
    private MnTextView nameText ;
    private MnTextView followerCountText ;
    private MnTextView threadCountText ;
    private MnTextView introText ;
    private MnTextView notifyText ;
    private AvatarImageView logoView;
    private MnButton loadMoreButton;
    private RelativeLayout loadingBar;
    private MnTextView writeButton;
    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detail_sambar);
        app = (JirgigeApplication) getApplication();

        page = 1;

        // With no extras at all, sambarId stays null; with extras but no value, it becomes an
        // empty string. Later code therefore sees null only in the first case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sambarId = bundle.getString("");
            if (sambarId == null) {
                sambarId = "";
            }
        }

        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new CloseSambarClickListener(this));

        // get views
        this.listView = (ListView) findViewById(R.id.detailsambar_listview);
        header = this.getLayoutInflater().inflate(
                R.layout.view_detailsambar_list_item, null);
        nameText = (MnTextView) header.findViewById(R.id.sambar_name);
        logoView =  (AvatarImageView) header.findViewById(R.id.sambardetail_logo);
        writeButton = (MnTextView) header.findViewById(R.id.writesambar);
        followerCountText = (MnTextView) header
                .findViewById(R.id.detailsambar_follower_count);
        threadCountText = (MnTextView) header
                .findViewById(R.id.detailsambar_thread_count);
        introText = (MnTextView) header.findViewById(R.id.detailsambar_intro);
        notifyText = (MnTextView) header.findViewById(R.id.detailsambar_notify);

        items = new ArrayList();
        adapter = new PostListAdapter(this, items);

        // Header and footer go in before setAdapter, as older Android versions require.
        listView.addHeaderView(header);
        View footer = getLayoutInflater().inflate(
                R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footer.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footer.findViewById(R.id.loaddingbar);
        footer.findViewById(R.id.loaddingtext);
        listView.addFooterView(footer);
        listView.setAdapter(adapter);
        loadMoreButton.setOnClickListener(new LoadMoreSambarClickListener(this));

        // Both tasks start last, after every view and the adapter exist, so anything they call on
        // this activity finds its fields set.
        new SambarDetailLoadTask(this).execute();
        new DetailSambarRefreshTask(this).execute();
    }

    /**
     * Fills the header from detail and throws NullPointerException if called before setDetail. The
     * write button gets its listener only here, so it does nothing until a detail has been bound.
     */
    public final void bindDetail() {
        ImageLoader.getInstance().loadAvatar(logoView, detail.getLogo());
        nameText.setText(detail.getWeiba_name());
        // The counts are joined with "" so that setText receives a String; TextView's int overload
        // would instead look the number up as a resource id.
        followerCountText.setText(detail.getFollower_count() + "");
        threadCountText.setText(detail.getThread_count() + "");
        introText.setText(detail.getIntro());
        String notify = detail.getNotify();
        // A null notice and an empty one both end with the text cleared, so the view never shows
        // the word null.
        if (notify != null && !notify.equals("")) {
            notifyText.setText(notify);
        } else {
            notifyText.setText("");
        }

        writeButton.setOnClickListener(new WriteSambarClickListener(this));
    }

    /**
     * Hides the loading bar, restores the load-more button and redraws the rows from items.
     */
    public final void showLoaded() {
        loadingBar.setVisibility(View.GONE);
        loadMoreButton.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.onPause(this);
    }

    // ~~~~~ GETTER AND SETTER ~~~~~

    public static SambarDetailModel getDetail(DetailSambarActivity activity) {
        return activity.detail;
    }

    /**
     * Must run before bindDetail, which dereferences this value.
     */
    public static void setDetail(DetailSambarActivity activity, SambarDetailModel detail) {
        activity.detail = detail;
    }

    public static String getSambarId(DetailSambarActivity activity) {
        return activity.sambarId;
    }

    public static JirgigeApplication getApp(DetailSambarActivity activity) {
        return activity.app;
    }

    /**
     * Blanks the button text and stops clicks; no method in this class makes it clickable again.
     */
    public static void disableLoadMore(DetailSambarActivity activity) {
        activity.loadMoreButton.setText("");
        activity.loadMoreButton.setClickable(false);
    }

    public static int getPage(DetailSambarActivity activity) {
        return activity.page;
    }

    public static void setPage(DetailSambarActivity activity, int page) {
        activity.page = page;
    }

    public static List getItems(DetailSambarActivity activity) {
        return activity.items;
    }

    public static RelativeLayout getLoadingBar(DetailSambarActivity activity) {
        return activity.loadingBar;
    }

    public static MnButton getLoadMoreButton(DetailSambarActivity activity) {
        return activity.loadMoreButton;
    }

}
