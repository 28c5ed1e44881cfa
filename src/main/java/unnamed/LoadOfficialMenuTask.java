/*
 * Fetches the official menu list off the UI thread. On the UI thread it then replaces
 * OfficialMenuActivity's menu items with that list and refreshes the adapter. An ApiException is
 * toasted through a handler and yields null. Like an empty list, a null result leaves the
 * currently shown items untouched.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.serchuser.OfficialMenuActivity;

import java.util.List;

// 获取官方频道列表
public final class LoadOfficialMenuTask extends AsyncTask<Void, Void, List> {
    OfficialMenuActivity activity;
    private Handler handler = new Handler();

    public LoadOfficialMenuTask(OfficialMenuActivity context) {
        this.activity = context;
    }

    private List loadOfficialMenu() {
        try {
            return OfficialMenuActivity.getJirgigeApplication(activity).getApi().getOfficialMenu();
        } catch (ApiException error) {
            // Posting moves the toast onto the handler's thread, since this catch runs in
            // doInBackground.
            handler.post(new ShowOfficialMenuErrorRunnable(this, error));
        }
        return null;
    }

    protected final List doInBackground(Void... args) {

        return loadOfficialMenu();
    }

    protected final void onPostExecute(List result) {

        if (result != null && result.size() > 0) {
            OfficialMenuActivity.getMenuItems(activity).clear();
            OfficialMenuActivity.getMenuItems(activity).addAll(result);
            OfficialMenuActivity.refreshAdapter(activity);
        }
        super.onPostExecute(result);
    }

    protected final void onPreExecute() {

        super.onPreExecute();
    }
}
