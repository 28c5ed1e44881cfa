/*
 * Shows an API failure's message as a long toast in the activity of the DetailSambarLoadTask that
 * posts it to its Handler from the background fetch.
 */
package unnamed;

import android.widget.Toast;

/**
 * Simple toast runnable to post to the ui thread.
 */
final class DetailSambarErrorToastRunnable implements Runnable {

    private DetailSambarLoadTask owner;

    private final ApiException message;

    DetailSambarErrorToastRunnable(final DetailSambarLoadTask owner,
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
