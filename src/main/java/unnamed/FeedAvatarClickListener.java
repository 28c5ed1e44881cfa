/*
 * Opens the user page of the author whose avatar was tapped, taking the uid from the avatar view's
 * tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

final class FeedAvatarClickListener
  implements View.OnClickListener
{
  private FeedItemViewHolder holder;
  private final Context context;

  FeedAvatarClickListener(FeedItemViewHolder holder, Context context)
  {
    this.holder = holder;
    this.context = context;
  }

  @Override
  public final void onClick(View view)
  {
    // Already on a user page, so a tap does not open another one on top of it.
    if (!(this.context instanceof UserInfoActivity))
    {
      Intent intent = new Intent();
      // The avatar view's tag must be set to the author's uid before any tap.
      intent.putExtra("uid", this.holder.avatarView.getTag().toString());
      intent.setClass(this.context, UserInfoActivity.class);
      this.context.startActivity(intent);
    }
  }
}
