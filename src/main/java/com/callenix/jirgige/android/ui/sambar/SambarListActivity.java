/*
 * Hosts two lists on one screen, a sambar list and a feed of posts, each with its own adapter,
 * backing list and load-more footer. onCreate starts with the sambar list visible and both the
 * feed and goneLayout hidden. It asks the SambarListController to load the "default" tab and
 * starts a load task. Tab buttons, load-more buttons, the feed's refresh listener and sambar item
 * clicks each get a listener built around this activity, and the static getters expose views,
 * pages, category and controller to outside code. Results come back through showPosts, addPosts,
 * refreshFeed, showSambarList and refreshSambarList.
 */
package com.callenix.jirgige.android.ui.sambar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.MnButton;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.feed.FeedListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.PostListAdapter;
import unnamed.SambarListLoadMoreListener;
import unnamed.SambarListMyPostTabListener;
import unnamed.SambarListMyReplyTabListener;
import unnamed.SambarListFeedLoadMoreListener;
import unnamed.SambarListStartTabListener;
import unnamed.SambarListMySambarTabListener;
import unnamed.SambarListSambarTabListener;
import unnamed.SambarRefreshCallback;
import unnamed.SambarItemClickListener;
import unnamed.SambarListMyFollowTabListener;
import unnamed.SambarListMyFavoriteTabListener;
import unnamed.SambarListLoadTask;
import unnamed.SambarListAdapter;
import unnamed.SambarListController;

public class SambarListActivity extends Activity {

    private JirgigeApplication app;
    private SambarListAdapter sambarAdapter;
    /**
     * Backing list of the sambar adapter, also returned by getSambars.
     */
    private List sambars;
    private PostListAdapter feedAdapter;
    /**
     * Backing list of the feed adapter; showPosts replaces its contents and addPosts prepends or
     * appends to it.
     */
    private List feedItems;
    /**
     * Built with the application's API object. Its hasNoMore answer decides whether the feed's
     * load-more button stays clickable.
     */
    private SambarListController feedLoader;

    private MnButton myFollowButton;
    private MnButton myFavoriteButton;
    private MnButton myPostButton;
    private MnButton myReplyButton;

    private LinearLayout goneLayout;

    private ListView sambarList;
    private FeedListView postList;

    private MnButton loadMoreButton;
    private RelativeLayout loadingBar;
    private MnButton feedLoadMoreButton;
    private RelativeLayout feedLoadingBar;
    private MnButton startButton;
    private MnButton mySambarButton;
    private MnButton sambarButton;

