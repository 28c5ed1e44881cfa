package unnamed;

final class UserInfoLoadErrorRunnable implements Runnable {
    private final ApiException error;
    private UserInfoLoadTask2 task;

    UserInfoLoadErrorRunnable(UserInfoLoadTask2 task, ApiException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // Shows the API error message on the handler's thread, outside the background work.
        ToastUtil.makeToast(task.activity, error.getMessage(), 1).show();
    }
}
