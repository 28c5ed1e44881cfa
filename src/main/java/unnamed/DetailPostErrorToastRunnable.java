/*
 * Shows an ApiException's message as a long toast over a DetailPostListActivity; either a
 * LoadPostDetailTask or a PostReplyLoadTask can build it.
 */
package unnamed;

import android.widget.Toast;

import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;

/**
 * Simple toast runnable to post to the ui thread.
 */
final class DetailPostErrorToastRunnable implements Runnable {

    private DetailPostListActivity activity;

    private final ApiException message;

    /**
     * The activity is copied from the owning task at construction, so the toast uses the activity
     * the task held at that moment.
     */
    DetailPostErrorToastRunnable(final LoadPostDetailTask owner, final ApiException message) {
        this.activity = owner.activity;
        this.message = message;
    }

    DetailPostErrorToastRunnable(final PostReplyLoadTask owner, final ApiException message) {
        this.activity = owner.activity;
        this.message = message;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(activity, message.getMessage(),
                                Toast.LENGTH_LONG).show();
    }
}
