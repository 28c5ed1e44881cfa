/*
 * Reads the sambar id from DetailSambarActivity on each tap and opens WriteSambarActivity with a
 * plain startActivity, so the detail screen gets no result back from the editor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;
import com.callenix.jirgige.android.ui.sambar.WriteSambarActivity;

/**
 * Opens the post editor for this sambar; WriteSambarPostTask reads the id as "weiba_id".
 */
public final class WriteSambarClickListener implements View.OnClickListener {

    private DetailSambarActivity activity;

    public WriteSambarClickListener(DetailSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Explicit intent with the id as its only extra.
        Intent intent = new Intent();
        intent.putExtra("weiba_id", DetailSambarActivity.getSambarId(activity));
        intent.setClass(activity, WriteSambarActivity.class);
        activity.startActivity(intent);
    }
}
