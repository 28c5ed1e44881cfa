/*
 * Reloads the first page of the activity's follower or following list. The worker thread resets
 * the shared page counter to 1 and asks the API for followers when the model is 0, or for followed
 * users when it is 1. The UI thread then replaces the activity's items with the result and
 * refreshes the adapter and the load-more button.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;

import java.util.List;

public final class FollowerListLoadTask extends AsyncTask
{
  FollowerAndFollowingActivity activity;
  private Handler handler = new Handler();

  public FollowerListLoadTask(FollowerAndFollowingActivity activity)
  {
    this.activity = activity;
  }

  private List loadFollowers()
  {
    // After this reset, a later FollowerListMoreTask continues from page 2.
    FollowerAndFollowingActivity.setPage(this.activity, 1);
    List users = null;
    try
    {
      if (FollowerAndFollowingActivity.getModel(this.activity) == 0)
        users = FollowerAndFollowingActivity.getApp(this.activity).getApi().follower(FollowerAndFollowingActivity.getUid(this.activity), String.valueOf(FollowerAndFollowingActivity.getPage(this.activity)));
      if (FollowerAndFollowingActivity.getModel(this.activity) == 1)
        users = FollowerAndFollowingActivity.getApp(this.activity).getApi().following(FollowerAndFollowingActivity.getUid(this.activity), String.valueOf(FollowerAndFollowingActivity.getPage(this.activity)));
    }
    catch (ApiException e)
    {
      this.handler.post(new FollowerListErrorRunnable(this, e));
    }
    // Stays null when the API fails or the model is neither 0 nor 1.
    return users;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadFollowers();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    List users = (List)result;
    // Items are cleared first, so a null or empty result leaves the list empty rather than showing
    // earlier entries.
    FollowerAndFollowingActivity.getItems(this.activity).clear();
    if ((users != null) && (users.size() > 0))
    {
      FollowerAndFollowingActivity.getItems(this.activity).addAll(users);
    }
    FollowerAndFollowingActivity.getAdapter(this.activity).notifyDataSetChanged();
    FollowerAndFollowingActivity.showLoadMoreButton(this.activity);
    super.onPostExecute(users);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
