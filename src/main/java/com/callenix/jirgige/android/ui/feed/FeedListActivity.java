/*
 * Shows the signed-in user's feed in a pull-to-refresh list, with a footer "load more" button, an
 * update button and a filter popup anchored under the title. onCreate builds the views and wraps
 * one shared list in the adapter. It then starts a FeedRefreshTask and registers the activity with
 * EventDispatcher under id 0, and onDestroy removes that registration. Helper classes outside the
 * activity read and change its private state only through the static accessors. When a load ends,
 * onLoadFinished puts the screen back into its idle state and shows a shared message popup if one
 * was requested.
 */
package com.callenix.jirgige.android.ui.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.ActivityTracker;
import unnamed.DataCallback;
import unnamed.DismissClickListener;
import unnamed.EventDispatcher;
import unnamed.FeedListAdapter;
import unnamed.FeedLoadMoreClickListener;
import unnamed.FeedRefreshCallback;
import unnamed.FeedRefreshTask;
import unnamed.FeedReloadClickListener;
import unnamed.FilterAllClickListener;
import unnamed.FilterChannelClickListener;
import unnamed.FilterFollowingClickListener;
import unnamed.FilterPopupClickListener;
import unnamed.FilterPopupDismissListener;
import unnamed.PopupHandler;
import unnamed.PopupState;
import unnamed.PopupTimerTask;
import unnamed.RemoveFeedRunnable;
import unnamed.UserSession;
import unnamed.WriteFeedClickListener;

/**
 * Receives events through the DataCallback interface and always passes them on to the handler,
 * never handling them on the calling thread.
 */
public class FeedListActivity extends Activity implements DataCallback {

    private JirgigeApplication      app;

    private FeedListView            feedListView;
    /**
     * The same list instance goes to the adapter in onCreate and is returned by getFeeds, so
     * whatever helpers put into it is what the adapter shows.
     */
    private List                    feeds;
    private FeedListAdapter         feedAdapter;

	private MnButton loadMoreButton;
	private RelativeLayout loadingBar;
	/**
	 * topId and bottomId both start as "-1" in onCreate and change afterwards only through the
	 * static setters.
	 */
	private String  topId;
	private String  bottomId;
    /**
     * Text for the message popup; onCreate sets it to "0" until a helper replaces it through
     * setPopupText.
     */
    private String  popupText;
    /**
     * Raised through setPendingPopup and cleared by onLoadFinished, so each request shows the
     * popup once, after the next load finishes.
     */
    private boolean pendingPopup;
	private TextView userNameText;
	private RelativeLayout titleLayout;
	private PopupWindow filterPopup;
    
    private MnTextView allTab;
    private MnTextView followingTab;
    private MnTextView channelTab;
    
    /**
     * Created together with the activity object; dispatchEvent posts onto it, so posted work runs
     * on that handler's thread.
     */
    public Handler     handler  = new Handler();

    /**
     * These static accessors take the activity as an argument, so the listener and task classes
     * can read and write its private fields.
     */
    public static int getTab(FeedListActivity activity) {
        return activity.tab;
    }

    public static void setTab(FeedListActivity activity, int tab) {
        activity.tab = tab;
    }

    public static void setPopupText(FeedListActivity activity, String popupText) {
        activity.popupText = popupText;
    }

    // Always marks the popup as pending, whatever is passed in
    public static void setPendingPopup(FeedListActivity activity, boolean pending) {
        activity.pendingPopup = true;
    }

    public static JirgigeApplication getApp(FeedListActivity activity) {
        return activity.app;
    }

    public static void setTopId(FeedListActivity activity, String topId) {
        activity.topId = topId;
    }

    public static String getTopId(FeedListActivity activity) {
        return activity.topId;
    }

    public static void setBottomId(FeedListActivity activity, String bottomId) {
        activity.bottomId = bottomId;
    }

    public static String getFilterKey(FeedListActivity activity) {
        return activity.filterKey;
    }

    public static void setFilterKey(FeedListActivity activity, String filterKey) {
        activity.filterKey = filterKey;
    }

    public static List getFeeds(FeedListActivity activity) {
        return activity.feeds;
    }

