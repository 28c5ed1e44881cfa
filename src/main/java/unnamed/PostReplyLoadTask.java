/*
 * Fetches replies for the activity's post id at its current page, ten per page, on a background
 * thread. Back on the main thread, it appends a non-empty result to the activity's reply list. An
 * empty or failed fetch instead lowers the stored page number by one. Either way the loaded
 * replies are shown afterwards.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;

import java.util.List;

/**
 * Loads one page of replies to the post and appends it to the list.
 */
public final class PostReplyLoadTask extends AsyncTask {

    DetailPostListActivity activity;

    /**
     * Bound to the Looper of the thread that constructs the task, so the background fetch can post
     * its error toast back to that thread.
     */
    private Handler handler = new Handler();

    public PostReplyLoadTask(DetailPostListActivity activity) {
        super();
        this.activity = activity;
    }

    private List fetchReplies() {
        List dataList = null;
        try {
            dataList = DetailPostListActivity.getApp(activity).getApi().getPostReplyList(
                    DetailPostListActivity.getPostId(activity),
                    String.valueOf(DetailPostListActivity.getPage(activity)), "10");
        } catch (ApiException e) {
            // An API failure is shown by a posted toast and yields null, which onPostExecute
            // treats like an empty page.
            handler.post(new DetailPostErrorToastRunnable(this, e));
        }
        return dataList;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchReplies();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final List dataList = (List) result;
        if (dataList != null && dataList.size() > 0) {
            DetailPostListActivity.getReplies(activity).addAll(dataList);
        } else {
            // No page returned: step the page back
            DetailPostListActivity.setPage(activity, DetailPostListActivity.getPage(activity) - 1);
        }
        // Runs on both branches, so the list is refreshed whether or not rows were added.
        DetailPostListActivity.showLoadedReplies(activity);
        super.onPostExecute(dataList);
    }
}
