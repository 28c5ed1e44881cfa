/*
 * Shows a failed post-list load's error message as a long toast on the controller's activity.
 * PostListLoadTask posts it through its handler.
 */
package unnamed;

import android.widget.Toast;

final class PostListErrorToast implements Runnable {
	PostListErrorToast(PostListLoadTask postlistloadtask, ApiException apiexception) {
		super();
		owner = postlistloadtask;
		error = apiexception;
	}

	public final void run() {
		ToastUtil.makeToast(owner.controller.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}

	private PostListLoadTask owner;
    private final ApiException error;
}
