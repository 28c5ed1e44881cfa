/*
 * Requests the next page of a channel's feed when load more is clicked, hiding the button and
 * showing the loading bar while LoadChannelFeedTask runs.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.channel.ChannelFeedListActivity;

public final class ChannelFeedLoadMoreListener implements View.OnClickListener {
    private ChannelFeedListActivity activity;

    public ChannelFeedLoadMoreListener(ChannelFeedListActivity channelFeedListActivity) {
        this.activity = channelFeedListActivity;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty feed list makes the click do nothing and leaves the page unchanged.
        if (ChannelFeedListActivity.getFeedItems(this.activity) != null
                && ChannelFeedListActivity.getFeedItems(this.activity).size() > 0) {
            // The page is raised before the task reads it; the task steps it back if nothing
            // arrives.
            ChannelFeedListActivity.setPage(this.activity,
                    ChannelFeedListActivity.getPage(this.activity) + 1);
            ChannelFeedListActivity.getLoadingBar(this.activity).setVisibility(View.VISIBLE);
            ChannelFeedListActivity.getLoadMoreButton(this.activity).setVisibility(View.GONE);
            new LoadChannelFeedTask(this.activity).execute(new Void[0]);
        }
    }
}
