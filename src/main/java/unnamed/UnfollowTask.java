package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.api.JirgigeApi;

public final class UnfollowTask extends AsyncTask {

	public UnfollowTask(SambarItemHolder sambaritemholder) {
		super();
		handler = new Handler();
		holder = sambaritemholder;
	}

	private String doUnfollow() {
		String s = null;
		try {
			JirgigeApplication app = holder.app;
			JirgigeApi jirgigeapi = app.getApi();
			String s1 = holder.weibaId;
			s = jirgigeapi.unFollowWeiba(s1);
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
