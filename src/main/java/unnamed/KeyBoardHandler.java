package unnamed;

import android.os.Handler;
import android.os.Message;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * Deletes one character for each message the held backspace key sends.
 */
public final class KeyBoardHandler extends Handler {
	private MnKeyBoard keyboard;

	public KeyBoardHandler(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (MnKeyBoard.getEditor(keyboard) != null) {
			MnKeyBoard.deleteChar(keyboard);
		}
	}
}
