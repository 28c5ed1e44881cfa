package unnamed;

import android.inputmethodservice.Keyboard;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.callenix.ime.softkeyboard.LatinKeyboardView;
import com.callenix.ime.softkeyboard.OnKeyBoardListenerImpl;

/**
 * Shows the pressed key's character in the small preview popup just above the key.
 */
public final class PopupPreviewTask implements Runnable {
	private OnKeyBoardListenerImpl impl;
	private Keyboard.Key key;
	private int code;

	public PopupPreviewTask(OnKeyBoardListenerImpl impl, Keyboard.Key key, int code) {
		this.impl = impl;
		this.key = key;
		this.code = code;
	}

	@Override
	public final void run() {
		OnKeyBoardListenerImpl.getPopupText(impl).setText(String.valueOf((char) code));
		PopupWindow popup = OnKeyBoardListenerImpl.getPopup(impl);
		LatinKeyboardView view = OnKeyBoardListenerImpl.getKeyboardView(impl);
		// An already shown preview only takes the new text; a view not yet in a window gets none.
		if (popup.isShowing() || view.getWindowToken() == null) {
			return;
		}
		int[] location = new int[2];
		view.getLocationInWindow(location);
		popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + key.x + (key.width - popup.getWidth()) / 2,
				location[1] + key.y - popup.getHeight());
	}
}
