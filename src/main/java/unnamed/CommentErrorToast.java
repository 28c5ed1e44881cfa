package unnamed;

final class CommentErrorToast implements Runnable {

	CommentErrorToast(SendTask task, ApiException apiexception) {
		owner = task;
		error = apiexception;
	}

	private SendTask owner;
	private final ApiException error;

	@Override
	public final void run() {
		ToastUtil.makeToast(owner.activity, error.getMessage(), 1).show();
	}
}
