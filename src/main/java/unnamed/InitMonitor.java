package unnamed;

/** Set ready once the statistics are set up; StatWaitTask waits on it. */
final class InitMonitor
{
	private static final InitMonitor instance = new InitMonitor();
	private boolean ready;

	static InitMonitor getInstance()
	{
		return instance;
	}

	final synchronized boolean isReady()
	{
		return ready;
	}

	final synchronized void setReady()
	{
		ready = true;
		notifyAll();
	}
}
