package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.serchuser.OfficialMenuActivity;

/**
 * Click handler that closes the official menu screen by finishing its OfficialMenuActivity.
 */
public final class OfficialMenuCloseListener
  implements View.OnClickListener
{
  private OfficialMenuActivity activity;
  
  public OfficialMenuCloseListener(OfficialMenuActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
