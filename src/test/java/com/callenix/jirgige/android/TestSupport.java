package com.callenix.jirgige.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import unnamed.ApiClient;
import unnamed.CookieStore;
import unnamed.UserSession;

/** Shared test plumbing: the backend stand-in from stubs/, a logged-in user, and waiting for background tasks. */
public final class TestSupport {

	/** The password of every user made by login(tag). */
	public static final String PASSWORD = "secret1";

	private static BackendServer server;

	private TestSupport() {
	}

	/** Starts the stand-in once per JVM and points the app at it through jirgige.host, unless that is given. */
	public static synchronized String backend() throws Exception {
		if (server == null && System.getProperty("jirgige.host") == null) {
			server = BackendServer.start(0);
			System.setProperty("jirgige.host", "http://127.0.0.1:" + server.port() + "/");
		}
		return System.getProperty("jirgige.host");
	}

	/** The stand-in started by backend(). */
	public static BackendServer server() {
		return server;
	}

	public static JirgigeApplication app() {
		return (JirgigeApplication) RuntimeEnvironment.getApplication();
	}

	public static String unique() {
		return Long.toString(System.nanoTime(), 36);
	}

	/**
	 * Registers a new user named tag + a unique suffix through the app's API and logs in as it;
	 * returns the uid. The e-mail is then UserSession.loginEmail, the name UserSession.userName.
	 */
	public static String login(String tag) throws Exception {
		backend();
		String name = tag + unique();
		String uid = app().getApi().doRegist(name + "@example.org", PASSWORD, PASSWORD, name, "", "", "");
		loginAgain(name + "@example.org");
		return uid;
	}

	/** Logs in again as a user made by login(tag). */
	public static void loginAgain(String email) throws Exception {
		app().getApi().Login(email, PASSWORD, "1");
	}

	/**
	 * Gives the app a session the stand-in does not know, as after a restart, and a stored password that no longer
	 * logs in: the next call fails. Returns the stored password, which logs in again once it is put back.
	 */
	public static String forgetSession() throws Exception {
		Field store = ApiClient.class.getDeclaredField("cookieStore");
		store.setAccessible(true);
		((CookieStore) store.get(null)).addCookie(new HttpCookie("sid", "0"));
		String password = UserSession.loginPassword;
		UserSession.loginPassword = "changed";
		return password;
	}

	/** Starts the screen of this type that from asked for last, with the intent it gave. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Pulls a refreshable list down well past its refresh height, as a finger does. */
	public static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
	}

	/**
	 * Runs the main looper until the condition holds, while AsyncTasks work in the background. The
	 * limit is only a guard against a hang under load: wait for something that must happen, never
	 * for something that must not.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 30 s");
			}
			Thread.sleep(20);
		}
	}
}
