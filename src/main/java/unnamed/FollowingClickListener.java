package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

public final class FollowingClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public FollowingClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent followIntent = new Intent();
		followIntent.putExtra("uid", UserSession.uid);
		// Model 1 opens the following list of the logged-in user (the list task calls following() for 1).
		followIntent.putExtra("model", 1);
		followIntent.setClass(activity, FollowerAndFollowingActivity.class);
		activity.startActivity(followIntent);
	}
}
