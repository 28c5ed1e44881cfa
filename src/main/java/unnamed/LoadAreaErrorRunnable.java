package unnamed;

import android.widget.Toast;

/**
 * Shows the failed area request's message through ToastUtil on the handler's thread.
 */
final class LoadAreaErrorRunnable implements Runnable {
    private LoadAreaListTask task;
    private final ApiException error;

    LoadAreaErrorRunnable(LoadAreaListTask loadAreaListTask,
            ApiException apiException) {
        this.task = loadAreaListTask;
        this.error = apiException;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
