/*
 * Fetches one more page of users for SerchUserActivity and appends it to the activity's list. When
 * the activity's model is 0, it searches by the "uname" intent extra in pages of 10. Any other
 * model queries by type, area code and cid in pages of 20. Both use the activity's current page
 * number. Results are only ever appended, and the load-more button is shown again even when
 * nothing arrived.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;

import java.util.List;

public final class LoadSerchUserTask extends AsyncTask<Void, Void, List> {
    SerchUserActivity activity;
    private Handler handler = new Handler();

    public LoadSerchUserTask(SerchUserActivity context) {
        this.activity = context;
    }

    private List loadSerchUserPage() {
        try {

            List list;

            if (this.activity.model == 0) {

                SerchUserActivity.setSearchName(this.activity, this.activity.getIntent().getExtras().getString("uname"));
                // The page is concatenated with "" because the API takes it as a string; page 3 is
                // sent as "3".
                list = SerchUserActivity.getJirgigeApplication(this.activity).getApi().searchUserName(SerchUserActivity.getSearchName(this.activity), SerchUserActivity.getPage(this.activity) + "", "10");

            } else {
                list = SerchUserActivity.getJirgigeApplication(this.activity).getApi().getSerchUser(SerchUserActivity.getType(this.activity), SerchUserActivity.getAreaCode(this.activity), SerchUserActivity.getCid(this.activity), SerchUserActivity.getPage(this.activity) + "", "20");
            }
            return list;
        } catch (ApiException error) {
            handler.post(new ShowLoadSerchUserErrorRunnable(this, error));
        }
        return null;
    }

    protected final List doInBackground(Void... args) {

        return loadSerchUserPage();
    }

    protected final void onPostExecute(List result) {
        if (result != null && result.size() > 0) {
            SerchUserActivity.getUsers(activity).addAll(result);
            SerchUserActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
        SerchUserActivity.showLoadMoreButton(this.activity);
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
