/*
 * Restarts the feed list from nothing. It clears the feeds and refreshes the adapter so the rows
 * disappear. It hides the update and load-more buttons, shows both progress indicators, then runs
 * a FeedRefreshTask.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.feed.FeedListActivity;

/**
 * 重新加载点击的监听器
 */
public final class FeedReloadClickListener implements
		View.OnClickListener {
	private FeedListActivity activity;

	public FeedReloadClickListener(FeedListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		FeedListActivity.getFeeds(activity).clear();
		FeedListActivity.getFeedAdapter(activity).notifyDataSetChanged();
		FeedListActivity.getUpdateButton(activity).setVisibility(View.GONE);
		FeedListActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		FeedListActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
		FeedListActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
		(new FeedRefreshTask(activity)).execute(new Void[0]);
	}
}
