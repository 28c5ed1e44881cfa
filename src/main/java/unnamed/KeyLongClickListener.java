package unnamed;

import android.view.View;

import com.callenix.ime.ui.KeyboardBtn;

/**
 * A held key reports its text in upper case.
 */
public final class KeyLongClickListener implements View.OnLongClickListener {
	private KeyboardBtn btn;

	public KeyLongClickListener(KeyboardBtn btn) {
		this.btn = btn;
	}

	@Override
	public final boolean onLongClick(View view) {
		KeyboardBtn.getListener(btn).input(KeyboardBtn.getButton(btn).getText().toString().toUpperCase());
		return true;
	}
}
