/*
 * Opens DetailFeedActivity for the feed a row was bound to, passing its feed id under feedId and
 * starting it from the holder's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.api.models.ChannelFeedModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;

final class ChannelFeedClickListener implements View.OnClickListener {
    /**
     * The holder is kept only for its context, which ChannelFeedAdapter sets from the adapter's
     * context.
     */
    private ChannelFeedViewHolder holder;
    private final ChannelFeedModel feed;

    ChannelFeedClickListener(ChannelFeedViewHolder channelFeedViewHolder,
            ChannelFeedModel channelFeedModel) {
        this.holder = channelFeedViewHolder;
        this.feed = channelFeedModel;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("feedId", this.feed.getFeedid());
        intent.setClass(this.holder.context, DetailFeedActivity.class);
        this.holder.context.startActivity(intent);
    }
}
