/*
 * Fetches the sambar detail for the activity's sambar id on a background thread. On the main
 * thread, a non-null result is first stored with setDetail and then bound with bindDetail, in that
 * order. A null result leaves the screen as it was.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.SambarDetailModel;
import com.callenix.jirgige.android.ui.sambar.DetailSambarActivity;

/**
 * Loads the header of a sambar (logo, name, counts, intro, notice) and binds it.
 */
public final class SambarDetailLoadTask extends AsyncTask {

    DetailSambarActivity activity;

    /**
     * Bound to the constructing thread's Looper, so the error toast runs there and not on the
     * worker thread.
     */
    private Handler handler = new Handler();

    public SambarDetailLoadTask(DetailSambarActivity activity) {
        super();
        this.activity = activity;
    }

    private SambarDetailModel fetchDetail() {
        SambarDetailModel detail = null;
        try {
            detail = DetailSambarActivity.getApp(activity).getApi().getSambarDetailModels(
                    DetailSambarActivity.getSambarId(activity));
        } catch (ApiException e) {
            // On failure the toast is posted and null is returned, so onPostExecute skips both
            // setDetail and bindDetail.
            handler.post(new SambarDetailErrorToastRunnable(this, e));
        }
        return detail;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchDetail();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final SambarDetailModel detail = (SambarDetailModel) result;
        if (detail != null) {
            DetailSambarActivity.setDetail(activity, detail);
            activity.bindDetail();
        }
        super.onPostExecute(detail);
    }
}
