/*
 * Switches the square's pager to page 0 and marks the message tab selected and the friend tab
 * unselected, reaching all three views through SquareActivity's static accessors.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * The messages tab: shows page 0 of the square.
 */
public final class MessageTabClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public MessageTabClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SquareActivity.getViewPager(activity).setCurrentItem(0);
		// Both tab flags are set on every tap so only one tab looks selected afterwards.
		SquareActivity.getMessageTab(activity).setSelected(true);
		SquareActivity.getFriendTab(activity).setSelected(false);
	}
}
