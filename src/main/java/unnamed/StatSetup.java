package unnamed;

import android.content.Context;

/**
 * Sets the statistics up once: loads the sessions stored by an earlier run, then lets the session
 * work go on (InitMonitor).
 */
final class StatSetup
{
	private static StatSetup instance;
	private static boolean started;

	static synchronized StatSetup getInstance()
	{
		if (instance == null)
			instance = new StatSetup();
		return instance;
	}

	static void start(Context context)
	{
		synchronized (StatSetup.class)
		{
			if (started)
				return;
			started = true;
		}
		LogStore.getInstance().load(context);
		InitMonitor.getInstance().setReady();
	}
}
