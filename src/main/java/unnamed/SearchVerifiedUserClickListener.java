/*
 * Starts SerchUserActivity with type SerchUserActivity.verifyType and the int extra model 1, the
 * same intent shape as the area search; only the type extra differs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * Search verified users.
 */
public final class SearchVerifiedUserClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public SearchVerifiedUserClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", SerchUserActivity.verifyType);
		// model is put as an int here, unlike the string "3" that the name search sends to
		// EditNameActivity.
		intent.putExtra("model", 1);
		intent.setClass(activity, SerchUserActivity.class);
		activity.startActivity(intent);
	}
}