    public static FeedListAdapter getFeedAdapter(FeedListActivity activity) {
        return activity.feedAdapter;
    }

    public static String getBottomId(FeedListActivity activity) {
        return activity.bottomId;
    }

    public static PopupWindow getFilterPopup(FeedListActivity activity) {
        return activity.filterPopup;
    }

    public static ImageView getBottomImageView(FeedListActivity activity) {
        return activity.bottomImageView;
    }

    public static RelativeLayout getLoadingBar(FeedListActivity activity) {
        return activity.loadingBar;
    }

    public static MnButton getLoadMoreButton(FeedListActivity activity) {
        return activity.loadMoreButton;
    }

    public static Button getUpdateButton(FeedListActivity activity) {
        return activity.updateButton;
    }

    public static ProgressBar getProgressBar(FeedListActivity activity) {
        return activity.progressBar;
    }

    public static TextView getUserNameText(FeedListActivity activity) {
        return activity.userNameText;
    }

    @Override
    public final void dispatchEvent(int eventId, Object eventData) {
        // Passes eventId and eventData on unchanged and returns at once; the RemoveFeedRunnable
        // runs later, on the handler's thread.
        handler.post(new RemoveFeedRunnable(this, eventId, eventData));
    }

    /**
     * Stops the pull-to-refresh indicator, hides the footer loading bar and the progress bar, and
     * shows the load-more and update buttons again.
     */
    public static void onLoadFinished(FeedListActivity activity) {
        activity.feedListView.onRefreshComplete();
        activity.loadingBar.setVisibility(View.GONE);
        activity.loadMoreButton.setVisibility(View.VISIBLE);
        activity.updateButton.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        if (activity.pendingPopup) {
            PopupState state = PopupState.instance;
            // The popup pieces live in static PopupState fields and are built only on the first
            // request, so later requests reuse the same window, text view, font and handler.
            if (state == null) {
                state = PopupState.instance = new PopupState();
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupMessageView = inflater.inflate(R.layout.popupmessage, null);
                
                // The popup is as wide as its parent, 50 pixels high and not focusable, so the
                // screen underneath stays usable.
                PopupState.popupWindow = new PopupWindow(popupMessageView, LayoutParams.FILL_PARENT, 50,false);

                PopupState.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                
                popupMessageView.setOnClickListener(new DismissClickListener());
                PopupState.popupText =  (MnTextView)popupMessageView.findViewById(R.id.popupmessage_text);
                
                
                PopupState.typeface = Typeface.createFromAsset(activity.getResources().getAssets(),"fonts/MenksoftQagan_mirror.ttf");
                PopupState.popupText.setTypeface(PopupState.typeface);
                
                PopupState.handler = new PopupHandler();
            }
            // Concatenating with "" turns a null popupText into the text "null" instead of
            // throwing.
            String message = activity.popupText + "";
            PopupState.popupText.setText(message);
            PopupState.popupWindow.showAsDropDown(activity.titleLayout);
            // Each request makes a new daemon Timer and task and replaces the static references;
            // the task first runs after 4000 ms and then every 5000 ms.
            PopupState.timer = new Timer(true);
            PopupState.timerTask = new PopupTimerTask(state);
            PopupState.timer.schedule(PopupState.timerTask, 4000L, 5000L);
            activity.pendingPopup = false;
        }
    }
    
    /**
     * 显示过滤菜单
     */
    public static void showFilterPopup(FeedListActivity activity){

		// Centres the popup under the title. For example, a popup 360 wide and a title 200 wide
		// give -180 + 100 = -80, so the popup moves 80 left of the title's left edge.
		int xOffSet = 0 - activity.filterPopup.getWidth() / 2 + activity.titleView.getWidth() / 2;
		activity.filterPopup.showAsDropDown(activity.titleView,xOffSet,0);
		
		// New listener objects are attached to the three filter tabs each time the popup is shown.
		activity.allTab.setOnClickListener(new FilterAllClickListener(activity));
    	activity.followingTab.setOnClickListener(new FilterFollowingClickListener(activity));
    	activity.channelTab.setOnClickListener(new FilterChannelClickListener(activity));
    }
    
