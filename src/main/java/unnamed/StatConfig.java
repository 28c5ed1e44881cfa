package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The statistics settings, kept in the app's "stat" preferences; without a stored value the
 * defaults apply: enabled, sent a while after each session start (SendPolicy.APP_START), an
 * interval of one hour (seconds) for SET_TIME_INTERVAL.
 */
final class StatConfig
{
	private static StatConfig instance;

	static synchronized StatConfig getInstance()
	{
		if (instance == null)
			instance = new StatConfig();
		return instance;
	}

	static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences("stat", Context.MODE_PRIVATE);
	}

	final boolean isEnabled(Context context)
	{
		return prefs(context).getBoolean("enabled", true);
	}

	final int getPolicyIndex(Context context)
	{
		return prefs(context).getInt("policy", SendPolicy.APP_START.ordinal());
	}

	final int getInterval(Context context)
	{
		return prefs(context).getInt("interval", 3600);
	}

	final boolean getSendOption(Context context)
	{
		return prefs(context).getBoolean("send_option", false);
	}
}
