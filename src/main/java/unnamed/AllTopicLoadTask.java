/*
 * Loads one page of all topics in the background and appends it to the activity's topic list.
 * doInBackground asks the API for the activity's current page, twenty items per page. On an API
 * error it posts a toast to the handler and steps the page back itself. onPostExecute then runs on
 * the UI thread, appends any non-empty result, refreshes the adapter and shows the load-more
 * button again in every case.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.topic.AllTopicActivity;

import java.util.List;

public final class AllTopicLoadTask extends AsyncTask {
    AllTopicActivity activity;
    /**
     * Built with the task, so it binds to the looper of the constructing thread, and posts from
     * doInBackground run there.
     */
    private Handler handler = new Handler();

    public AllTopicLoadTask(AllTopicActivity activity) {
        this.activity = activity;
    }

    private List loadTopics() {
        List result = null;
        try {
            result = AllTopicActivity.getJirgigeApp(activity).getApi().getAllTopic(AllTopicActivity.getPage(activity) + "", "20");
        } catch (ApiException e) {
            handler.post(new AllTopicLoadErrorRunnable(this, e));
            // Runs on the worker thread; an empty but successful result leaves the page unchanged.
            AllTopicActivity.setPage(activity, AllTopicActivity.getPage(activity) - 1);
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadTopics();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final List list = (List) result;
        if (list != null && list.size() > 0) {
            AllTopicActivity.getTopics(activity).addAll(list);
            AllTopicActivity.getAdapter(activity).notifyDataSetChanged();
        }
        AllTopicActivity.showLoadMoreButton(activity);
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
