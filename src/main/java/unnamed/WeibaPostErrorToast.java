/*
 * Shows an API error's message as a long toast when a board post fails.
 */
package unnamed;

import android.widget.Toast;

final class WeibaPostErrorToast implements Runnable {

	WeibaPostErrorToast(SendTask task, ApiException error) {
		owner = task;
		this.error = error;
	}

	private SendTask owner;
	private final ApiException error;

	@Override
	public final void run() {
		ToastUtil.makeToast(owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
