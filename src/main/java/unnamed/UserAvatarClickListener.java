/*
 * Opens the full-size image viewer on the profile's large avatar when it is tapped. Until the
 * profile's user info is loaded, the tap does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.common.ShowImageActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserAvatarClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserAvatarClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (UserInfoActivity.getUserInfo(activity) != null) {
            Intent followIntent = new Intent();
            // The viewer gets the single large-avatar URL under the urls key.
            followIntent.putExtra("urls", UserInfoActivity.getUserInfo(activity).getAvatar_big());
            followIntent.setClass(activity, ShowImageActivity.class);
            activity.startActivity(followIntent);
        }
    }
}
