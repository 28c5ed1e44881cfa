/*
 * Posted by LoadOfficialMenuTask when fetching the menu fails. It shows the ApiException's message
 * as a long toast on the task's activity.
 */
package unnamed;

import android.widget.Toast;

final class ShowOfficialMenuErrorRunnable implements Runnable {
    private LoadOfficialMenuTask loadTask;
    private final ApiException error;

    ShowOfficialMenuErrorRunnable(LoadOfficialMenuTask loadTask, ApiException error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    public final void run() {

        ToastUtil.makeToast(this.loadTask.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
