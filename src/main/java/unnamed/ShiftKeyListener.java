package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * The shift key switches the letter keys between lower and upper case.
 */
public final class ShiftKeyListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public ShiftKeyListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		if (MnKeyBoard.isShifted(keyboard)) {
			MnKeyBoard.setLowerKeys(keyboard);
			MnKeyBoard.setShifted(keyboard, false);
		} else {
			MnKeyBoard.setUpperKeys(keyboard);
			MnKeyBoard.setShifted(keyboard, true);
		}
	}
}
