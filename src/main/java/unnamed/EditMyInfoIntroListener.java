/*
 * Opens EditNameActivity to edit the intro, passing model "2" and the intro's current text, and
 * starts it for a result under request code 4.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;
import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;

public final class EditMyInfoIntroListener implements View.OnClickListener {
	
	private EditMyInfoActivity activity;
	
	public EditMyInfoIntroListener(EditMyInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		
		Intent intent = new Intent();
		intent.putExtra("model", "2");
		intent.putExtra("content", EditMyInfoActivity.getIntroView(activity).getText().toString());
		intent.setClass(activity,EditNameActivity.class);
		activity.startActivityForResult(intent, 4);
		
	}

}
