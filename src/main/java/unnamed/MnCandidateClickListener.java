package unnamed;

import android.view.View;
import android.widget.TextView;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * A tapped candidate replaces the composing text of the MnKeyBoard, followed by a space.
 */
public final class MnCandidateClickListener implements View.OnClickListener {
	private MnKeyBoard keyboard;
	private TextView item;

	public MnCandidateClickListener(MnKeyBoard keyboard, TextView item) {
		this.keyboard = keyboard;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		keyboard.commitComposition(item.getText().toString(), " ");
	}
}
