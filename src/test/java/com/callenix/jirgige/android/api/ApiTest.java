/*
 * Exercises the API object end to end against the local backend: each test registers a fresh user,
 * calls API methods and checks what the server sends back. The client's session, UserSession, and
 * its cookie store are static, so they carry over between calls. Tests that need a user must
 * therefore call login() before anything else.
 */
package com.callenix.jirgige.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.AttachModel;
import com.callenix.jirgige.android.api.models.CommentInfoModel;
import com.callenix.jirgige.android.api.models.FeedModel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.CookieStore;
import unnamed.UserSession;

/** The API chain, JirgigeApplication.getApi() down to the HTTP classes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

	/**
	 * PNG bytes decoded from Base64 once; png() writes them to temporary files for the upload
	 * tests.
	 */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

	/**
	 * Taken from the application in setUp, so every call goes through the same chain the screens
	 * use.
	 */
	private JirgigeApi api;
	/**
	 * Set by login() so that a test can log in again with the same address.
	 */
	private String email;

	@Before
	public void setUp() throws Exception {
		// Must come before getApi(): it starts the server once per JVM and sets jirgige.host,
		// which points the app at it.
		TestSupport.backend();
		api = ((JirgigeApplication) RuntimeEnvironment.getApplication()).getApi();
	}

	/** Registers a new user and logs in; gives the uid. */
	private String login() throws Exception {
		// nanoTime makes the name, and with it the e-mail, new on each call, so registering never
		// collides with an earlier user on the shared server.
		String name = "api" + System.nanoTime();
		email = name + "@test.example";
		api.doRegist(email, "pw1", "pw1", name, "", "150000,150100", "Hohhot");
		// Login fills UserSession and stores the session cookie; the uid is read from the returned
		// model.
		return api.Login(email, "pw1", "1").getUid();
	}

	/**
	 * Each call makes a new temporary file, so a test can upload two separate files.
	 */
	private File png() throws Exception {
		File file = File.createTempFile("upload", ".png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(PNG);
		out.close();
		return file;
	}

	@Test
	public void loginFillsTheSessionAndStaysLoggedIn() throws Exception {
		String uid = login();
		assertEquals(uid, UserSession.uid);
		assertEquals(uid, UserSession.uid);
		// userInfo needs the session: without the cookie it would answer 1001 and the call null
		assertEquals(uid, api.getUserInfo("").getUid());
	}

	@Test
	public void wrongPasswordGivesTheServersInfo() throws Exception {
		login();
		try {
			// Logging in again with a wrong password must throw, and the exception message is the
			// server's own text.
			api.Login(email, "wrong", "1");
			fail();
		} catch (ApiException e) {
			assertEquals("wrong e-mail or password", e.getMessage());
		}
	}

	@Test
	public void unknownSessionLogsInAgainWithTheStoredCredentials() throws Exception {
		String uid = login();
		// cookieStore is a private static field, so it is reached by reflection and read with
		// get(null).
		Field store = ApiClient.class.getDeclaredField("cookieStore");
		store.setAccessible(true);
		// the stand-in never forgets a session: give the client one that it does not know
		// the call that finds the session gone is asked again after the login, a get and a post alike
		((CookieStore) store.get(null)).addCookie(new HttpCookie("sid", "0"));
		// This call meets the unknown sid; the client logs in again with the stored credentials
		// and repeats it, so the uid still matches.
		assertEquals(uid, api.getUserInfo("").getUid());
		((CookieStore) store.get(null)).addCookie(new HttpCookie("sid", "0"));
		// doSaveProfile is a post; unless the retry sends it again, the intro would not read
		// "kept".
		api.doSaveProfile("intro", "kept");
		assertEquals("kept", api.getUserInfo("").getIntro());
	}

	@Test
	public void timelineGivesFeedsWithTheirAttachments() throws Exception {
		login();
		// SendImage uploads both files and returns their ids, which SendWeibo then attaches to the
		// postimage feed.
		String ids = api.SendImage("post", "public", "", Arrays.asList(png(), png()));
		String text = "with images " + System.nanoTime();
		api.SendWeibo("postimage", "public", text, ids);
		// The newest feed comes first, so the one just sent is at index 0.
		FeedModel feed = (FeedModel) api.getNewFeed(null, "", "all").get(0);
		assertEquals(text, feed.getContent());
		assertEquals(2, feed.getAttach().size());
		// Attachment URLs start with the backend's base address returned by jirgige.host.
		assertTrue(((AttachModel) feed.getAttach().get(0)).getAttach_small().startsWith(TestSupport.backend()));
	}

	@Test
	public void commentChangesTheFeedsComments() throws Exception {
		String uid = login();
		api.SendWeibo("post", "public", "to comment on", null);
		FeedModel feed = (FeedModel) api.getUserFeeds(uid, 1, 20).get(0);
		// The ampersand checks that the text comes back HTML-escaped as &amp;.
		api.addComment("public", "feed", uid, feed.getFeedid(), "0", "0", null, "feed", "nice & fine", "0", "0");
		List comments = api.getCommentInfo(feed.getFeedid(), "1");
		assertEquals("nice &amp; fine", ((CommentInfoModel) comments.get(0)).getContent());
		// The count comes back as a string, so "1" means exactly this one comment.
		assertEquals("1", api.getDetailFeed(feed.getFeedid()).getComment_count());
	}

	@Test
	public void avatarUploadChangesTheAvatar() throws Exception {
		String uid = login();
		// The URL is read before and after the upload; a changed URL shows that the new avatar
		// took.
		String before = api.UserAvatar(uid);
		api.doSaveAvatar(png());
		String after = api.UserAvatar(uid);
		assertNotEquals(before, after);
		// getUserInfo for the same uid reports the new URL as avatar_middle.
		assertEquals(after, api.getUserInfo(uid).getAvatar_middle());
	}
}
