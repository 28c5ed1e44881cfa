/*
 * Runs on the handler's thread to show the ApiException's message as a long toast on
 * EditNameSaveTask's activity. The task posts it from its background save.
 */
package unnamed;

import android.widget.Toast;

final class ShowEditNameErrorRunnable implements Runnable
{
    private EditNameSaveTask saveTask;
    private final ApiException error;

    ShowEditNameErrorRunnable(EditNameSaveTask saveTask, ApiException error)
    {
        this.saveTask = saveTask;
        this.error = error;
    }

    public final void run()
    {
        ToastUtil.makeToast(this.saveTask.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
