/*
 * Load-more click handler that swaps the load-more button for the loading bar, advances the page,
 * then starts LoadSerchUserTask, which appends that page.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;

public final class SerchUserMoreListener
  implements View.OnClickListener
{
  private SerchUserActivity activity;
  
  public SerchUserMoreListener(SerchUserActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {
    // 加载数据
    SerchUserActivity.getLoadingBar(this.activity).setVisibility(View.VISIBLE);
    SerchUserActivity.getLoadMoreButton(this.activity).setVisibility(View.GONE);

      // Must come before execute, because the task reads the page when it builds its request; page
      // 1 becomes a request for page 2.
      SerchUserActivity.setPage(activity, SerchUserActivity.getPage(activity)+1);
    new LoadSerchUserTask(this.activity).execute(new Void[0]);
  }
}
