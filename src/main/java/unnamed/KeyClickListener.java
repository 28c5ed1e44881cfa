package unnamed;

import android.view.View;

import com.callenix.ime.ui.KeyboardBtn;

/**
 * Reports the key's text to the keyboard it belongs to.
 */
public final class KeyClickListener implements View.OnClickListener {
	private KeyboardBtn btn;

	public KeyClickListener(KeyboardBtn btn) {
		this.btn = btn;
	}

	@Override
	public final void onClick(View view) {
		KeyboardBtn.getListener(btn).input(KeyboardBtn.getButton(btn).getText().toString());
	}
}
