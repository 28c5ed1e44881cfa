/*
 * Reloads SerchUserActivity's user list from page 1, replacing the list rather than appending to
 * it. It resets the page, then queries by type, area code and cid in pages of 20 when model is 1,
 * or by the "uname" extra in pages of 10 when model is 0. On the UI thread the list is always
 * cleared, refilled with any non-empty result, the adapter notified and the load-more button
 * shown. An ApiException is toasted through a handler, so the list ends up empty.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;

import java.util.List;

// 按页加载搜用户
public final class RefreshSerchUserTask extends AsyncTask<Void, Void, List>
{
    SerchUserActivity activity;
    private Handler handler = new Handler();

    public RefreshSerchUserTask(SerchUserActivity context)
    {
        this.activity = context;
    }

    private List refreshSerchUser()
    {

        try
        {
            List list = null;
            // Resetting here means the next SerchUserMoreListener click moves on to page 2.
            SerchUserActivity.setPage(this.activity, 1);
            if (this.activity.model == 1) {
                list = SerchUserActivity.getJirgigeApplication(this.activity).getApi().getSerchUser(SerchUserActivity.getType(this.activity), SerchUserActivity.getAreaCode(this.activity), SerchUserActivity.getCid(this.activity), SerchUserActivity.getPage(this.activity) + "", "20");
            }

            // With a model other than 0 or 1 neither branch runs, and list stays null.
            if (this.activity.model == 0) {

                SerchUserActivity.setSearchName(this.activity, this.activity.getIntent().getExtras().getString("uname"));
                list = SerchUserActivity.getJirgigeApplication(this.activity).getApi().searchUserName(SerchUserActivity.getSearchName(this.activity), SerchUserActivity.getPage(this.activity) + "", "10");
            }
            return list;
        }
        catch (ApiException error)
        {
            handler.post(new ShowRefreshSerchUserErrorRunnable(this, error));
        }
        return null;
    }

    protected final List doInBackground(Void... args)
    {
        return refreshSerchUser();
    }

    protected final void onPostExecute(List result)
    {
        SerchUserActivity.getUsers(this.activity).clear();

        if ((result != null) && (result.size() > 0))
        {
            SerchUserActivity.getUsers(this.activity).addAll(result);
        }
        SerchUserActivity.getAdapter(this.activity).notifyDataSetChanged();
        // 更新“加载更多”的显示状态
        SerchUserActivity.showLoadMoreButton(this.activity);
        super.onPostExecute(result);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
