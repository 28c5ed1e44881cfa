/*
 * Builds the popup on a key's first touch, 50 by 50 pixels, and reuses it afterwards; each press
 * refreshes its text, and an up or cancel event dismisses it.
 */
package unnamed;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.callenix.ime.ui.KeyboardBtn;

/**
 * Shows the key's text in a popup above the key while it is touched. Returns false so the click
 * still fires.
 */
public final class KeyTouchListener implements View.OnTouchListener {
	private KeyboardBtn btn;

	public KeyTouchListener(KeyboardBtn btn) {
		this.btn = btn;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			if (KeyboardBtn.getPopupWindow(btn) == null) {
				KeyboardBtn.setPopupWindow(btn, new PopupWindow(KeyboardBtn.getPopupView(btn), 50, 50));
			}
			PopupWindow popup = KeyboardBtn.getPopupWindow(btn);
			KeyboardBtn.getPopupText(btn).setText(KeyboardBtn.getButton(btn).getText());
			// Showing needs an attached window; the isShowing check stops a repeated down event
			// from showing the popup twice.
			if (!popup.isShowing() && view.getWindowToken() != null) {
				int[] location = new int[2];
				view.getLocationInWindow(location);
				// A key at y 300 puts the 50-pixel popup at y 250, just above the key.
				popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popup.getHeight());
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (KeyboardBtn.getPopupWindow(btn) != null) {
				KeyboardBtn.getPopupWindow(btn).dismiss();
			}
		}
		return false;
	}
}
