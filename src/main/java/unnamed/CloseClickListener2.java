package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.topic.AllTopicActivity;

/**
 * Closes the all-topic screen when the back control is tapped.
 */
public final class CloseClickListener2 implements View.OnClickListener {
    private AllTopicActivity activity;

    public CloseClickListener2(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
