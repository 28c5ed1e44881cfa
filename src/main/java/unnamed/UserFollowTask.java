/*
 * Sends a follow request for the profile's user in the background and updates the follow controls
 * on success. The profile's follower field picks which reset runs, and a failure leaves the
 * controls as they were. The progress bar shown by the toggle listener is hidden again in every
 * case.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserFollowTask extends AsyncTask {
    UserInfoActivity activity;
    private Handler handler = new Handler();

    public UserFollowTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    private String followUser() {
        String result = null;
        try {
            // The user info must already be loaded; its uid picks the user to follow.
            result = UserInfoActivity.getJirgigeApp(activity).getApi().follow(UserInfoActivity.getUserInfo(activity).getUid());
        } catch (ApiException e) {
            handler.post(new UserFollowErrorRunnable(this, e));
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return followUser();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final String str = (String) result;
        if (str != null) {
            // Compares the follower field to the text 1; any other value, null included, takes the
            // label branch.
            if ("1".equals(UserInfoActivity.getUserInfo(activity).getFollower())) {
                UserInfoActivity.resetFollowButton(activity);
            } else {
                UserInfoActivity.resetFollowLabel(activity);
            }
        }
        UserInfoActivity.getProgressBar(activity).setVisibility(View.GONE);
        super.onPostExecute(str);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
