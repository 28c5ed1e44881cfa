/*
 * Drives WriteActivity through posting with camera pictures, commenting, reposting and replying,
 * and checks each result through the API. MediaStand answers the provider call a camera capture
 * needs with a file Uri for the given path. openedFeed stores the feed owner's email in a static
 * field, and aReplyToAComment later logs back in with it. That is why openedFeed must run first in
 * that test.
 */
package com.callenix.jirgige.android.ui;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static com.callenix.jirgige.android.TestSupport.loginAgain;
import static com.callenix.jirgige.android.TestSupport.unique;
import static com.callenix.jirgige.android.ui.TimelineTest.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.CommentInfoModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.detailfeed.DetailFeedActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PictureStorage;
import unnamed.UserSession;

/** Writing (WriteActivity): a post with a camera picture, a comment, a repost, a reply (a message: SquareTest). */
@RunWith(RobolectricTestRunner.class)
public class WriteTest {

	/** The device's media store as far as a camera intent needs it: a scanned file keeps its file Uri. */
	public static class MediaStand extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded. The query, insert, delete and update
			// methods store nothing: they return null or 0.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static WriteActivity write(Intent intent) {
		// Builds the screen through create, start and resume with the given Intent, which carries
		// the model and, for comments or replies, what it refers to.
		return Robolectric.buildActivity(WriteActivity.class, intent).setup().get();
	}

	/** Types the text and sends; waits until the screen closes. */
	private static void send(final WriteActivity w, String text) throws Exception {
		// Sending is awaited through isFinishing, so a screen that stays open after a send leaves
		// waitFor to end the test.
		WriteActivity.getContentEditText(w).setText(text);
		w.findViewById(R.id.sendLayout).performClick();
		TestSupport.waitFor(() -> w.isFinishing());
	}

	/**
	 * Static because it is set inside openedFeed and read later in the same test by loginAgain.
	 */
	private static String ownerEmail;

	/** A feed of a new user (who logs in with ownerEmail), opened in the detail screen. */
	private static DetailFeedActivity openedFeed(String tag) throws Exception {
		// The owner posts and ww then logs in, so the feed is opened by a different user from its
		// writer.
		String owner = login("wo");
		ownerEmail = UserSession.loginEmail;
		app().getApi().SendWeibo("post", "public", "feed" + tag, null);
		String feedId = ((FeedModel) app().getApi().getUserFeeds(owner, 1, 20).get(0)).getFeedid();
		login("ww");
		return detail(feedId);
	}

	@Test
	public void aPostWithACameraPictureAndAnEmptyPost() throws Exception {
		String uid = login("wp");
		String tag = unique();
		// the folder the start screen sets; an earlier screen of this JVM may have made the store without it
		UserSession.defaultStorageDir = app().getFilesDir().getAbsolutePath();
		new PictureStorage();
		// Registers MediaStand under the media authority so the camera flow's provider call gets
		// an answer.
		Robolectric.setupContentProvider(MediaStand.class, "media");
		WriteActivity w = write(new Intent().putExtra("model", 0));
		// Two rounds, with sizes 8 and then 16, so the two attached pictures differ in width and
		// the first can be told apart below.
		for (int size = 8; size <= 16; size += 8) {
			w.findViewById(R.id.addimage).performClick();
			WriteActivity.getPhotoPopupView(w).findViewById(R.id.camera).performClick();
			Intent capture = shadowOf(w).getNextStartedActivityForResult().intent;
			// The camera intent's output Uri is where the picture is expected; the test writes the
			// PNG there itself, creating the folders first. It then returns RESULT_OK with no data
			// Intent.
			Uri out = capture.getParcelableExtra("output");
			new File(out.getPath()).getParentFile().mkdirs();
			try (FileOutputStream file = new FileOutputStream(out.getPath())) {
				Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
			}
			shadowOf(w).receiveResult(capture, Activity.RESULT_OK, null);
		}
		LinearLayout added = WriteActivity.getAddImageLayout(w);
		assertEquals("the pictures the camera wrote are attached", 2, added.getChildCount());
		assertEquals("the first keeps its own file", 8,
				BitmapFactory.decodeFile((String) added.getChildAt(0).getTag()).getWidth());
		send(w, "pic" + tag);
		FeedModel feed = (FeedModel) app().getApi().getUserFeeds(uid, 1, 20).get(0);
		assertEquals("pic" + tag, feed.getContent());
		assertEquals(2, feed.getAttach().size());

		send(write(new Intent().putExtra("model", 0)), "");
		// The count stays at 1: the picture post is there and the empty send added no feed.
		assertEquals("an empty post sends nothing", 1, app().getApi().getUserFeeds(uid, 1, 20).size());
	}

	@Test
	public void aCommentAlsoPostedAsAFeed() throws Exception {
		String tag = unique();
		DetailFeedActivity d = openedFeed(tag);
		String feedId = DetailFeedActivity.getFeedId(d);
		d.findViewById(R.id.addcomment).performClick();
		// The Intent the addcomment button started is fed to a fresh WriteActivity, since
		// Robolectric does not start it.
		WriteActivity w = write(shadowOf(d).getNextStartedActivity());
		// With the post box checked, the comment is also posted as a feed whose source is the
		// original feed.
		WriteActivity.getPostCheckBox(w).setChecked(true);
		send(w, "nice" + tag);
		CommentInfoModel c = (CommentInfoModel) app().getApi().getCommentInfo(feedId, "1").get(0);
		assertEquals("nice" + tag, c.getContent());
		FeedModel shared = (FeedModel) app().getApi().getUserFeeds(c.getUid(), 1, 20).get(0);
		assertEquals(feedId, shared.getSourceInfo().getFeed_id());
	}

	@Test
	public void aRepostWithAComment() throws Exception {
		String tag = unique();
		DetailFeedActivity d = openedFeed(tag);
		String feedId = DetailFeedActivity.getFeedId(d);
		d.findViewById(R.id.repost).performClick();
		Intent intent = shadowOf(d).getNextStartedActivity();
		// The repost button starts the writer with model 1.
		assertEquals(1, intent.getIntExtra("model", -1));
		WriteActivity w = write(intent);
		// With the comment box checked, the repost also lands as a comment on the original feed.
		WriteActivity.getCommentCheckBox(w).setChecked(true);
		send(w, "again" + tag);
		CommentInfoModel c = (CommentInfoModel) app().getApi().getCommentInfo(feedId, "1").get(0);
		assertEquals("again" + tag, c.getContent());
		FeedModel repost = (FeedModel) app().getApi().getUserFeeds(c.getUid(), 1, 20).get(0);
		assertEquals("repost", repost.getType());
		assertEquals(feedId, repost.getSourceInfo().getFeed_id());
	}

	@Test
	public void aReplyToAComment() throws Exception {
		String tag = unique();
		String feedId = DetailFeedActivity.getFeedId(openedFeed(tag));
		// openedFeed logged in ww last, so this is ww's uid, and ww writes the comment below.
		String commenter = UserSession.uid;
		app().getApi().addComment("public", "feed", "0", feedId, "0", "0", null, "feed", "first" + tag, "0", "0");
		DetailFeedActivity d = detail(feedId);
		// Clicking the first comment row in the detail list starts the reply writer for that
		// comment.
		d.adapter.getView(0, null, null).performClick();
		// A third user sends the reply, so its author differs from both the owner and the
		// commenter.
		login("wr");
		send(write(shadowOf(d).getNextStartedActivity()), "reply" + tag);
		List comments = app().getApi().getCommentInfo(feedId, "1");
		String reply = ((CommentInfoModel) comments.get(0)).getContent();
		// The reply's content starts with a link built from the commenter's uid, followed by an at
		// sign, and ends with the typed text.
		assertTrue(reply, reply.startsWith("<a href=\"http://A" + commenter + "\">@") && reply.endsWith("reply" + tag));
		// a reply that the server refuses (the feed was deleted meanwhile) says so
		d.adapter.getView(0, null, null).performClick();
		WriteActivity again = write(shadowOf(d).getNextStartedActivity());
		// The reply screen is already open with its target when the owner deletes the feed. The
		// send therefore reaches a feed that no longer exists.
		loginAgain(ownerEmail);
		app().getApi().removeFeed(feedId);
		send(again, "late" + tag);
		TestSupport.waitFor(() -> "no such feed".equals(ShadowToast.getTextOfLatestToast()));
	}
}
