/*
 * Asks for the next friend page: shows the loading bar, hides the button, raises the page first so
 * LoadFriendsTask reads the new number, then starts that task.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.square.SquareActivity;

public final class LoadMoreClickListener implements View.OnClickListener {
	private SquareActivity activity;

	public LoadMoreClickListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SquareActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
		SquareActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
		SquareActivity.setCurrentPage(activity, SquareActivity.getCurrentPage(activity) + 1);
		new LoadFriendsTask(activity).execute(new Void[0]);
	}
}
