/*
 * Mirrors SelectSexFListener: stores sex "2" for RegisterTask's doRegist call and highlights the W
 * button over the F button.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.ui.account.RegistActivity;

public final class SelectSexWListener implements View.OnClickListener {

	private RegistActivity activity;

	public SelectSexWListener(RegistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		RegistActivity.setSex(activity, "2");
		// Setting both backgrounds keeps the pair exclusive even after repeated taps on either
		// one.
		RegistActivity.getSexFButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar);
		RegistActivity.getSexWButton(activity).setBackgroundResource(R.drawable.btn_bg_mine_sambar1);
	}
}
