/*
 * Shows an unfollow request's API error as a long toast, using the channel holder's context
 * reached through the task that posted it.
 */
package unnamed;

import android.widget.Toast;

final class UnfollowErrorToastRunnable implements Runnable
{
	private UnfollowChannelTask task;
	private final ApiException error;

	UnfollowErrorToastRunnable(UnfollowChannelTask unfollowChannelTask,
			ApiException error)
	{
		this.task = unfollowChannelTask;
		this.error = error;
	}

	@Override
	public final void run()
	{
		ToastUtil.makeToast(task.panel.context, error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
