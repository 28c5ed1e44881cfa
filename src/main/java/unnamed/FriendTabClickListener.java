/*
 * Switches the square's pager to page 1, selects the friend tab and unselects the message tab, so
 * the two tab states stay opposite.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.square.SquareActivity;

/**
 * The friends tab: shows page 1 of the square.
 */
public final class FriendTabClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public FriendTabClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SquareActivity.getViewPager(activity).setCurrentItem(1);
		SquareActivity.getFriendTab(activity).setSelected(true);
		SquareActivity.getMessageTab(activity).setSelected(false);
	}
}
