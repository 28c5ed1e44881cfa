/*
 * Reads the messages from the square's database off the main thread, then, on the main thread,
 * replaces the shown list and notifies the adapter.
 */
package unnamed;

import android.os.AsyncTask;

import com.callenix.jirgige.android.ui.square.SquareActivity;

import java.util.List;

/**
 * Loads the message inbox from the local message store: one row per conversation partner, unread
 * ones first.
 */
public final class LoadSquareTask extends AsyncTask {

	private SquareActivity activity;

	public LoadSquareTask(SquareActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		return MessageDbHelper.queryMessages(SquareActivity.getDatabase(activity), null);
	}

	protected final void onPostExecute(Object result) {
		List jahdals = (List) result;
		// A null result leaves the shown rows as they were, but the list's loading state still
		// ends below.
		if (jahdals != null) {
			SquareActivity.getMessages(activity).clear();
			SquareActivity.getMessages(activity).addAll(jahdals);
			SquareActivity.getMessageAdapter(activity).notifyDataSetChanged();
		}
		SquareActivity.getMessageListView(activity).onLoadComplete();
		super.onPostExecute(jahdals);
	}
}
