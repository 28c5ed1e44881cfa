/*
 * Saves the sex value given as the first execute argument through the profile API, then closes
 * EditSexActivity. A successful call returns a new StatusMessage. An ApiException is toasted
 * through a handler and yields null. onPostExecute hides the progress bar and finishes the
 * activity in both cases, but sets result code 6 only on success.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.callenix.jirgige.android.api.models.StatusMessage;
import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;
import com.callenix.jirgige.android.ui.myinfo.EditSexActivity;

public final class SaveSexTask extends AsyncTask<String, Void, StatusMessage>
{
    EditSexActivity activity;
    private Handler handler = new Handler();

    public SaveSexTask(EditSexActivity activity)
    {
        this.activity = activity;
    }

    private StatusMessage saveSex(String... args)
    {
        try
        {
            EditSexActivity.getJirgigeApp(activity).getApi().doSaveProfile("", args[0]);
            return new StatusMessage();
        }
        catch (ApiException error)
        {
            handler.post(new ShowSaveSexErrorRunnable(this, error));
        }
        return null;
    }

    @Override
    protected final StatusMessage doInBackground(String... args)
    {
        return saveSex(args);
    }

    @Override
    protected final void onPostExecute(StatusMessage result)
    {
        EditSexActivity.getProgressBar(activity).setVisibility(View.GONE);
        Intent intent = new Intent(this.activity, EditMyInfoActivity.class);
        // The value sent back is the one the click listener stored on the activity, which matches
        // args[0].
        intent.putExtra("", EditSexActivity.getSex(this.activity));
        // On failure no result code 6 is set, so EditMyInfoActivity gets no updated sex.
        if (result != null)
            this.activity.setResult(6, intent);
        activity.finish();
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
