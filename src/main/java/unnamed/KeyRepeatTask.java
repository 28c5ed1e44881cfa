package unnamed;

import android.inputmethodservice.Keyboard;

import com.callenix.ime.softkeyboard.OnKeyBoardListenerImpl;

import java.util.TimerTask;

/**
 * Runs when a character key has been held: the key is then typed in upper case, and the preview
 * shows the upper-case letter.
 */
public final class KeyRepeatTask extends TimerTask {
	private OnKeyBoardListenerImpl impl;
	private int keyCode;

	public KeyRepeatTask(OnKeyBoardListenerImpl impl) {
		this.impl = impl;
	}

	public final void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}

	@Override
	public final void run() {
		OnKeyBoardListenerImpl.setCapsNext(impl, true);
		int upper = Character.toUpperCase((char) keyCode);
		for (Keyboard.Key key : OnKeyBoardListenerImpl.getPrimaryKeyboard(impl).getKeys()) {
			if (key.codes[0] == keyCode) {
				OnKeyBoardListenerImpl.getHandler(impl).post(new PopupPreviewTask(impl, key, upper));
			}
		}
	}
}
