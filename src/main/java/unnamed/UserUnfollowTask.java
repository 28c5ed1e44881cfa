/*
 * Sends an unfollow request for the profile's user on a worker thread. Then, on the UI thread, it
 * clears the follow label when the request returned a value. The progress bar shown by the toggle
 * listener is hidden afterwards whether or not the call succeeded.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserUnfollowTask extends AsyncTask {
    UserInfoActivity activity;
    private Handler handler = new Handler();

    public UserUnfollowTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    private String unfollowUser() {
        String result = null;
        try {
            // The user info must already be loaded; its uid picks the user to unfollow.
            result = UserInfoActivity.getJirgigeApp(activity).getApi().unFollow(UserInfoActivity.getUserInfo(activity).getUid());
        } catch (ApiException e) {
            // On failure the exception goes to the handler and the result stays null.
            handler.post(new ToastErrorTask(this, e));
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return unfollowUser();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final String str = (String) result;
        // Only a non-null result clears the follow label; the progress bar is hidden either way.
        if (str != null) {
            UserInfoActivity.clearFollowLabel(activity);
        }
        UserInfoActivity.getProgressBar(activity).setVisibility(View.GONE);
        super.onPostExecute(str);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