    /**
     * Start values for the tab and filter key: tab 0 and an empty key, until the filter listeners
     * change them through setTab and setFilterKey.
     */
    private int tab = 0;
    private String filterKey = "";
    
    private Button updateButton;
    private ProgressBar progressBar;
    private ImageView bottomImageView;
	private MnTextView titleView;
	private Button writeButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Has to come before setContentView, because window features cannot be requested once
    	// content has been added.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_feed_list);

        app = (JirgigeApplication) getApplication();
        
        topId = "-1";
        bottomId = "-1";
        this.popupText = "0";
        this.pendingPopup = false;
        
        bottomImageView = (ImageView)findViewById(R.id.bottemimage);

    	updateButton = (Button)findViewById(R.id.updatebtn);
    	progressBar = (ProgressBar)findViewById(R.id.progressBar1);
    	
    	writeButton = (Button)findViewById(R.id.write);
        
        // Created empty; the FeedRefreshTask started below is the first thing that fills it.
        feeds = new ArrayList();
        feedAdapter = new FeedListAdapter(this, feeds);
        feedListView =(FeedListView) this.findViewById(R.id.listview);
        feedListView.setAdapter(feedAdapter);

        userNameText = (TextView)findViewById(R.id.feedlistactivity_unametextview);
        titleLayout = (RelativeLayout)findViewById(R.id.feedlistactivity_titlelayout);
        titleView = (MnTextView)findViewById(R.id.feedlistactivity_unametextview);
        
        final JirgigeApplication application = (JirgigeApplication) this.getApplication();
        application.initDisplayConfig(this.getWindowManager());
        titleView.setText(UserSession.userName);


        LayoutInflater inflater = this.getLayoutInflater();

        // The footer holds the load-more button and the loading bar, which onLoadFinished switches
        // between.
        View footer = inflater.inflate(R.layout.view_loadmore, null);
        loadMoreButton = (MnButton) footer.findViewById(R.id.loadmore);
        loadingBar = (RelativeLayout) footer.findViewById(R.id.loaddingbar);
        footer.findViewById(R.id.loaddingtext);

        this.feedListView.addFooterView(footer);
        
        final WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater tabinflater = this.getLayoutInflater();
        View popupViewTab = tabinflater.inflate(R.layout.popupgroup, null);
        
        allTab  = (MnTextView)(popupViewTab.findViewById(R.id.all));
        followingTab  = (MnTextView)(popupViewTab.findViewById(R.id.following));
        channelTab  = (MnTextView)(popupViewTab.findViewById(R.id.channel));
        
        // The filter popup is half the display width. Focusable and outside-touchable together let
        // a touch outside the popup close it, which triggers FilterPopupDismissListener.
        filterPopup = new PopupWindow(popupViewTab,wm.getDefaultDisplay().getWidth()/2,LayoutParams.WRAP_CONTENT);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        
        filterPopup.setOnDismissListener(new FilterPopupDismissListener(this));

        // The first load starts before the click and refresh listeners are attached.
        FeedRefreshTask refreshTask = new FeedRefreshTask(this);
        refreshTask.execute();

        //点击用户名文字，筛选元素从中间出发
        titleView.setOnClickListener(new FilterPopupClickListener(this));
        writeButton.setOnClickListener(new WriteFeedClickListener(this));
        feedListView.setOnRefreshListener(new FeedRefreshCallback(this));
        loadMoreButton.setOnClickListener(new FeedLoadMoreClickListener(this));
        updateButton.setOnClickListener(new FeedReloadClickListener(this));

        // Registered under the same id 0 that onDestroy unregisters; the two calls have to stay
        // paired.
        EventDispatcher.getInstance().register(0, this);
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen in a new task instead of finishing the activity, and
        // returning true consumes the key, so the feed stays alive in the background.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
            
        return super.onKeyDown(keyCode, event);
    }
    
	@Override protected void onPause() {
		super.onPause();
		// ActivityTracker is told about every pause and resume, in the same order as the lifecycle
		// calls.
		ActivityTracker.onPause(this);
    }

    @Override protected void onResume() {
    	super.onResume();

    	ActivityTracker.onResume(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(0, this);
    }
}
