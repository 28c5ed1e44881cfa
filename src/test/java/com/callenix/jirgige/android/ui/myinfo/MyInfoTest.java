/*
 * Drives the user-info screen end to end under Robolectric. Each test logs in, opens
 * EditMyInfoActivity, clicks a row, and builds the screen that the row started from the recorded
 * intent. It then acts on that screen and hands its result back through the shadow, so the info
 * screen updates. The static field started links edit and back, so each back call must follow the
 * edit call for the same screen. Saved values are checked on screen, through JirgigeApi, and on a
 * freshly opened info screen. The avatar tests follow the gallery-and-crop path and the camera
 * path with no temp folder, and call PictureStorage directly.
 */
package com.callenix.jirgige.android.ui.myinfo;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.models.AreaModel;
import com.callenix.jirgige.android.api.models.FeedModel;
import com.callenix.jirgige.android.ui.WriteTest;
import com.callenix.jirgige.android.ui.area.AreaListActivity;
import com.callenix.jirgige.android.ui.more.MoreActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PictureStorage;
import unnamed.UserSession;

/** My info: intro, sex and area saved from their screens; an avatar uploaded and shown on More. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

	@Before
	public void storage() {
		// Before each test, session data is pointed at this app's files directory, so anything the
		// session saves lands in the Robolectric app sandbox.
		UserSession.defaultStorageDir = app().getFilesDir().getAbsolutePath();
	}

	private static EditMyInfoActivity open() throws Exception {
		// Rows are filled after an asynchronous load, so the screen is returned only once
		// getUserInfo is non-null.
		final EditMyInfoActivity info = Robolectric.buildActivity(EditMyInfoActivity.class).setup().get();
		TestSupport.waitFor(() -> EditMyInfoActivity.getUserInfo(info) != null);
		return info;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Holds the intent most recently started by edit. back replays it as the request being
	 * answered, so two edits must not overlap.
	 */
	private static Intent started;

	/** Clicks a row of my info and starts the screen it asks for. */
	private static <T extends Activity> T edit(Activity info, int row, Class<T> screen) {
		info.findViewById(row).performClick();
		// The next started intent is taken from the info screen's shadow. Checking its component
		// class fails fast if the row opened a different screen.
		started = shadowOf(info).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// The screen is built from the started intent itself, so it sees the same extras the info
		// screen sent.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/** Hands the closed screen's result back to my info. */
	private static void back(Activity info, Activity screen) {
		// Delivers the finished screen's recorded result code and intent as the answer to started.
		// Without this call the info screen never shows the edit.
		shadowOf(info).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	private static void pick(final AreaListActivity areas, final String title) throws Exception {
		// Waits until a row with this title has loaded, then clicks it. The tests call this in
		// turn, and each call waits for the list to refill after the previous pick.
		TestSupport.waitFor(() -> {
			for (int i = 0; i < AreaListActivity.getAreas(areas).size(); i++) {
				if (title.equals(((AreaModel) AreaListActivity.getAreas(areas).get(i)).getTitle())) {
					ListView list = AreaListActivity.getAreaListView(areas);
					// With a null view and the position passed as the id, this fires the list's
					// click listener as a tap on row i would.
					list.performItemClick(null, i, i);
					return true;
				}
			}
			return false;
		});
	}

	@Test
	public void editIntroSexAndAreaAndSeeThemSaved() throws Exception {
		login("editor");
		JirgigeApi api = app().getApi();
		EditMyInfoActivity info = open();

		final EditNameActivity intro = edit(info, R.id.userinfo_header_intro_layout, EditNameActivity.class);
		EditNameActivity.getEditText(intro).setText("I ride horses");
		// sendLayout saves the text and finishes the screen. The result is handed back only after
		// finishing, when it has been set.
		intro.findViewById(R.id.sendLayout).performClick();
		TestSupport.waitFor(intro::isFinishing);
		back(info, intro);
		assertEquals("I ride horses", text(info, R.id.userinfo_header_intro));

		final EditSexActivity sex = edit(info, R.id.userinfo_header_seximage_layout, EditSexActivity.class);
		// Choosing sex_w finishes the screen. What it stored is checked at the end through the
		// API, where it reads "2".
		sex.findViewById(R.id.sex_w).performClick();
		TestSupport.waitFor(sex::isFinishing);
		back(info, sex);

		final AreaListActivity area = edit(info, R.id.userinfo_header_location_layout, AreaListActivity.class);
		pick(area, "Inner Mongolia");
		pick(area, "Hohhot");
		pick(area, "Xincheng");
		area.findViewById(R.id.send).performClick();
		TestSupport.waitFor(area::isFinishing);
		back(info, area);
		// The shown location joins the three titles, each followed by a space, which is why the
		// string ends in one.
		assertEquals("Inner Mongolia Hohhot Xincheng ", text(info, R.id.userinfo_header_location));
		// mistake: confirming after one pick of three saves nothing
		final AreaListActivity partial = edit(info, R.id.userinfo_header_location_layout, AreaListActivity.class);
		pick(partial, "Liaoning");
		partial.findViewById(R.id.send).performClick();
		TestSupport.waitFor(partial::isFinishing);
		back(info, partial);
		assertEquals("", text(info, R.id.userinfo_header_location));

		// A fresh screen reloads from the server, so these checks show what was stored. Its
		// location has no trailing space, and it still holds all three parts despite the one-pick
		// attempt.
		EditMyInfoActivity again = open();
		assertEquals("I ride horses", text(again, R.id.userinfo_header_intro));
		assertEquals("Inner Mongolia Hohhot Xincheng", text(again, R.id.userinfo_header_location));
		assertEquals("2", api.getUserInfo(UserSession.uid).getSex());
	}

	@Test
	public void uploadAnAvatarAndSeeItOnMoreAndMyFeeds() throws Exception {
		login("face");
		JirgigeApi api = app().getApi();
		// The current avatar address is recorded so the wait below can tell when the upload has
		// replaced it.
		final String before = api.UserAvatar(UserSession.uid);
		EditMyInfoActivity info = open();

		// mistake: the gallery comes back without a picture; nothing is cropped or sent
		info.findViewById(R.id.userinfo_header_headimage_layout).performClick();
		// Item 0 of the avatar dialog starts the gallery pick, checked below as
		// ACTION_GET_CONTENT.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		Intent gallery = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent());
		assertNull(shadowOf(info).getNextStartedActivity());

		info.findViewById(R.id.userinfo_header_headimage_layout).performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(info).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		// The crop result carries the bitmap under the extra "data". Delivering it starts the
		// upload, and the wait ends once the server reports a different avatar address.
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		TestSupport.waitFor(() -> !before.equals(api.UserAvatar(UserSession.uid)));
		String after = api.UserAvatar(UserSession.uid);

		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		final ImageView avatar = (ImageView) more.findViewById(R.id.more_avatar);
		// The More screen loads its avatar asynchronously, so the test waits for a bitmap
		// drawable.
		TestSupport.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
		// the picture shown is the one stored or fetched under the new address's file name
		String name = after.substring(after.lastIndexOf('/') + 1);
		// Robolectric's bitmap description records where the bitmap came from, so finding the file
		// name there ties the shown picture to the new address.
		assertTrue(shadowOf(((BitmapDrawable) avatar.getDrawable()).getBitmap()).getDescription().contains(name));

		api.SendWeibo("post", "public", "New face", null);
		// The newest feed item is first on page 1, and its small avatar address must name this
		// user's uid with the suffix "_small_1".
		FeedModel feed = (FeedModel) api.getUserFeeds(UserSession.uid, 1, 20).get(0);
		assertTrue(feed.getAvatar_small().contains("avatar_" + UserSession.uid + "_small_1"));
	}

	@Test
	public void aCroppedAvatarWithoutAPictureIsNotSavedAsTheEarlierOne() {
		PictureStorage storage = new PictureStorage();
		File earlier = new File(app().getFilesDir(), "earlier.jpg"), none = new File(app().getFilesDir(), "none.jpg");
		// A real 8x8 bitmap saves successfully, which shows that the false result below is caused
		// by the missing bitmap.
		assertTrue(storage.saveDrawable(new BitmapDrawable(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)),
				earlier.getPath()));
		// the crop's drawable without a bitmap has no size
		assertFalse(storage.saveDrawable(new BitmapDrawable((Bitmap) null), none.getPath()));
		// No file at that path shows that the failed save wrote nothing.
		assertFalse(none.exists());
	}

	@Test
	public void theCameraOpensForAnAvatarWithNoTempFolderYet() throws Exception {
		login("cam");
		EditMyInfoActivity info = open();
		// Empties the temp folder and then deletes it, because a directory must be empty to be
		// deleted. The camera path therefore starts with no folder.
		File temp = new File(PictureStorage.rootDir + "/Acme/Jirgige/Temp");
		for (File f : temp.exists() ? temp.listFiles() : new File[0]) {
			f.delete();
		}
		temp.delete();
		// Registers WriteTest.MediaStand under the authority "media" before the camera is chosen.
		Robolectric.setupContentProvider(WriteTest.MediaStand.class, "media");
		info.findViewById(R.id.userinfo_header_headimage_layout).performClick();
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
		// Item 1 of the dialog picks the camera. The test passes only if an image-capture intent
		// is started even though the folder was missing.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivity().getAction());
	}
}
