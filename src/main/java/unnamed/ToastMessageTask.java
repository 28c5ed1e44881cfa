/*
 * Shows the message of an AutoLoginTask's ApiException as a long toast in that task's activity, on
 * the thread the handler posts to.
 */
package unnamed;

import android.widget.Toast;

final class ToastMessageTask
    implements Runnable
{

    private AutoLoginTask task;
    private final ApiException error;

    ToastMessageTask(AutoLoginTask task, ApiException error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run()
    {
        ToastUtil.makeToast(task.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
