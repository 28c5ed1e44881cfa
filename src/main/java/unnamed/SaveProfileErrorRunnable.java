package unnamed;

import android.widget.Toast;

/**
 * Shows the failed save's message through ToastUtil on the handler's thread.
 */
final class SaveProfileErrorRunnable implements Runnable {
    private SaveProfileTask task;
    private final ApiException error;

    SaveProfileErrorRunnable(SaveProfileTask saveProfileTask,
            ApiException apiException) {
        this.task = saveProfileTask;
        this.error = apiException;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
