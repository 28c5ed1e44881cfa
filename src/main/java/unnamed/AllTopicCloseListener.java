/*
 * A click handler that closes the AllTopicActivity it was given, ending that screen whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.topic.AllTopicActivity;

public final class AllTopicCloseListener implements View.OnClickListener {
    private AllTopicActivity activity;

    public AllTopicCloseListener(AllTopicActivity allTopicActivity) {
        this.activity = allTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
