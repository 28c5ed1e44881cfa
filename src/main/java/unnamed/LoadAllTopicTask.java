/*
 * Fetches one page of topics in the background, passing the page number and the string 20 to
 * getAllTopic, and appends the result to the activity's topic list. On an API error it posts a
 * toast through its handler and yields null, so nothing is appended. The load-more button is shown
 * again in every case.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.alltopic.AllTopicActivity;

import java.util.List;

public final class LoadAllTopicTask extends AsyncTask {
    AllTopicActivity activity;
    /**
     * Created with the task, so it posts to the looper of the thread that builds the task; this
     * lets the error toast run outside doInBackground.
     */
    private Handler handler = new Handler();

    public LoadAllTopicTask(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    private List loadTopics() {
        List allTopic;
        try {
            allTopic = AllTopicActivity.getJirgigeApp(this.activity).getApi()
                    .getAllTopic(
                    String.valueOf(AllTopicActivity.getPage(this.activity)), "20");
        } catch (ApiException e) {
            // Roll back the page that failed to load
            AllTopicActivity.setPage(this.activity,
                    AllTopicActivity.getPage(this.activity) - 1);
            this.handler.post(new AllTopicErrorRunnable(this, e));
            allTopic = null;
        }
        return allTopic;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return loadTopics();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        // An empty page, unlike a failed one, keeps the raised page number.
        if (list != null && list.size() > 0) {
            AllTopicActivity.getTopics(this.activity).addAll(list);
            AllTopicActivity.getTopicAdapter(this.activity)
                    .notifyDataSetChanged();
        }
        AllTopicActivity.showLoadMoreButton(this.activity);
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
