/*
 * Appends the next page of the activity's follower or following list. The page counter it shares
 * with FollowerListLoadTask is advanced on the worker thread before the request. It is stepped
 * back on the UI thread when no list comes back, so a failed request can be retried for the same
 * page. The model chooses followers for 0 or followed users for 1.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;

import java.util.List;

public final class FollowerListMoreTask extends AsyncTask
{
	FollowerAndFollowingActivity activity;
	private Handler handler = new Handler();

	public FollowerListMoreTask(FollowerAndFollowingActivity activity)
	{
		this.activity = activity;
	}

	private List loadMoreFollowers()
	{
		// Starting from page 3, this requests page 4.
		FollowerAndFollowingActivity.setPage(this.activity, FollowerAndFollowingActivity.getPage(this.activity) + 1);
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
			this.handler.post(new FollowerListMoreErrorRunnable(this, e));
		}
		return users;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadMoreFollowers();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		List users = (List)result;
		if ((users != null) && (users.size() > 0))
		{
			FollowerAndFollowingActivity.getItems(this.activity).addAll(users);
			FollowerAndFollowingActivity.getAdapter(this.activity).notifyDataSetChanged();
		}
		// Only a null result rolls the page back, for example from 4 to 3. An empty list keeps
		// page 4, so the next request asks for page 5.
		if (users == null)
			FollowerAndFollowingActivity.setPage(this.activity, FollowerAndFollowingActivity.getPage(this.activity) - 1);
		// The load-more button is refreshed after every attempt, whether it succeeded or not.
		FollowerAndFollowingActivity.showLoadMoreButton(this.activity);
		super.onPostExecute(users);
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}
}
