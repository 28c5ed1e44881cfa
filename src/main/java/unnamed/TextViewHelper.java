/*
 * Helper built from a text view that keeps no reference to it and holds no state.
 */
package unnamed;

import android.graphics.Rect;

import com.callenix.android.widget.VerMnTextView;

public final class TextViewHelper {
	public TextViewHelper(VerMnTextView verMnTextView) {
		new Rect();
	}
}
