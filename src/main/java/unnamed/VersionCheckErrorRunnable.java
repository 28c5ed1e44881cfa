/*
 * Runs on the version task's handler and shows the API error's message as a long toast in that
 * task's activity.
 */
package unnamed;

import android.widget.Toast;

final class VersionCheckErrorRunnable
  implements Runnable
{
  private VersionCheckTask task;
  private final ApiException error;

  VersionCheckErrorRunnable(VersionCheckTask task, ApiException error)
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
