/*
 * On click, starts AreaListActivity from the registration screen for a result, passing model as
 * the string "2".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.account.RegistActivity;
import com.callenix.jirgige.android.ui.area.AreaListActivity;

public final class OpenAreaListListener implements View.OnClickListener {

	private RegistActivity activity;

	public OpenAreaListListener(RegistActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent();
		intent.putExtra("model", "2");
		intent.setClass(activity, AreaListActivity.class);
		// Request code 5 comes back in the activity's onActivityResult, which tells this reply
		// apart by it.
		activity.startActivityForResult(intent, 5);
	}
}
