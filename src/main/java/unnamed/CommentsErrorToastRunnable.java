/*
 * Shows a comment-loading API error as a long toast on the comment screen, on the thread of the
 * handler that CommentsLoadTask posts it to.
 */
package unnamed;

import android.widget.Toast;

final class CommentsErrorToastRunnable implements Runnable
{
	private CommentsLoadTask task;
	private final ApiException error;

	CommentsErrorToastRunnable(CommentsLoadTask task, ApiException error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		ToastUtil.makeToast(task.activity, error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
