/*
 * Runnable that calls performLongClick on the VerEditText given at construction each time it runs.
 */
package unnamed;

import com.callenix.android.widget.VerEditText;

public final class LongClickTask implements Runnable
{
	private VerEditText editText;
	
	public LongClickTask(VerEditText editText)
    {
        this.editText = editText;
    }

	public void run()
	{
		 editText.performLongClick();
	}

}
