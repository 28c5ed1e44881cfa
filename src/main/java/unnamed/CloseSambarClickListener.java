/*
 * Closes the DetailSambarActivity it was built with when its view is clicked, with no other work
 * before finish().
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;

public final class CloseSambarClickListener implements View.OnClickListener {

    private DetailSambarActivity activity;

    public CloseSambarClickListener(DetailSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
