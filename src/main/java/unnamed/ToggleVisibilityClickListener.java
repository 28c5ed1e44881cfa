/*
 * Flips the square's menu table between VISIBLE and GONE on each tap, so two taps restore the
 * starting state.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * Shows or hides the menu of search buttons.
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public ToggleVisibilityClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Any state but VISIBLE, INVISIBLE included, counts as hidden and is made visible.
		if (SquareActivity.getMenuTable(activity).getVisibility() == View.VISIBLE) {
			SquareActivity.getMenuTable(activity).setVisibility(View.GONE);
		} else {
			SquareActivity.getMenuTable(activity).setVisibility(View.VISIBLE);
		}
	}
}
