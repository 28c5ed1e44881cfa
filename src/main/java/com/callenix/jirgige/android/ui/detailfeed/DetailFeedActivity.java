/*
 * Shows one feed post with its comments below. onCreate builds a header view for the post and a
 * load-more footer for the comments, reads feedId from the intent, and starts a DetailFeedTask
 * with this activity. bindFeedViews fills the header from the static feed field and wires the
 * repost, comment, avatar-name and delete actions. Comments are held in items behind a
 * CommentAdapter and paged from 1. The static accessors let other classes read the id, page and
 * items and control the footer's button and loading bar.
 */
package com.callenix.jirgige.android.ui.detailfeed;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnButton;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.UserGroupModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.CommentAdapter;
import unnamed.DeleteFeedListener;
import unnamed.DetailFeedBackClickListener;
import unnamed.DetailFeedLoadMoreListener;
import unnamed.DetailFeedTask;
import unnamed.DetailFeedUserClickListener;
import unnamed.DetailFeedWriteClickListener;
import unnamed.ImageLoader;
import unnamed.MessageSpanBuilder;
import unnamed.OpenUserInfoListener;
import unnamed.OpenWriteListener;
import unnamed.DisplayConfig;
import unnamed.UserSession;

public class DetailFeedActivity extends Activity
{

	private Button backButton;
	private Button repostButton;
	private Button addCommentButton;
	private Button deleteButton;

	private ListView listView;
	private View headerView;

	private MnButton loadMoreButton;
	private RelativeLayout loadingBar;

	private AvatarImageView avatarView;
	private MnTextView unameView;
	private MnTextView bodyView;
	private MnTextView fromView;
	private MnTextView repostCountView;
	private MnTextView commentCountView;
	private MnTextView publishTimeView;

	private MnTextView sambarUnameView;

	private LinearLayout sourceLayout;
	private MnTextView sourceUnameView;
	private MnTextView sourceBodyView;
	private LinearLayout userGroupLayout;

	private MessageSpanBuilder textHelper;

	/**
	 * Being static, this one value is shared by all instances; bindFeedViews reads it rather than
	 * any per-activity copy.
	 */
	public static FeedModel feed;

	private String feedId;
	private int page;

	private List items = new ArrayList();
	public CommentAdapter adapter;

	private JirgigeApplication application;

