/*
 * Launches the shared follower-and-following screen for the profile's uid with mode value 1. The
 * sibling listener opens the same screen with value 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserFollowingListListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserFollowingListListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent followIntent = new Intent();
        // Uses the uid the activity holds, not the uid from the loaded user info.
        followIntent.putExtra("uid", UserInfoActivity.getUid(activity));
        // Model 1 opens the following list for this uid (the list tasks call following() for 1).
        followIntent.putExtra("model", 1);
        followIntent.setClass(activity, FollowerAndFollowingActivity.class);
        activity.startActivity(followIntent);
    }
}
