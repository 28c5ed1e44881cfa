/*
 * Disables the send button and then starts a RegisterTask. The button stays disabled until
 * RegisterTask.onPostExecute re-enables it, which blocks duplicate submissions.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.account.RegistActivity;

public final class RegisterSubmitListener implements View.OnClickListener {

	private RegistActivity activity;

	public RegisterSubmitListener(RegistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		RegistActivity.getSendButton(activity).setEnabled(false);
		new RegisterTask(activity).execute();
	}
}
