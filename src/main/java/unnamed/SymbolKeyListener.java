package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * The sub key shows the second symbol set; candidates are hidden and the composition ends.
 */
public final class SymbolKeyListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public SymbolKeyListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		MnKeyBoard.setSymbolKeys(keyboard);
		MnKeyBoard.setCandidatesHidden(keyboard, true);
		MnKeyBoard.setComposing(keyboard, "");
		MnKeyBoard.getCandidateLayout(keyboard).removeAllViews();
	}
}
