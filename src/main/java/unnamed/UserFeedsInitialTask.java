/*
 * Loads the profile's first batch of the user's feeds, twenty items at the activity's current
 * page, and leaves the page number unchanged. The results are appended on the UI thread. The
 * load-more button is shown afterwards in every case.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

import java.util.List;

public final class UserFeedsInitialTask extends AsyncTask {
    UserInfoActivity activity;
    private Handler handler = new Handler();

    public UserFeedsInitialTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    private List loadUserFeeds() {
        List result = null;
        try {
            // Reads activity.page as it stands; only the next-page task raises it.
            result = UserInfoActivity.getJirgigeApp(activity).getApi().getUserFeeds(UserInfoActivity.getUid(activity), activity.page, 20);
        } catch (ApiException e) {
            handler.post(new UserFeedsInitialErrorRunnable(this, e));
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadUserFeeds();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final List list = (List) result;
        if (list != null && list.size() > 0) {
            UserInfoActivity.getItems(activity).addAll(list);
            UserInfoActivity.getAdapter(activity).notifyDataSetChanged();
        }
        activity.showLoadMoreButton();
        // A short page is the last one: 0 to 19 items disables load-more and 20 keeps it. A null
        // result from a failed call leaves load-more enabled.
        if (list != null && list.size() < 20) {
            UserInfoActivity.disableLoadMore(activity);
        }
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
