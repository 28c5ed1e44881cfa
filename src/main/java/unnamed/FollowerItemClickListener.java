/*
 * FollowerListAdapter builds one of these per row in getView, binding that row's uid; a tap starts
 * UserInfoActivity from the adapter's activity with the uid under the "uid" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

/**
 * Opens the user page of a follower or following row.
 */
final class FollowerItemClickListener implements View.OnClickListener
{
  private FollowerListAdapter adapter;
  private final String uid;

  FollowerItemClickListener(FollowerListAdapter adapter, String uid)
  {
    this.adapter = adapter;
    this.uid = uid;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("uid", this.uid);
    intent.setClass(this.adapter.activity, UserInfoActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
