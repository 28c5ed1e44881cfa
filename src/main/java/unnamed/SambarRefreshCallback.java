/*
 * Refreshes the current post tab on request. Each reload() starts a PostListLoadTask with the
 * controller's current tab and mode 1, which requests page 1 and prepends posts newer than the
 * tab's first item.
 */
package unnamed;

import com.callenix.jirgige.android.ui.sambar.SambarListActivity;

public final class SambarRefreshCallback implements FeedActionCallback {

	private SambarListActivity activity;

	public SambarRefreshCallback(SambarListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void reload() {
		SambarListController feedLoader = SambarListActivity.getFeedLoader(activity);
		new PostListLoadTask(feedLoader).execute(new String[] { feedLoader.currentTab, "1" });
	}
}
