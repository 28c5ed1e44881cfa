/*
 * Checks the channel list and a channel's feed list against the server's channel data. status
 * reads one channel's follow status from the full channel list. mine counts feeds carrying this
 * run's marker, so posts from elsewhere in the channel don't change the counts. The tests expect
 * data on the server side: four channels with Music at row 3 and id "4", and a channel opened with
 * id "3" that shows the #sports# posts.
 */
package com.callenix.jirgige.android.ui.channel;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.models.ChannelFeedModel;
import com.callenix.jirgige.android.api.models.ChannelModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Channels: list them, follow and unfollow one, read its feeds and load more. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	/**
	 * Refetches every channel on each call and returns the first one whose title matches, or null
	 * if none does.
	 */
	private static String status(JirgigeApi api, String title) throws Exception {
		for (Object o : api.getAllChannel()) {
			if (title.equals(((ChannelModel) o).getTitle())) {
				return ((ChannelModel) o).getStatus();
			}
		}
		return null;
	}

	private static int mine(List feeds, String mark) {
		int n = 0;
		for (Object o : feeds) {
			// Counts a feed once if its body contains the mark anywhere, even if the mark appears
			// twice.
			n += ((ChannelFeedModel) o).getBody().contains(mark) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void listFollowAndUnfollowAChannel() throws Exception {
		login("listener");
		final JirgigeApi api = app().getApi();
		ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
		TestSupport.waitFor(() -> ChannelListActivity.getChannels(list).size() == 4);
		ListView channels = (ListView) list.findViewById(R.id.channellistview);
		// Row 3 is built straight from the adapter, with the ListView as parent for layout
		// parameters.
		View row = channels.getAdapter().getView(3, null, channels);
		assertEquals("Music", ((TextView) row.findViewById(R.id.channel_title)).getText().toString());

		final TextView follow = (TextView) row.findViewById(R.id.channel_follow);
		follow.performClick();
		// The follow label empties once the follow is done. The server then reports status "1",
		// and the second click takes it back to "0".
		TestSupport.waitFor(() -> follow.getText().length() == 0);
		assertEquals("1", status(api, "Music"));
		follow.performClick();
		TestSupport.waitFor(() -> "0".equals(status(api, "Music")));

		row.performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(ChannelFeedListActivity.class.getName(), open.getComponent().getClassName());
		// The row click's Intent is built into a ChannelFeedListActivity to check that it carries
		// Music's channel id.
		assertEquals("4", ChannelFeedListActivity.getChannelId(
				Robolectric.buildActivity(ChannelFeedListActivity.class, open).setup().get()));
	}

	@Test
	public void readAChannelsFeedsAndLoadMore() throws Exception {
		login("singer");
		JirgigeApi api = app().getApi();
		// The nanoTime mark makes this run's posts unique among those already in the channel.
		final String mark = "song" + System.nanoTime();
		for (int i = 0; i < 12; i++) {
			api.SendWeibo("post", "public", "#sports# " + mark + " " + i, null);
		}
		final ChannelFeedListActivity feeds = Robolectric.buildActivity(ChannelFeedListActivity.class,
				new Intent().putExtra("", "3")).setup().get();
		// The first page holds 10 feeds, so the 12 posts need a second page for the remaining 2.
		TestSupport.waitFor(() -> ChannelFeedListActivity.getFeedItems(feeds).size() == 10);
		ListView listView = (ListView) feeds.findViewById(R.id.channel_feedlist_listView);
		View row = listView.getAdapter().getView(0, null, listView);
		// Newest first: post 11 is on row 0, with the channel tag stripped from the shown text
		// before comparing.
		assertEquals(mark + " 11", ((TextView) row.findViewById(R.id.channel_feedlist_content)).getText().toString()
				.replace("#sports#", "").trim());
		// a feed whose attachment list came empty shows no picture
		((ChannelFeedModel) ChannelFeedListActivity.getFeedItems(feeds).get(0)).setAttach(new ArrayList());
		// Building the row again after changing its model shows the adapter reads the attachment
		// list on each getView.
		row = listView.getAdapter().getView(0, null, listView);
		assertEquals(View.GONE, row.findViewById(R.id.channel_feedlist_image).getVisibility());

		ChannelFeedListActivity.getLoadMoreButton(feeds).performClick();
		TestSupport.waitFor(() -> ChannelFeedListActivity.getLoadMoreButton(feeds).getVisibility() == View.VISIBLE);
		// Page 2 holds the last two posts, bringing the marked count to 12.
		assertEquals(2, ChannelFeedListActivity.getPage(feeds));
		assertEquals(12, mine(ChannelFeedListActivity.getFeedItems(feeds), mark));
		// more past the last page: nothing is added and the page steps back
		ChannelFeedListActivity.getLoadMoreButton(feeds).performClick();
		TestSupport.waitFor(() -> ChannelFeedListActivity.getLoadMoreButton(feeds).getVisibility() == View.VISIBLE);
		// The page stays at 2 and the count at 12.
		assertEquals(2, ChannelFeedListActivity.getPage(feeds));
		assertEquals(12, mine(ChannelFeedListActivity.getFeedItems(feeds), mark));
	}
}
