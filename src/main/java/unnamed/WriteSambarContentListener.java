/*
 * Opens the shared text editor prefilled with the post's current content, using mode 5. The result
 * comes back to the compose screen's activity-result callback under request code 5.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;
import com.callenix.jirgige.android.ui.sambar.WriteSambarActivity;

public final class WriteSambarContentListener implements View.OnClickListener {
    private WriteSambarActivity activity;

    public WriteSambarContentListener(WriteSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("model", "5");
        intent.putExtra("content", activity.contentText.getText().toString());
        intent.setClass(activity, EditNameActivity.class);
        // The content edit uses code 5 and the title edit uses 4, so the two results can be told
        // apart.
        activity.startActivityForResult(intent, 5);
    }
}
