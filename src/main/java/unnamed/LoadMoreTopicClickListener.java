/*
 * Asks for the next page of topics on a click: it raises the activity's page by one, shows the
 * loading bar in place of the load-more button, then starts an AllTopicLoadTask.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.topic.AllTopicActivity;

public final class LoadMoreTopicClickListener implements View.OnClickListener {
    private AllTopicActivity activity;

    public LoadMoreTopicClickListener(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        AllTopicActivity.setPage(this.activity,
                AllTopicActivity.getPage(this.activity) + 1);
        AllTopicActivity.getLoadingBar(this.activity).setVisibility(View.VISIBLE);
        // A gone button takes no clicks, so a second load cannot start from it while this one
        // runs.
        AllTopicActivity.getLoadMoreButton(this.activity).setVisibility(View.GONE);
        new AllTopicLoadTask(this.activity).execute();
    }
}
