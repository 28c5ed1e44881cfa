/*
 * Closes the topic list screen when its close control is clicked, which returns to the screen
 * below it on the back stack.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.topic.TopicListActivity;

public final class TopicListCloseListener implements View.OnClickListener {
    private TopicListActivity activity;

    public TopicListCloseListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
