/*
 * Shows the exception message of a failed post submission as a long toast on the compose screen,
 * through the task's handler.
 */
package unnamed;

import android.widget.Toast;

final class WriteSambarPostErrorRunnable implements Runnable {
    private final ApiException error;
    private WriteSambarPostTask task;

    WriteSambarPostErrorRunnable(WriteSambarPostTask task, ApiException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
