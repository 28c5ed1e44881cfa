/*
 * Shows a failed follow request's error message as a long toast, using the item holder's context.
 * FollowTask posts it through its handler.
 */
package unnamed;

import android.widget.Toast;

final class FollowErrorToast implements Runnable {
	FollowErrorToast(FollowTask followtask, ApiException apiexception) {
		super();
		owner = followtask;
		error = apiexception;
	}

	public final void run() {
		ToastUtil.makeToast(owner.holder.context, error.getMessage(), Toast.LENGTH_LONG).show();
	}

	private FollowTask owner;
    private final ApiException error;
}
