/*
 * Caches the avatar, name, time and content views of one comment row, found once from the row
 * view. It also holds the context and a span builder that CommentAdapter uses to turn parsed HTML
 * into text with images.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;

/**
 * 评论列表的视图Holder
 */
public final class CommentViewHolder {
	AvatarImageView avatarView;
	MnTextView nameView;
	MnTextView timeView;
	MnTextView contentView;

	private View view;
	Context context;

	MessageSpanBuilder spanBuilder;

	public CommentViewHolder(View view, Context context) {
		// One span builder is made per row and reused every time the row is bound to another
		// comment.
		spanBuilder =  new MessageSpanBuilder(context);

		this.view = view;
		this.context = context;

		// 初始化各个子视图
		avatarView = (AvatarImageView) this.view
				.findViewById(R.id.view_detail_feed_repostandcomment_listitem_headimage);
		nameView = (MnTextView) this.view
				.findViewById(R.id.view_detail_feed_repostandcomment_listitem_uname);
		timeView = (MnTextView) this.view
				.findViewById(R.id.view_detail_feed_repostandcomment_listitem_ctime);
		contentView = (MnTextView) this.view
				.findViewById(R.id.view_detail_feed_repostandcomment_listitem_content);
	}
}
