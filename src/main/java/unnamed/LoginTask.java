/*
 * doInBackground keeps any ApiException in a field and returns null. onPostExecute runs on the
 * main thread, dismisses the popup, and then checks the uid to decide the outcome.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.callenix.jirgige.android.api.models.ResultLoginModel;
import com.callenix.jirgige.android.ui.account.LoginActivity;

/**
 * Logs in with what was typed on the login page; on success stores the credentials and opens the
 * home page, else shows the server's message.
 */
public final class LoginTask extends AsyncTask {

	private LoginActivity activity;
	private ApiException error;

	public LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return LoginActivity.getJirgigeApp(activity).getApi().Login(LoginActivity.getEmail(activity),
					LoginActivity.getPassword(activity), "1");
		} catch (ApiException e) {
			error = e;
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		LoginActivity.getPopupWindow(activity).dismiss();
		ResultLoginModel rlm = (ResultLoginModel) result;
		// Success needs a uid that is not null, not the text "null" and not empty; for example,
		// uid "" counts as a failure.
		if (rlm != null && rlm.getUid() != null && !"null".equals(rlm.getUid()) && !"".equals(rlm.getUid())) {
			LoginActivity.saveLoginInfo(activity);
			UnreadMessagePoller.getInstance().start(activity);
			LoginActivity.goToHome(activity);
		} else if (error != null) {
			ToastUtil.makeToast(activity, error.getMessage(), Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}
}
