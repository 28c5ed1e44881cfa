/*
 * Submits the post only when both the title and the content text are non-empty; otherwise the
 * click does nothing. The progress bar is shown first, and the post task hides it.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.WriteSambarActivity;

public final class WriteSambarSubmitListener implements View.OnClickListener {
    private WriteSambarActivity activity;

    public WriteSambarSubmitListener(WriteSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.contentText.getText().toString().equals("") &&
            !activity.titleText.getText().toString().equals("")) {
            activity.progressBar.setVisibility(View.VISIBLE);
            new WriteSambarPostTask(activity).execute();
        }
    }
}