	/**
	 * Set only to true, in bindFeedViews. Once true, it keeps the quoted-source block hidden for
	 * this activity.
	 */
	private boolean hasSambar = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_detail_feed);

		// 控件绑定
		deleteButton = (Button) findViewById(R.id.delete);
		repostButton = (Button) findViewById(R.id.repost);
		addCommentButton = (Button) findViewById(R.id.addcomment);
		textHelper = new MessageSpanBuilder(this);
		application = (JirgigeApplication) this.getApplication();

		findViewById(R.id.headerlastrelativelayout);
		backButton = (Button) findViewById(R.id.detail_feed_backbtn);

		// 返回按钮绑定点击事件
		backButton.setOnClickListener(new DetailFeedBackClickListener(this));
		items = new ArrayList();

		// 头部信息
		headerView = getLayoutInflater().inflate(R.layout.view_detail_feed_list_item,null);
		avatarView = (AvatarImageView) headerView.findViewById(R.id.feeditem_avatar);
		unameView = (MnTextView) headerView.findViewById(R.id.feeditem_uname);

		avatarView.setOnClickListener(new DetailFeedUserClickListener(this));

		fromView = (MnTextView) headerView.findViewById(R.id.feeditem_from);
		sambarUnameView = (MnTextView) headerView.findViewById(R.id.sambaruname);
		headerView.findViewById(R.id.sambartitle);
		repostCountView = (MnTextView) headerView.findViewById(R.id.feeditem_repost);
		commentCountView = (MnTextView) headerView.findViewById(R.id.feeditem_comment);
		publishTimeView = (MnTextView) headerView.findViewById(R.id.feeditem_publishtime);

		bodyView = (MnTextView) headerView.findViewById(R.id.feeditem_feedbody);
		userGroupLayout = (LinearLayout) headerView.findViewById(R.id.feeditem_unamelayout);

		// LinkMovementMethod makes the link spans in these three text views respond to taps.
		bodyView.setMovementMethod(LinkMovementMethod.getInstance());
		sourceUnameView = (MnTextView) headerView.findViewById(R.id.feeditem_sourceuname);
		sourceUnameView.setMovementMethod(LinkMovementMethod.getInstance());

		sourceBodyView = (MnTextView) headerView.findViewById(R.id.feeditem_sourcebody);
		sourceBodyView.setMovementMethod(LinkMovementMethod.getInstance());

		sourceLayout = (LinearLayout) headerView.findViewById(R.id.feeditem_sourceLayout);

		page = 1;

		Bundle extras = getIntent().getExtras();
		// Bundle.get returns an Object, so the value is cast; a missing key gives null.
		feedId = (String) extras.get("feedId");

		// 尾部
		listView = (ListView) findViewById(R.id.detailfeedlistview);
		View footerView = getLayoutInflater().inflate(R.layout.view_loadmore,null);
		loadMoreButton = (MnButton) footerView.findViewById(R.id.loadmore);
		loadingBar = (RelativeLayout) footerView.findViewById(R.id.loaddingbar);
		footerView.findViewById(R.id.loaddingtext);
		loadMoreButton.setOnClickListener(new DetailFeedLoadMoreListener(this));

		// Header and footer are both added before setAdapter, which is the order older ListView
		// versions require.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		new DetailFeedTask(this).execute();
		adapter = new CommentAdapter(this,items);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ActivityTracker.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityTracker.onResume(this);
	}
	
	
	/*********************** getter && setter*******************************/
	public static int getPage(DetailFeedActivity activity)
	{
		return activity.page;
	}

	public static void setPage(DetailFeedActivity activity, int page)
	{
		activity.page = page;
	}

	public static JirgigeApplication getJirgigeApplication(DetailFeedActivity activity)
	{
		return activity.application;
	}

	public static String getFeedId(DetailFeedActivity activity)
	{
		return activity.feedId;
	}
	


	/***************************** util method*************************************************/
	public static void bindFeedViews(final DetailFeedActivity activity)
	{
		// The write and repost listeners are attached even when feed is null; everything after
		// this needs a feed.
		activity.addCommentButton.setOnClickListener(new DetailFeedWriteClickListener(activity));

		activity.repostButton.setOnClickListener(new OpenWriteListener(activity));
		if (feed != null)
		{
			// The delete button is made visible only for a post whose uid matches UserSession.uid;
			// this method never hides it.
			if (feed.getUid().equals(UserSession.uid))
			{
				activity.deleteButton.setVisibility(View.VISIBLE);
			}
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.loadAvatar(activity.avatarView,feed.getAvatar_small());
			if (feed != null && feed.getUser_group() != null && feed.getUser_group().size() > 0)
			{
				// Each group icon is a square sized from the name's text size in pixels, so a text
				// size of 24.0 gives 24 by 24 icons.
				int iconSize = (int) activity.unameView.getTextSize();
				// Clearing first stops a repeated bind from stacking duplicate icons.
				activity.userGroupLayout.removeAllViews();
				for (int i = 0; i < feed.getUser_group().size(); i++)
				{
					UserGroupModel group = (UserGroupModel) feed.getUser_group().get(i);
					AvatarImageView avatarView =
					        new AvatarImageView(activity);
					avatarView.setLayoutParams(new ViewGroup.LayoutParams(iconSize,
					        iconSize));
					imageLoader.loadAvatar(avatarView,
					        group.getUser_group_icon_url());
					activity.userGroupLayout.addView(avatarView, i);
				}
			}
			else
			{
				activity.userGroupLayout.removeAllViews();
			}
			activity.unameView.setText(Html.fromHtml(feed.getUname()));
			// The whole feed is kept as the name view's tag, so code holding that view can reach
			// the post.
			activity.unameView.setTag(feed);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The publish time is concatenated to a string, parsed back to a long and read as
			// milliseconds since the epoch. Zero formats as the epoch in the device's time zone;
			// non-numeric text throws NumberFormatException.
			String result = formatter.format(new Date(Long.parseLong(feed.getPublish_time() + "")));
			if (result != null)
			{
				activity.publishTimeView.setText(result);
			}
			if ("".equals(feed.getFrom()))
			{
				activity.fromView.setText("");
			}
			else if ("".equals(feed.getFrom()))
			{
				activity.fromView.equals("");
			}
			else if ("".equals(feed.getFrom()))
			{
				activity.fromView.equals("android");
			}
			else if ("".equals(feed.getFrom()))
			{
				activity.fromView.equals("iphone");
			}
			// Concatenating an empty string turns the counts into text; a null count would appear
			// as the word null.
			activity.repostCountView.setText(feed.getRepost_count() + "");
			activity.commentCountView.setText(feed.getComment_count() + "");

			// This branch reads getSourceInfo without a null check, so a sambar post must also
			// carry source info.
			if (feed.getSambar() != null)
			{
				activity.hasSambar = true;
				activity.sambarUnameView.setVisibility(View.VISIBLE);
				activity.sambarUnameView.setText(feed.getSourceInfo().getUname() + "");
				activity.sambarUnameView.setOnClickListener(new OpenUserInfoListener(activity));
				// Attachment HTML is appended before parsing so attachments render inside the same
				// body. The attach list is also stored as the view's tag.
				Spanned span =
				        Html.fromHtml(feed.getSambar().getContent()
				                + MessageSpanBuilder.buildAttachHtml(feed.getAttach()));
				Spannable sp = activity.textHelper.buildSpannable(activity.bodyView,span,100,100);
				activity.bodyView.setText(sp);
				activity.bodyView.setTag(feed.getAttach());
			}
			else
			{
				String body = feed.getBody().replaceAll("","");
				// Replaces the two-slash prefix before each matching anchor with a line-break tag,
				// so each such link starts on its own line.
				String body0 = body.replace("//<a href=\"http://A","<br><a href=\"http://A");
				Spanned span =
				        Html.fromHtml(body0 + MessageSpanBuilder.buildAttachHtml(feed.getAttach()));
				Spannable sp = activity.textHelper.buildSpannable(activity.bodyView,span,100,100);
				activity.bodyView.setText(sp);
				activity.bodyView.setTag(feed.getAttach());
			}

			// The quoted-source block shows only for non-sambar posts that carry source info;
			// otherwise it is hidden.
			if (!activity.hasSambar && feed.getSourceInfo() != null)
			{
				// The source name is wrapped in an anchor carrying the source uid, which is
				// clickable through the movement method set in onCreate.
				Spanned textSpan =
				        Html.fromHtml(new StringBuffer().append("<a href ='http://A").append(
				                feed.getSourceInfo().getUid()).append("").append(
				                feed.getSourceInfo().getUname() + "").append("").toString());
				Spannable sp =
				        activity.textHelper.buildSpannable(activity.sourceUnameView,textSpan,
				                DisplayConfig.iconSize,DisplayConfig.iconSize);
				activity.sourceUnameView.setText(sp);
				String body = feed.getSourceInfo().getSource_content().replaceAll("","");
				Spanned body0 =
				        Html.fromHtml(body
				                + MessageSpanBuilder.buildAttachHtml(feed.getSourceInfo().getAttach()));
				Spannable body1 =
				        activity.textHelper.buildSpannable(activity.sourceBodyView,body0,100,100);
				activity.sourceBodyView.setText(body1);
				activity.sourceBodyView.setTag(feed.getSourceInfo().getAttach());
				activity.sourceLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				activity.sourceLayout.setVisibility(View.GONE);
			}
			// The delete button gets its listener whether or not it was made visible above.
			activity.deleteButton.setOnClickListener(new DeleteFeedListener(activity));
		}
	}

	public static void disableLoadMoreButton(DetailFeedActivity activity){
		// Clears the label and stops clicks, leaving the button on screen but unresponsive.
		activity.loadMoreButton.setText("");
		activity.loadMoreButton.setClickable(false);
	}
	/**
	 * An instance method with the same footer swap as the static helpers: it hides the loading bar
	 * and shows the button.
	 */
	public final void showLoadMoreButton()
	{
		loadingBar.setVisibility(View.GONE);
		loadMoreButton.setVisibility(View.VISIBLE);
	}
	public static RelativeLayout getLoadingBar(DetailFeedActivity activity){
		return activity.loadingBar;
	}
	public static MnButton getLoadMoreButton(DetailFeedActivity activity){
		return activity.loadMoreButton;
	}
	/**
	 * Returns the list handed to the adapter in onCreate.
	 */
	public static List getItems(DetailFeedActivity activity){
		return activity.items;
	}

}
