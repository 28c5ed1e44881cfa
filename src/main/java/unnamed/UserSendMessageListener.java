/*
 * Opens the conversation screen with the profile's user. It passes the uid, name and small avatar
 * in the same extras the square message list uses. The tap is ignored until the user info is
 * present with a usable uid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserSendMessageListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserSendMessageListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A uid that is null, empty or the literal text null counts as missing, so no screen
        // opens.
        if (UserInfoActivity.getUserInfo(activity) != null && UserInfoActivity.getUserInfo(activity).getUid() != null
                && !"null".equals(UserInfoActivity.getUserInfo(activity).getUid()) && !"".equals(UserInfoActivity.getUserInfo(activity).getUid())) {
            Intent detailJahdalIntent = new Intent();
            detailJahdalIntent.putExtra("from_uid", UserInfoActivity.getUserInfo(activity).getUid());
            detailJahdalIntent.putExtra("from_uname", UserInfoActivity.getUserInfo(activity).getUname());
            detailJahdalIntent.putExtra("", UserInfoActivity.getUserInfo(activity).getAvatar_small());
            detailJahdalIntent.setClass(activity, DetailJahdalActivity.class);
            activity.startActivity(detailJahdalIntent);
        }
    }
}
