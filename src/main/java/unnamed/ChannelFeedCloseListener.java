/*
 * Finishes the channel feed list activity when its close control is clicked; no result is set
 * here.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.channel.ChannelFeedListActivity;

public final class ChannelFeedCloseListener implements View.OnClickListener {
    private ChannelFeedListActivity activity;

    public ChannelFeedCloseListener(ChannelFeedListActivity channelFeedListActivity) {
        this.activity = channelFeedListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
