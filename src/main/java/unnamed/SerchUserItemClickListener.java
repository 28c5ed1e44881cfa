/*
 * Opens UserInfoActivity with the uid of the row's SerchUserModel when a search result row is
 * tapped. It reaches the launching activity through the adapter's package-visible activity field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.SerchUserModel;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

final class SerchUserItemClickListener
  implements View.OnClickListener
{
  private SerchUserAdapter adapter;
  private final SerchUserModel model;
  
  SerchUserItemClickListener(SerchUserAdapter adapter, SerchUserModel model)
  {
    this.adapter = adapter;
    this.model = model;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("uid", this.model.getUid());
    intent.setClass(this.adapter.activity, UserInfoActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
