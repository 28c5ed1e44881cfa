package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Timer;

/**
 * Holds a stand-in: sendLogs sends nowhere, since the code names no statistics server.
 * Sends the stored sessions by the send policy: once a while after each session starts
 * (ConfigDelayTask), on the policy's timer, and on the welcome timer until a first send.
 */
final class StatController
{
	private static StatController instance;
	static Handler handler;

	boolean enabled;
	Timer timer;
	SendPolicy sendPolicy;
	int interval;
	boolean sendOption;
	boolean sent;
	private Timer welcomeTimer;
	// Seconds from a session's start to the send that follows it.
	private int sendDelay = 30;
	// Seconds between the welcome timer's tries.
	private static final int WELCOME_PERIOD = 60;

	static synchronized StatController getInstance()
	{
		if (instance == null)
		{
			HandlerThread thread = new HandlerThread("statsend");
			thread.start();
			handler = new Handler(thread.getLooper());
			instance = new StatController();
		}
		return instance;
	}

	static void setTimer(StatController controller, Timer t)
	{
		controller.timer = t;
	}

	static int getSendDelay(StatController controller)
	{
		return controller.sendDelay;
	}

	// Reloads the configuration and checks for a first send each time a session starts.
	final void onNewSession(Context context)
	{
		Context appContext = context.getApplicationContext();
		handler.post(new ConfigUpdateTask(this, appContext));
		handler.post(new WelcomeCheckTask(this, appContext));
	}

	final void schedulePolicy(Context context)
	{
		long period = SendPolicy.ONCE_A_DAY.equals(sendPolicy) ? 24L * 3600 * 1000 : interval * 1000L;
		Timer t = new Timer("statpolicy", true);
		t.schedule(new WelcomeTimerTask(this, context), period, period);
		timer = t;
	}

	final synchronized void startWelcomeTimer(Context context)
	{
		if (welcomeTimer != null)
			return;
		welcomeTimer = new Timer("statwelcome", true);
		welcomeTimer.schedule(new WelcomeTimerTask(this, context), WELCOME_PERIOD * 1000L, WELCOME_PERIOD * 1000L);
	}

	/*
	 * Stand-in for sending: the code names no statistics server, so nothing leaves the machine.
	 * The stored log is handed to StatLog and marked sent. The send option (from StatConfig) is
	 * only reported, since there is no transport for it to choose.
	 */
	final synchronized void sendLogs(Context context, boolean option)
	{
		if (!enabled)
			return;
		LogStore store = LogStore.getInstance();
		synchronized (store)
		{
			String log = store.getLog();
			if (log == null)
				return;
			store.sending = true;
			StatLog.log("stat", "send (option " + option + "):" + log);
			store.markSent(context);
			store.sending = false;
		}
		if (welcomeTimer != null)
		{
			welcomeTimer.cancel();
			welcomeTimer = null;
		}
	}
}
