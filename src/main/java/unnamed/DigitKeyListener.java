package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * The digit key switches between letters and digits. Candidates are hidden while digits are
 * shown, and the composition ends either way.
 */
public final class DigitKeyListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public DigitKeyListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		if (MnKeyBoard.isCandidatesHidden(keyboard)) {
			MnKeyBoard.setLowerKeys(keyboard);
			MnKeyBoard.setShifted(keyboard, false);
			MnKeyBoard.setCandidatesHidden(keyboard, false);
		} else {
			MnKeyBoard.setDigitKeys(keyboard);
			MnKeyBoard.setCandidatesHidden(keyboard, true);
		}
		MnKeyBoard.setComposing(keyboard, "");
		MnKeyBoard.getCandidateLayout(keyboard).removeAllViews();
	}
}
