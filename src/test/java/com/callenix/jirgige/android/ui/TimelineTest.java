/*
 * Tests the timeline and feed-detail screens. Each test makes users and posts through the API,
 * opens the screens under Robolectric and waits for their background loads. It then checks the
 * lists those screens expose through static getters. find() picks a feed out of any such list by
 * its content, and unique() tags keep one test's posts apart on the shared server. timeline() and
 * detail() return only once their first page is in.
 */
package com.callenix.jirgige.android.ui;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static com.callenix.jirgige.android.TestSupport.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.SambarModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.EventDispatcher;
import unnamed.FeedListAdapter;
import unnamed.PopupState;

/** The timeline (FeedListActivity) and the feed detail (DetailFeedActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

	/**
	 * Linear search by content that returns null when nothing matches, which tests use to prove a
	 * feed is absent. Every element is cast to FeedModel.
	 */
	static FeedModel find(List feeds, String content) {
		for (Object o : feeds) {
			if (content.equals(((FeedModel) o).getContent())) {
				return (FeedModel) o;
			}
		}
		return null;
	}

	/**
	 * Waits both for the given post and for the progress bar to be gone, so the first load has
	 * finished and not just begun.
	 */
	private static FeedListActivity timeline(final String shown) throws Exception {
		final FeedListActivity a = Robolectric.buildActivity(FeedListActivity.class).setup().get();
		TestSupport.waitFor(() -> find(FeedListActivity.getFeeds(a), shown) != null
				&& FeedListActivity.getProgressBar(a).getVisibility() == View.GONE);
		return a;
	}

	/**
	 * DetailFeedActivity.feed is static, so the feed id is compared too, to skip a feed left by an
	 * earlier screen. A visible load-more button means the comments have arrived.
	 */
	static DetailFeedActivity detail(String feedId) throws Exception {
		Intent intent = new Intent(app(), DetailFeedActivity.class).putExtra("feedId", feedId);
		final DetailFeedActivity d = Robolectric.buildActivity(DetailFeedActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> DetailFeedActivity.feed != null && feedId.equals(DetailFeedActivity.feed.getFeedid())
				&& DetailFeedActivity.getLoadMoreButton(d).getVisibility() == View.VISIBLE);
		return d;
	}

	@Test
	public void readTheTimelineAndLoadMore() throws Exception {
		login("tl");
		String tag = unique();
		// 22 posts with 20 per page: the first page holds posts 21 down to 2, so posts 1 and 0
		// come only with load more.
		for (int i = 0; i < 22; i++) {
			app().getApi().SendWeibo("post", "public", tag + i, null);
		}
		final FeedListActivity a = timeline(tag + "21");
		final List feeds = FeedListActivity.getFeeds(a);
		assertEquals("newest first, 20 a page", tag + "21", ((FeedModel) feeds.get(0)).getContent());
		assertNull(find(feeds, tag + "1"));
		// Renders row 0 through the adapter to check the bound user name.
		View row = FeedListActivity.getFeedAdapter(a).getView(0, null, (ListView) a.findViewById(R.id.listview));
		assertEquals(((FeedModel) feeds.get(0)).getUname(),
				((TextView) row.findViewById(R.id.feeditem_uname)).getText().toString());
		FeedListActivity.getLoadMoreButton(a).performClick();
		// Waiting for post 0 covers the whole second page, which also brings post 1.
		TestSupport.waitFor(() -> find(feeds, tag + "0") != null);
		assertNotNull(find(feeds, tag + "1"));
	}

	@Test
	public void theFollowingFilterShowsOnlyFollowedUsers() throws Exception {
		String tag = unique();
		// fb posts and gets followed, fc posts, and fa logs in last, follows fb and opens the
		// timeline.
		String followed = login("fb");
		app().getApi().SendWeibo("post", "public", "b" + tag, null);
		login("fc");
		app().getApi().SendWeibo("post", "public", "c" + tag, null);
		login("fa");
		app().getApi().follow(followed);
		// Waiting for fc's post shows the unfiltered timeline has loaded before the filter changes
		// it.
		final FeedListActivity a = timeline("c" + tag);
		// Tapping the name bar opens the filter popup; its following entry reloads the list.
		a.findViewById(R.id.feedlistactivity_unametextview).performClick();
		View popup = FeedListActivity.getFilterPopup(a).getContentView();
		popup.findViewById(R.id.following).performClick();
		TestSupport.waitFor(() -> find(FeedListActivity.getFeeds(a), "b" + tag) != null);
		// Once the followed user's feed is there, the other's must be gone and the popup closed.
		assertNull(find(FeedListActivity.getFeeds(a), "c" + tag));
		assertFalse(FeedListActivity.getFilterPopup(a).isShowing());
	}

	@Test
	public void aPullRefreshPutsTheNewFeedsOnTopAndCountsThem() throws Exception {
		login("rf");
		String tag = unique();
		app().getApi().SendWeibo("post", "public", "old" + tag, null);
		final FeedListActivity a = timeline("old" + tag);
		// Posted after the first load, so only the pull refresh can bring it.
		app().getApi().SendWeibo("post", "public", "new" + tag, null);
		TestSupport.pull((ListView) a.findViewById(R.id.listview));
		TestSupport.waitFor(() -> find(FeedListActivity.getFeeds(a), "new" + tag) != null);
		assertEquals("new" + tag, ((FeedModel) FeedListActivity.getFeeds(a).get(0)).getContent());
		// popupText shows how many new feeds the refresh brought: one here.
		assertEquals("1", PopupState.popupText.getText().toString());
	}

	@Test
	public void aFeedShowsItsComments20APageAndNoDeleteForOthers() throws Exception {
		// The owner posts, then a second user adds 21 comments. A page of 20 leaves one for load
		// more, and the viewer is not the owner.
		String owner = login("cm");
		String tag = unique();
		app().getApi().SendWeibo("post", "public", "feed" + tag, null);
		String feedId = ((FeedModel) app().getApi().getUserFeeds(owner, 1, 20).get(0)).getFeedid();
		login("cv");
		for (int i = 0; i < 21; i++) {
			app().getApi().addComment("public", "feed", owner, feedId, "0", "0", null, "feed", "c" + i, "0", "0");
		}
		final DetailFeedActivity d = detail(feedId);
		assertEquals(20, DetailFeedActivity.getItems(d).size());
		assertEquals("another's feed has no delete", View.GONE, d.findViewById(R.id.delete).getVisibility());
		DetailFeedActivity.getLoadMoreButton(d).performClick();
		TestSupport.waitFor(() -> DetailFeedActivity.getItems(d).size() == 21);
		// The second page holds one comment, fewer than 20, so load more stops being clickable.
		assertFalse("a short page ends the paging", DetailFeedActivity.getLoadMoreButton(d).isClickable());
	}

	@Test
	public void deletingYourFeedTakesItOffTheTimeline() throws Exception {
		login("dl");
		String tag = unique();
		app().getApi().SendWeibo("post", "public", "del" + tag, null);
		final FeedListActivity a = timeline("del" + tag);
		// The detail screen opens the timeline's own feed, so the deletion must reach that open
		// timeline.
		final DetailFeedActivity d = detail(find(FeedListActivity.getFeeds(a), "del" + tag).getFeedid());
		View delete = d.findViewById(R.id.delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		// Deleting closes the detail screen and removes the feed from the timeline's list.
		TestSupport.waitFor(() -> d.isFinishing() && find(FeedListActivity.getFeeds(a), "del" + tag) == null);
		// Opening the deleted feed again must show the server's refusal as a toast.
		detail2(DetailFeedActivity.getFeedId(d));
	}

	@Test
	public void aClosedTimelineTakesNoMoreDeletions() throws Exception {
		login("dc");
		String tag = unique();
		app().getApi().SendWeibo("post", "public", "kept" + tag, null);
		// The controller is kept so the screen can be taken through pause, stop and destroy.
		ActivityController<FeedListActivity> c = Robolectric.buildActivity(FeedListActivity.class).setup();
		final FeedListActivity a = c.get();
		TestSupport.waitFor(() -> find(FeedListActivity.getFeeds(a), "kept" + tag) != null);
		c.pause().stop().destroy();
		// The feed's id is sent through EventDispatcher after destroy; the destroyed screen must
		// not act on it, so its list still holds the feed.
		EventDispatcher.getInstance().dispatch(0, find(FeedListActivity.getFeeds(a), "kept" + tag).getFeedid());
		// Runs whatever the dispatch posted to the main thread before the check.
		ShadowLooper.idleMainLooper();
		assertNotNull("the closed screen is let go", find(FeedListActivity.getFeeds(a), "kept" + tag));
	}

	@Test
	public void aCircleFeedRowBindsOnTheDetailScreen() throws Exception {
		String owner = login("cf");
		app().getApi().SendWeibo("post", "public", "circle" + unique(), null);
		FeedModel feed = (FeedModel) app().getApi().getUserFeeds(owner, 1, 20).get(0);
		DetailFeedActivity d = detail(feed.getFeedid());
		// A SambarModel gives the feed its circle form; the adapter is built on the detail
		// activity, not the timeline.
		feed.setSambar(new SambarModel());
		View row = new FeedListAdapter(d, Arrays.asList(feed)).getView(0, null, null);
		assertEquals(feed.getUname(), ((TextView) row.findViewById(R.id.feeditem_uname)).getText().toString());
	}

	/** The deleted feed opened again: the stand-in refuses it, and the screen shows the message. */
	private static void detail2(String feedId) throws Exception {
		Intent intent = new Intent(app(), DetailFeedActivity.class).putExtra("feedId", feedId);
		Robolectric.buildActivity(DetailFeedActivity.class, intent).setup();
		TestSupport.waitFor(() -> "no such feed".equals(ShadowToast.getTextOfLatestToast()));
	}
}
