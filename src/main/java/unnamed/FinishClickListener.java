/*
 * Closes the write activity when clicked.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class FinishClickListener implements View.OnClickListener {

	public FinishClickListener(WriteActivity activity) {
		this.activity = activity;
	}

	private WriteActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
