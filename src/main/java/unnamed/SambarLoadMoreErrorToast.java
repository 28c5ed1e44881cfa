/*
 * Shows a failed load-more request's error message as a long toast on the task's activity.
 * SambarLoadMoreTask posts it through its handler.
 */
package unnamed;

import android.widget.Toast;

final class SambarLoadMoreErrorToast implements Runnable {

	SambarLoadMoreErrorToast(SambarLoadMoreTask sambarlistloadtask, ApiException apiexception) {
		super();
		owner = sambarlistloadtask;
		error = apiexception;
	}

	public final void run() {
		ToastUtil.makeToast(owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}

	private SambarLoadMoreTask owner;
	private final ApiException error;
}
