/*
 * Runnable that calls performLongClick on the VerMnEditText given at construction each time it
 * runs.
 */
package unnamed;

import com.callenix.android.widget.VerMnEditText;

public final class MnLongClickTask implements Runnable
{
	private VerMnEditText editText;
	
	public MnLongClickTask(VerMnEditText editText)
    {
        this.editText = editText;
    }

	public void run()
	{
		 editText.performLongClick();
	}

}
