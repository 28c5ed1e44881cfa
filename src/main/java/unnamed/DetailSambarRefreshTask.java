package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;

import java.util.List;

/**
 * Refetches the activity's current page of posts on a background thread and, when that page is not
 * empty, replaces the activity's item list with it. Unlike DetailSambarLoadTask it never changes
 * the page number or the load-more state. API errors are posted to the Handler as a
 * RefreshErrorToastRunnable.
 */
public final class DetailSambarRefreshTask extends AsyncTask {

    DetailSambarActivity activity;

    private Handler handler = new Handler();

    public DetailSambarRefreshTask(DetailSambarActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Fetch contribution list
     * 
     * @return list
     */
    private List fetchPostList() {
        // Left null on an API error; onPostExecute then keeps the existing items instead of
        // clearing them.
        List dataList = null;
        try {
            dataList = 
            		DetailSambarActivity.getApp(activity).getApi().getSambarDetailPostList(
            					DetailSambarActivity.getSambarId(activity), 
            					String.valueOf(
            							DetailSambarActivity.getPage(activity)),
            					"20");
        } catch (ApiException e) {
            handler.post(new RefreshErrorToastRunnable(this, e));
        }
        return dataList;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchPostList();
    }

    @Override
    protected final void onPostExecute(final Object result) {

        final List dataList = (List) result;

        if (dataList != null && dataList.size() > 0) {
            // Replace the items with the fetched page
        	DetailSambarActivity.getItems(activity).clear();
        	DetailSambarActivity.getItems(activity).addAll(dataList);
        }

        // Runs even when nothing was fetched, so it is reached after both success and failure.
        activity.showLoaded();

        super.onPostExecute(dataList);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
