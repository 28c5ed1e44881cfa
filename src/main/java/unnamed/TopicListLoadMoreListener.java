/*
 * Advances the topic list's page on each load-more click and then picks a task. It runs the
 * next-page task when items are already shown and the first-page task otherwise.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.topic.TopicListActivity;

public final class TopicListLoadMoreListener implements View.OnClickListener {
    private TopicListActivity activity;

    public TopicListLoadMoreListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Raised before either task runs, so both request the new number: page 1 becomes 2, and a
        // task that gets nothing steps it back.
        TopicListActivity.setPage(activity, TopicListActivity.getPage(activity) + 1);
        if (TopicListActivity.getFeeds(activity) != null && TopicListActivity.getFeeds(activity).size() > 0) {
            ((FeedModel) TopicListActivity.getFeeds(activity).get(TopicListActivity.getFeeds(activity).size() - 1)).getFeedid();
            // Swaps the button for the loading bar; the task hides the loading indicator when it
            // finishes.
            TopicListActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
            TopicListActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
            new TopicListNextPageTask(activity).execute();
            return;
        }
        // No items yet: the first-page task runs without the loading bar being shown here.
        new TopicListFirstPageTask(activity).execute();
    }
}
