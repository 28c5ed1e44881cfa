/*
 * Fetches the first page for the topic list screen. The activity's model value picks the source:
 * model 0 reads a topic's feed by name and model 1 reads the mentions feed. doInBackground makes
 * the call on a worker thread and posts any API error to the handler. onPostExecute then appends
 * the result on the UI thread, steps the page back when nothing came, and hides the loading
 * indicator.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.topic.TopicListActivity;

import java.util.List;

public final class TopicListFirstPageTask extends AsyncTask {
    TopicListActivity activity;
    /**
     * Bound to the looper of the thread that builds the task, so the error toast runs there and
     * not on the worker thread.
     */
    private Handler handler = new Handler();

    public TopicListFirstPageTask(TopicListActivity activity) {
        this.activity = activity;
    }

    private List loadTopicList() {
        List result = null;
        try {
            // The two checks are independent. A model other than 0 or 1 makes no call and returns
            // null, which onPostExecute handles like an empty page.
            if (TopicListActivity.getModel(activity) == 0) {
                result = TopicListActivity.getJirgigeApp(activity).getApi().getTopicList(TopicListActivity.getTopicName(activity), TopicListActivity.getPage(activity) + "");
            }
            if (TopicListActivity.getModel(activity) == 1) {
                result = TopicListActivity.getJirgigeApp(activity).getApi().getMentionsFeed(TopicListActivity.getPage(activity) + "");
            }
        } catch (ApiException e) {
            // The exception ends here after posting, so the result stays null.
            handler.post(new TopicListFirstPageErrorRunnable(this, e));
        }
        return result;
    }


    @Override
    protected final Object doInBackground(Object... params) {
        return loadTopicList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final List list = (List) result;

        // A null or empty result adds nothing and steps the page back, so the next load-more asks
        // for this page again. The loading indicator is hidden in every case.
        if (list != null && list.size() > 0) {
            TopicListActivity.getFeeds(activity).addAll(list);
            TopicListActivity.getAdapter(activity).notifyDataSetChanged();
        } else {
            TopicListActivity.setPage(activity, TopicListActivity.getPage(activity) - 1);
        }
        TopicListActivity.hideLoading(activity);
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
