/*
 * Switches the feed list to tab 2 with the filter key "loadNew". It clears the username text and
 * the current feeds, shows the loading indicators and hides the load-more and update buttons. It
 * then starts a FeedRefreshTask and closes the filter popup if it is open.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.feed.FeedListActivity;

public final class FilterChannelClickListener implements
		View.OnClickListener {
	private FeedListActivity activity;

	public FilterChannelClickListener(FeedListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		FeedListActivity.getUserNameText(activity).setText("");
		// Tab and filter key must be set before the task starts, since FeedRefreshTask reads both
		// to build its request.
		FeedListActivity.setTab(activity,2);
		FeedListActivity.getFeeds(activity).clear();
		FeedListActivity.setFilterKey(activity,"loadNew");
		FeedListActivity.getFeedAdapter(activity).notifyDataSetChanged();
		FeedListActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
		FeedListActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
		FeedListActivity.getUpdateButton(activity).setVisibility(View.GONE);
		FeedListActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		(new FeedRefreshTask(activity)).execute(new Void[0]);
		if (FeedListActivity.getFilterPopup(activity).isShowing())
			FeedListActivity.getFilterPopup(activity).dismiss();
	}
}
