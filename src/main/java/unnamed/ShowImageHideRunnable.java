/*
 * Delayed action for taps on the image screen: after the wait, a count of exactly one tap closes
 * the activity, and any other count only resets it.
 */
package unnamed;

import com.callenix.jirgige.android.ui.common.ShowImageActivity;

public final class ShowImageHideRunnable implements Runnable
{
	private ShowImageActivity activity;
	public ShowImageHideRunnable(ShowImageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void run() {
		if (ShowImageActivity.getTapCount(activity) == 1) {
			activity.finish();
		}
		// reset tap counter
		ShowImageActivity.resetTapCount(activity,0);
		// stop handler callbacks
		ShowImageActivity.getHandler(activity).removeCallbacks(ShowImageActivity.getSingleTapRunnable(activity));
	}
}
