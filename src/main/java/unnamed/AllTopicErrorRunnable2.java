package unnamed;

final class AllTopicErrorRunnable2 implements Runnable {
    private final ApiException error;
    private AllTopicLoadTask task;

    AllTopicErrorRunnable2(AllTopicLoadTask task, ApiException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        // Shows the API error message on the handler's thread, outside the background work.
        ToastHelper.makeToast(task.activity, error.getMessage(), 1).show();
    }
}
