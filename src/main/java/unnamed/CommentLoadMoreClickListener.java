/*
 * Loads the next page of comments: shows the loading bar, hides the load-more button, increments
 * the page, then starts a CommentsLoadTask.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.comment.CommentActivity;

public final class CommentLoadMoreClickListener implements View.OnClickListener
{
	private CommentActivity activity;

	public CommentLoadMoreClickListener(CommentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		CommentActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
		CommentActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
		// The page is set before the task is built and run.
		CommentActivity.setPage(activity, CommentActivity.getPage(activity) + 1);
		new CommentsLoadTask(activity).execute();
	}
}
