package unnamed;

import android.util.Log;

/** Log output of the usage statistics. */
final class StatLog
{
	static void log(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	static void logError(String tag, Throwable e)
	{
		Log.e(tag, String.valueOf(e), e);
	}

	static void print(String msg)
	{
		Log.i("stat", msg);
	}
}
