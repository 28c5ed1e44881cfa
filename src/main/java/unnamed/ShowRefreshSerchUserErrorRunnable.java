/*
 * Posted from RefreshSerchUserTask's background work when a refresh fails. It shows the
 * ApiException's message as a long toast on the task's SerchUserActivity.
 */
package unnamed;

import android.widget.Toast;

final class ShowRefreshSerchUserErrorRunnable implements Runnable
{
    private RefreshSerchUserTask refreshTask;
    private final ApiException error;

    ShowRefreshSerchUserErrorRunnable(RefreshSerchUserTask refreshTask, ApiException error)
    {
        this.refreshTask = refreshTask;
        this.error = error;
    }

    public final void run()
    {
        ToastUtil.makeToast(this.refreshTask.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
