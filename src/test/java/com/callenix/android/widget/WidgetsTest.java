package com.callenix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.callenix.jirgige.android.ui.feed.FeedListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DataCallback;
import unnamed.EventDispatcher;
import unnamed.FaceAdapter;
import unnamed.FeedActionCallback;
import unnamed.MessageSpanBuilder;
import unnamed.ResourceIdHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

	private int reloads;

	private static void pull(RefreshableListView list, int distance) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 10; y <= 10 + distance; y += distance / 4)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int headerHeight(RefreshableListView list) {
		return list.getAdapter().getView(0, null, list).getLayoutParams().height;
	}

	@Test
	public void pullingDownReloadsOnceAndCompletionClosesTheHeader() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FeedListView list = new FeedListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("a", "b", "c")));
		activity.setContentView(list);
		list.setOnRefreshListener(new FeedActionCallback() {
			public void reload() {
				reloads++;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		int refreshHeight = RefreshableListView.getRefreshHeight(list);

		pull(list, refreshHeight); // half the finger's way: too short
		assertEquals(0, reloads);
		assertEquals(0, headerHeight(list));

		pull(list, 4 * refreshHeight);
		assertEquals(1, reloads);
		assertEquals(refreshHeight, headerHeight(list));
		pull(list, 4 * refreshHeight); // still refreshing
		assertEquals(1, reloads);

		list.onRefreshComplete();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, headerHeight(list));
		pull(list, 4 * refreshHeight);
		assertEquals(2, reloads);
	}

	@Test
	public void anEventReachesOnlyTheCallbackOfItsId() {
		final List<String> got = new ArrayList<String>();
		EventDispatcher.getInstance().register(0, new DataCallback() {
			public void dispatchEvent(int id, Object data) {
				got.add("feeds " + id + " " + data);
			}
		});
		EventDispatcher.getInstance().register(3, new DataCallback() {
			public void dispatchEvent(int id, Object data) {
				got.add("square " + id + " " + data);
			}
		});
		EventDispatcher.getInstance().dispatch(3, "x");
		EventDispatcher.getInstance().dispatch(2, "nobody");
		assertEquals(Arrays.asList("square 3 x"), got);
	}

	@Test
	public void aFaceCodeBecomesItsImageAtTheDisplaysSize() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		int faceSize = (int) (24 * activity.getResources().getDisplayMetrics().density);
		assertEquals(faceSize, ResourceIdHolder.faceSize); // set by the application at start
		String face = new FaceAdapter(null, activity).getFaceName(1);
		CharSequence html = Html.fromHtml("a<img src=\"face/" + face + ".png\" />b<img src=\"face/nosuch.png\" />");
		SpannableStringBuilder text = new MessageSpanBuilder(activity)
				.buildSpannable(new TextView(activity), html, 0, 0);

		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(2, spans.length);
		Bitmap picked = ((BitmapDrawable) spans[0].getDrawable()).getBitmap();
		Bitmap fallback = ((BitmapDrawable) spans[1].getDrawable()).getBitmap();
		assertEquals(faceSize, spans[0].getDrawable().getBounds().width());
		assertEquals(faceSize, picked.getHeight());
		int faceColour = ((BitmapDrawable) activity.getResources().getDrawable(activity.getResources()
				.getIdentifier("drawable/" + face, null, activity.getPackageName()))).getBitmap().getPixel(16, 16);
		assertEquals(faceColour, picked.getPixel(faceSize / 2, faceSize / 2));
		// an unknown face falls back to aini, which has another colour
		assertTrue(faceColour != fallback.getPixel(faceSize / 2, faceSize / 2));
	}
}
