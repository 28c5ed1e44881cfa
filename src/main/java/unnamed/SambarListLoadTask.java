/*
 * Fetches one page of 20 sambars on a worker thread, for the page number the activity holds. It
 * then appends any results to the activity's sambar list and asks the activity to refresh. On
 * ApiException the fetch yields null, an error toast is posted, and the list refreshes unchanged.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

import java.util.List;

public final class SambarListLoadTask extends AsyncTask {

	private Handler handler;

	public SambarListLoadTask(SambarListActivity activity) {
		super();
		handler = new Handler();
		this.activity = activity;
	}

	private List fetchSambarList() {
		List sambars = null;
		try {
			sambars = SambarListActivity.getApp(activity).getApi().getSambarWeibaList(
					String.valueOf(SambarListActivity.getSambarPage(activity)), "20");
		} catch (ApiException e) {
			handler.post(new SambarListErrorToast(this, e));
		}
		return sambars;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchSambarList();
	}

	protected final void onPostExecute(Object result) {
		List list = (List) result;
		if (list != null && list.size() > 0)
			SambarListActivity.getSambars(activity).addAll(list);
		activity.refreshSambarList();
		super.onPostExecute(list);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	SambarListActivity activity;
}
