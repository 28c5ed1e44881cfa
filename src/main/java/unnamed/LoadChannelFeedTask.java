/*
 * Fetches one page of the activity's channel feed in the background, passing the channel id, the
 * page and the string 10, and appends it to the feed list. Failures and empty pages both step the
 * page number back. The load-more button is shown again afterwards either way.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.callenix.jirgige.android.ui.channel.ChannelFeedListActivity;

import java.util.ArrayList;
import java.util.List;

public final class LoadChannelFeedTask extends AsyncTask {
    ChannelFeedListActivity activity;
    private Handler handler = new Handler();

    public LoadChannelFeedTask(ChannelFeedListActivity channelFeedListActivity) {
        this.activity = channelFeedListActivity;
    }

    private List loadChannelFeeds() {
        // Starts empty so that a failed request returns an empty list rather than null.
        List feeds = new ArrayList();
        try {
            feeds = ChannelFeedListActivity.getJirgigeApplication(
                    this.activity)
                    .getApi()
                    .getChannelFeedData(
                            ChannelFeedListActivity.getChannelId(this.activity),
                            String.valueOf(ChannelFeedListActivity
                                    .getPage(this.activity)), "10");
        } catch (ApiException e) {
            this.handler.post(new ChannelFeedErrorRunnable(this, e));
        }
        return feeds;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        return loadChannelFeeds();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        // Example: a click raises page 2 to 3; if page 3 is empty or fails, the page returns to 2
        // and the next click asks for 3 again.
        if (list == null || list.size() <= 0) {
            // Nothing loaded: step the page back
            ChannelFeedListActivity.setPage(this.activity,
                    ChannelFeedListActivity.getPage(this.activity) - 1);
        } else {
            ChannelFeedListActivity.getFeedItems(this.activity).addAll(list);
            ChannelFeedListActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
        ChannelFeedListActivity.showLoadMoreButton(this.activity);
        super.onPostExecute(list);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
