/*
 * Closes the post-writing screen when its close control is clicked, discarding nothing and sending
 * nothing.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.WriteSambarActivity;

public final class WriteSambarCloseListener implements View.OnClickListener {
    private WriteSambarActivity activity;

    public WriteSambarCloseListener(WriteSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
