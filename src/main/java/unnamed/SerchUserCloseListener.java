package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;

/**
 * Click handler that closes the user search screen by finishing its SerchUserActivity.
 */
public final class SerchUserCloseListener
  implements View.OnClickListener
{
  private SerchUserActivity activity;
  
  public SerchUserCloseListener(SerchUserActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
