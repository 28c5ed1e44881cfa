/*
 * Fetches every channel from the API on a background thread. On the UI thread it prepends them to
 * the activity's channel list and refreshes its adapter. A failed request posts an error toast and
 * yields an empty list.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.channel.ChannelListActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChannelLoadTask extends AsyncTask{
	ChannelListActivity activity;

	public ChannelLoadTask(ChannelListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Created when the task is constructed, so it is bound to the looper of the constructing
	 * thread; error runnables posted here run there, not on the worker.
	 */
	private Handler handler = new Handler();

	private List loadChannels() {
		List channels = new ArrayList();
		try {
			channels = activity.application.getApi().getAllChannel();
		} catch (ApiException e) {
			handler.post(new ChannelLoadErrorRunnable(this, e));
		}
		return channels;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadChannels();
	}

	@Override
	protected void onPostExecute(Object result) {
		List channels = (List) result;

		// An empty result, whether from an error or from no channels, leaves the list and adapter
		// untouched.
		if (channels != null && channels.size() > 0) {
			ChannelListActivity.getChannels(activity).addAll(0,channels);
			ChannelListActivity.notifyAdapterChanged(activity);
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
