package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.api.JirgigeApi;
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
			JirgigeApplication app = SambarListActivity.getApp(activity);
			JirgigeApi api = app.getApi();
			String s = (new StringBuilder(String.valueOf(SambarListActivity.getTab(activity)))).toString();
			sambars = api.getSambarWeibaList(s, "20");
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
			SambarListActivity.setTab(activity, SambarListActivity.getTab(activity) - 1);
		}
		activity.refreshSambarList();
		super.onPostExecute(sambars);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

}
