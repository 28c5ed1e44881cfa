/*
 * Runs on the handler's thread to show an ApiException message as a long toast in the activity of
 * its UserUnfollowTask.
 */
package unnamed;

import android.widget.Toast;

final class ToastErrorTask
    implements Runnable
{

    private UserUnfollowTask owner;
    private final ApiException error;

    ToastErrorTask(UserUnfollowTask task, ApiException error)
    {
        owner = task;
        this.error = error;
    }

    @Override
    public final void run()
    {
        ToastUtil.makeToast(owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
