/*
 * Sends an unfollow request for the holder's channel on a background thread, then sets the follow
 * button's label from the returned string. An API error is posted as a toast through the
 * main-thread handler and leaves the result null.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * Task to unfollow a channel
 *
 */
public final class UnfollowChannelTask extends AsyncTask<Object, Object, Object>
{

	ChannelViewHolder panel;
	/**
	 * Bound to the constructing thread's looper; the error toast runnable runs on that thread.
	 */
	private Handler mainHandler = new Handler();

	public UnfollowChannelTask(ChannelViewHolder cvh)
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
		return unfollowChannel();
	}

	private String unfollowChannel()
	{
		String success = null;
		try
		{
			success = panel.app.getApi().unFollowChannel(panel.channelId);
		}
		catch (ApiException e)
		{
			mainHandler.post(new UnfollowErrorToastRunnable(this, e));
		}
		return success;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String success = (String) result;
		// A null result from a failed request fails this check and falls to the else branch.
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
