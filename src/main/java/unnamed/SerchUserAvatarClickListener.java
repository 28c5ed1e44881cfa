/*
 * Opens UserInfoActivity with the uid of the user whose avatar was tapped. It launches through the
 * holder's context, which SerchUserAdapter fills from getContext(), so it needs no reference to
 * the adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.SerchUserModel;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

final class SerchUserAvatarClickListener
  implements View.OnClickListener
{
  private SerchUserViewHolder holder;
  private final SerchUserModel model;
  
  SerchUserAvatarClickListener(SerchUserViewHolder holder, SerchUserModel model)
  {
    this.holder = holder;
    this.model = model;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("uid", this.model.getUid());
    intent.setClass(this.holder.context, UserInfoActivity.class);
    this.holder.context.startActivity(intent);
  }
}
