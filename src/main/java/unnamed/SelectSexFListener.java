/*
 * Stores sex as the string "1" on the registration activity, where RegisterTask later reads it for
 * doRegist. It also highlights the F button and resets the W button.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.account.RegistActivity;

public final class SelectSexFListener implements View.OnClickListener {

	private RegistActivity activity;

	public SelectSexFListener(RegistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		RegistActivity.setSex(activity, "1");
		// Both buttons are set on every tap, so exactly one looks selected.
		RegistActivity.getSexFButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
		RegistActivity.getSexWButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
	}
}
