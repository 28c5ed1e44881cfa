package unnamed;

import android.widget.Toast;

/**
 * Shows the failed feed request's message through ToastUtil on the handler's thread.
 */
final class ChannelFeedErrorRunnable implements Runnable {
    private LoadChannelFeedTask task;
    private final ApiException error;

    ChannelFeedErrorRunnable(LoadChannelFeedTask loadChannelFeedTask,
            ApiException apiException) {
        this.task = loadChannelFeedTask;
        this.error = apiException;
    }

    @Override
    public final void run() {
        ToastUtil.makeToast(task.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
