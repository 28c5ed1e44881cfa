/*
 * Saves one profile text field from EditNameActivity on a background thread and reports back on
 * the UI thread. The first execute argument picks the field: "1" sends the edit text as "uname",
 * trimmed and with every space removed, and "2" sends it unchanged as "intro". A successful call
 * yields "1". An ApiException is toasted through the handler and leaves the result empty.
 * onPostExecute restores the send view and hides the progress bar. When the activity's model name
 * is "1" or "2" and the save succeeded, it returns the text to EditMyInfoActivity with result code
 * 3 or 4 and finishes.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.callenix.jirgige.android.ui.myinfo.EditMyInfoActivity;
import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;

public final class EditNameSaveTask extends AsyncTask<String, Void, String>
{
    EditNameActivity activity;
    /**
     * Created in the constructor, so it binds to the constructing thread's looper; posted toasts
     * run on that thread.
     */
    private Handler handler = new Handler();

    public EditNameSaveTask(EditNameActivity activity)
    {
        this.activity = activity;
    }

    private String saveProfileField(String... args)
    {
        String param;
        String result = "";

        try
        {
            // 修改名字
            if ("1".equals(args[0]))
            {
                // Example: " ab cd " becomes "abcd", because trim removes the outer spaces and
                // replace removes the inner one.
                param = EditNameActivity.getEditText(activity).getText().toString().trim().replace(" ", "");
                EditNameActivity.getJirgigeApp(activity).getApi().doSaveProfile("uname", param);
                result = "1";
            }
            // 修改简介
            if ("2".equals(args[0]))
            {
                param = EditNameActivity.getEditText(activity).getText().toString();
                EditNameActivity.getJirgigeApp(activity).getApi().doSaveProfile("intro", param);
                result = "1";
            }
        }
        catch (ApiException error)
        {
            // Posted instead of toasted here because this catch runs inside doInBackground; result
            // stays "" so no success branch runs later.
            handler.post(new ShowEditNameErrorRunnable(this, error));
        }
        return result;
    }

    @Override
    protected final String doInBackground(String... args)
    {
        return saveProfileField(args);
    }

    @Override
    protected final void onPostExecute(String result)
    {
        EditNameActivity.getProgressBar(activity).setVisibility(View.GONE);
        EditNameActivity.getSendView(activity).setVisibility(View.VISIBLE);

        if(result != null)
        {
            if ("1".equals(EditNameActivity.getModelName(activity)) && "1".equals(result)) {
                Intent intent = new Intent(this.activity, EditMyInfoActivity.class);
                intent.putExtra("uname", EditNameActivity.getEditText(this.activity).getText().toString());
                this.activity.setResult(3, intent);

                // The new name is also pushed into SessionManager before finishing.
                SessionManager.getInstance().update(1, EditNameActivity.getEditText(this.activity).getText().toString());
                activity.finish();
            }

            if ("2".equals(EditNameActivity.getModelName(activity)) && "1".equals(result)) {
                Intent intent = new Intent(this.activity, EditMyInfoActivity.class);
                intent.putExtra("intro", EditNameActivity.getEditText(this.activity).getText().toString());
                this.activity.setResult(4, intent);
                activity.finish();
            }

            if ("1".equals(result)) {
                ToastUtil.makeToast(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            }
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
