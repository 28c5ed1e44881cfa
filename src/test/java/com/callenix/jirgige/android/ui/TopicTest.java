/*
 * Tests both all-topics screens and TopicListActivity, which shows either a topic's feeds or the
 * feeds that mention the user. Posts carrying #name# tags are sent through the API, and the list
 * screens are built under Robolectric. openTopic taps a topic's row and opens the screen from the
 * intent it starts. A visible load-more button marks a finished page, so tests wait for it before
 * counting feeds.
 */
package com.callenix.jirgige.android.ui;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static com.callenix.jirgige.android.TestSupport.loginAgain;
import static com.callenix.jirgige.android.TestSupport.unique;
import static com.callenix.jirgige.android.ui.TimelineTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.AllTopicModel;
import com.callenix.jirgige.android.ui.topic.TopicListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** The all-topics lists (ui/alltopic and ui/topic) and the topic and mention feeds (TopicListActivity). */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

	/** Taps the row of this topic in an all-topics list and opens the topic screen it starts. */
	private static TopicListActivity openTopic(final Activity all, final List topics, String topic) throws Exception {
		// Waits for the first page so that the row search below sees the loaded topics.
		TestSupport.waitFor(() -> topics.size() > 0);
		ListView list = (ListView) all.findViewById(R.id.alltopiclistview);
		// -1 means not found; if a name appears more than once, the last row is taken.
		int row = -1;
		for (int i = 0; i < topics.size(); i++) {
			if (topic.equals(((AllTopicModel) topics.get(i)).getTopic_name())) {
				row = i;
			}
		}
		assertTrue(topic + " is listed", row >= 0);
		// Position and id are both the row index.
		list.performItemClick(null, row, row);
		Intent intent = shadowOf(all).getNextStartedActivity();
		assertEquals(topic, intent.getStringExtra("topic_name"));
		final TopicListActivity t = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
		// The topic screen has loaded once its load-more button is visible.
		TestSupport.waitFor(() -> TopicListActivity.getLoadMoreButton(t).getVisibility() == View.VISIBLE);
		return t;
	}

	@Test
	public void aTopicFromTheAllTopicsListShowsItsFeedsAndAnEmptyNextPage() throws Exception {
		login("ta");
		String topic = "t" + unique();
		// A #name# pair in the text makes the server list the topic.
		app().getApi().SendWeibo("post", "public", "#" + topic + "# one", null);
		com.callenix.jirgige.android.ui.alltopic.AllTopicActivity all = Robolectric
				.buildActivity(com.callenix.jirgige.android.ui.alltopic.AllTopicActivity.class).setup().get();
		final TopicListActivity t = openTopic(all,
				com.callenix.jirgige.android.ui.alltopic.AllTopicActivity.getTopics(all), topic);
		assertEquals(1, TopicListActivity.getFeeds(t).size());
		assertNotNull(find(TopicListActivity.getFeeds(t), "#" + topic + "# one"));
		// A second page past the end adds nothing and leaves the button unclickable.
		TopicListActivity.getLoadMoreButton(t).performClick();
		TestSupport.waitFor(() -> TopicListActivity.getLoadMoreButton(t).getVisibility() == View.VISIBLE);
		assertEquals("past the last page nothing is added", 1, TopicListActivity.getFeeds(t).size());
		assertFalse(TopicListActivity.getLoadMoreButton(t).isClickable());
	}

	@Test
	public void theOtherAllTopicsScreenPagesAndOpensATopic() throws Exception {
		login("tb");
		String tag = unique();
		// 21 distinct topics, so the first page shows 20 and load more brings the rest.
		for (int i = 0; i < 21; i++) {
			app().getApi().SendWeibo("post", "public", "#" + tag + i + "# x", null);
		}
		final com.callenix.jirgige.android.ui.topic.AllTopicActivity all = Robolectric
				.buildActivity(com.callenix.jirgige.android.ui.topic.AllTopicActivity.class).setup().get();
		final List topics = com.callenix.jirgige.android.ui.topic.AllTopicActivity.getTopics(all);
		TestSupport.waitFor(() -> topics.size() == 20);
		com.callenix.jirgige.android.ui.topic.AllTopicActivity.getLoadMoreButton(all).performClick();
		TestSupport.waitFor(() -> topics.size() > 20);
		TopicListActivity t = openTopic(all, topics, tag + "0");
		assertNotNull(find(TopicListActivity.getFeeds(t), "#" + tag + "0# x"));
		// back finishes the all-topics screen.
		all.findViewById(R.id.back).performClick();
		assertTrue(all.isFinishing());
	}

	@Test
	public void mentionsListTheFeedsNamingMe() throws Exception {
		login("tm");
		String name = UserSession.userName;
		String email = UserSession.loginEmail;
		// model 1 makes TopicListActivity list the feeds that mention the logged-in user.
		Intent intent = new Intent(app(), TopicListActivity.class).putExtra("model", 1);
		final TopicListActivity t = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> TopicListActivity.getLoadMoreButton(t).getVisibility() == View.VISIBLE);
		assertEquals("none yet", 0, TopicListActivity.getFeeds(t).size());
		// A second user posts a mention of the first by name, which replaces the session.
		login("tn");
		String tag = unique();
		app().getApi().SendWeibo("post", "public", "hello @" + name + " " + tag, null);
		// loginAgain restores the first user's session so that the list is fetched for them.
		loginAgain(email);
		// load-more on the empty list asks for the first page again
		TopicListActivity.getLoadMoreButton(t).performClick();
		TestSupport.waitFor(() -> find(TopicListActivity.getFeeds(t), "hello @" + name + " " + tag) != null);
	}
}
