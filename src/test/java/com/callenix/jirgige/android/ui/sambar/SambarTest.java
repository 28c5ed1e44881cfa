/*
 * Runs the circle screens end to end: each test logs in, builds screens from the intents they
 * start, and checks both views and data read back through JirgigeApi. The first test follows a
 * circle, opens it, writes a post and reopens it. It then pages past the end. The second creates
 * posts through the API, opens one and replies through WriteActivity. It reloads the post, then
 * checks the my-posts and my-replies tabs. Screens pass data through intents and result codes
 * captured by Robolectric shadows. A screen is rebuilt from the same open intent to see fresh
 * server data, and background loads are awaited with TestSupport.waitFor.
 */
package com.callenix.jirgige.android.ui.sambar;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.models.PostListCommentInfoModel;
import com.callenix.jirgige.android.api.models.PostListModel;
import com.callenix.jirgige.android.api.models.SambarWeibaModel;
import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Circles: list, follow, open, write a post; open a post, reply, see my posts and replies. */
@RunWith(RobolectricTestRunner.class)
public class SambarTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static boolean listed(ListAdapter adapter, String title) {
		// Skips items that are not PostListModel through the instanceof check, so it works on
		// adapters that mix post rows with other items.
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof PostListModel && title.equals(((PostListModel) item).getTitle())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void listFollowOpenAndWriteInACircle() throws Exception {
		login("circle");
		final JirgigeApi api = app().getApi();
		final SambarListActivity list = Robolectric.buildActivity(SambarListActivity.class).setup().get();
		// Waits for at least three circles so that row 1, the second circle, exists.
		TestSupport.waitFor(() -> SambarListActivity.getSambars(list).size() >= 3);
		ListView circles = SambarListActivity.getSambarList(list);
		// With a null convertView, the adapter builds row 1 fresh, bound to its circle.
		View row = circles.getAdapter().getView(1, null, circles);
		assertEquals("Photography", text(row, R.id.sambaritem_uname));

		row.findViewById(R.id.sambaritem_followbtn).performClick();
		// Following is confirmed on the server: the second entry of page "1" with size "20" must
		// report following "1".
		TestSupport.waitFor(() -> "1".equals(((SambarWeibaModel) api.getSambarWeibaList("1", "20").get(1)).getFollowing()));

		row.performClick();
		// The intent that opens the circle is kept and reused later to reopen the same circle.
		Intent open = shadowOf(list).getNextStartedActivity();
		final DetailSambarActivity circle = Robolectric.buildActivity(DetailSambarActivity.class, open).setup().get();
		TestSupport.waitFor(() -> DetailSambarActivity.getDetail(circle) != null);
		ListView posts = (ListView) circle.findViewById(R.id.detailsambar_listview);
		// Position 0 of the posts adapter is the circle header, which holds the name and the write
		// button.
		View header = posts.getAdapter().getView(0, null, posts);
		assertEquals("Photography", text(header, R.id.sambar_name));

		header.findViewById(R.id.writesambar).performClick();
		Intent write = shadowOf(circle).getNextStartedActivity();
		// The write screen receives the circle's id "2" under weiba_id.
		assertEquals("2", write.getStringExtra("weiba_id"));
		WriteSambarActivity editor = Robolectric.buildActivity(WriteSambarActivity.class, write).setup().get();
		// mistake: sending without a title does nothing
		editor.findViewById(R.id.send).performClick();
		assertEquals(View.GONE, editor.progressBar.getVisibility());
		assertFalse(editor.isFinishing());

		// The nanoTime suffix makes the title unique, so finding it first after reload proves this
		// post was saved.
		final String title = "Sunset" + System.nanoTime();
		editor.titleText.performClick();
		Intent edit = shadowOf(editor).getNextStartedActivity();
		assertEquals(EditNameActivity.class.getName(), edit.getComponent().getClassName());
		// Result codes 4 and 5 carry the title and the content. Delivering them through the shadow
		// fills both fields without running the edit screens.
		shadowOf(editor).receiveResult(edit, 4, new Intent().putExtra("title", title));
		editor.contentText.performClick();
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), 5,
				new Intent().putExtra("content", "Red sky over the hills"));
		editor.findViewById(R.id.send).performClick();
		TestSupport.waitFor(editor::isFinishing);

		// Reopening with the same intent reloads from the server, and the newest post is expected
		// at index 0.
		final DetailSambarActivity again = Robolectric.buildActivity(DetailSambarActivity.class, open).setup().get();
		TestSupport.waitFor(() -> DetailSambarActivity.getItems(again).size() > 0);
		assertEquals(title, ((PostListModel) DetailSambarActivity.getItems(again).get(0)).getTitle());
		// load more past the last page: the page steps back and paging stops
		DetailSambarActivity.getLoadMoreButton(again).performClick();
		TestSupport.waitFor(() -> !DetailSambarActivity.getLoadMoreButton(again).isClickable());
		// After the extra load finds nothing, the page is back at 1.
		assertEquals(1, DetailSambarActivity.getPage(again));
	}

	@Test
	public void openAPostReplyAndSeeMyPostsAndReplies() throws Exception {
		login("poster");
		JirgigeApi api = app().getApi();
		final String title = "Verse" + System.nanoTime();
		// doPost returns the new post's id, which is used to open its detail screen.
		String postId = api.doPost("1", title, "Wind over the steppe");
		final String unreplied = "Draft" + System.nanoTime();
		// This second post never gets a reply, which lets the my-replies tab be told apart from my
		// posts.
		api.doPost("1", unreplied, "No replies here");

		Intent open = new Intent().putExtra("post_id", postId);
		final DetailPostListActivity post = Robolectric.buildActivity(DetailPostListActivity.class, open).setup().get();
		ListView replies = (ListView) post.findViewById(R.id.detailpostlist_listview);
		// Row 0 of the replies adapter is the post header. Its title is filled asynchronously,
		// hence the wait.
		final View header = replies.getAdapter().getView(0, null, replies);
		TestSupport.waitFor(() -> title.equals(text(header, R.id.detailpostlist_title)));
		assertEquals("Wind over the steppe", text(header, R.id.detailpostlist_content));

		post.findViewById(R.id.addrepost).performClick();
		Intent reply = shadowOf(post).getNextStartedActivity();
		// The reply intent passes 5 under the extra "model" to WriteActivity.
		assertEquals(5, reply.getIntExtra("model", -1));
		WriteActivity writer = Robolectric.buildActivity(WriteActivity.class, reply).setup().get();
		((TextView) writer.findViewById(R.id.write_edittext)).setText("Well said");
		writer.findViewById(R.id.sendLayout).performClick();
		TestSupport.waitFor(writer::isFinishing);

		// Reopening the post reloads its replies, which must now hold exactly the one just sent.
		final DetailPostListActivity again = Robolectric.buildActivity(DetailPostListActivity.class, open).setup().get();
		TestSupport.waitFor(() -> DetailPostListActivity.getReplies(again).size() == 1);
		assertEquals("Well said", ((PostListCommentInfoModel) DetailPostListActivity.getReplies(again).get(0)).getContent());
		ListView list = (ListView) again.findViewById(R.id.detailpostlist_listview);
		// Row 1 is the first reply, after the header at 0.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Well said", text(row, R.id.view_detail_feed_repostandcomment_listitem_content));
		// more replies past the last one: nothing is added and the page steps back
		DetailPostListActivity.getLoadMoreButton(again).performClick();
		// The button shows again once the extra load has finished. The page and reply count show
		// that nothing was added.
		TestSupport.waitFor(() -> DetailPostListActivity.getLoadMoreButton(again).getVisibility() == View.VISIBLE);
		assertEquals(1, DetailPostListActivity.getPage(again));
		assertEquals(1, DetailPostListActivity.getReplies(again).size());

		final SambarListActivity mine = Robolectric.buildActivity(SambarListActivity.class).setup().get();
		// minesambar switches to the user's own lists. mypost must list both posts, the unreplied
		// one included.
		mine.findViewById(R.id.minesambar).performClick();
		mine.findViewById(R.id.mypost).performClick();
		TestSupport.waitFor(() -> listed(SambarListActivity.getPostList(mine).getAdapter(), unreplied));
		assertTrue(listed(SambarListActivity.getPostList(mine).getAdapter(), title));
		// myreply shows only posts this user replied to, so the unreplied post must disappear
		// while the replied one stays.
		mine.findViewById(R.id.myreply).performClick();
		TestSupport.waitFor(() -> !listed(SambarListActivity.getPostList(mine).getAdapter(), unreplied));
		assertTrue(listed(SambarListActivity.getPostList(mine).getAdapter(), title));
		// more of my replies past the last one: the footer comes back and paging stops
		SambarListActivity.getFeedLoadMoreButton(mine).performClick();
		// The loading bar hides when the extra load finishes. The load-more button is then visible
		// but no longer clickable.
		TestSupport.waitFor(() -> SambarListActivity.getFeedLoadingBar(mine).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, SambarListActivity.getFeedLoadMoreButton(mine).getVisibility());
		assertFalse(SambarListActivity.getFeedLoadMoreButton(mine).isClickable());
	}
}
