/*
 * Load-more click: hides the button, shows the loading bar, and runs a PostListLoadTask on the
 * feed controller for its current tab.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarListFeedLoadMoreListener implements View.OnClickListener {

	private SambarListActivity activity;

	public SambarListFeedLoadMoreListener(SambarListActivity activity) {
		this.activity = activity;
		
	}

	public final void onClick(final View view) {

		SambarListActivity.getFeedLoadMoreButton(activity).setVisibility(View.GONE);
		SambarListActivity.getFeedLoadingBar(activity).setVisibility(View.VISIBLE);
		SambarListController controller = SambarListActivity.getFeedLoader(activity);
		PostListLoadTask task = new PostListLoadTask(controller);
		// Passes the current tab and "0" as string parameters; the button is hidden before the
		// task starts, so a second tap cannot reach it.
		task.execute(new String[]{controller.currentTab, "0"});

	}

}
