/*
 * Opens AreaListActivity with model "2" and starts it for a result under request code 5, which the
 * edit-profile activity receives when that screen returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.area.AreaListActivity;
import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

public final class EditMyInfoAreaListener implements View.OnClickListener {

	private EditMyInfoActivity activity;
	
	public EditMyInfoAreaListener(EditMyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		
		Intent intent = new Intent();
		intent.putExtra("model", "2");
		intent.setClass(activity, AreaListActivity.class);
		activity.startActivityForResult(intent, 5);
		
	}

}
