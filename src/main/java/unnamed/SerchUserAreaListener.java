/*
 * Click handler that opens AreaListActivity for a result, with request code 5 and the string "1"
 * under "model". The chosen area comes back through SerchUserActivity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.area.AreaListActivity;
import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;

public final class SerchUserAreaListener
  implements View.OnClickListener
{
  private SerchUserActivity activity;
  
  public SerchUserAreaListener(SerchUserActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("model", "1");
    intent.setClass(this.activity, AreaListActivity.class);
    this.activity.startActivityForResult(intent, 5);
  }
}
