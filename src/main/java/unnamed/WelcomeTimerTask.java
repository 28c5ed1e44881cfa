/*
 * TimerTask that prints progress messages and, unless LogStore is already sending, asks the
 * StatController to send logs for its context using the sendOption read at run time.
 */
package unnamed;

import android.content.Context;

import java.util.TimerTask;

final class WelcomeTimerTask extends TimerTask
{

	private StatController owner;
	private Context context;

	WelcomeTimerTask(StatController owner, Context context)
	{
		super();
		this.owner = owner;
		this.context = context;
	}

	public final void run()
	{
		StatLog.print("welcome timer log");
		if (!LogStore.getInstance().isSending()) {
			StatLog.print("welcome timer log start");
			owner.sendLogs(context, owner.sendOption);
		}
	}
}
