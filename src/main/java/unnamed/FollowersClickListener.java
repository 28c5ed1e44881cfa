package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;

public final class FollowersClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public FollowersClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent followIntent = new Intent();
		followIntent.putExtra("uid", UserSession.uid);
		// Model 0 opens the follower list of the logged-in user (the list task calls follower() for 0).
		followIntent.putExtra("model", 0);
		followIntent.setClass(activity, FollowerAndFollowingActivity.class);
		activity.startActivity(followIntent);
	}
}
