package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Selection;

import com.callenix.android.widget.VerEditText;

public final class SelectionReceiver extends ResultReceiver
{
	
	public int selectionStart;
	public int selectionEnd;
	private VerEditText editText;
	
	public SelectionReceiver(VerEditText memberClass)
	{
		super(memberClass.getHandler());
		editText=memberClass;
	}	

	protected final void onReceiveResult(int new_resultCode, Bundle bundle)
	{
		
		// Result code 2 leaves the selection unchanged. Otherwise the saved bounds are clamped to
		// the text length first.
		if(new_resultCode != 2)
		{            
			// Saved bounds 8..12 on 10 characters become 8..10.
			int end = editText.getText().length();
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
