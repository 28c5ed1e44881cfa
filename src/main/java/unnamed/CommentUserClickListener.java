/*
 * Opens the profile screen of a comment's author when the avatar is tapped. The author's uid goes
 * under "uid", and the activity is started from the context held by the row's view holder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.CommentInfoModel;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

final class CommentUserClickListener implements View.OnClickListener{
	private final CommentInfoModel comment;
	private CommentViewHolder holder;
	
	CommentUserClickListener(CommentViewHolder holder,CommentInfoModel comment) {
		this.holder = holder;
		this.comment = comment;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("uid", comment.getUid());
		intent.setClass(holder.context, UserInfoActivity.class);
		holder.context.startActivity(intent);
	}
}
