/*
 * Closes the FollowerAndFollowingActivity it was built with by calling finish on it whenever the
 * view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;

public final class BackClickListener
  implements View.OnClickListener
{
  private FollowerAndFollowingActivity activity;

  public BackClickListener(FollowerAndFollowingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
