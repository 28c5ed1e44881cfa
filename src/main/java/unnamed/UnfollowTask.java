/*
 * Sends an unfollow request for the holder's weiba id on a worker thread, then sets the follow
 * button's label on the main thread from the reply. On ApiException the result is null, so the
 * else branch sets the label, and an UnfollowErrorToast is posted through the handler of the
 * thread that built the task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

public final class UnfollowTask extends AsyncTask {

	public UnfollowTask(SambarItemHolder sambaritemholder) {
		super();
		handler = new Handler();
		holder = sambaritemholder;
	}

	private String doUnfollow() {
		String s = null;
		try {
			s = holder.app.getApi().unFollowWeiba(holder.weibaId);
		} catch (ApiException e) {
			handler.post(new UnfollowErrorToast(this, e));
		}
		return s;
	}

	protected final Object doInBackground(Object[] params) {
		return doUnfollow();
	}

	protected final void onPostExecute(Object result) {
		String s = (String) result;
		if (s != null && s.equals("")) {
			holder.followButton.setText("");
		} else {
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
