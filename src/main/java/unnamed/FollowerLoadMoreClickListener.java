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
		FollowerAndFollowingActivity.getLoadingBar(this.activity).setVisibility(0);
		FollowerAndFollowingActivity.getLoadMoreButton(this.activity).setVisibility(8);
		new FollowerListMoreTask(this.activity).execute(new Void[0]);
	}
}
