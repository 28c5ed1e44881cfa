/*
 * Shows a failed sambar list load's error message as a long toast on the task's activity.
 * SambarListLoadTask posts it through its handler.
 */
package unnamed;

import android.widget.Toast;

final class SambarListErrorToast implements Runnable {
    
	SambarListErrorToast(SambarListLoadTask sambarlistloadtask, ApiException apiexception) {
		super();
		owner = sambarlistloadtask;
		error = apiexception;
	}

	public final void run() {
		ToastUtil.makeToast(owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}

	private SambarListLoadTask owner;
    private final ApiException error;
}
