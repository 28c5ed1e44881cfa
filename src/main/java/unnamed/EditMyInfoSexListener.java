/*
 * Opens EditSexActivity for a result under request code 6, passing the user's current sex value
 * from the loaded user info as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;
import com.callenix.jirgige.android.ui.myinfo.EditSexActivity;

public final class EditMyInfoSexListener implements View.OnClickListener {

	private EditMyInfoActivity activity;
	
	public EditMyInfoSexListener(EditMyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		
		Intent intent = new Intent();
		// getUserInfo must already hold a model here, because getSex is called on it directly.
		intent.putExtra("", EditMyInfoActivity.getUserInfo(activity).getSex());
		intent.setClass(activity,EditSexActivity.class);
        activity.startActivityForResult(intent, 6);
		
	}

}
