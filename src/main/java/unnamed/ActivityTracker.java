package unnamed;

import android.content.Context;

/**
 * What the screens call to report themselves to the usage statistics: init once with the app
 * key, then resume and pause from each screen.
 */
public final class ActivityTracker
{
	// The key names the app to a statistics service; the stand-in sends nowhere, so it is not kept.
	public static void init(String key)
	{
	}

	public static void onResume(Context context)
	{
		SessionTracker.getInstance().onResume(context);
	}

	public static void onPause(Context context)
	{
		SessionTracker.getInstance().onPause(context);
	}
}
