/*
 * Starts UserFeedsNextPageTask for the user page each time its load-more button is tapped. A GONE
 * view takes no clicks, so hiding the button first stops a second tap from starting another task
 * while one runs.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserFeedsLoadMoreListener implements View.OnClickListener {
    private UserInfoActivity activity;

    public UserFeedsLoadMoreListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The loading bar replaces the button while the next feed page loads.
        UserInfoActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
        UserInfoActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
        new UserFeedsNextPageTask(activity).execute();
    }
}
