/*
 * Loads the newest feeds in the background, passing the activity's top id and filter key. Tabs 0,
 * 1 and 2 map to the scopes all, following and channel. Results are appended to the list, the
 * adapter is notified, and onLoadFinished runs every time.
 */
package unnamed;

import android.os.AsyncTask;

import com.callenix.jirgige.android.ui.feed.FeedListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载新话题的异步任务类
 */
public final class FeedRefreshTask extends AsyncTask {
	FeedListActivity activity;

	public FeedRefreshTask(FeedListActivity activity) {
		this.activity = activity;
	}

	private List loadFeeds() {
		List list = new ArrayList();
		try {
			if (FeedListActivity.getTab(activity) == 0){
				list = FeedListActivity.getApp(activity).getApi()
						.getNewFeed(FeedListActivity.getTopId(activity),FeedListActivity.getFilterKey(activity), "all");
			}

			if (FeedListActivity.getTab(activity) == 1){
				list = FeedListActivity.getApp(activity).getApi()
						.getNewFeed(FeedListActivity.getTopId(activity),FeedListActivity.getFilterKey(activity), "following");
			}
			if (FeedListActivity.getTab(activity) == 2){
				list = FeedListActivity.getApp(activity).getApi()
						.getNewFeed(FeedListActivity.getTopId(activity),FeedListActivity.getFilterKey(activity), "channel");
			}
		} catch (ApiException e) {
			// This task keeps no handler of its own, so the error toast is posted through the
			// activity's handler.
			activity.handler.post(new FeedRefreshErrorRunnable(this, e));
		}
		return list;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadFeeds();
	}

	@Override
	protected void onPostExecute(Object result) {
		List feeds = (List) result;
		// An empty or failed result leaves the list and adapter untouched.
		if (feeds != null && feeds.size() > 0) {
			FeedListActivity.getFeeds(activity).addAll(feeds);
			FeedListActivity.getFeedAdapter(activity).notifyDataSetChanged();
		}
		FeedListActivity.onLoadFinished(activity);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
