/*
 * Click handler that closes the sex editing screen by finishing the EditSexActivity it holds.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.myinfo.EditSexActivity;

public final class EditSexCloseListener
        implements View.OnClickListener
{
    private EditSexActivity activity;

    public EditSexCloseListener(EditSexActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
