/*
 * Closes the all-topics screen when its back control is clicked, by finishing the activity passed
 * to the constructor.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.alltopic.AllTopicActivity;

public final class AllTopicBackListener implements View.OnClickListener {
    private AllTopicActivity activity;

    public AllTopicBackListener(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
