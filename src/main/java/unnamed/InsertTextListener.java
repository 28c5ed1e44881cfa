package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * The point key adds its text after the composing text and ends the composition.
 */
public final class InsertTextListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public InsertTextListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		keyboard.commitComposition(MnKeyBoard.isCandidatesHidden(keyboard) ? "" : MnKeyBoard.getComposing(keyboard),
				MnKeyBoard.getPointText(keyboard).getText().toString());
	}
}
