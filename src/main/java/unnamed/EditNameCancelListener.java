/*
 * Closes the name-editing screen without calling setResult, so the calling activity receives the
 * default canceled result.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;

public final class EditNameCancelListener implements View.OnClickListener {

	private EditNameActivity activity;
	
	public EditNameCancelListener(EditNameActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		
		activity.finish();
		
	}

}
