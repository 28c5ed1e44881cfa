/*
 * Click handler that closes the post detail screen by finishing the DetailPostListActivity it was
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;

public final class DetailPostCloseListener
  implements View.OnClickListener
{
  private DetailPostListActivity activity;
  
  public DetailPostCloseListener(DetailPostListActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
