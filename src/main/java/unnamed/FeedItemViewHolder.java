/*
 * Holds the views of one feed list row and fills them from a FeedModel. The constructor looks up
 * each child view once, applies the shared typeface and installs click and link handling. bind
 * then runs for every feed the row shows, so it must reset anything an earlier feed left behind,
 * such as group icons and the source block. The feed id stored as the name view's tag is what the
 * two body click listeners read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.UserGroupModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedItemViewHolder
{
	private static final String TAG = FeedItemViewHolder.class.getSimpleName();
	AvatarImageView avatarView;
	private MnTextView bodyView;
	/**
	 * Used to build views and to tell whether the row is shown inside DetailFeedActivity.
	 */
	Context context;
	private MnTextView fromView;
	/**
	 * Package-private because the body click listeners read its tag to get the feed id.
	 */
	MnTextView unameView;
	private MnTextView publishTimeView;
	private MnTextView repostView;
	/**
	 * Its clicked flag is shared with both body click listeners, which skip opening the detail
	 * screen while it is set.
	 */
	MessageSpanBuilder textHelper;
	private MnTextView commentView;
	private View view;
	private LinearLayout unameLayout;
	private MnTextView sourceUnameView;
	private MnTextView sourceBodyView;
	private LinearLayout sourceLayout;

	/**
	 * Expects the row layout to contain every feeditem id looked up here. findViewById returns
	 * null for a missing id, and the setter call that follows then throws.
	 */
	public FeedItemViewHolder(View view, Context context)
	{
		this.view = view;
		this.context = context;
		this.textHelper = new MessageSpanBuilder(context);
		Typeface typeface = FontManager.getInstance().getTypeface(context);
		this.avatarView = ((AvatarImageView)this.view.findViewById(R.id.feeditem_avatar));
		this.avatarView.setOnClickListener(new FeedAvatarClickListener(this, context));
		this.unameView = ((MnTextView)this.view.findViewById(R.id.feeditem_uname));
		this.unameView.setTypeface(typeface);
		this.fromView = ((MnTextView)this.view.findViewById(R.id.feeditem_from));
		this.fromView.setTypeface(typeface);
		this.repostView = ((MnTextView)this.view.findViewById(R.id.feeditem_repost));
		this.commentView = ((MnTextView)this.view.findViewById(R.id.feeditem_comment));
		this.repostView.setTypeface(typeface);
		this.commentView.setTypeface(typeface);
		this.publishTimeView = ((MnTextView)this.view.findViewById(R.id.feeditem_publishtime));
		this.publishTimeView.setTypeface(typeface);
		this.bodyView = ((MnTextView)this.view.findViewById(R.id.feeditem_feedbody));
		this.bodyView.setOnClickListener(new FeedBodyClickListener(this));
		// LinkMovementMethod makes links inside the body text clickable, alongside the body's own
		// click listener.
		this.bodyView.setMovementMethod(LinkMovementMethod.getInstance());
		this.sourceUnameView = ((MnTextView)this.view.findViewById(R.id.feeditem_sourceuname));
		this.unameLayout = ((LinearLayout)this.view.findViewById(R.id.feeditem_unamelayout));
		this.sourceUnameView.setTypeface(typeface);
		this.sourceUnameView.setMovementMethod(LinkMovementMethod.getInstance());
		this.sourceBodyView = ((MnTextView)this.view.findViewById(R.id.feeditem_sourcebody));
		this.sourceBodyView.setOnClickListener(new SourceBodyClickListener(this));
		this.sourceBodyView.setTypeface(typeface);
		this.sourceBodyView.setMovementMethod(LinkMovementMethod.getInstance());
		this.sourceLayout = ((LinearLayout)this.view.findViewById(R.id.feeditem_sourceLayout));
	}

	/**
	 * Called once for each feed displayed, often on a recycled row that still shows the previous
	 * feed.
	 */
	public final void bind(FeedModel feed)
	{
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.loadAvatar(this.avatarView, feed.getAvatar_small());
		if ((feed != null) && (feed.getUser_group() != null) && (feed.getUser_group().size() > 0))
		{
			// Icons are rebuilt from scratch, and clearing first stops icons from an earlier feed
			// piling up in a recycled row.
			this.unameLayout.removeAllViews();
			for (int i = 0; i < feed.getUser_group().size(); i++)
			{
				UserGroupModel userGroup = (UserGroupModel)feed.getUser_group().get(i);
				AvatarImageView groupIcon = new AvatarImageView(this.context);
				// Icons are square and as tall as the name text in pixels, so a text size of 36.0
				// gives 36 by 36 icons.
				int size = (int)this.unameView.getTextSize();
				groupIcon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
				imageLoader.loadAvatar(groupIcon, userGroup.getUser_group_icon_url());
				// Adding at index i keeps the icons in the same order as the user group list.
				this.unameLayout.addView(groupIcon, i);
			}
		}
		else
		{
			// A feed with no user groups still clears the icons left by a previous feed.
			this.unameLayout.removeAllViews();
		}
		this.unameView.setText(Html.fromHtml(feed.getUname()));
		// The feed id stored here is what FeedBodyClickListener and SourceBodyClickListener pass
		// to DetailFeedActivity.
		this.unameView.setTag(feed.getFeedid());
		this.avatarView.setTag(feed.getUid());
		// The publish time is turned into text and parsed as milliseconds since the epoch, then
		// formatted in the device's default time zone. A non-numeric value, including the text
		// null, makes parseLong throw NumberFormatException.
		String publishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(new StringBuilder(String.valueOf(feed.getPublish_time())).append("").toString())));
		this.publishTimeView.setText(publishTime);
		if ("".equals(feed.getFrom()))
			this.fromView.setText("");
		else if ("".equals(feed.getFrom()))
			this.fromView.setText("");
		else if ("".equals(feed.getFrom()))
			this.fromView.setText("");
		else if ("".equals(feed.getFrom()))
			this.fromView.setText("");
		this.repostView.setText(feed.getRepost_count());
		this.commentView.setText(feed.getComment_count());
		String body = feed.getBody().replaceAll("", "");
		// Each // directly before such a link becomes a line break, so forwarded links start on
		// their own line.
		StringBuilder bodyHtml = new StringBuilder(String.valueOf(body.replace("//<a href=\"http://A", "<br><a href=\"http://A")));
		// Attachment markup is appended before parsing, so it renders as part of the same spanned
		// body.
		Spanned bodySpanned = Html.fromHtml(bodyHtml.append(MessageSpanBuilder.buildAttachHtml(feed.getAttach())).toString());
		this.bodyView.setText(this.textHelper.buildSpannable(this.bodyView, bodySpanned, 100, 100));
		// The attachment object is kept on the body view's tag.
		this.bodyView.setTag(feed.getAttach());
		// The source block is hidden when there is no source, so a recycled row never keeps an old
		// one visible.
		if (feed.getSourceInfo() != null)
		{
			Spanned sourceUnameSpanned = Html.fromHtml(new StringBuffer().append("<a href ='http://A").append(feed.getSourceInfo().getUid()).append("").append("" + feed.getSourceInfo().getUname()).append("").toString());
			this.sourceUnameView.setText(this.textHelper.buildSpannable(this.sourceUnameView, sourceUnameSpanned, 100, 100));
			String sourceContent = feed.getSourceInfo().getSource_content().replaceAll("", "");
			StringBuilder sourceHtml = new StringBuilder(String.valueOf(sourceContent));
			Spanned sourceSpanned = Html.fromHtml(sourceHtml.append(MessageSpanBuilder.buildAttachHtml(feed.getSourceInfo().getAttach())).toString());
			this.sourceBodyView.setText(this.textHelper.buildSpannable(this.sourceBodyView, sourceSpanned, 100, 100));
			this.sourceBodyView.setTag(feed.getSourceInfo().getAttach());
			this.sourceLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			this.sourceLayout.setVisibility(View.GONE);
		}
		// Inside the detail screen a non-null sambar makes the header layout visible, and nothing
		// here hides it again.
		if ((this.context instanceof DetailFeedActivity) && (feed.getSambar() != null))
		{
			((RelativeLayout)((DetailFeedActivity)this.context).findViewById(R.id.headerlastrelativelayout)).setVisibility(View.VISIBLE);
		}
	}
}
