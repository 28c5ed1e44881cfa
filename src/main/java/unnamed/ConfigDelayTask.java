package unnamed;

/**
 * Sends pending logs using the send option set by the owning ConfigUpdateTask.
 */
final class ConfigDelayTask implements Runnable
{
	private ConfigUpdateTask task;

	ConfigDelayTask(ConfigUpdateTask memberClass1)
	{
		task = memberClass1;
	}

	public final void run()
	{
		task.owner.sendLogs(task.context, task.owner.sendOption);
	}
}
