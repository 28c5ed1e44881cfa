/*
 * Shows a paged list of users for the uid passed in the launching intent, where the intent's
 * "model" value picks the title branch. onCreate clears UserSession.unreadCount and all
 * notifications, and builds a footer with a load-more button and a loading bar. It then binds the
 * adapter to a shared list and starts FollowerListLoadTask. Load-more clicks go to
 * FollowerLoadMoreClickListener, and the task and listeners use the static accessors to read and
 * update the page, items, adapter and footer views.
 */
package com.callenix.jirgige.android.ui.followerandfollowing;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.BackClickListener;
import unnamed.FollowerLoadMoreClickListener;
import unnamed.FollowerListLoadTask;
import unnamed.FollowerListAdapter;
import unnamed.UserSession;

public class FollowerAndFollowingActivity extends Activity {

    private JirgigeApplication      app;
    private ListView followingList;
    private List items;
    private FollowerListAdapter adapter;
    private String uid;
    /**
     * Defaults to 1 but is always overwritten in onCreate; Bundle.getInt returns 0 when "model" is
     * missing.
     */
    private int model = 1;
    /**
     * The page counter starts at 1, and helpers move it forward through setPage.
     */
    private int page = 1;
	private MnTextView titleView;
	private Button backButton;

	private MnButton loadMoreButton;
	private RelativeLayout loadingBar;

    public static int getModel(FollowerAndFollowingActivity activity) {
        return activity.model;
    }

    public static void setPage(FollowerAndFollowingActivity activity, int page) {
        activity.page = page;
    }

    public static JirgigeApplication getApp(FollowerAndFollowingActivity activity) {
        return activity.app;
    }

    public static String getUid(FollowerAndFollowingActivity activity) {
        return activity.uid;
    }

    public static int getPage(FollowerAndFollowingActivity activity) {
        return activity.page;
    }

    public static List getItems(FollowerAndFollowingActivity activity) {
        return activity.items;
    }

    public static FollowerListAdapter getAdapter(FollowerAndFollowingActivity activity) {
        return activity.adapter;
    }

    /**
     * Swaps the footer back from the loading bar to the load-more button once a page has loaded.
     */
    public static void showLoadMoreButton(FollowerAndFollowingActivity activity){
    	activity.loadingBar.setVisibility(View.GONE);
        activity.loadMoreButton.setVisibility(View.VISIBLE);
    }

    public static RelativeLayout getLoadingBar(FollowerAndFollowingActivity activity) {
        return activity.loadingBar;
    }

    public static MnButton getLoadMoreButton(FollowerAndFollowingActivity activity) {
        return activity.loadMoreButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but still before setContentView, which is the step that has
        // to come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_follower_and_following);

        app = (JirgigeApplication) getApplication();

        // The launching intent has to carry extras, because getExtras() is used here without a
        // null check.
        this.uid = this.getIntent().getExtras().getString("uid");
        this.model = this.getIntent().getExtras().getInt("model");

        // Opening this screen counts as having seen the unread items: the counter is reset and all
        // of the app's notifications are cancelled.
        UserSession.unreadCount = 0;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            
        backButton = (Button)findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        titleView = (MnTextView)findViewById(R.id.title);

        //获取list元件
        LayoutInflater inflater = this.getLayoutInflater();

        View footer = inflater.inflate(R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footer.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footer.findViewById(R.id.loaddingbar);
        footer.findViewById(R.id.loaddingtext);
        followingList =(ListView)this.findViewById(R.id.followerandfollowing_list);
        this.followingList.addFooterView(footer);

        this.items = new ArrayList();
        this.adapter = new FollowerListAdapter(this,items);
        followingList.setAdapter(adapter);
        // The title is chosen by model: 0 takes the first branch, and any other value takes the
        // second.
        if(model == 0){
	        this.titleView.setText("");
        }
        else{
	        this.titleView.setText("");
        }

        this.loadMoreButton.setOnClickListener(new FollowerLoadMoreClickListener(this));
        
        // The first page is loaded last, once the adapter, footer and load-more listener are in
        // place.
        FollowerListLoadTask task = new FollowerListLoadTask(this);
        task.execute();
    }
    
	@Override protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
    }

    @Override protected void onResume() {
    	super.onResume();
    	ActivityTracker.onResume(this);
    }
}
