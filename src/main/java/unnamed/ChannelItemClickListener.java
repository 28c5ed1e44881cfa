/*
 * Opens the channel feed screen when a channel row is tapped. The channel's category id goes into
 * the intent, and the screen is started from the adapter's activity, which is reached through the
 * adapter passed in at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.ChannelModel;
import com.callenix.jirgige.android.ui.channel.ChannelFeedListActivity;

final class ChannelItemClickListener implements View.OnClickListener{
	private ChannelAdapter adapter;
	private final ChannelModel channel;
	ChannelItemClickListener(ChannelAdapter adapter,ChannelModel channel){
		this.adapter = adapter;
		this.channel = channel;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("", channel.getChannel_category_id());
		intent.setClass(adapter.activity, ChannelFeedListActivity.class);
		adapter.activity.startActivity(intent);
	}
}
