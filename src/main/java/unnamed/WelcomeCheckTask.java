/*
 * Stores in StatController.sent whether LogStore reports logs already sent for the context, and
 * starts the welcome timer when it reports none.
 */
package unnamed;

import android.content.Context;

final class WelcomeCheckTask implements Runnable
{
	private StatController owner;
	private Context context;

	WelcomeCheckTask(StatController owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	public final void run()
	{
		owner.sent = LogStore.getInstance().hasSent(context);
		if (!owner.sent)
			owner.startWelcomeTimer(context);
	}
}
