/*
 * Reloads the feed list. If feeds are present, it stores the first feed's id as the top id and
 * runs FeedListLoadTask. If the list is empty or null, it falls back to a full FeedRefreshTask.
 */
package unnamed;

import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;

/**
 * 刷新的回调
 */
public final class FeedRefreshCallback implements FeedActionCallback {
	private FeedListActivity activity;

	public FeedRefreshCallback(FeedListActivity activity) {
		this.activity = activity;
	}

	public void reload() {
		if (FeedListActivity.getFeeds(activity) != null
				&& FeedListActivity.getFeeds(activity).size() > 0) { // 如果有数据则使用增量更新
			FeedListActivity.setTopId(activity,((FeedModel) FeedListActivity.getFeeds(activity).get(0)).getFeedid());
			(new FeedListLoadTask(activity)).execute(new Void[0]);
		} else {
			(new FeedRefreshTask(activity)).execute(new Void[0]);
		}
	}
}
