/*
 * Shows one user's profile header above that user's feed list. onCreate reads the "uid" extra,
 * inflates a header and a load-more footer around the ListView, and attaches listeners for
 * followers, following, loading more feeds and sending a message. It also starts
 * UserFeedsInitialTask and UserProfileLoadTask. Profile data arrives through setUserInfo and is
 * drawn by bindUserInfo. Other static accessors hand the uid, feed list, adapter, footer widgets
 * and follow button to the helper classes.
 */
package com.callenix.jirgige.android.ui.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.UserGroupModel;
import com.callenix.jirgige.android.api.models.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.FeedListAdapter;
import unnamed.ImageLoader;
import unnamed.MessageSpanBuilder;
import unnamed.UserAvatarClickListener;
import unnamed.UserFeedsInitialTask;
import unnamed.UserFeedsLoadMoreListener;
import unnamed.UserFollowerListListener;
import unnamed.UserFollowingListListener;
import unnamed.UserFollowToggleListener;
import unnamed.UserInfoCloseListener;
import unnamed.UserProfileLoadTask;
import unnamed.UserSendMessageListener;
import unnamed.UserSession;

public class UserInfoActivity extends Activity {

	private AvatarImageView avatar;
	private List items;
	private ListView listView;
	private FeedListAdapter adapter;
	private JirgigeApplication application;
	private Button backButton;
	private UserInfoModel userInfo;
	private String uid;
	/**
	 * Feed page counter, starting at 1 in onCreate. It is public, so helper classes change it
	 * directly rather than through an accessor.
	 */
	public int page;

	private MnButton feedCountButton;
	private MnButton followerCountButton;
	private MnButton followingCountButton;
	/**
	 * Builds the styled username text inside bindUserInfo.
	 */
	private MessageSpanBuilder textFormatter;

	public static JirgigeApplication getJirgigeApp(UserInfoActivity activity) {
		return activity.application;
	}

	public static void setUserInfo(UserInfoActivity activity, UserInfoModel info) {
		activity.userInfo = info;
	}

	public static String getUid(UserInfoActivity activity) {
		return activity.uid;
	}

	public static List getItems(UserInfoActivity activity) {
		return activity.items;
	}

	public static FeedListAdapter getAdapter(UserInfoActivity activity) {
		return activity.adapter;
	}
	
	/**
	 * Leaves the button visible but blank and not clickable, so no further feed pages can be
	 * requested.
	 */
	public static void disableLoadMore(UserInfoActivity activity){
		activity.loadMoreButton.setText("");
		activity.loadMoreButton.setClickable(false);
	}

	private View headerView;
	private View footerView;
	private MnButton loadMoreButton;
	private RelativeLayout loadingBar;
	private MnTextView usernameView;
	private LinearLayout usernameLayout;
	private MnTextView locationView;
	private ImageView sexImage;
	private MnButton followButton;
	private MnTextView sendMessageView;

	public static UserInfoModel getUserInfo(UserInfoActivity activity) {
		return activity.userInfo;
	}

	public static void resetFollowButton(UserInfoActivity activity) {
		activity.followButton.setText("");
	}

	public static void resetFollowLabel(UserInfoActivity activity) {
		activity.followButton.setText("");
	}

	public static ProgressBar getProgressBar(UserInfoActivity activity) {
		return activity.progressBar;
	}

	private ProgressBar progressBar;

	public static void clearFollowLabel(UserInfoActivity activity) {
		activity.followButton.setText("");
	}

