package unnamed;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard layout read from an R.xml keyboard resource.
 */
public class KeyboardLayout extends Keyboard {

	public KeyboardLayout(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}
}
