/*
 * Drives real screens through Robolectric's create, start, resume and pause to test usage
 * statistics. Three behaviours are checked: a visit is added to the current session, a session
 * that times out is written to a JSON file while a new session begins, and a time-interval send
 * policy sends the log and marks it sent. All tests share the SessionTracker singleton. Each check
 * waits on TestSupport.waitFor with a condition instead of asserting right after the lifecycle
 * calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Context;

import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.ui.account.LoginActivity;
import com.callenix.jirgige.android.ui.myinfo.EditSexActivity;

/** Usage statistics, driven by the screens' own resume and pause. */
@RunWith(RobolectricTestRunner.class)
public class StatTest
{
	/**
	 * One instance for every test, so a timeout changed in one test would otherwise leak into the
	 * next.
	 */
	private final SessionTracker tracker = SessionTracker.getInstance();

	@After
	public void tearDown()
	{
		// Puts back the 30000 ms timeout, because visitAfterTimeout lowers it to 50 ms.
		tracker.sessionTimeout = 30000L;
	}

	private static void visit(Class<? extends Activity> screen, long ms) throws Exception
	{
		ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).create().start().resume();
		// The sleep between resume and pause makes the visit last at least ms, which the duration
		// assertion (>= 30) relies on.
		Thread.sleep(ms);
		c.pause();
	}

	// Pauses, waits past the (shortened) session timeout, and resumes again.
	private static long visitAfterTimeout(Class<? extends Activity> screen) throws Exception
	{
		SessionTracker.getInstance().sessionTimeout = 50;
		visit(screen, 0);
		// 100 ms is past the 50 ms timeout, so the next resume should begin a fresh session.
		Thread.sleep(100);
		// Taken before the second resume, so the new session's startTime is at least this and the
		// stored session's end is below it.
		long resumed = System.currentTimeMillis();
		Robolectric.buildActivity(screen).create().start().resume();
		return resumed;
	}

	@Test
	public void visitIsRecordedInTheSession() throws Exception
	{
		final StatSession session = tracker.session;
		// Captured before the visit so the wait can look for exactly one more activity.
		final int count = session.activityCount;
		long before = System.currentTimeMillis();
		visit(LoginActivity.class, 30);
		TestSupport.waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return session.activityCount == count + 1;
			}
		});
		StatEvent event = (StatEvent) session.events.get(session.events.size() - 1);
		assertEquals(LoginActivity.class.getName(), event.name);
		assertTrue(event.duration >= 30);
		assertTrue(event.timestamp >= before);
	}

	@Test
	public void timedOutSessionIsStoredAndANewOneStarts() throws Exception
	{
		final File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), LogStore.FILE_NAME);
		final long resumed = visitAfterTimeout(EditSexActivity.class);
		TestSupport.waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return tracker.session.startTime >= resumed && file.exists();
			}
		});
		// The stored log is a JSON array of sessions; the timed-out one is the last, its "p" array
		// ends with the screen just left.
		JSONArray sessions = new JSONArray(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		JSONObject stored = sessions.getJSONObject(sessions.length() - 1);
		JSONArray visits = stored.getJSONArray("p");
		assertEquals(EditSexActivity.class.getName(), visits.getJSONObject(visits.length() - 1).getString("n"));
		assertTrue(stored.getLong("e") < resumed);
		assertTrue(tracker.session.events.isEmpty());
	}

	@Test
	public void sendPolicySendsAndMarksTheLogSent() throws Exception
	{
		final Context app = RuntimeEnvironment.getApplication();
		// The policy is stored by its enum ordinal, next to an interval of 1.
		StatConfig.prefs(app).edit().putInt("policy", SendPolicy.SET_TIME_INTERVAL.ordinal()).putInt("interval", 1).commit();
		visitAfterTimeout(EditSexActivity.class);
		TestSupport.waitFor(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return LogStore.getInstance().hasSent(app);
			}
		});
		// Once the log has been sent, the file is expected to be gone.
		assertFalse(new File(app.getFilesDir(), LogStore.FILE_NAME).exists());
		// Stops the controller's timer so it does not keep running after this test.
		StatController.getInstance().timer.cancel();
	}
}
