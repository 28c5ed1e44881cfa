/*
 * Requests the next page of topics when the load-more button is clicked.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.alltopic.AllTopicActivity;

public final class AllTopicLoadMoreListener implements View.OnClickListener {
    private AllTopicActivity activity;

    public AllTopicLoadMoreListener(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        // The page is raised before the task starts because the task reads it to build its
        // request; LoadAllTopicTask rolls it back if the request fails.
        AllTopicActivity.setPage(this.activity,
                AllTopicActivity.getPage(this.activity) + 1);
        // The loading bar shows and the button goes while the page loads.
        AllTopicActivity.getLoadingBar(this.activity).setVisibility(View.VISIBLE);
        AllTopicActivity.getLoadMoreButton(this.activity).setVisibility(View.GONE);
        new LoadAllTopicTask(this.activity).execute(new Void[0]);
    }
}
