/*
 * Shows a failed unfollow request's error message as a long toast, using the item holder's
 * context. UnfollowTask posts it through its handler.
 */
package unnamed;

import android.widget.Toast;

final class UnfollowErrorToast implements Runnable {
	UnfollowErrorToast(UnfollowTask unfollowtask, ApiException apiexception) {
		super();
		owner = unfollowtask;
		error = apiexception;
	}

	public final void run() {
		ToastUtil.makeToast(owner.holder.context, error.getMessage(), Toast.LENGTH_LONG).show();
	}

	private UnfollowTask owner;
    private final ApiException error;
}
