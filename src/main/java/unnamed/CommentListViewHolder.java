/*
 * Holds the views of one comment list row, looked up by id once when the holder is made, plus the
 * row's Context; the fields are package-visible.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.AvatarImageView;
import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;

public final class CommentListViewHolder
{
	Context context;
	MnTextView fromView;
	MnTextView timeView;
	MnTextView contentView;
	AvatarImageView avatarView;
	MnTextView nameView;
	MessageSpanBuilder spanBuilder;
	
	public CommentListViewHolder(final Context c, final View v)
	{
		this.context = c;
		this.avatarView = (AvatarImageView) v.findViewById(R.id.avatarImageView1);
		this.nameView = (MnTextView) v.findViewById(R.id.uname);
		this.contentView = (MnTextView) v.findViewById(R.id.content);
		this.fromView = (MnTextView) v.findViewById(R.id.frome);
		this.timeView = (MnTextView) v.findViewById(R.id.publishtime);
		// Each holder gets its own MessageSpanBuilder built with the Context passed in.
		this.spanBuilder = new MessageSpanBuilder(c);
	}
}
