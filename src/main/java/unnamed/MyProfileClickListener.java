package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.square.SquareActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

/**
 * The profile row at the top of the friend list opens the logged-in user's own profile.
 */
public final class MyProfileClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public MyProfileClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("uid", UserSession.uid);
		intent.setClass(activity, UserInfoActivity.class);
		activity.startActivity(intent);
	}
}
