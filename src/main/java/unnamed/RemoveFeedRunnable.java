/*
 * Removes a feed from the activity's list by id and refreshes the adapter. Only type 0 is handled,
 * with the payload cast to the feed id string. The first feed whose id matches is removed; if none
 * matches, nothing changes.
 */
package unnamed;

import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;

/**
 * 移除话题的Runnable
 */
public final class RemoveFeedRunnable implements Runnable {
	private FeedListActivity activity;
	private final int type;
	private final Object payload;

	public RemoveFeedRunnable(FeedListActivity activity, int type, Object payload) {
		this.activity = activity;
		this.type = type;
		this.payload = payload;
	}

	public void run() {
		if(this.type == 0){
			String feedid = (String)this.payload;
			
			FeedModel removedFeed = null;
			// The match is found first and removed after the loop, so the list is not changed
			// while it is being iterated.
			for(Object o : FeedListActivity.getFeeds(activity)){
				FeedModel f = (FeedModel) o;
				if(f.getFeedid().equals(feedid)){
					removedFeed =f;
					break;
				}
			}
			
			if (removedFeed != null) {
				FeedListActivity.getFeeds(activity).remove(removedFeed);
				FeedListActivity.getFeedAdapter(activity).notifyDataSetChanged();
			}
		}
	}
}
