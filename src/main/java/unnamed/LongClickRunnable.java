/*
 * Runnable that performs a long click on the stored editor view each time it runs.
 */
package unnamed;

import com.callenix.android.widget.VerMnEditTextInput;

public final class LongClickRunnable implements Runnable {
	private VerMnEditTextInput view;

	public LongClickRunnable(VerMnEditTextInput verMnEditTextInput) {
		view = verMnEditTextInput;
	}

	@Override
	public final void run() {
		view.performLongClick();
	}
}
