package unnamed;

import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

import java.util.List;

/**
 * Space commits the first candidate, or the text as typed when there is none, followed by a
 * space.
 */
public final class CandidateSelectListener implements View.OnClickListener {
	private MnKeyBoard keyboard;

	public CandidateSelectListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onClick(View view) {
		String composing = MnKeyBoard.getComposing(keyboard);
		List<String> candidates = CandidateFinder.findCandidates(composing);
		if (!MnKeyBoard.isCandidatesHidden(keyboard) && candidates != null && candidates.size() > 0) {
			keyboard.commitComposition(candidates.get(0), " ");
		} else {
			// with candidates hidden the typed text already stands in the editor
			keyboard.commitComposition(MnKeyBoard.isCandidatesHidden(keyboard) ? "" : composing, " ");
		}
	}
}