    /**
     * Set to 1 in onCreate and afterwards changed only through setSambarPage.
     */
    private int sambarPage;
    /**
     * Null until setCategory is called; no method in this class assigns it.
     */
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sambar_list);

        app = (JirgigeApplication) getApplication();
        // Needs app from the line above, and must exist before loadTab is called further down.
        feedLoader = new SambarListController(this, app.getApi());

        sambars = new ArrayList();
        feedItems = new ArrayList();
        sambarPage = 1;
        myFollowButton = (MnButton) findViewById(R.id.myfollow);
        myFavoriteButton = (MnButton) findViewById(R.id.myFavorite);
        myPostButton = (MnButton) findViewById(R.id.mypost);
        myReplyButton = (MnButton) findViewById(R.id.myreply);
        goneLayout = (LinearLayout) findViewById(R.id.mysambargonelayout);
        sambarButton = (MnButton) findViewById(R.id.sambar);
        sambarList = (ListView) findViewById(R.id.sambarlistview);
        postList = (FeedListView) findViewById(R.id.postlistlistview);

        startButton = (MnButton) findViewById(R.id.start);
        mySambarButton = (MnButton)findViewById(R.id.minesambar);

        /* Sambar List options */
        View footer = getLayoutInflater().inflate(
                R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footer.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footer.findViewById(R.id.loaddingbar);
        // Each list gets its own separately inflated footer, since one view can have only one
        // parent. Both footers are added before setAdapter, as older Android versions require.
        sambarList.addFooterView(footer);

        View feedFooter = getLayoutInflater().inflate(
                R.layout.view_loadmore, null);
        feedLoadMoreButton = (MnButton) feedFooter.findViewById(R.id.loadmore);
        feedLoadingBar = (RelativeLayout) feedFooter
                .findViewById(R.id.loaddingbar);
        feedFooter.findViewById(R.id.loaddingtext);
        postList.addFooterView(feedFooter);

        sambarAdapter = new SambarListAdapter(this, sambars,
                app);
        sambarList.setAdapter(sambarAdapter);
        feedAdapter = new PostListAdapter(this, feedItems);
        postList.setAdapter(feedAdapter);



        // Start state: sambar list shown, feed and goneLayout hidden.
        goneLayout.setVisibility(View.GONE);
        postList.setVisibility(View.GONE);
        sambarList.setVisibility(View.VISIBLE);
        feedLoader.loadTab("default");
        new SambarListLoadTask(this).execute();

        loadMoreButton.setOnClickListener(new SambarListLoadMoreListener(this));
        feedLoadMoreButton.setOnClickListener(new SambarListFeedLoadMoreListener(this));
        startButton.setOnClickListener(new SambarListStartTabListener(this));
        mySambarButton.setOnClickListener(new SambarListMySambarTabListener(this));
        sambarButton.setOnClickListener(new SambarListSambarTabListener(this));
        /* Sambar List options end */

        /* Feed List options */
        postList.setOnRefreshListener(new SambarRefreshCallback(this));
        sambarList.setOnItemClickListener(new SambarItemClickListener(this));
        myFollowButton.setOnClickListener(new SambarListMyFollowTabListener(this));
        myFavoriteButton.setOnClickListener(new SambarListMyFavoriteTabListener(this));
        myPostButton.setOnClickListener(new SambarListMyPostTabListener(this));
        myReplyButton.setOnClickListener(new SambarListMyReplyTabListener(this));
        /* Feed List options end */
    }

    /**
     * Back opens the home launcher as a new task instead of finishing, so this activity stays in
     * place; returning true stops the default Back handling. Every other key goes to the
     * superclass, and its answer is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK :
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                break;
            default :
                handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Blanks the feed button text and stops clicks; enableFeedLoadMore below turns clicks back on.
     */
    private void disableFeedLoadMore() {
        feedLoadMoreButton.setText("");
        feedLoadMoreButton.setClickable(false);
    }

    private void enableFeedLoadMore() {
        feedLoadMoreButton.setText("");
        feedLoadMoreButton.setClickable(true);
    }

    /**
     * Shared ending of showPosts and addPosts: it swaps the footer back to the button, calls
     * onRefreshComplete on the feed list and redraws the rows.
     */
    private void showFeed() {
        feedLoadingBar.setVisibility(View.GONE);
        feedLoadMoreButton.setVisibility(View.VISIBLE);
        postList.onRefreshComplete();
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Only calls onRefreshComplete on the feed list, leaving items and footer untouched.
     */
    public final void refreshFeed() {
        this.postList.onRefreshComplete();
    }

    /**
     * Replaces the feed with list, but a null or empty list keeps the current items instead of
     * clearing them; for example, items [a,b] with an empty list stay [a,b]. The load-more button
     * is then enabled or disabled from feedLoader.hasNoMore().
     */
    public final void showPosts(List list) {
        feedLoadingBar.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            feedItems.clear();
            feedItems.addAll(list);
        }

        if (feedLoader.hasNoMore()) {
            disableFeedLoadMore();
        } else {
            enableFeedLoadMore();
        }
        showFeed();
    }

    /**
     * insertPosition is only compared with zero, not used as an index: any non-zero value prepends
     * and zero appends. With items [a,b] and list [c], insertPosition 3 gives [c,a,b] and 0 gives
     * [a,b,c].
     */
    public final void addPosts(List list, int insertPosition) {
        feedLoadingBar.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            if (insertPosition != 0) {
                feedItems.addAll(0, list);
            } else {
                feedItems.addAll(list);
            }
        }

        if (feedLoader.hasNoMore()) {
            disableFeedLoadMore();
        } else {
            enableFeedLoadMore();
        }
        showFeed();
    }

    /**
     * Restores the sambar footer button without redrawing rows; refreshSambarList below does the
     * same after notifying the adapter.
     */
    public final void showSambarList() {
        loadingBar.setVisibility(View.GONE);
        loadMoreButton.setVisibility(View.VISIBLE);
    }

    public final void refreshSambarList() {
        sambarAdapter.notifyDataSetChanged();
        loadingBar.setVisibility(View.GONE);
        loadMoreButton.setVisibility(View.VISIBLE);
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

    /**
     * These static accessors give outside code reach to private fields. The getters return the
     * live objects, so changes made through them show on this screen.
     */
    public static JirgigeApplication getApp(SambarListActivity activity) {
        return activity.app;
    }

    public static int getSambarPage(SambarListActivity activity) {
        return activity.sambarPage;
    }

    public static void setSambarPage(SambarListActivity activity, int sambarPage) {
        activity.sambarPage = sambarPage;
    }

    public static void setCategory(SambarListActivity activity, String category) {
        activity.category = category;
    }

    public static String getCategory(SambarListActivity activity) {
        return activity.category;
    }

    public static List getSambars(SambarListActivity activity) {
        return activity.sambars;
    }

    public static RelativeLayout getLoadingBar(SambarListActivity activity) {
        return activity.loadingBar;
    }

    public static MnButton getLoadMoreButton(SambarListActivity activity) {
        return activity.loadMoreButton;
    }

    public static MnButton getFeedLoadMoreButton(SambarListActivity activity) {
        return activity.feedLoadMoreButton;
    }

    public static RelativeLayout getFeedLoadingBar(SambarListActivity activity) {
        return activity.feedLoadingBar;
    }

    public static SambarListController getFeedLoader(SambarListActivity activity) {
        return activity.feedLoader;
    }

    public static MnButton getStartButton(SambarListActivity activity) {
        return activity.startButton;
    }

    public static MnButton getMySambarButton(SambarListActivity activity) {
        return activity.mySambarButton;
    }

    public static MnButton getSambarButton(SambarListActivity activity) {
        return activity.sambarButton;
    }

    public static FeedListView getPostList(SambarListActivity activity) {
        return activity.postList;
    }

    public static LinearLayout getGoneLayout(SambarListActivity activity) {
        return activity.goneLayout;
    }

    public static ListView getSambarList(SambarListActivity activity) {
        return activity.sambarList;
    }

    public static MnButton getMyFavoriteButton(SambarListActivity activity) {
        return activity.myFavoriteButton;
    }

    public static MnButton getMyPostButton(SambarListActivity activity) {
        return activity.myPostButton;
    }

    public static MnButton getMyReplyButton(SambarListActivity activity) {
        return activity.myReplyButton;
    }

    public static MnButton getMyFollowButton(SambarListActivity activity) {
        return activity.myFollowButton;
    }

}
