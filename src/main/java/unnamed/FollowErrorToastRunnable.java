/*
 * Shows a follow request's API error message as a long toast, using the channel holder's context
 * reached through the task.
 */
package unnamed;

import android.widget.Toast;

final class FollowErrorToastRunnable implements Runnable
{
	private FollowChannelTask task;
	private final ApiException error;

	FollowErrorToastRunnable(FollowChannelTask task, ApiException error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		ToastUtil.makeToast(task.panel.context, error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
