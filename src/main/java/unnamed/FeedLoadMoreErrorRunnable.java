/*
 * Shows a long toast with the message of a failed load-more request, on the task's activity,
 * through the task's handler.
 */
package unnamed;

import android.widget.Toast;

final class FeedLoadMoreErrorRunnable implements Runnable{
	private final ApiException exception;
	private FeedLoadMoreTask task;

	FeedLoadMoreErrorRunnable(FeedLoadMoreTask task, ApiException e){
		this.task = task;
		exception = e;
	}
	public void run(){
		ToastUtil.makeToast(task.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
