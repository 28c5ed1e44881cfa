/*
 * Main screen with two pages in a SquareViewPager. The message list is at index 0. The friend list
 * is at index 1 and is shown first; it has the user's own row and a follow bar as headers and a
 * load-more footer. Tabs and buttons hand off to listener classes, which, like LoadFriendsTask and
 * LoadSquareTask, reach the lists, adapters, views, handler and page number through the static
 * accessors. From onCreate to onDestroy, the activity listens to MessageDbHelper, reloading
 * messages on onDone. It also listens for EventDispatcher event 3, which it turns into an
 * UnreadCountRunnable on the main thread.
 */
package com.callenix.jirgige.android.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.android.widget.RefreshableListView;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FriendAndFollow;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.UserSession;
import unnamed.DataCallback;
import unnamed.EventDispatcher;
import unnamed.FriendPageAdapter;
import unnamed.MessageStoreListener;
import unnamed.MessageListAdapter;
import unnamed.LoadMoreClickListener;
import unnamed.OfficialMenuClickListener;
import unnamed.FriendTabClickListener;
import unnamed.MessageTabClickListener;
import unnamed.UnreadCountRunnable;
import unnamed.FollowingClickListener;
import unnamed.FollowersClickListener;
import unnamed.MyProfileClickListener;
import unnamed.ToggleVisibilityClickListener;
import unnamed.SquareRefreshCallback;
import unnamed.SearchUserByNameClickListener;
import unnamed.SearchUserByAreaClickListener;
import unnamed.SearchVerifiedUserClickListener;
import unnamed.LoadFriendsTask;
import unnamed.LoadSquareTask;
import unnamed.ViewPagerAdapter;
import unnamed.MessageDbHelper;
import unnamed.ImageLoader;

public class SquareActivity extends Activity implements DataCallback, MessageStoreListener {
	private MnTextView friendTab;
	private MnTextView messageTab;
	private ListView friendListView;
	private RefreshableListView messageListView;
	private Handler handler;
	private SquareViewPager viewPager;
	private FriendPageAdapter friendAdapter;
	private MessageListAdapter messageAdapter;
	private RelativeLayout loadingBar;
	private TableLayout menuTable;
	private MnTextView addText;
	private List messages;
	private List friends;
	private MnButton loadMoreButton;
	public MessageDbHelper store;
	private SQLiteDatabase database;
	private MnButton searchButton;
	private MnButton searchAreaButton;
	private MnButton verifyUserButton;
	private MnButton officialButton;
	private View loadMoreView;
	/**
	 * Starts at 1 for each new activity. Other classes read and change it only through
	 * getCurrentPage and setCurrentPage.
	 */
	private int currentPage = 1;

	public static int getCurrentPage(SquareActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(SquareActivity activity, int currentPage) {
		activity.currentPage = currentPage;
	}

	public static List getFriends(SquareActivity activity) {
		return activity.friends;
	}

	/**
	 * This also notifies the friend adapter, so code that appends to the friends list can show the
	 * new rows and restore the button with one call.
	 */
	public static void showLoadMoreButton(SquareActivity activity) {
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		activity.friendAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns null if opening the database in onCreate threw.
	 */
	public static SQLiteDatabase getDatabase(SquareActivity activity) {
		return activity.database;
	}

	public static List getMessages(SquareActivity activity) {
		return activity.messages;
	}

	public static RefreshableListView getMessageListView(SquareActivity activity) {
		return activity.messageListView;
	}

	public static MessageListAdapter getMessageAdapter(SquareActivity activity) {
		return activity.messageAdapter;
	}

	public static RelativeLayout getLoadingBar(SquareActivity activity) {
		return activity.loadingBar;
	}

	public static MnButton getLoadMoreButton(SquareActivity activity) {
		return activity.loadMoreButton;
	}

	public static TableLayout getMenuTable(SquareActivity activity) {
		return activity.menuTable;
	}

	public static MnTextView getFriendTab(SquareActivity activity) {
		return activity.friendTab;
	}

	public static MnTextView getMessageTab(SquareActivity activity) {
		return activity.messageTab;
	}

	public static SquareViewPager getViewPager(SquareActivity activity) {
		return activity.viewPager;
	}

	/**
	 * The handler is created in onCreate on the main thread, so the runnables posted to it run on
	 * the UI thread.
	 */
	public static Handler getHandler(SquareActivity activity) {
		return activity.handler;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square);

		// The footer is inflated without a parent. It holds the load-more button and the loading
		// bar that showLoadMoreButton switches between.
		this.loadMoreView = getLayoutInflater().inflate(R.layout.view_loadmore, null);
		this.loadMoreButton = (MnButton) this.loadMoreView.findViewById(R.id.loadmore);
		this.loadingBar = ((RelativeLayout) this.loadMoreView.findViewById(R.id.loaddingbar));

		this.loadMoreView.findViewById(R.id.loaddingtext);

		this.friends = new ArrayList();

		this.handler = new Handler();
		this.messageTab = ((MnTextView) findViewById(R.id.message));
		this.friendTab = ((MnTextView) findViewById(R.id.friend));

		this.messages = new ArrayList();
		new ArrayList();
		new ArrayList();

		getApplication();
		this.viewPager = ((SquareViewPager) findViewById(R.id.squareViewPager1));

		View friendPage = getLayoutInflater().inflate(R.layout.view_square_friend_page, null);
		View messagePage = getLayoutInflater().inflate(R.layout.view_squrae_message_page, null);
		// The order in which pages are added sets their indexes: the message page is added first
		// at 0, the friend page at 1.
		List allPages = new ArrayList();

		this.addText = ((MnTextView) findViewById(R.id.add));
		this.menuTable = ((TableLayout) findViewById(R.id.menuitem));

		this.searchButton = ((MnButton) findViewById(R.id.serchbtn));

		this.searchAreaButton = ((MnButton) findViewById(R.id.serchareabtn));

		this.verifyUserButton = ((MnButton) findViewById(R.id.verifyuserbtn));

		this.officialButton = ((MnButton) findViewById(R.id.Officialbtn));

		this.friendListView = ((ListView) friendPage.findViewById(R.id.expandableListView1));

		View followBar = getLayoutInflater().inflate(R.layout.newfollower, null);
		MnTextView followingButton = (MnTextView) followBar.findViewById(R.id.following);

		this.loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));

