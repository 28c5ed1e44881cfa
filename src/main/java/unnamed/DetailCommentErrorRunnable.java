/*
 * Shows a long toast with the message of a failed comment request, on the detail task's activity,
 * through the task's handler.
 */
package unnamed;

import android.widget.Toast;

final class DetailCommentErrorRunnable implements Runnable{
	private final ApiException exception;
	private DetailFeedTask task;

	DetailCommentErrorRunnable(DetailFeedTask task, ApiException e){
		this.task = task;
		exception = e;
	}
	public void run(){
		ToastUtil.makeToast(task.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
