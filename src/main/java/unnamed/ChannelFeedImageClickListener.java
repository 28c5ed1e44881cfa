/*
 * Opens ShowImageActivity for a feed row's attachment when its thumbnail is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.common.ShowImageActivity;

final class ChannelFeedImageClickListener implements View.OnClickListener {
    private ChannelFeedViewHolder holder;

    ChannelFeedImageClickListener(ChannelFeedViewHolder channelFeedViewHolder) {
        this.holder = channelFeedViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // The URL comes from the image's tag at click time, which ChannelFeedAdapter sets to the
        // attachment's middle-size address on each bind.
        intent.putExtra("urls", this.holder.attachImage.getTag().toString());
        intent.setClass(this.holder.context, ShowImageActivity.class);
        this.holder.context.startActivity(intent);
    }
}
