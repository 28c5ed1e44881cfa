package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The closed sessions not yet sent, kept as a JSON array and written to a file in the app's
 * private storage.
 */
final class LogStore
{
	static final String FILE_NAME = "stat_log";
	private static final String KEY_SENT = "sent";
	private static LogStore instance;

	private JSONArray sessions = new JSONArray();
	volatile boolean sending;

	static synchronized LogStore getInstance()
	{
		if (instance == null)
			instance = new LogStore();
		return instance;
	}

	final synchronized void addSession(String s)
	{
		try
		{
			sessions.put(new JSONObject(s));
		} catch (JSONException e)
		{
			StatLog.logError("stat", e);
		}
	}

	final synchronized void flush(Context context)
	{
		try
		{
			FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
			try
			{
				out.write(sessions.toString().getBytes("UTF-8"));
			} finally
			{
				out.close();
			}
		} catch (IOException e)
		{
			StatLog.logError("stat", e);
		}
	}

	// Puts the sessions stored by an earlier run before the ones of this run.
	final synchronized void load(Context context)
	{
		String log = read(context);
		if (log == null)
			return;
		try
		{
			JSONArray stored = new JSONArray(log);
			for (int i = 0; i < sessions.length(); i++)
				stored.put(sessions.get(i));
			sessions = stored;
		} catch (JSONException e)
		{
			StatLog.logError("stat", e);
		}
	}

	// The stored file's text, or null when there is no file.
	private synchronized String read(Context context)
	{
		File file = new File(context.getFilesDir(), FILE_NAME);
		if (!file.exists())
			return null;
		try
		{
			FileInputStream in = new FileInputStream(file);
			try
			{
				byte[] data = new byte[(int) file.length()];
				int n = 0;
				while (n < data.length)
				{
					int r = in.read(data, n, data.length - n);
					if (r < 0)
						break;
					n += r;
				}
				return new String(data, 0, n, "UTF-8");
			} finally
			{
				in.close();
			}
		} catch (IOException e)
		{
			StatLog.logError("stat", e);
			return null;
		}
	}

	// The stored sessions as one JSON text (what flush writes), or null when none is stored.
	final synchronized String getLog()
	{
		return sessions.length() == 0 ? null : sessions.toString();
	}

	// The stored log has been sent: it is dropped, and the sent flag is kept.
	final synchronized void markSent(Context context)
	{
		sessions = new JSONArray();
		context.deleteFile(FILE_NAME);
		StatConfig.prefs(context).edit().putBoolean(KEY_SENT, true).commit();
	}

	final boolean hasSent(Context context)
	{
		return StatConfig.prefs(context).getBoolean(KEY_SENT, false);
	}

	final boolean isSending()
	{
		return sending;
	}
}
