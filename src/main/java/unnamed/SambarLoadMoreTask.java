/*
 * Fetches 20 sambars for the activity's current page number and appends them to its list. When
 * nothing comes back, from an empty page or an ApiException, the page number is stepped back by
 * one. For example, page 4 becomes 3. The list is refreshed either way.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

import java.util.List;

public final class SambarLoadMoreTask extends AsyncTask {

	SambarListActivity activity;
	private Handler handler = new Handler();

	public SambarLoadMoreTask(SambarListActivity activity) {
		super();
		this.activity = activity;
	}

	private List loadSambarList() {
		List sambars = null;
		try {
			sambars = SambarListActivity.getApp(activity).getApi().getSambarWeibaList(
					String.valueOf(SambarListActivity.getSambarPage(activity)), "20");
		} catch (ApiException e) {
			handler.post(new SambarLoadMoreErrorToast(this, e));
		}
		return sambars;
	}

	protected final Object doInBackground(Object[] params) {
		return loadSambarList();
	}

	protected final void onPostExecute(Object result) {
		List sambars = (List) result;
		if (sambars != null && sambars.size() > 0) {
			SambarListActivity.getSambars(activity).addAll(sambars);
		} else {
			SambarListActivity.setSambarPage(activity, SambarListActivity.getSambarPage(activity) - 1);
		}
		activity.refreshSambarList();
		super.onPostExecute(sambars);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

}
