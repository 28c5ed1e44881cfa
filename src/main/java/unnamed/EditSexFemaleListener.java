/*
 * Click handler that shows EditSexActivity's progress bar, stores "2" as its sex value and starts
 * SaveSexTask with "2". SaveSexTask later reads the stored value back for its result intent.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditSexActivity;

public final class EditSexFemaleListener
  implements View.OnClickListener
{
  private EditSexActivity activity;
  
  public EditSexFemaleListener(EditSexActivity context)
  {
    this.activity = context;
  }
  
  public final void onClick(View view)
  {       
      EditSexActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
      EditSexActivity.setSex(this.activity, "2");
      new SaveSexTask(this.activity).execute(new String[]{"2"});
  }
}
