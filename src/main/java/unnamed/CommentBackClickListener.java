/*
 * Click handler for the comment screen's back control: it closes the screen by finishing the
 * CommentActivity given at construction.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.comment.CommentActivity;

public final class CommentBackClickListener implements View.OnClickListener
{
	private CommentActivity activity;

	public CommentBackClickListener(final CommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
