package unnamed;

final class ShowEditNameErrorRunnable implements Runnable
{
    private EditNameSaveTask saveTask;
    private final ApiException error;

    ShowEditNameErrorRunnable(EditNameSaveTask saveTask, ApiException error)
    {
        this.saveTask = saveTask;
        this.error = error;
    }

    public final void run()
    {
        ErrorToastUtil.makeToast(this.saveTask.activity, this.error.getMessage(), 1).show();
    }
}
