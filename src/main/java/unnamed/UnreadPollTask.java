package unnamed;

import android.os.AsyncTask;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.models.MessageModel;

import java.util.List;

/**
 * One poll of UnreadMessagePoller: the unread counts, then the unread messages.
 */
final class UnreadPollTask extends AsyncTask<Void, Void, List> {
	private UnreadMessagePoller poller;
	private MessageModel counts;

	UnreadPollTask(UnreadMessagePoller poller) {
		this.poller = poller;
	}

	protected final List doInBackground(Void... args) {
		JirgigeApi api = ((JirgigeApplication) poller.context).getApi();
		try {
			counts = api.getUnreadCount();
		} catch (ApiException e) {
			// no counts this time; the next poll tries again
		}
		return api.getAllUnreadMessageList();
	}

	protected final void onPostExecute(List result) {
		poller.onPolled(counts, result);
		super.onPostExecute(result);
	}
}
