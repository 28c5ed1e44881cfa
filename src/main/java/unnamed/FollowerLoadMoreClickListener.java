/*
 * Loads the next page of the follower list: shows the loading bar, hides the load-more button so
 * it cannot start a second load, then starts a FollowerListMoreTask for the activity.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;

public final class FollowerLoadMoreClickListener
  implements View.OnClickListener
{
	private FollowerAndFollowingActivity activity;

	public FollowerLoadMoreClickListener(FollowerAndFollowingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		FollowerAndFollowingActivity.getLoadingBar(this.activity).setVisibility(View.VISIBLE);
		FollowerAndFollowingActivity.getLoadMoreButton(this.activity).setVisibility(View.GONE);
		new FollowerListMoreTask(this.activity).execute(new Void[0]);
	}
}