	/**
	 * Fills the header from userInfo and does nothing while it is null. It must run after onCreate
	 * has looked up the header views. Each call adds another set of group icons and fresh click
	 * listeners.
	 */
	public final void bindUserInfo() {
		if (userInfo != null) {

			// On the signed-in user's own profile, the follow button and send-message link are
			// hidden, and the feed-count button takes the bottom-edge background.
			if (UserSession.uid
					.equals(userInfo.getUid())) {
				followButton.setVisibility(View.GONE);
				sendMessageView.setVisibility(View.GONE);
				feedCountButton
						.setBackgroundResource(R.drawable.selector_btn_bg_bottom);
			}
			followButton.setOnClickListener(new UserFollowToggleListener(this));

			avatar.setOnClickListener(new UserAvatarClickListener(this));

			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.loadAvatar(avatar, userInfo.getAvatar_middle());

			// Without a user group list, only the plain name is set. Otherwise one icon per group
			// is added and the name goes through textFormatter.
			if (userInfo == null || userInfo.getUser_group() == null) {
				usernameView.setText(userInfo.getUname());
			} else {
				for (int i = 0; i < userInfo.getUser_group().size(); i++) {

					UserGroupModel group = (UserGroupModel) userInfo
							.getUser_group().get(i);
					// Each icon is a square as wide as the username text size in pixels. For
					// example, a 30px text size gives a 30x30 icon.
					AvatarImageView imageView = new AvatarImageView(this);
					int textSize = (int) (usernameView.getTextSize());
					imageView.setLayoutParams(new ViewGroup.LayoutParams(textSize,
							textSize));
					imageLoader.loadAvatar(imageView,group.getUser_group_icon_url());
					
					// Inserting at index i keeps the icons in group order, ahead of the layout's
					// existing children.
					usernameLayout.addView(imageView, i);
				}

				Spanned spanned = Html.fromHtml(userInfo.getUname());
				usernameView.setText(textFormatter.buildSpannable(usernameView,
						spanned, 15, 15));
			}
			if (userInfo.getFeed_count() == null||"".equals(userInfo.getFeed_count()) || "".equals(userInfo.getFeed_count())) {
				feedCountButton.setText("");
			} else {
				feedCountButton.setText(""
						+ userInfo.getFeed_count());
				
			}

			// String concatenation turns a null location, or null counts below, into the text
			// "null".
			locationView.setText("" + userInfo.getLocation());
			followerCountButton.setText(""
					+ userInfo.getFollower_count());
			followingCountButton.setText(""
					+ userInfo.getFollowing_count());
			// The sex icon is changed only when sex is non-empty; otherwise the image from the
			// header layout stays.
			if (userInfo != null && userInfo.getSex() != null && !"".equals(userInfo.getSex())) {
				if (userInfo.getSex().equals("")) {
					sexImage.setImageResource(R.drawable.sex_f);
				} else {
					sexImage.setImageResource(R.drawable.sex_w);
				}
			}
			
			
			if("".equals(userInfo.getFollowing())){
				followButton.setText("");
				if("".equals(userInfo.getFollower())){
					followButton.setText("");
				}
			}
			
			

		}

	}

	/**
	 * Unlike the static helpers, this is an instance method. It swaps the footer from the loading
	 * bar back to the button.
	 */
	public final void showLoadMoreButton() {
		loadingBar.setVisibility(View.GONE);
		loadMoreButton.setVisibility(View.VISIBLE);
	}

	public static RelativeLayout getLoadingBar(UserInfoActivity activity) {
		return activity.loadingBar;
	}

	public static MnButton getLoadMoreButton(UserInfoActivity activity) {
		return activity.loadMoreButton;
	}

	public static MnButton getFollowButton(UserInfoActivity activity) {
		return activity.followButton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_info);

		page = 1;
		// The launching intent must carry extras. Without them, the getString call on the next
		// line fails, since getExtras() returns null.
		Bundle extra = getIntent().getExtras();
		uid = extra.getString("uid");
		application = (JirgigeApplication) getApplication();
		items = new ArrayList();
		new UserFeedsInitialTask(this).execute();

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		backButton = (Button) this.findViewById(R.id.back);

		textFormatter = new MessageSpanBuilder(this);

		backButton.setOnClickListener(new UserInfoCloseListener(this));
		LayoutInflater inflater = getLayoutInflater();
		headerView = inflater.inflate(R.layout.view_userinfo_header, null);
		footerView = inflater.inflate(R.layout.view_loadmore, null);
		listView = (ListView) findViewById(R.id.userinfo_listview);

		avatar = (AvatarImageView) headerView
				.findViewById(R.id.view_userinfo_header_headimage);
		sendMessageView = (MnTextView) headerView.findViewById(R.id.sendmessage);
		usernameView = (MnTextView) headerView.findViewById(R.id.view_userinfo_header_username);
		usernameLayout = (LinearLayout) headerView.findViewById(R.id.view_userinfo_header_usernamelayout);
		feedCountButton = (MnButton) headerView.findViewById(R.id.view_userinfo_header_feed_count);
		locationView = (MnTextView) headerView.findViewById(R.id.view_userinfo_header_location);
		followerCountButton = (MnButton) headerView.findViewById(R.id.view_userinfo_header_follower_count);
		followingCountButton = (MnButton) headerView.findViewById(R.id.view_userinfo_header_following_count);
		sexImage = (ImageView) headerView.findViewById(R.id.view_userinfo_header_seximage);
		followButton = (MnButton) headerView.findViewById(R.id.view_userinfo_header_feed_follow);


		loadMoreButton = (MnButton) footerView.findViewById(R.id.loadmore);
		loadingBar = (RelativeLayout) footerView.findViewById(R.id.loaddingbar);
		footerView.findViewById(R.id.loaddingtext);

		
		followerCountButton.setOnClickListener(new UserFollowerListListener(this));
		followingCountButton.setOnClickListener(new UserFollowingListListener(this));
		loadMoreButton.setOnClickListener(new UserFeedsLoadMoreListener(this));
		sendMessageView.setOnClickListener(new UserSendMessageListener(this));

		new UserProfileLoadTask(this).execute();

		// The header and footer are added before setAdapter, as older ListView versions require.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// The adapter gets the same list that getItems returns to the feed tasks.
		adapter = new FeedListAdapter(this, items);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
	}

}
