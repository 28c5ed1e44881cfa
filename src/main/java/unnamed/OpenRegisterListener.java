/*
 * Opens RegistActivity from the login screen on click; the login activity is not finished, so it
 * stays on the back stack and back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.account.LoginActivity;
import com.callenix.jirgige.android.ui.account.RegistActivity;

public final class OpenRegisterListener implements View.OnClickListener {

	private LoginActivity activity;

	public OpenRegisterListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, RegistActivity.class);
		activity.startActivity(intent);
	}
}
