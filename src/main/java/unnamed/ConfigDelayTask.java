/*
 * Deferred step posted by ConfigUpdateTask; when run, it has the task's StatController send logs
 * for the task's context with the controller's current sendOption.
 */
package unnamed;

final class ConfigDelayTask implements Runnable
{
	private ConfigUpdateTask task;

	ConfigDelayTask(ConfigUpdateTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		task.owner.sendLogs(task.context, task.owner.sendOption);
	}
}
