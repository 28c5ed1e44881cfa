/*
 * Runs on the feed load task's handler and shows the API error's message as a long toast in that
 * task's activity.
 */
package unnamed;

import android.widget.Toast;

final class FeedListLoadErrorRunnable
  implements Runnable
{
  private FeedListLoadTask task;
  private final ApiException error;

  FeedListLoadErrorRunnable(FeedListLoadTask task, ApiException error)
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
