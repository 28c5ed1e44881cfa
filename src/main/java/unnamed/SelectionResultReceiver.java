/*
 * Receives the input method manager's result code. Unless the keyboard is reported shown, it
 * reapplies the stored selection to the editor, clamped to the current text length.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Selection;
import android.view.inputmethod.InputMethodManager;

import com.callenix.android.widget.VerMnEditTextInput;

public final class SelectionResultReceiver extends ResultReceiver {
	private VerMnEditTextInput editor;
	public int selectionStart;
	public int selectionEnd;

	public SelectionResultReceiver(VerMnEditTextInput verMnEditTextInput) {
		// Results are delivered through the editor's handler. A null handler makes ResultReceiver
		// run the callback directly on the sending thread.
		super(verMnEditTextInput.getHandler());
		editor = verMnEditTextInput;
	}

	@Override
	protected final void onReceiveResult(int resultCode, Bundle resultData) {
		// RESULT_SHOWN leaves the selection untouched.
		if (resultCode == InputMethodManager.RESULT_SHOWN) {
			return;
		}
		// Callers set the stored bounds before the result arrives. For example, start 12 and end
		// 15 on 10-character text both become 10.
		int length = editor.getText().length();
		if (selectionStart > length) {
			selectionStart = length;
		}
		if (selectionEnd > length) {
			selectionEnd = length;
		}
		Selection.setSelection(editor.getText(), selectionStart, selectionEnd);
	}
}
