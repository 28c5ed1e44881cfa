/*
 * Shows the ApiException's message from a failed sex save as a long toast on SaveSexTask's
 * activity, on the handler's thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowSaveSexErrorRunnable implements Runnable
{
    private SaveSexTask saveTask;
    private final ApiException error;

    ShowSaveSexErrorRunnable(SaveSexTask saveTask, ApiException error)
    {
        this.saveTask = saveTask;
        this.error = error;
    }

    public final void run()
    {
        ToastUtil.makeToast(this.saveTask.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
