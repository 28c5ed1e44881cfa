/*
 * Shows the exception message of a failed first-page topic-list load as a long toast on the task's
 * activity, after the task's handler posts it.
 */
package unnamed;

import android.widget.Toast;

final class TopicListFirstPageErrorRunnable implements Runnable {
    private final ApiException error;
    private TopicListFirstPageTask task;

    TopicListFirstPageErrorRunnable(TopicListFirstPageTask task, ApiException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
