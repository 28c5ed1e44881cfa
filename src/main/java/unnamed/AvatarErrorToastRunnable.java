/*
 * Shows an API failure's message as a long toast in the avatar-saving task's activity;
 * AvatarSaveTask posts it through its Handler instead of showing it from doInBackground.
 */
package unnamed;

import android.widget.Toast;

/**
 * Simple toast runnable to post to the ui thread.
 */
final class AvatarErrorToastRunnable implements Runnable {

    private AvatarSaveTask owner;

    private final ApiException message;

    AvatarErrorToastRunnable(final AvatarSaveTask owner,
                           final ApiException message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(owner.activity, message.getMessage(),
                                Toast.LENGTH_LONG).show();
    }
}
