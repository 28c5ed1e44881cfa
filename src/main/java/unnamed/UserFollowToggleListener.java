/*
 * Picks between following and unfollowing from the follow button's current text. A match with the
 * fixed label starts a follow, and any other text starts an unfollow.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserFollowToggleListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserFollowToggleListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shown before either task starts; both tasks hide it when they finish.
        UserInfoActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        if (UserInfoActivity.getFollowButton(activity).getText().toString().equals("\ue30f\ue26c\ue2ea\ue26c\ue2d8\ue28d")) {
            new UserFollowTask(activity).execute();
        } else {
            new UserUnfollowTask(activity).execute();
        }
    }
}
