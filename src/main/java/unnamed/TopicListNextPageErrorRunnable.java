/*
 * Shows the exception message of a failed next-page topic-list load as a long toast on the task's
 * activity, once the task's handler runs it.
 */
package unnamed;

import android.widget.Toast;

final class TopicListNextPageErrorRunnable implements Runnable {
    private final ApiException error;
    private TopicListNextPageTask task;

    TopicListNextPageErrorRunnable(TopicListNextPageTask task, ApiException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
