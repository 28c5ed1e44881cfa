/*
 * Sends a follow request for the holder's channel on a background thread, then sets the follow
 * button's label from the returned string. An API error is posted as a toast through a handler on
 * the constructing thread and leaves the result null.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

public final class FollowChannelTask extends AsyncTask<Object, Object, Object>
{
	ChannelViewHolder panel;
	/**
	 * Uses the constructing thread's looper, so the task must be built on the main thread for the
	 * toast to show.
	 */
	private Handler mainHandler = new Handler();

	public FollowChannelTask(ChannelViewHolder cvh)
	{
		this.panel = cvh;
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

	/**
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final Object doInBackground(Object... params)
	{
		return followChannel();
	}

	private String followChannel()
	{
		String success = null;
		try
		{
			success = panel.app.getApi().doFollowChannel(panel.channelId);
		}
		catch (ApiException e)
		{
			mainHandler.post(new FollowErrorToastRunnable(this, e));
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String success = (String) result;
		// After an error the result is null, which fails this equals check and takes the else
		// branch.
		if ("".equals(success))
		{
			panel.followView.setText("");
		}
		else
		{
			panel.followView.setText("");
		}

		super.onPostExecute(result);
	}

}
