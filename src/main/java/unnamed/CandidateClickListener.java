package unnamed;

import android.view.View;
import android.widget.TextView;

import com.callenix.ime.softkeyboard.OnKeyBoardListenerImpl;

/**
 * A tapped candidate replaces the typed letters, followed by a space as the space key does.
 */
public final class CandidateClickListener implements View.OnClickListener {
	private OnKeyBoardListenerImpl impl;
	private TextView item;

	public CandidateClickListener(OnKeyBoardListenerImpl impl, TextView item) {
		this.impl = impl;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		impl.replaceComposing(item.getText().toString(), " ");
	}
}
