/*
 * Shows the ApiException's message as a long toast on LoadSerchUserTask's activity. It is posted
 * from the task's background work so the toast runs on the handler's thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoadSerchUserErrorRunnable implements Runnable
{
    private LoadSerchUserTask loadTask;
    private final ApiException error;

    ShowLoadSerchUserErrorRunnable(LoadSerchUserTask loadTask, ApiException error)
    {
        this.loadTask = loadTask;
        this.error = error;
    }

    public final void run()
    {

        ToastUtil.makeToast(this.loadTask.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
