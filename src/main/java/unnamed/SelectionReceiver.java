/*
 * ResultReceiver that reapplies a selection to a VerEditText when an InputMethodManager result
 * arrives. selectionStart and selectionEnd are public and start at 0, and their values when the
 * result arrives are the ones applied.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Selection;
import android.view.inputmethod.InputMethodManager;

import com.callenix.android.widget.VerEditText;

public final class SelectionReceiver extends ResultReceiver
{
	
	public int selectionStart;
	public int selectionEnd;
	private VerEditText editText;
	
	public SelectionReceiver(VerEditText editText)
	{
		// Results are delivered on the editor's handler; an editor with no handler leaves the
		// receiver with none.
		super(editText.getHandler());
		this.editText=editText;
	}	

	protected final void onReceiveResult(int resultCode, Bundle bundle)
	{
		
		// RESULT_SHOWN leaves the selection unchanged. Otherwise the saved bounds are clamped to
		// the text length first.
		if(resultCode != InputMethodManager.RESULT_SHOWN)
		{            
			int end = editText.getText().length();
			// Only the upper bound is clamped: with text length 4 and saved bounds 2 to 7, the
			// selection becomes 2 to 4.
			if(selectionStart > end)
			{
				selectionStart = end;
			}
			if(selectionEnd > end)
			{
				selectionEnd = end;
			}
			Selection.setSelection(editText.getText(), selectionStart, selectionEnd);
		}
	}
}
