/*
 * Launches the shared follower-and-following screen for the profile's uid with mode value 0. The
 * sibling listener opens the same screen with value 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserFollowerListListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserFollowerListListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent followIntent = new Intent();
        // Uses the uid the activity holds, not the uid from the loaded user info.
        followIntent.putExtra("uid", UserInfoActivity.getUid(activity));
        // Model 0 opens the follower list for this uid (the list tasks call follower() for 0).
        followIntent.putExtra("model", 0);
        followIntent.setClass(activity, FollowerAndFollowingActivity.class);
        activity.startActivity(followIntent);
    }
}
