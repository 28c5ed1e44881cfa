package unnamed;

final class StatWaitTask implements Runnable
{
	StatWaitTask(SessionTracker tracker)
	{
	}

	public final void run()
	{
		// Blocks until InitMonitor is notified; an interrupt is logged and ends the wait.
		if (!InitMonitor.getInstance().isReady())
		{
			synchronized (InitMonitor.getInstance())
			{
				try
				{
					InitMonitor.getInstance().wait();
				} catch (InterruptedException e)
				{
					StatLog.logError("stat", e);
				}
			}
		}
	}
}
