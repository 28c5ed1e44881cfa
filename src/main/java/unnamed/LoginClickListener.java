/*
 * Copies the typed name, trimmed, and the password, untrimmed, into the login activity, shows its
 * popup centered, and starts LoginTask, which reads these values and dismisses the popup when
 * done.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.callenix.jirgige.android.ui.account.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

	private LoginActivity activity;

	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		LoginActivity.setEmail(activity, LoginActivity.getUnameInput(activity).getText().toString().trim());
		LoginActivity.setPassword(activity, LoginActivity.getPwInput(activity).getText().toString());
		LoginActivity.getPopupWindow(activity).showAtLocation(view, Gravity.CENTER, 0, 0);
		new LoginTask(activity).execute();
	}
}
