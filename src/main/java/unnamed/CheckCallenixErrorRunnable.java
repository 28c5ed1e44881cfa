/*
 * Runs on the check task's handler and shows the API error's message as a long toast in that
 * task's activity.
 */
package unnamed;

import android.widget.Toast;

final class CheckCallenixErrorRunnable
  implements Runnable
{
  private CheckCallenixTask task;
  private final ApiException error;

  CheckCallenixErrorRunnable(CheckCallenixTask task, ApiException error)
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
