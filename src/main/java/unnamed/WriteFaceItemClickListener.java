/*
 * Inserts the tapped face's name, wrapped as "[name]", into the post editor's content at the
 * cursor.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class WriteFaceItemClickListener implements AdapterView.OnItemClickListener {

	private WriteActivity activity;

	public WriteFaceItemClickListener(WriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
		int cursor = WriteActivity.getContentEditText(activity).getSelectionStart();
		String format = ((FaceAdapter)WriteActivity.getFaceGridView(activity).getAdapter())
			.getFaceName(position);
		format = "[" + format + "]";
		Editable content = WriteActivity.getContentEditText(activity).getText();
		// With no selection the start is -1, so the face is appended, as it is at the end. With
		// "hi" and cursor 0 the text becomes "[name]hi"; with cursor 2 it becomes "hi[name]".
		if (cursor < 0 || cursor >= content.length()) {
			content.append(format);
		} else {
			content.insert(cursor, format);
		}
	}
}
