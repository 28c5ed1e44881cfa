/*
 * Publishes the composed post in the background and closes the compose screen once the API returns
 * a value. The board id comes from the launching intent's weiba_id extra. The title and body are
 * read from the screen's text views when the task runs.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.callenix.jirgige.android.ui.sambar.WriteSambarActivity;

public final class WriteSambarPostTask extends AsyncTask {
    WriteSambarActivity activity;
    private Handler handler = new Handler();

    public WriteSambarPostTask(WriteSambarActivity activity) {
        this.activity = activity;
    }

    private String postSambar() {
        String result = null;
        try {
            // The launching intent must carry extras, or getExtras returns null and this throws;
            // only ApiException is caught here.
            result = activity.app.getApi().doPost(activity.getIntent().getExtras().getString("weiba_id"), activity.titleText.getText().toString(), activity.contentText.getText().toString());
        } catch (ApiException e) {
            // The result stays null after a posted error, which keeps the screen open below.
            handler.post(new WriteSambarPostErrorRunnable(this, e));
        }
        return result;
    }
    @Override
    protected final Object doInBackground(Object... params) {
        return postSambar();
    }

    @Override
    protected final void onPostExecute(Object result) {
        final String str = (String) result;
        // A failed post returns null; the screen stays open without its progress bar.
        if (str != null) {
            WriteSambarActivity.hideProgressAndFinish(activity);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onPostExecute(str);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
