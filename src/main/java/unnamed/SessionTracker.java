package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

/**
 * Keeps the current session and records each screen visit in it. The work runs on its own
 * thread, which first waits (StatWaitTask) until the statistics are set up.
 */
final class SessionTracker
{
	private static SessionTracker instance;

	StatSession session;
	// A pause longer than this (ms) ends the session.
	long sessionTimeout = 30000L;
	private Handler handler;
	private long lastPause;
	private long resumeTime;

	private SessionTracker()
	{
		session = new StatSession();
	}

	static synchronized SessionTracker getInstance()
	{
		if (instance == null)
			instance = new SessionTracker();
		return instance;
	}

	final long getSessionTimeout()
	{
		return sessionTimeout;
	}

	static Context contextOf(Object obj)
	{
		return obj instanceof View ? ((View) obj).getContext() : null;
	}

	static void logSessionStart(SessionTracker tracker, Context context)
	{
		StatLog.log("stat", "session start:" + tracker.session.startTime);
	}

	final void onResume(Context context)
	{
		if (handler == null)
		{
			HandlerThread thread = new HandlerThread("stat");
			thread.start();
			handler = new Handler(thread.getLooper());
			handler.post(new StatWaitTask(this));
			StatController.getInstance().onNewSession(context);
		}
		resumeTime = System.currentTimeMillis();
		handler.post(new SessionRunnable(this, lastPause, resumeTime, context, null, null, 1));
	}

	final void onPause(Context context)
	{
		if (handler == null)
			return;
		final long now = System.currentTimeMillis();
		final long start = resumeTime;
		final String name = context.getClass().getName();
		lastPause = now;
		handler.post(new Runnable()
		{
			public void run()
			{
				addVisit(name, now - start, start);
			}
		});
	}

	final void addVisit(String name, long duration, long time)
	{
		session.addEvent(name, duration, time);
		session.activityCount++;
	}
}
