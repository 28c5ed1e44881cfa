/*
 * Fetches the user info for the activity's uid on a background thread and, when a model comes
 * back, stores it in the activity and calls refreshUserInfo. API errors are posted to the Handler
 * as a UserInfoErrorToastRunnable and leave the result null.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.UserInfoModel;
import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

public final class UserInfoLoadTask extends AsyncTask {

    EditMyInfoActivity activity;

    private Handler handler = new Handler();

    public UserInfoLoadTask(EditMyInfoActivity activity) {
        super();
        this.activity = activity;
    }

	private UserInfoModel fetchUserInfo() {
        // Stays null when the API throws; onPostExecute then leaves the activity's stored user
        // info unchanged.
        UserInfoModel userInfo = null;
        try {
        	userInfo = EditMyInfoActivity.getJirgigeApp(activity).getApi().getUserInfo(EditMyInfoActivity.getUid(activity));
        } catch (ApiException e) {
            handler.post(new UserInfoErrorToastRunnable(this, e));
        }
        return userInfo;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchUserInfo();
    }

    @Override
    protected final void onPostExecute(final Object result) {

        final UserInfoModel userInfo = (UserInfoModel) result;

        if (userInfo != null) {
            // Stored before refreshUserInfo is called, so the refresh runs after the new model is
            // in place.
            EditMyInfoActivity.setUserInfo(activity, userInfo);
            EditMyInfoActivity.refreshUserInfo(activity);
        }

        super.onPostExecute(userInfo);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
