/*
 * Closes the profile screen when its close control is clicked, which returns to the screen below
 * it on the back stack.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserInfoCloseListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserInfoCloseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
