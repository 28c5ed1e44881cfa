package unnamed;

import android.widget.Toast;

final class UnfollowErrorToast implements Runnable {
	UnfollowErrorToast(UnfollowTask unfollowtask, ApiException apiexception) {
		super();
		owner = unfollowtask;
		error = apiexception;
	}

	public final void run() {
		String msg = error.getMessage();
		Toast toast = ErrorToastUtil.makeToast(owner.holder.context, msg, 1);
		toast.show();
	}

	private UnfollowTask owner;
    private final ApiException error;
}
