/*
 * Shows a long toast with the message of a failed feed-detail request, on the detail task's
 * activity, through the task's handler.
 */
package unnamed;

import android.widget.Toast;

final class DetailFeedErrorRunnable implements Runnable {
	private final ApiException exception;
	private DetailFeedTask task;

	DetailFeedErrorRunnable(DetailFeedTask task,ApiException e) {
		this.task =task;
		exception = e;
	}

	public void run() {
		ToastUtil.makeToast(task.activity, exception.getMessage(),Toast.LENGTH_LONG).show();
	}
}
