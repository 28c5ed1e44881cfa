/*
 * Shows a DeleteFeedTask's ApiException message as a long toast over the task's activity, on the
 * thread of the handler it is posted to.
 */
package unnamed;

import android.widget.Toast;

final class DeleteFeedErrorRunnable implements Runnable {
	private final ApiException exception;
	private DeleteFeedTask task;

	DeleteFeedErrorRunnable(DeleteFeedTask task, ApiException e) {
		this.task = task;
		exception = e;
	}

	public void run() {
		ToastUtil.makeToast(task.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
