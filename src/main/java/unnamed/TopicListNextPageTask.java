/*
 * Fetches a further page for the topic list screen, using the same model-based source as the
 * first-page task: 0 for a topic's feed by name, 1 for mentions. doInBackground runs the call and
 * posts API errors to the handler. onPostExecute appends the results, decides whether more pages
 * may follow, and hides the loading indicator in every case.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.topic.TopicListActivity;

import java.util.List;

public final class TopicListNextPageTask extends AsyncTask {
    TopicListActivity activity;
    private Handler handler = new Handler();

    public TopicListNextPageTask(TopicListActivity activity) {
        this.activity = activity;
    }

    private List loadTopicList() {
        List result = null;
        try {
            // A model other than 0 or 1 leaves the result null, which ends paging below.
            if (TopicListActivity.getModel(activity) == 0) {
                result = TopicListActivity.getJirgigeApp(activity).getApi().getTopicList(TopicListActivity.getTopicName(activity), TopicListActivity.getPage(activity) + "");
            }
            if (TopicListActivity.getModel(activity) == 1) {
                result = TopicListActivity.getJirgigeApp(activity).getApi().getMentionsFeed(TopicListActivity.getPage(activity) + "");
            }
        } catch (ApiException e) {
            handler.post(new TopicListNextPageErrorRunnable(this, e));
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadTopicList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List list = (List) result;
        // An empty but non-null list still refreshes the adapter and then falls under the size
        // check.
        if (list != null) {
            TopicListActivity.getFeeds(activity).addAll(list);
            TopicListActivity.getAdapter(activity).notifyDataSetChanged();
            // Fewer than ten items marks the last page: 7 items disables load-more, while 10 or
            // more keeps it available.
            if (list.size() < 10) {
                TopicListActivity.disableLoadMore(activity);
            }
        } else {
            // A null result comes from a failed call or from no call at all; the page steps back
            // and paging stops.
            TopicListActivity.setPage(activity, TopicListActivity.getPage(activity) - 1);
            TopicListActivity.disableLoadMore(activity);
        }
        TopicListActivity.hideLoading(activity);
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
