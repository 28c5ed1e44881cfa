package unnamed;

import android.widget.Toast;

final class FollowErrorToast implements Runnable {
	FollowErrorToast(FollowTask followtask, ApiException apiexception) {
		super();
		owner = followtask;
		error = apiexception;
	}

	public final void run() {
		String msg = error.getMessage();
		Toast toast = ErrorToastUtil.makeToast(owner.holder.context, msg, 1);
		toast.show();
	}

	private FollowTask owner;
    private final ApiException error;
}
