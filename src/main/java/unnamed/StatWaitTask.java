package unnamed;

final class StatWaitTask implements Runnable
{
	StatWaitTask(SessionTracker tracker)
	{
	}

	public final void run()
	{
		// Blocks until InitMonitor is notified; an interrupt is logged and ends the wait. Readiness
		// is checked again under the lock, so a notify just after the first check is not lost.
		if (!InitMonitor.getInstance().isReady())
		{
			synchronized (InitMonitor.getInstance())
			{
				try
				{
					if (!InitMonitor.getInstance().isReady())
						InitMonitor.getInstance().wait();
				} catch (InterruptedException e)
				{
					StatLog.logError("stat", e);
				}
			}
		}
	}
}
