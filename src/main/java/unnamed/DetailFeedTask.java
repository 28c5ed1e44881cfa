/*
 * Loads a feed's details and one page of its comments on a background thread. The feed itself is
 * fetched only for page 1; later pages fetch comments alone. Each request fails on its own,
 * posting its own toast and leaving null in the result. On the UI thread the comments are
 * appended, paging is updated and the feed views are bound.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取详细话题信息的类
 */
public final class DetailFeedTask extends
		AsyncTask {
	DetailFeedActivity activity;

	public DetailFeedTask(DetailFeedActivity activity) {
		this.activity = activity;
	}

	private Handler handler = new Handler();

	private Map loadDetailData() {
		FeedModel detailFeed = null;
		if (DetailFeedActivity.getPage(activity) == 1) {
			try {
				detailFeed = DetailFeedActivity.getJirgigeApplication(activity)
						.getApi().getDetailFeed(DetailFeedActivity.getFeedId(activity));
			} catch (ApiException e) {
				handler.post(new DetailFeedErrorRunnable(this, e));
			}
		}
		List comments = null;
		try {
			comments = DetailFeedActivity.getJirgigeApplication(activity)
					.getApi()
					.getCommentInfo(
							DetailFeedActivity.getFeedId(activity),
							DetailFeedActivity.getPage(activity) + "");
		} catch (ApiException e) {
			handler.post(new DetailCommentErrorRunnable(this, e));
		}
		
		// The map always holds both keys; a failed or skipped request stores null there, which
		// onPostExecute checks for.
		Map map = new HashMap();
		map.put("feed", detailFeed);
		map.put("commentinfo", comments);

		return map;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadDetailData();
	}

	@Override
	protected void onPostExecute(Object result) {
		List commentinfos = (List) ((Map) result).get("commentinfo");
		FeedModel m = (FeedModel) ((Map) result).get("feed");
		// 评论列表可能为NULL
		if (commentinfos != null) {
			DetailFeedActivity.getItems(activity).addAll(commentinfos);
			// A page of fewer than 20 comments is taken as the last one and turns load-more off;
			// exactly 20 keeps it enabled.
			if (commentinfos.size() < 20) {
				DetailFeedActivity.disableLoadMoreButton(activity);
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			// 回退页数
			DetailFeedActivity.setPage(activity,
					DetailFeedActivity.getPage(activity) - 1);
			DetailFeedActivity.disableLoadMoreButton(activity);
		}

		// A null feed, from a later page or a failed request, keeps the static
		// DetailFeedActivity.feed as it was, so bindFeedViews binds the earlier feed again.
		if (m != null) {
			DetailFeedActivity.feed = m;
		}
		activity.showLoadMoreButton();
		DetailFeedActivity.bindFeedViews(activity);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
