/*
 * Runs on the topic task's handler and shows the API error's message as a long toast in that
 * task's activity.
 */
package unnamed;

import android.widget.Toast;

final class RecommendTopicErrorRunnable
  implements Runnable
{
  private RecommendTopicTask task;
  private final ApiException error;

  RecommendTopicErrorRunnable(RecommendTopicTask task, ApiException error)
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
