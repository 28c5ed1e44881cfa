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
        UserInfoModel dataList = null;
        try {
        	dataList = EditMyInfoActivity.getJirgigeApp(activity).getApi().getUserInfo(EditMyInfoActivity.getDefaultLocation(activity));
        } catch (ApiException e) {
            handler.post(new UserInfoErrorToastRunnable(this, e));
        }
        return dataList;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchUserInfo();
    }

    @Override
    protected final void onPostExecute(final Object result) {

        final UserInfoModel dataList = (UserInfoModel) result;

        if (dataList != null) {
            EditMyInfoActivity.setUserInfo(activity, dataList);
            EditMyInfoActivity.refreshUserInfo(activity);
        }

        super.onPostExecute(dataList);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
