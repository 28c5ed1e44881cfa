/*
 * Captures the feed id at construction, calls removeFeed in the background, and on success
 * dispatches event 0 with that id and finishes the activity; a failed call posts a toast and
 * closes nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

/**
 * Removes a feed; on success event 0 takes it out of the timeline and the detail screen closes.
 */
public final class DeleteFeedTask extends AsyncTask {

	DetailFeedActivity activity;
	/**
	 * The Handler binds to the constructing thread's Looper, so the task must be created on the UI
	 * thread for the error toast to run there.
	 */
	private Handler handler = new Handler();
	private String feedId;

	public DeleteFeedTask(DetailFeedActivity activity) {
		this.activity = activity;
		// Read once here, so removal and the event use the same id.
		this.feedId = DetailFeedActivity.getFeedId(activity);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			DetailFeedActivity.getJirgigeApplication(activity).getApi().removeFeed(feedId);
			return Boolean.TRUE;
		} catch (ApiException e) {
			handler.post(new DeleteFeedErrorRunnable(this, e));
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null) {
			EventDispatcher.getInstance().dispatch(0, feedId);
			activity.finish();
		}
		super.onPostExecute(result);
	}
}
