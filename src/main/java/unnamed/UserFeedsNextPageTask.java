/*
 * Loads the next twenty feed items for the profile screen. The page is raised before the request
 * and lowered again only when the request returns nothing at all. Non-empty results are appended
 * to the activity's shared item list. A page shorter than twenty disables further loading.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

import java.util.List;

public final class UserFeedsNextPageTask extends AsyncTask {
    UserInfoActivity activity;
    private Handler handler = new Handler();

    public UserFeedsNextPageTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    private List loadMoreUserFeeds() {
        // Runs on the worker thread before the request, so page 1 asks for page 2.
        activity.page++;
        List result = null;
        try {
            result = UserInfoActivity.getJirgigeApp(activity).getApi().getUserFeeds(UserInfoActivity.getUid(activity), activity.page, 20);
        } catch (ApiException e) {
            handler.post(new UserFeedsNextPageErrorRunnable(this, e));
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadMoreUserFeeds();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final List list = (List) result;
        // An empty list appends nothing yet still counts as a success, so the page stays raised.
        if (list != null && list.size() > 0) {
            UserInfoActivity.getItems(activity).addAll(list);
            UserInfoActivity.getAdapter(activity).notifyDataSetChanged();
        }
        if (list == null) {
            // a failed load steps the page back, so the next load-more asks for it again
            activity.page--;
        }
        activity.showLoadMoreButton();
        // The same cutoff as the first load: fewer than twenty items ends paging.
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
