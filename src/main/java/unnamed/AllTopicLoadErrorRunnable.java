/*
 * Shows the error from a failed all-topics load as a long toast on the task's activity, once the
 * task's handler runs it instead of the worker thread.
 */
package unnamed;

import android.widget.Toast;

final class AllTopicLoadErrorRunnable implements Runnable {
    private final ApiException error;
    private AllTopicLoadTask task;

    AllTopicLoadErrorRunnable(AllTopicLoadTask task, ApiException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
