package com.callenix.jirgige.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.callenix.jirgige.android.ui.welcome.WelComeToCallenix;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: runs the app from its launcher under Robolectric against the backend
 * stand-in, follows each activity the app starts and saves a PNG of each screen under target/.
 * A TabActivity's current tab is shown as its own screen.
 * Optional: -Djirgige.host (a running stand-in), -Djirgige.email and -Djirgige.password (a stored login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.backend();
		String email = System.getProperty("jirgige.email");
		if (email != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", 0).edit()
					.putString("login_email", email)
					.putString("login_password", System.getProperty("jirgige.password", "")).commit();
		}
		Activity activity = Robolectric.buildActivity(WelComeToCallenix.class).setup().get();
		for (int screen = 1; activity != null && screen <= 5; screen++) {
			final Activity shown = activity;
			try {
				TestSupport.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
			} catch (AssertionError stays) {
				// the screen started nothing more
			}
			save(shown, new File("target", "screen" + screen + "-" + shown.getClass().getSimpleName() + ".png"));
			Intent next = shadowOf(shown).getNextStartedActivity();
			if (next == null && shown instanceof TabActivity) {
				// a TabHost shows its current tab's screen; Robolectric's TabHost only records it
				next = shadowOf(shadowOf(((TabActivity) shown).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
			}
			activity = next == null ? null
					: Robolectric.buildActivity(
							Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
							.setup().get();
		}
	}

	private static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
	}
}
