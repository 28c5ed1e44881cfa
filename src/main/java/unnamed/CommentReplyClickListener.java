/*
 * Opens the writing screen when a comment row is tapped. The intent carries the value 6 under
 * "model", plus the commenter's name, the comment id and the commenter's uid as reply targets. The
 * screen starts from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.CommentInfoModel;
import com.callenix.jirgige.android.ui.write.WriteActivity;

/**
 * 回复点击监听器
 */
final class CommentReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private final CommentInfoModel comment;
	CommentReplyClickListener(CommentAdapter adapter,CommentInfoModel comment) { 
		this.adapter = adapter;
		this.comment = comment;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("model", 6);
		intent.putExtra("uname", comment.getUname());
		intent.putExtra("to_comment_id", comment.getComment_id());
		intent.putExtra("to_uid", comment.getUid());
		intent.setClass(adapter.activity, WriteActivity.class);
		adapter.activity.startActivity(intent);
	}
}
