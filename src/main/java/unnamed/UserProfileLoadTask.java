/*
 * Fetches, on a background thread, the profile for the uid the UserInfoActivity holds, then stores
 * and binds it on the main thread. A failed fetch yields null, and its ApiException goes to
 * UserInfoLoadErrorRunnable instead.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.UserInfoModel;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

public final class UserProfileLoadTask extends AsyncTask {
    UserInfoActivity activity;
    /**
     * new Handler() binds to the looper of the thread that builds the task, so the task must be
     * created on the main thread for the error runnable to run there.
     */
    private Handler handler = new Handler();

    public UserProfileLoadTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    private UserInfoModel loadUserInfo() {
        UserInfoModel result = null;
        try {
            result = UserInfoActivity.getJirgigeApp(activity).getApi().getUserInfo(UserInfoActivity.getUid(activity));
        } catch (ApiException e) {
            handler.post(new UserInfoLoadErrorRunnable(this, e));
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadUserInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final UserInfoModel model = (UserInfoModel) result;
        // Only a successful load stores the model. Until then, the handlers that check getUserInfo
        // for null do nothing.
        if (model != null) {
            UserInfoActivity.setUserInfo(activity, model);
            activity.bindUserInfo();
        }
        super.onPostExecute(model);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
