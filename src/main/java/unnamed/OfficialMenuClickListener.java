/*
 * Click handler that starts OfficialMenuActivity from the square screen with an empty Intent, so
 * the opened screen receives no extras from this tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.serchuser.OfficialMenuActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

public final class OfficialMenuClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public OfficialMenuClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, OfficialMenuActivity.class);
		activity.startActivity(intent);
	}
}
