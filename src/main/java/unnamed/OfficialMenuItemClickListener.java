/*
 * Click handler for an OfficialMenuAdapter row that opens SerchUserActivity for the clicked menu.
 * It passes the menu id, model 1 and SerchUserActivity.officialType, and launches from the
 * adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.OfficialMenuModel;
import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;

final class OfficialMenuItemClickListener
  implements View.OnClickListener
{
  private OfficialMenuAdapter adapter;
  private final OfficialMenuModel model;
  
  OfficialMenuItemClickListener(OfficialMenuAdapter adapter, OfficialMenuModel model)
  {
    this.adapter = adapter;
    this.model = model;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("", this.model.getId());
    intent.putExtra("model", 1);
    intent.putExtra("type", SerchUserActivity.officialType);
    intent.setClass(this.adapter.activity, SerchUserActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
