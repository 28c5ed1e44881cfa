package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;

import java.util.List;

/**
 * Loads one page of posts for the activity's current sambar id and page number on a background
 * thread and appends them to the activity's item list. Pages are requested 20 posts at a time, and
 * a page shorter than that turns off load-more. API errors are posted to the Handler as a
 * DetailSambarErrorToastRunnable.
 */
public final class DetailSambarLoadTask extends AsyncTask {

    DetailSambarActivity activity;

    private Handler handler = new Handler();

    public DetailSambarLoadTask(DetailSambarActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Fetch contribution list
     * 
     * @return list
     */
    private List fetchPostList() {
        // Stays null when the API throws, which onPostExecute handles the same way as an empty
        // page.
        List dataList = null;
        try {
            dataList = 
            		DetailSambarActivity.getApp(activity).getApi().getSambarDetailPostList(
            					DetailSambarActivity.getSambarId(activity), 
            					String.valueOf(
            							DetailSambarActivity.getPage(activity)),
            					"20");
        } catch (ApiException e) {
            handler.post(new DetailSambarErrorToastRunnable(this, e));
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
            // Add to end of items list
        	DetailSambarActivity.getItems(activity).addAll(dataList);

            // For example, a page of 13 posts is appended and paging then stops, while a full page
            // of 20 leaves load-more enabled.
            if (dataList.size() < 20) {
                // Short page: this was the last one
            	DetailSambarActivity.disableLoadMore(activity);
            }
        } else {
            // No page returned: step the page back and stop paging
        	DetailSambarActivity.setPage(
            		activity,
            		DetailSambarActivity.getPage(activity) - 1);
        	// For example, if page 4 comes back empty or fails, the stored page becomes 3 and no
        	// further pages are requested.
        	DetailSambarActivity.disableLoadMore(activity);
        }

        // Called on every outcome, including a failed fetch.
        activity.showLoaded();

        super.onPostExecute(dataList);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
