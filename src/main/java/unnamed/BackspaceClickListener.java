/*
 * Deletes one character through the keyboard when backspace is tapped, but only while the keyboard
 * has an editor attached.
 */
package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

public final class BackspaceClickListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public BackspaceClickListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		if (MnKeyBoard.getEditor(keyboard) != null) {
			MnKeyBoard.deleteChar(keyboard);
		}
	}
}
