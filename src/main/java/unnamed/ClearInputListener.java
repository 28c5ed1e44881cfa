package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * The digit key switches between letters and digits. Candidates are hidden while digits are
 * shown, and the composition ends either way.
 */
public final class ClearInputListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public ClearInputListener(MnKeyBoard keyboard) {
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
