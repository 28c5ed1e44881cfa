/*
 * Checks the user page, the follower and following lists, the comment lists and the image viewer
 * under Robolectric. Each test sets up data through the same API object the app uses, drives a
 * screen and then compares the screen with what that API reports. Helpers build a screen from an
 * Intent and wait for its background load through TestSupport.waitFor. They then read its state
 * through static getters on the activity. The tests depend on login order, since the API calls act
 * for whoever logged in last. The touch helpers share one static clock, so each synthetic event is
 * stamped after the one before.
 */
package com.callenix.jirgige.android.ui;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static com.callenix.jirgige.android.TestSupport.loginAgain;
import static com.callenix.jirgige.android.TestSupport.next;
import static com.callenix.jirgige.android.TestSupport.unique;
import static com.callenix.jirgige.android.ui.TimelineTest.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callenix.android.widget.ImageControl;
import com.callenix.android.widget.MyViewPager;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.CommentModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.FollowerAndFollowingModel;
import com.callenix.jirgige.android.ui.comment.CommentActivity;
import com.callenix.jirgige.android.ui.common.ShowImageActivity;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UserSession;

/** A user's page (UserInfoActivity), its follower lists, the comment lists and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	/**
	 * Builds the page through create, start and resume, then waits for two signs that the first
	 * load is done: the user info is set and the load-more button is visible. Callers can then
	 * read the items without waiting again.
	 */
	private static UserInfoActivity page(String uid) throws Exception {
		Intent intent = new Intent(app(), UserInfoActivity.class).putExtra("uid", uid);
		final UserInfoActivity u = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> UserInfoActivity.getUserInfo(u) != null
				&& UserInfoActivity.getLoadMoreButton(u).getVisibility() == View.VISIBLE);
		return u;
	}

	/**
	 * Scans a raw list whose items must be FollowerAndFollowingModel; any other item type throws
	 * ClassCastException. It calls equals on uid, so uid must not be null, while an item with a
	 * null uid simply doesn't match.
	 */
	private static boolean listed(List users, String uid) {
		for (Object o : users) {
			if (uid.equals(((FollowerAndFollowingModel) o).getUid())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aUserPageShowsFeedsByPagesAndFollowsThenUnfollows() throws Exception {
		String shown = login("ub");
		// There are 21 posts, so the first page holds 20 and one load-more brings exactly 1 more.
		// That is why the counts below go from 20 to 21.
		for (int i = 0; i < 21; i++) {
			app().getApi().SendWeibo("post", "public", "u" + i, null);
		}
		// A second user views the page, so it is someone else's page and shows the follow button.
		final String me = login("ua");
		final UserInfoActivity u = page(shown);
		assertEquals(20, UserInfoActivity.getItems(u).size());
		assertEquals(UserInfoActivity.getUserInfo(u).getUname(),
				((TextView) u.findViewById(R.id.view_userinfo_header_username)).getText().toString());
		u.findViewById(R.id.view_userinfo_header_headimage).performClick();
		assertEquals("the avatar opens in the image viewer", UserInfoActivity.getUserInfo(u).getAvatar_big(),
				shadowOf(u).getNextStartedActivity().getStringExtra("urls"));
		// a load-more that fails (the server forgot the session) asks for the same page next time
		String password = TestSupport.forgetSession();
		UserInfoActivity.getLoadMoreButton(u).performClick();
		TestSupport.waitFor(() -> UserInfoActivity.getLoadMoreButton(u).getVisibility() == View.VISIBLE);
		assertEquals(20, UserInfoActivity.getItems(u).size());
		// With the password restored, the retried load-more has to ask for page 2 again. The count
		// reaching 21 proves the failed try did not advance the page.
		UserSession.loginPassword = password;
		UserInfoActivity.getLoadMoreButton(u).performClick();
		TestSupport.waitFor(() -> UserInfoActivity.getItems(u).size() == 21);
		// Once all 21 of 21 feeds are shown, load-more stops being clickable.
		assertFalse(UserInfoActivity.getLoadMoreButton(u).isClickable());

		View follow = u.findViewById(R.id.view_userinfo_header_feed_follow);
		follow.performClick();
		// The follow is checked on the server's first follower page, not on the screen. It is
		// awaited because the click only starts the request.
		TestSupport.waitFor(() -> listed(app().getApi().follower(shown, "1"), me));
		// Waits for the progress bar to go, so the second click lands after the follow has
		// finished and acts as an unfollow.
		TestSupport.waitFor(() -> UserInfoActivity.getProgressBar(u).getVisibility() == View.GONE);
		follow.performClick();
		TestSupport.waitFor(() -> !listed(app().getApi().follower(shown, "1"), me));
	}

	@Test
	public void theCountButtonsListFollowersAndFollowingsAsNamed() throws Exception {
		// The login order sets up the case. uc is created, ub follows uc, ud follows ub, and ua
		// then views ub. ub therefore has exactly one follower (ud) and one following (uc).
		String followed = login("uc");
		String shown = login("ub");
		app().getApi().follow(followed);
		String follower = login("ud");
		app().getApi().follow(shown);
		login("ua");
		UserInfoActivity u = page(shown);

		u.findViewById(R.id.view_userinfo_header_follower_count).performClick();
		final FollowerAndFollowingActivity f = next(u, FollowerAndFollowingActivity.class);
		TestSupport.waitFor(() -> FollowerAndFollowingActivity.getItems(f).size() == 1);
		assertTrue(listed(FollowerAndFollowingActivity.getItems(f), follower));
		// The first row is built straight from the adapter, with no laid-out list. Clicking it
		// must open that follower's page by uid.
		View row = FollowerAndFollowingActivity.getAdapter(f).getView(0, null, null);
		row.performClick();
		assertEquals(follower, shadowOf(f).getNextStartedActivity().getStringExtra("uid"));

		u.findViewById(R.id.view_userinfo_header_following_count).performClick();
		// The same user page is reused; next picks up the activity this second click started.
		final FollowerAndFollowingActivity g = next(u, FollowerAndFollowingActivity.class);
		TestSupport.waitFor(() -> FollowerAndFollowingActivity.getItems(g).size() == 1);
		assertTrue(listed(FollowerAndFollowingActivity.getItems(g), followed));
	}

	@Test
	public void yourOwnPageHasNoFollowOrMessageButtons() throws Exception {
		String me = login("uo");
		UserInfoActivity u = page(me);
		assertEquals(View.GONE, u.findViewById(R.id.view_userinfo_header_feed_follow).getVisibility());
		assertEquals(View.GONE, u.findViewById(R.id.sendmessage).getVisibility());
	}

	/**
	 * Shared by every touch call across tests and advanced 20 ms per event, so each MotionEvent's
	 * eventTime is later than the last one's; downTime stays 0.
	 */
	private static long clock;

	/** Touches the image viewer with one finger or two, at these x, y pairs, as the screen passes them on. */
	private static void touch(ShowImageActivity s, int action, float... xy) {
		// One pointer per x, y pair, with ids 0 to n-1 in the order given. An odd-length array
		// drops its last value.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		clock += 20;
		// After the pointer arrays, obtain takes metaState, buttonState, xPrecision, yPrecision,
		// deviceId, edgeFlags, source and flags. Here these are 0, 0, 1, 1, 0, 0, 0, 0.
		s.dispatchTouchEvent(MotionEvent.obtain(0, clock, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Two fingers from px apart spread (or close) to to px apart, and are lifted. */
	private static void pinch(ShowImageActivity s, float from, float to) {
		// Both fingers are centred on x 160, y 200. For example, from 40 to 120 starts them at 140
		// and 180 and ends them at 100 and 220. Pointer index 1 shifted into the action marks the
		// second finger.
		touch(s, MotionEvent.ACTION_DOWN, 160 - from / 2, 200);
		touch(s, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				160 - from / 2, 200, 160 + from / 2, 200);
		touch(s, MotionEvent.ACTION_MOVE, 160 - to / 2, 200, 160 + to / 2, 200);
		touch(s, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				160 - to / 2, 200, 160 + to / 2, 200);
		touch(s, MotionEvent.ACTION_UP, 160 - to / 2, 200);
	}

	/** One finger from left to right across the screen. */
	private static void swipe(ShowImageActivity s) {
		touch(s, MotionEvent.ACTION_DOWN, 20, 200);
		// Fourteen moves from x 40 to 300 in steps of 20, dragging 280 px right from the down
		// point at 20.
		for (int x = 40; x <= 300; x += 20) {
			touch(s, MotionEvent.ACTION_MOVE, x, 200);
		}
		touch(s, MotionEvent.ACTION_UP, 300, 200);
	}

	private static ImageControl image(ShowImageActivity s, int page) {
		// Each viewer page view carries its ImageControl as its tag.
		return (ImageControl) ((View) ShowImageActivity.getViews(s).get(page)).getTag();
	}

	private static File png() throws Exception {
		File file = File.createTempFile("upload", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// An 8 by 8 ARGB bitmap compressed to PNG gives a small valid image file to upload.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void aFeedsSecondImageOpensInTheViewerWhichZoomsWithTwoFingersAndTurnsPagesOnlyWhenNotZoomed()
			throws Exception {
		String uid = login("iv");
		// The ids returned for the two uploaded files are passed to SendWeibo with type postimage,
		// attaching both images to one feed.
		String ids = app().getApi().SendImage("post", "public", "", Arrays.asList(png(), png()));
		app().getApi().SendWeibo("postimage", "public", "two images", ids);
		// Index 0 of the user's first page is taken as the feed just posted.
		DetailFeedActivity d = detail(((FeedModel) app().getApi().getUserFeeds(uid, 1, 20).get(0)).getFeedid());
		TextView body = (TextView) d.findViewById(R.id.feeditem_feedbody);
		// The body text carries one clickable span per image; tapping the second one opens the
		// viewer on page 1.
		ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		links[1].onClick(body);
		ShowImageActivity s = next(d, ShowImageActivity.class);
		MyViewPager pager = ShowImageActivity.getViewPager(s);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("the tapped image is shown", 1, pager.getCurrentItem());

		// Spreading from 40 to 120 px zooms only the page being shown.
		pinch(s, 40, 120);
		assertTrue(image(s, 1).isZoomed());
		assertFalse(image(s, 0).isZoomed());
		swipe(s); // drags the zoomed image
		assertEquals(1, pager.getCurrentItem());
		// Closing from 120 to 30 px is what takes the image back out of its zoom.
		pinch(s, 120, 30);
		assertFalse("pinched back below its size", image(s, 1).isZoomed());
		// The same swipe that only dragged the zoomed image now turns back to page 0.
		swipe(s);
		assertEquals(0, pager.getCurrentItem());

		touch(s, MotionEvent.ACTION_DOWN, 100, 200);
		touch(s, MotionEvent.ACTION_UP, 100, 200);
		// Runs main-looper tasks posted up to 300 ms ahead, so a close the tap schedules with a
		// delay can take place.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertTrue("a single tap closes the viewer", s.isFinishing());
	}

	@Test
	public void commentsToMeAndByMe() throws Exception {
		// The unique tag keeps comments from other tests from matching.
		String tag = unique();
		String owner = login("uf");
		// Kept so loginAgain can switch back to the feed's owner after the commenter has logged
		// in.
		String ownerEmail = UserSession.loginEmail;
		app().getApi().SendWeibo("post", "public", "feed" + tag, null);
		String feedId = ((FeedModel) app().getApi().getUserFeeds(owner, 1, 20).get(0)).getFeedid();
		login("ug");
		String commenter = UserSession.userName;
		app().getApi().addComment("public", "feed", owner, feedId, "0", "0", null, "feed", "by" + tag, "0", "0");
		// List model 0 is read as the commenter and model 1 as the owner; both must start with
		// this comment, showing the commenter's name.
		assertEquals("by" + tag, firstComment(0, commenter));
		loginAgain(ownerEmail);
		assertEquals("by" + tag, firstComment(1, commenter));
	}

	/** The first comment of the list; its row shows the name of the one who wrote it. */
	private static String firstComment(int model, String author) throws Exception {
		// The model extra picks which comment list the screen loads.
		Intent intent = new Intent(app(), CommentActivity.class).putExtra("model", model);
		final CommentActivity c = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		// Waits only for a non-empty list, so the first row may not be the newest comment if
		// others arrive.
		TestSupport.waitFor(() -> CommentActivity.getComments(c).size() > 0);
		View row = CommentActivity.getAdapter(c).getView(0, null, null);
		assertEquals(author, ((TextView) row.findViewById(R.id.uname)).getText().toString());
		return ((CommentModel) CommentActivity.getComments(c).get(0)).getFeed_content();
	}
}
