/*
 * Uploads the avatar temp file through the app's API on a background thread, then reports the
 * outcome with a toast and hides the activity's progress bar. saveAvatar runs inside
 * doInBackground and returns a StatusMessage. An API failure is posted to the Handler as an
 * AvatarErrorToastRunnable, and onPostExecute picks its own toast from the returned status.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.callenix.jirgige.android.api.models.StatusMessage;
import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;

public final class AvatarSaveTask extends AsyncTask {

    EditMyInfoActivity activity;

    /**
     * Created with the task, so it posts to the looper of the thread that constructs the task; the
     * error toast runs there.
     */
    private Handler handler = new Handler();

    public AvatarSaveTask(EditMyInfoActivity activity) {
        super();
        this.activity = activity;
    }

	private StatusMessage saveAvatar() {
		StatusMessage status = new StatusMessage();
        try {
        	EditMyInfoActivity.getJirgigeApp(activity).getApi().doSaveAvatar(EditMyInfoActivity.getTempFile(activity));
        	// Reached only when doSaveAvatar returns without throwing; onPostExecute compares the
        	// status against this same literal to choose its first toast branch.
        	status.setStatus("");
		} catch (ApiException e) {
            handler.post(new AvatarErrorToastRunnable(this, e));
		}
        return status;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return saveAvatar();
    }

    @Override
    protected final void onPostExecute(final Object result) {

		StatusMessage status = (StatusMessage) result;

		if (status != null) {
			if ("".equals(
					status.getStatus())) {
				ToastUtil
						.makeToast(activity,
								"",
								Toast.LENGTH_LONG).show();
			} else {
				ToastUtil.makeToast(activity, status.getData(),
						Toast.LENGTH_LONG).show();
			}
		} else {
			ToastUtil.makeToast(activity,
					"",
					Toast.LENGTH_LONG).show();
		}

		// Runs on every outcome, so the progress bar is hidden whether the upload succeeded or
		// failed.
		EditMyInfoActivity.getProgressBar(activity).setVisibility(View.GONE);

		super.onPostExecute(status);
	}

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
