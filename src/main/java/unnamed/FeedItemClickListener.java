/*
 * Opens the detail screen when a channel feed item is tapped. The item's feed id goes under
 * "feedId", and the activity is started from the context of the item's view holder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.ChannelFeedModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

/**
 * 话题项点击的监听器
 */
final class FeedItemClickListener implements View.OnClickListener {
	private ChannelFeedViewHolder holder;
	private final ChannelFeedModel feed;
	FeedItemClickListener(ChannelFeedViewHolder holder, ChannelFeedModel feed) {
		this.holder = holder;
		this.feed = feed;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("feedId", feed.getFeedid());
		intent.setClass(holder.context, DetailFeedActivity.class);
		holder.context.startActivity(intent);
	}
}
