/*
 * Reloads StatController settings from StatConfig for one context. It sets the enabled flag and
 * starts StatSetup when enabled, cancels and clears any running timer, then reads the send policy,
 * interval and send option. The interval and once-a-day policies are rescheduled, and a
 * ConfigDelayTask is posted to send logs.
 */
package unnamed;

import android.content.Context;

final class ConfigUpdateTask implements Runnable
{
	final StatController owner;
	final Context context;

	ConfigUpdateTask(StatController owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	public final void run()
	{
		owner.enabled = StatConfig.getInstance().isEnabled(context);
		if(owner.enabled)
		{
			StatSetup.getInstance();
			StatSetup.start(context);
		}
		
		if(owner.timer != null)
		{

			owner.timer.cancel();
			StatController.setTimer(owner, null);
		}		
				
		owner.sendPolicy = SendPolicy.all()[StatConfig.getInstance().getPolicyIndex(context)];
		owner.interval = StatConfig.getInstance().getInterval(context);
		owner.sendOption = StatConfig.getInstance().getSendOption(context);
		
		if (owner.sendPolicy.equals(SendPolicy.SET_TIME_INTERVAL))
		{
			owner.schedulePolicy(context); 
		}
		else if (owner.sendPolicy.equals(SendPolicy.ONCE_A_DAY)) {
			owner.schedulePolicy(context); 
		}
		
		// The send delay is multiplied by 1000 for postDelayed, so it counts seconds: a delay of 5
		// posts the send 5000 ms later.
		StatController.handler.postDelayed(new ConfigDelayTask(this), StatController.getSendDelay(owner) * 1000);
	}
}