		followingButton.setOnClickListener(new FollowingClickListener(this));

		MnTextView followerButton = (MnTextView) followBar.findViewById(R.id.follower);
		followerButton.setOnClickListener(new FollowersClickListener(this));

		// Headers and the footer are added before setAdapter, because older Android ListViews
		// accept them only in that order.
		this.friendListView.addFooterView(this.loadMoreView);

		FriendAndFollow me = new FriendAndFollow();
		me.setAvatar_small(UserSession.avatarSmall);
		me.setUname(UserSession.userName);
		me.setUid(UserSession.uid);

		View myinfoView = getLayoutInflater().inflate(R.layout.view_myinfo, null);
		MnTextView myinfoMnTextView = (MnTextView) myinfoView.findViewById(R.id.myname);
		AvatarImageView myinfoAvatarImageView = (AvatarImageView) myinfoView.findViewById(R.id.myinfoavatar);
		ImageLoader.getInstance().loadAvatar(myinfoAvatarImageView,UserSession.avatarSmall);
		// The own row takes its avatar and name from the UserSession static fields at the time of
		// creation.
		myinfoMnTextView.setText(UserSession.userName);

		myinfoView.setOnClickListener(new MyProfileClickListener(this));
		// Header order fixes the layout: the own profile row comes first, then the
		// following/followers bar, then the friends.
		this.friendListView.addHeaderView(myinfoView);
		this.friendListView.addHeaderView(followBar);

		// The adapter shares the friends list by reference, so code that fills the list must
		// notify the adapter, for example through showLoadMoreButton.
		this.friendAdapter = new FriendPageAdapter(this, this.friends);
		this.friendListView.setAdapter(this.friendAdapter);

		this.messageListView = ((RefreshableListView) messagePage.findViewById(R.id.messagelistview));
		this.messageAdapter = new MessageListAdapter(this, this.messages);
		this.messageListView.setAdapter(this.messageAdapter);

		this.addText.setOnClickListener(new ToggleVisibilityClickListener(this));

		this.messageListView.setOnRefreshListener(new SquareRefreshCallback(this));

		this.searchButton.setOnClickListener(new SearchUserByNameClickListener(this));

		this.searchAreaButton.setOnClickListener(new SearchUserByAreaClickListener(this));

		this.verifyUserButton.setOnClickListener(new SearchVerifiedUserClickListener(this));

		this.officialButton.setOnClickListener(new OfficialMenuClickListener(this));

		allPages.add(messagePage);
		allPages.add(friendPage);

		ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(allPages);
		this.viewPager.setAdapter(mViewPagerAdapter);
		// Index 1 is the friend page, given the order in which the pages were added.
		// SquareViewPager ignores touches, so only the tab listeners change the page.
		this.viewPager.setCurrentItem(1);

		this.friendTab.setOnClickListener(new FriendTabClickListener(this));

		this.messageTab.setOnClickListener(new MessageTabClickListener(this));

		// Registered with UserSession.messageKey, and onDestroy unregisters with the same key.
		MessageDbHelper.getInstance(this).registerListener(UserSession.messageKey, this);

		// Event 3 is dispatched by DetailJahdalActivity on its back key, and this activity's
		// dispatchEvent receives it.
		EventDispatcher.getInstance().register(3, this);
		// The database is opened before the two tasks below start, since they can read it through
		// getDatabase. A failure is ignored and leaves the field null.
		try{
			 this.store = MessageDbHelper.getInstance(this);
		      this.database = this.store.getReadableDatabase();

			}catch(Exception e){}
		new LoadFriendsTask(this).execute(new Void[0]);
		new LoadSquareTask(this).execute(new Void[0]);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back key sends the user to the home screen instead of closing this activity
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			// Returning true consumes the back key, so this activity is not finished.
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A store change reloads only the message page, and the friends list is left as it is.
	 */
	public final void onDone() {
		new LoadSquareTask(this).execute(new Void[0]);
	}

	/**
	 * Posting to the handler makes UnreadCountRunnable run on the main thread, whatever thread
	 * dispatches the event. Only cmd is passed on, and data is ignored.
	 */
	public final void dispatchEvent(int cmd, Object data) {
		this.handler.post(new UnreadCountRunnable(this, cmd));
	}

	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

	/**
	 * Both singletons drop their reference here, so neither keeps calling into a destroyed
	 * activity.
	 */
	protected void onDestroy() {
		super.onDestroy();
		MessageDbHelper.getInstance(this).unregisterListener(UserSession.messageKey, this);
		EventDispatcher.getInstance().unregister(3, this);
	}

	/**
	 * Reloads the messages each time the screen becomes visible, for example on return from a
	 * conversation.
	 */
	protected void onStart() {
		super.onStart();
		new LoadSquareTask(this).execute(new Void[0]);
	}
}
