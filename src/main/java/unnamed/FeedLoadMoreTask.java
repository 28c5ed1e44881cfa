/*
 * Fetches the next batch of feeds after the current bottom id on a background thread, then appends
 * them to the activity's list and notifies its adapter. The tab chooses the scope sent to the API:
 * 0 is all, 1 is following and 2 is channel. An error posts a toast and returns an empty list.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.feed.FeedListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多新话题的异步任务类
 */
public final class FeedLoadMoreTask extends AsyncTask {
	FeedListActivity activity;

	public FeedLoadMoreTask(FeedListActivity activity) {
		this.activity = activity;
	}

	private Handler handler = new Handler();

	private List loadMoreFeeds() {
		List list = new ArrayList();
		try {
			// A tab outside 0 to 2 matches no branch, so the empty list comes back and nothing is
			// appended.
			if (FeedListActivity.getTab(activity) == 2)
				list = FeedListActivity.getApp(activity).getApi()
						.loadMoreFeed(FeedListActivity.getBottomId(activity), "loadMore", "channel");
			if (FeedListActivity.getTab(activity) == 0)
				list = FeedListActivity.getApp(activity).getApi()
						.loadMoreFeed(FeedListActivity.getBottomId(activity), "loadMore", "all");
			if(FeedListActivity.getTab(activity) == 1)
				list = FeedListActivity.getApp(activity).getApi()
						.loadMoreFeed(FeedListActivity.getBottomId(activity), "loadMore", "following");
			return list;
		} catch (ApiException e) {
			handler.post(new FeedLoadMoreErrorRunnable(this, e));
		}

		return list;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadMoreFeeds();
	}

	@Override
	protected void onPostExecute(Object result) {

		List feeds = (List) result;

		if (feeds != null) {
			FeedListActivity.getFeeds(activity).addAll(feeds);
			FeedListActivity.getFeedAdapter(activity).notifyDataSetChanged();
		}
		// Called in every case, including errors and empty results, so the activity can leave its
		// loading state.
		FeedListActivity.onLoadFinished(activity);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
