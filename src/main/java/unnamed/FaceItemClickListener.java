/*
 * Reads the face name from the grid's adapter by position, wraps it in brackets and places it in
 * the editor, then unlocks the keyboard and swaps the face layout back for the key layout; the
 * swap happens even with no editor.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.callenix.ime.ui.MnKeyBoard;

/**
 * Inserts the tapped face as "[name]" at the editor's cursor, then shows the keys again.
 */
public final class FaceItemClickListener implements AdapterView.OnItemClickListener {
	private MnKeyBoard keyboard;

	public FaceItemClickListener(MnKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (MnKeyBoard.getEditor(keyboard) != null) {
			int cursor = MnKeyBoard.getEditor(keyboard).getSelectionStart();
			// The cast relies on the grid holding a FaceAdapter, which FaceKeyListener sets as a
			// FaceGridAdapter.
			String format = "[" + ((FaceAdapter) MnKeyBoard.getFaceGrid(keyboard).getAdapter()).getFaceName(position) + "]";
			Editable content = MnKeyBoard.getEditor(keyboard).getText();
			// No cursor (-1) or one at the end appends: with text of length 5, cursor 5 appends,
			// and cursor 2 inserts between the second and third characters.
			if (cursor < 0 || cursor >= content.length()) {
				content.append(format);
			} else {
				content.insert(cursor, format);
			}
		}
		MnKeyBoard.setLocked(keyboard, false);
		MnKeyBoard.getFaceLayout(keyboard).setVisibility(View.GONE);
		MnKeyBoard.getKeyboardLayout(keyboard).setVisibility(View.VISIBLE);
	}
}
