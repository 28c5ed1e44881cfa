package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.ChannelFeedModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

/**
 * 话题项点击的监听器
 */
final class FeedItemClickListener implements View.OnClickListener {
	private ChannelFeedViewHolder adapter;
	private final ChannelFeedModel feed;
	FeedItemClickListener(ChannelFeedViewHolder adpater, ChannelFeedModel feed) {
		this.adapter = adpater;
		this.feed = feed;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("feedId", feed.getFeedid());
		intent.setClass(adapter.context, DetailFeedActivity.class);
		adapter.context.startActivity(intent);
	}
}
