/*
 * Runs on the load-more task's handler and shows the API error's message as a long toast in that
 * task's activity.
 */
package unnamed;

import android.widget.Toast;

final class FollowerListMoreErrorRunnable
  implements Runnable
{
  private FollowerListMoreTask task;
  private final ApiException error;

  FollowerListMoreErrorRunnable(FollowerListMoreTask task, ApiException error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    ToastUtil.makeToast(this.task.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
