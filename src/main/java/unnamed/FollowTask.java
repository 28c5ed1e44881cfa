/*
 * Sends a follow request for the holder's weiba id on a worker thread, then updates the follow
 * button's label when the API returns the expected reply. On ApiException the result is null, the
 * label stays as it is, and a FollowErrorToast is posted.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

public final class FollowTask extends AsyncTask {

	public FollowTask(SambarItemHolder sambaritemholder) {
		super();
		handler = new Handler();
		holder = sambaritemholder;
	}

	private String doFollow() {
		String s = null;
		try {
			s = holder.app.getApi().doFollowWeiba(holder.weibaId);
		} catch (ApiException e) {
			// The handler belongs to the thread that built the task, so the toast runs there and
			// not on the worker thread.
			handler.post(new FollowErrorToast(this, e));
		}
		return s;
	}

	protected final Object doInBackground(Object[] params) {
		return doFollow();
	}

	protected final void onPostExecute(Object result) {
		String s = (String) result;
		if (s != null && s.equals("")) {
			holder.followButton.setText("");
		}
		super.onPostExecute(s);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	SambarItemHolder holder;
	private Handler handler;
}
