package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * Enter inserts a newline when nothing is being composed; otherwise it commits the composing
 * text followed by a space.
 */
public final class EnterKeyListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public EnterKeyListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		if ("".equals(MnKeyBoard.getComposing(keyboard))) {
			keyboard.commitComposition("", "\n");
		} else {
			keyboard.commitComposition(MnKeyBoard.isCandidatesHidden(keyboard) ? "" : MnKeyBoard.getComposing(keyboard), " ");
		}
	}
}
