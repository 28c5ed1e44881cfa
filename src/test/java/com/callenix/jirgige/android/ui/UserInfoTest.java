package com.callenix.jirgige.android.ui;

import static com.callenix.jirgige.android.ui.TimelineTest.app;
import static com.callenix.jirgige.android.ui.TimelineTest.login;
import static com.callenix.jirgige.android.ui.TimelineTest.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.CommentModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.api.models.FollowerAndFollowingModel;
import com.callenix.jirgige.android.ui.comment.CommentActivity;
import com.callenix.jirgige.android.ui.common.ShowImageActivity;
import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** A user's page (UserInfoActivity), its follower lists, the comment lists and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	private static UserInfoActivity page(String uid) throws Exception {
		Intent intent = new Intent(app(), UserInfoActivity.class).putExtra("uid", uid);
		final UserInfoActivity u = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> UserInfoActivity.getUserInfo(u) != null
				&& UserInfoActivity.getLoadMoreButton(u).getVisibility() == View.VISIBLE);
		return u;
	}

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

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
		for (int i = 0; i < 21; i++) {
			app().getApi().SendWeibo("post", "public", "u" + i, null);
		}
		final String me = login("ua");
		final UserInfoActivity u = page(shown);
		assertEquals(20, UserInfoActivity.getItems(u).size());
		assertEquals(UserInfoActivity.getUserInfo(u).getUname(),
				((TextView) u.findViewById(R.id.view_userinfo_header_username)).getText().toString());
		UserInfoActivity.getLoadMoreButton(u).performClick();
		TestSupport.waitFor(() -> UserInfoActivity.getItems(u).size() == 21);
		assertFalse(UserInfoActivity.getLoadMoreButton(u).isClickable());

		View follow = u.findViewById(R.id.view_userinfo_header_feed_follow);
		follow.performClick();
		TestSupport.waitFor(() -> listed(app().getApi().follower(shown, "1"), me));
		TestSupport.waitFor(() -> UserInfoActivity.getProgressBar(u).getVisibility() == View.GONE);
		follow.performClick();
		TestSupport.waitFor(() -> !listed(app().getApi().follower(shown, "1"), me));
	}

	@Test
	public void theCountButtonsListFollowersAndFollowingsAsNamed() throws Exception {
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
		View row = FollowerAndFollowingActivity.getAdapter(f).getView(0, null, null);
		row.performClick();
		assertEquals(follower, shadowOf(f).getNextStartedActivity().getStringExtra("uid"));

		u.findViewById(R.id.view_userinfo_header_following_count).performClick();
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

	@Test
	public void theAvatarOpensInTheImageViewer() throws Exception {
		login("ui");
		String shown = login("uv");
		UserInfoActivity u = page(shown);
		u.findViewById(R.id.view_userinfo_header_headimage).performClick();
		final ShowImageActivity s = next(u, ShowImageActivity.class);
		assertEquals(1, ShowImageActivity.getViews(s).size());
		final View image = ((View) ShowImageActivity.getViews(s).get(0)).findViewById(R.id.activity_show_image_imageview);
		TestSupport.waitFor(() -> ((android.widget.ImageView) image).getDrawable() != null);
	}

	@Test
	public void commentsToMeAndByMe() throws Exception {
		String tag = unique();
		String owner = login("uf");
		String ownerEmail = UserSession.loginEmail;
		app().getApi().SendWeibo("post", "public", "feed" + tag, null);
		String feedId = ((FeedModel) app().getApi().getUserFeeds(owner, 1, 20).get(0)).getFeedid();
		login("ug");
		app().getApi().addComment("public", "feed", owner, feedId, "0", "0", null, "feed", "by" + tag, "0", "0");
		assertEquals("by" + tag, firstComment(0));
		login(owner, ownerEmail);
		assertEquals("by" + tag, firstComment(1));
	}

	private static String firstComment(int model) throws Exception {
		Intent intent = new Intent(app(), CommentActivity.class).putExtra("model", model);
		final CommentActivity c = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> CommentActivity.getComments(c).size() > 0);
		return ((CommentModel) CommentActivity.getComments(c).get(0)).getFeed_content();
	}
}
