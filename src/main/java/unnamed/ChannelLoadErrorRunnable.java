/*
 * Shows a long toast with an API error's message on the loading task's activity, posted through
 * the task's handler rather than shown from the worker thread.
 */
package unnamed;

import android.widget.Toast;

final class ChannelLoadErrorRunnable implements Runnable{
	private final ApiException exception;
	private ChannelLoadTask task;

	ChannelLoadErrorRunnable(ChannelLoadTask task, ApiException e){
		this.task = task;
		exception = e;
	}
	public void run(){
		ToastUtil.makeToast(task.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
