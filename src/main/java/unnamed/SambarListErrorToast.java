package unnamed;

import android.widget.Toast;

final class SambarListErrorToast implements Runnable {
    
	SambarListErrorToast(SambarListLoadTask sambarlistloadtask, ApiException apiexception) {
		super();
		owner = sambarlistloadtask;
		error = apiexception;
	}

	public final void run() {
		String msg = error.getMessage();
		Toast toast = ErrorToastUtil.makeToast(owner.activity, msg, 1);
		toast.show();
	}

	private SambarListLoadTask owner;
    private final ApiException error;
}
