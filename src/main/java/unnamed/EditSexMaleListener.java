/*
 * Click handler that shows the progress bar, sets EditSexActivity's sex to "1" and runs
 * SaveSexTask with "1". The stored value is what SaveSexTask returns to the caller.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditSexActivity;

public final class EditSexMaleListener
  implements View.OnClickListener
{
  private EditSexActivity activity;
  
  public EditSexMaleListener(EditSexActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {
      EditSexActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
      EditSexActivity.setSex(this.activity, "1");
      new SaveSexTask(this.activity).execute(new String[]{"1"});
  }
}
