package unnamed;

import android.widget.Toast;

final class PostListErrorToast implements Runnable {
	PostListErrorToast(PostListLoadTask postlistloadtask, ApiException apiexception) {
		super();
		owner = postlistloadtask;
		error = apiexception;
	}

	public final void run() {
		String msg = error.getMessage();
		Toast toast = ErrorToastUtil.makeToast(owner.controller.activity, msg, 1);
		toast.show();
	}

	private PostListLoadTask owner;
    private final ApiException error;
}
