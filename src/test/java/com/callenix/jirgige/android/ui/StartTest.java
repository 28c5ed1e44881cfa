/*
 * Drives the start, login, register and More screens under Robolectric against the local backend.
 * Each test builds a screen, types into its views or taps them, and waits with TestSupport.waitFor
 * while background work finishes. It then checks the intent the screen starts or the values it
 * shows. Users come from TestSupport.login, which leaves the e-mail in the static UserSession for
 * the screens to log in with.
 */
package com.callenix.jirgige.android.ui;

import static com.callenix.jirgige.android.TestSupport.app;
import static com.callenix.jirgige.android.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.models.AreaModel;
import com.callenix.jirgige.android.api.models.UserInfoModel;
import com.callenix.jirgige.android.ui.account.LoginActivity;
import com.callenix.jirgige.android.ui.account.RegistActivity;
import com.callenix.jirgige.android.ui.area.AreaListActivity;
import com.callenix.jirgige.android.ui.channel.ChannelListActivity;
import com.callenix.jirgige.android.ui.feed.FeedListActivity;
import com.callenix.jirgige.android.ui.home.HomePageActivity;
import com.callenix.jirgige.android.ui.more.MoreActivity;
import com.callenix.jirgige.android.ui.sambar.SambarListActivity;
import com.callenix.jirgige.android.ui.square.SquareActivity;
import com.callenix.jirgige.android.ui.update.UpdateActivity;
import com.callenix.jirgige.android.ui.welcome.WelComeToCallenix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** Start, log in, register, home and More, from the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void backend() throws Exception {
		TestSupport.backend();
	}

	/**
	 * Waits until the activity has started something, then takes that intent off the queue, so a
	 * later call sees the following one.
	 */
	private static Intent next(final Activity activity) throws Exception {
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Builds a fresh LoginActivity, fills both fields and taps login. The result comes later, so
	 * callers wait with next() or waitFor.
	 */
	private static LoginActivity logIn(String email, String password) {
		LoginActivity login = buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.uname)).setText(email);
		((EditText) login.findViewById(R.id.pw)).setText(password);
		login.findViewById(R.id.login).performClick();
		return login;
	}

	@Test
	public void startWithoutStoredLoginShowsLoginScreen() throws Exception {
		// With no stored login, the welcome screen must hand over to LoginActivity.
		WelComeToCallenix welcome = buildActivity(WelComeToCallenix.class).setup().get();
		assertEquals(LoginActivity.class.getName(), next(welcome).getComponent().getClassName());
	}

	@Test
	public void loginOpensHomeWithTabsAndNextStartLogsInByItself() throws Exception {
		// Registers and logs in through the API, so UserSession.loginEmail holds an address the
		// login screen accepts.
		login("start");
		String email = UserSession.loginEmail;
		Intent home = next(logIn(email, TestSupport.PASSWORD));
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		// Robolectric's TabHost only records each tab's spec, so the checks read each tab's
		// content intent instead of showing the screens.
		ShadowTabHost tabs = shadowOf(buildActivity(HomePageActivity.class, home).setup().get().getTabHost());
		Class<?>[] screens = { FeedListActivity.class, SquareActivity.class, SambarListActivity.class,
				ChannelListActivity.class, MoreActivity.class };
		String[] tags = { "feed", "square", "sambar", "channel", "more" };
		for (int i = 0; i < tags.length; i++) {
			assertEquals(screens[i].getName(),
					shadowOf(tabs.getSpecByTag(tags[i])).getContentAsIntent().getComponent().getClassName());
		}
		// A second welcome screen now finds the login stored by the first and goes straight to
		// HomePageActivity.
		WelComeToCallenix welcome = buildActivity(WelComeToCallenix.class).setup().get();
		assertEquals(HomePageActivity.class.getName(), next(welcome).getComponent().getClassName());
	}

	@Test
	public void aWrongPasswordKeepsTheLoginScreenWithTheError() throws Exception {
		login("wrong");
		final LoginActivity login = logIn(UserSession.loginEmail, "nope");
		// The error arrives as a toast once the background login has failed.
		TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("wrong e-mail or password", ShadowToast.getTextOfLatestToast());
		// No started activity means the user stays on the login screen.
		assertNull(shadowOf(login).getNextStartedActivity());
		// The login popup must be closed again after the failure.
		assertTrue(!LoginActivity.getPopupWindow(login).isShowing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a multi-line field would wrap
	public void registeringWithAreaAndSexLetsTheUserLogIn() throws Exception {
		final RegistActivity regist = buildActivity(RegistActivity.class).setup().get();
		String email = "new" + System.nanoTime() + "@example.mn";
		String name = "new" + System.nanoTime();
		EditText emailField = (EditText) regist.findViewById(R.id.email);
		// Focus, text and the cursor at the end, then the looper runs layout. A field that wraps
		// leaves scrollX at 0 when its end is brought into view; a single-line field would scroll
		// sideways.
		emailField.requestFocus();
		emailField.setText(email);
		emailField.setSelection(email.length());
		// Runs pending layout so that the text has real line widths before the scroll check.
		shadowOf(Looper.getMainLooper()).idle();
		emailField.bringPointIntoView(email.length());
		assertEquals("the typed e-mail stays in view", 0, emailField.getScrollX());
		((TextView) regist.findViewById(R.id.uname)).setText(name);
		((TextView) regist.findViewById(R.id.pass)).setText("secret");
		((TextView) regist.findViewById(R.id.pass1)).setText("secret");
		// Tapping sex_w must make getSex report "2"; the server later returns the same value for
		// the user.
		regist.findViewById(R.id.sex_w).performClick();
		assertEquals("2", RegistActivity.getSex(regist));

		regist.findViewById(R.id.areabtn).performClick();
		// The area button starts AreaListActivity with model "2".
		Intent pick = shadowOf(regist).getNextStartedActivity();
		assertEquals("2", pick.getStringExtra("model"));
		final AreaListActivity areas = buildActivity(AreaListActivity.class, pick).setup().get();
		final ListView list = AreaListActivity.getAreaListView(areas);
		String shown = null;
		// Three levels of areas. Each tap on row 0 loads the next level in the background, so the
		// loop waits until the list has rows and its first id differs from the level before.
		for (int level = 0; level < 3; level++) {
			final String before = shown;
			TestSupport.waitFor(() -> list.getCount() > 0 && !first(list).equals(before));
			shown = first(list);
			list.performItemClick(null, 0, 0);
		}
		// send finishes the picker; receiveResult then hands its result code and intent to the
		// register screen, as onActivityResult would.
		areas.findViewById(R.id.send).performClick();
		TestSupport.waitFor(() -> areas.isFinishing());
		shadowOf(regist).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
		// A non-empty area code shows that the result was read.
		assertTrue(RegistActivity.getAreaCode(regist).length() > 0);

		regist.findViewById(R.id.send).performClick();
		// After registering, the app opens LoginActivity with the new e-mail passed as uname.
		Intent login = next(regist);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(email, login.getStringExtra("uname"));
		// Logging in through the API with the new password proves the account exists; it also sets
		// UserSession.uid for the next call.
		assertEquals(name, app().getApi().Login(email, "secret", "1").getUname());
		UserInfoModel me = app().getApi().getUserInfo(UserSession.uid);
		// Both sides are trimmed, so surrounding spaces on either side do not decide the
		// comparison.
		assertEquals(RegistActivity.getAreaCode(regist).trim(), me.getLocation().trim());
		assertEquals("2", me.getSex());
	}

	/**
	 * Id of the first row, used to tell one area level from the next.
	 */
	private static String first(ListView list) {
		return ((AreaModel) list.getItemAtPosition(0)).getId();
	}

	@Test
	public void moreShowsAvatarCountsAndOpensTheUpdatePage() throws Exception {
		login("more");
		// Version 2 on the server makes the More screen offer an update. finally sets it back to
		// 1, because the server is shared by every test in the JVM.
		TestSupport.server().setVersion(2);
		try {
			final MoreActivity more = buildActivity(MoreActivity.class).setup().get();
			final TextView counts = (TextView) more.findViewById(R.id.more_check);
			final ImageView avatar = (ImageView) more.findViewById(R.id.more_avatar);
			// Waits for all three background results: the counts text, the avatar bitmap and the
			// update button turning red.
			TestSupport.waitFor(() -> counts.getText().length() > 0 && avatar.getDrawable() instanceof BitmapDrawable
					&& MoreActivity.getUpdateButton(more).getCurrentTextColor() == Color.RED);
			assertEquals("1 / 1", counts.getText().toString());
			assertEquals("2", MoreActivity.getVersion(more));
			MoreActivity.getUpdateButton(more).performClick();
			// Tapping the red button must lead to UpdateActivity.
			assertEquals(UpdateActivity.class.getName(), next(more).getComponent().getClassName());
		} finally {
			TestSupport.server().setVersion(1);
		}
	}
}
