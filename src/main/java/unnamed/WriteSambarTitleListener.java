/*
 * Opens the shared text editor prefilled with the post's current title, using mode 4 and request
 * code 4. The content edit uses 5, so the compose screen can tell the two results apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;
import com.callenix.jirgige.android.ui.sambar.WriteSambarActivity;

public final class WriteSambarTitleListener implements View.OnClickListener {
    private WriteSambarActivity activity;

    public WriteSambarTitleListener(WriteSambarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("model", "4");
        intent.putExtra("content", activity.titleText.getText().toString());
        intent.setClass(activity, EditNameActivity.class);
        activity.startActivityForResult(intent, 4);
    }
}
