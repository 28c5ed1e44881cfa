package unnamed;

import android.widget.Toast;

/**
 * Shows the failed request's message through ToastUtil on the handler's thread.
 */
final class AllTopicErrorRunnable implements Runnable {
    private LoadAllTopicTask task;
    private final ApiException error;

    AllTopicErrorRunnable(LoadAllTopicTask loadAllTopicTask,
            ApiException apiException) {
        this.task = loadAllTopicTask;
        this.error = apiException;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
