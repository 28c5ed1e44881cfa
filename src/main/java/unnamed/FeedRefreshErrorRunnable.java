/*
 * Shows a long toast with the message of a failed refresh; FeedRefreshTask posts it through the
 * activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class FeedRefreshErrorRunnable implements Runnable{
	private final ApiException exception;
	private FeedRefreshTask task;

	FeedRefreshErrorRunnable(FeedRefreshTask task, ApiException e){
		this.task = task;
		exception = e;
	}
	public void run(){
		ToastUtil.makeToast(task.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
