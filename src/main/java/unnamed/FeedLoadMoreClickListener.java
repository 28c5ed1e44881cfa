/*
 * Handles the load-more button. If feeds are shown, it records the last feed's id as the bottom
 * id, swaps the button for the loading bar and runs FeedLoadMoreTask. If the list is empty or
 * null, it runs a full FeedRefreshTask instead.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;

/**
 * 获取更多新话题的点击监听器
 */
public final class FeedLoadMoreClickListener implements
		View.OnClickListener {
	private FeedListActivity activity;

	public FeedLoadMoreClickListener(FeedListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (FeedListActivity.getFeeds(activity) != null
				&& FeedListActivity.getFeeds(activity).size() > 0) {
			// The bottom id must be stored before the task starts, because FeedLoadMoreTask reads
			// it and passes it to loadMoreFeed.
			FeedListActivity.setBottomId(activity,((FeedModel) FeedListActivity.getFeeds(activity).get(FeedListActivity.getFeeds(activity).size() - 1)).getFeedid());
			FeedListActivity.getLoadingBar(activity).setVisibility(View.VISIBLE);
			FeedListActivity.getLoadMoreButton(activity).setVisibility(View.GONE);
			(new FeedLoadMoreTask(activity)).execute(new Void[0]);
		} else {
			(new FeedRefreshTask(activity)).execute(new Void[0]);
		}
	}
}
