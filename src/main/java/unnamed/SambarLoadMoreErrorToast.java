package unnamed;

import android.widget.Toast;

final class SambarLoadMoreErrorToast implements Runnable {

	SambarLoadMoreErrorToast(SambarLoadMoreTask sambarlistloadtask, ApiException apiexception) {
		super();
		owner = sambarlistloadtask;
		error = apiexception;
	}

	public final void run() {
		String msg = error.getMessage();
		Toast toast = ErrorToastUtil.makeToast(owner.activity, msg, 1);
		toast.show();
	}

	private SambarLoadMoreTask owner;
	private final ApiException error;
}
