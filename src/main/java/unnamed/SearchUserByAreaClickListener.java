/*
 * Opens SerchUserActivity with type set to SerchUserActivity.areaType and the int extra model set
 * to 1. SearchVerifiedUserClickListener sends the same intent with verifyType, so type alone
 * selects the search.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * Search users by area.
 */
public final class SearchUserByAreaClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public SearchUserByAreaClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", SerchUserActivity.areaType);
		intent.putExtra("model", 1);
		intent.setClass(activity, SerchUserActivity.class);
		activity.startActivity(intent);
	}
}
