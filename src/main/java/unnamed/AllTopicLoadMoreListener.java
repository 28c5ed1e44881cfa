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
        // The page advances before the task reads it; the task steps it back if the request fails.
        AllTopicActivity.setPage(this.activity,
                AllTopicActivity.getPage(this.activity) + 1);
        // 0 shows the loading bar and 8 removes the button while the page loads.
        AllTopicActivity.getLoadingBar(this.activity).setVisibility(0);
        AllTopicActivity.getLoadMoreButton(this.activity).setVisibility(8);
        new LoadAllTopicTask(this.activity).execute(new Void[0]);
    }
}
