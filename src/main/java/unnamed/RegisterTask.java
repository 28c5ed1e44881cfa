/*
 * Reads the registration form and calls the API's doRegist on a background thread. Back on the
 * main thread it re-enables the send button. It then either moves to login or toasts the stored
 * ApiException.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.callenix.jirgige.android.ui.account.LoginActivity;
import com.callenix.jirgige.android.ui.account.RegistActivity;

/**
 * Registers with what was typed; on success opens the login page with the new e-mail filled in.
 */
public final class RegisterTask extends AsyncTask {

	private RegistActivity activity;
	private String email;
	private ApiException error;

	public RegisterTask(RegistActivity activity) {
		this.activity = activity;
		// The e-mail is read and trimmed in the constructor, on the calling thread; the other
		// fields are read later inside doInBackground.
		this.email = RegistActivity.getEmailInput(activity).getText().toString().trim();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return RegistActivity.getJirgigeApp(activity).getApi().doRegist(email,
					RegistActivity.getPassInput(activity).getText().toString(),
					RegistActivity.getPass1Input(activity).getText().toString(),
					RegistActivity.getUnameInput(activity).getText().toString().trim(), RegistActivity.getSex(activity),
					RegistActivity.getCityIds(activity), RegistActivity.getAreaCode(activity));
		} catch (ApiException e) {
			// The failure is kept and null is returned, so onPostExecute can show its message on
			// the main thread.
			error = e;
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		RegistActivity.getSendButton(activity).setEnabled(true);
		// A null result with no stored error does nothing beyond re-enabling the button.
		if (result != null) {
			Intent intent = new Intent();
			// model is the int 1 and uname carries the trimmed e-mail; finish removes the
			// registration screen so back does not return to it.
			intent.putExtra("model", 1);
			intent.putExtra("uname", email);
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else if (error != null) {
			ToastUtil.makeToast(activity, error.getMessage(), Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}
}
