package unnamed;

final class MessageErrorToast implements Runnable {

	MessageErrorToast(SendTask task, ApiException apiexception) {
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
