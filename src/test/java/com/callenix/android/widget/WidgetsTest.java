/*
 * Robolectric tests, with native graphics, for the feed list's pull-to-refresh, the event
 * dispatcher, face images in message text, the vertical text views and the input connection. pull
 * fakes a finger drag and drains the main looper. inParents and fields build parented views
 * without padding, and draw renders one onto white for pixel checks. JUnit makes a new instance
 * for each test, so reloads starts at 0 in each.
 */
package com.callenix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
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
import unnamed.DisplayConfig;
import unnamed.TextViewInputConnection;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

	private int reloads;

	/**
	 * Fakes a drag at x 50: down at y 10, then moves every distance/4 pixels up to 10+distance,
	 * then up. With distance 40 the moves are at y 10, 20, 30, 40 and 50. distance must be at
	 * least 4, or the step is 0 and the loop never ends.
	 */
	private static void pull(RefreshableListView list, int distance) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 10; y <= 10 + distance; y += distance / 4)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
		// Runs whatever the list posted to the main looper during the gesture before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int headerHeight(RefreshableListView list) {
		// Height of the view at position 0 of the list's adapter, which these tests read as the
		// refresh header's height.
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
		// Drains the main looper so work posted by setting the content view runs before the
		// refresh height is read.
		shadowOf(Looper.getMainLooper()).idle();
		int refreshHeight = RefreshableListView.getRefreshHeight(list);

		pull(list, refreshHeight); // half the finger's way: too short
		assertEquals(0, reloads);
		assertEquals(0, headerHeight(list));

		// Four times the refresh height passes the threshold: exactly one reload, and the header
		// stays open at the refresh height.
		pull(list, 4 * refreshHeight);
		assertEquals(1, reloads);
		assertEquals(refreshHeight, headerHeight(list));
		pull(list, 4 * refreshHeight); // still refreshing
		assertEquals(1, reloads);

		// Only onRefreshComplete, once the looper has run, closes the header and lets the next
		// pull reload again.
		list.onRefreshComplete();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, headerHeight(list));
		pull(list, 4 * refreshHeight);
		assertEquals(2, reloads);
	}

	@Test
	public void anEventReachesOnlyTheCallbackOfItsId() {
		final List<String> got = new ArrayList<String>();
		// Ids 0 and 3 get callbacks and 2 has none, so dispatching to 2 must reach nobody and
		// throw nothing.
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
		assertEquals(faceSize, DisplayConfig.faceSize); // set by the application at start
		String face = new FaceAdapter(null, activity).getFaceName(1);
		// Two img tags around plain text, a known face and an unknown one, so buildSpannable must
		// give two image spans.
		CharSequence html = Html.fromHtml("a<img src=\"face/" + face + ".png\" />b<img src=\"face/nosuch.png\" />");
		SpannableStringBuilder text = new MessageSpanBuilder(activity)
				.buildSpannable(new TextView(activity), html, 0, 0);

		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(2, spans.length);
		Bitmap picked = ((BitmapDrawable) spans[0].getDrawable()).getBitmap();
		Bitmap fallback = ((BitmapDrawable) spans[1].getDrawable()).getBitmap();
		assertEquals(faceSize, spans[0].getDrawable().getBounds().width());
		assertEquals(faceSize, picked.getHeight());
		// Reference colour: the pixel at 16,16 of the drawable resource named after the face,
		// compared with the centre of the scaled span bitmap.
		int faceColour = ((BitmapDrawable) activity.getResources().getDrawable(activity.getResources()
				.getIdentifier("drawable/" + face, null, activity.getPackageName()))).getBitmap().getPixel(16, 16);
		assertEquals(faceColour, picked.getPixel(faceSize / 2, faceSize / 2));
		// an unknown face falls back to aini, which has another colour
		assertTrue(faceColour != fallback.getPixel(faceSize / 2, faceSize / 2));
	}

	/** Gives each view a parent of its own, not laid out, and takes away its background and padding. */
	private static TextView[] inParents(Activity activity, TextView... views) {
		for (TextView view : views) {
			new LinearLayout(activity).addView(view);
			view.setBackground(null);
			view.setPadding(0, 0, 0, 0);
		}
		return views;
	}

	private static TextView[] fields(Activity activity) {
		return inParents(activity, new VerEditText(activity), new VerMnEditText(activity),
				new VerMnEditTextInput(activity));
	}

	/** Measures the view exactly, lays it out and draws it on white. */
	private static Bitmap draw(TextView view, int width, int height) {
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void aVerticalFieldDrawsItsTextInOneLineDownItsHeight() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (TextView field : fields(activity)) {
			field.setText("ab");
			field.layout(0, 0, 200, 400); // drawn before any measure: no layout yet
			// Drawing before any measure must finish without an exception for each field.
			field.draw(new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)));
			StringBuilder text = new StringBuilder("ab");
			// Grows the text by " ab" until it measures at least 250 pixels, wider than the
			// 200-pixel view, so a horizontal layout would have to wrap it.
			while (field.getPaint().measureText(text.toString()) < 250)
				text.append(" ab");
			field.setText(text);
			Bitmap bitmap = draw(field, 200, 400); // wider than 200, so one line of the 400 high
			// The band from one line height plus 2 to two line heights is where a second column
			// would be; all white there means the text stayed in the first column.
			for (int x = field.getLineHeight() + 2; x < 2 * field.getLineHeight(); x++)
				for (int y = 0; y < 400; y++)
					assertEquals(field.getClass() + " at " + x + "," + y, Color.WHITE, bitmap.getPixel(x, y));
		}
	}

	@Test
	public void typedTextIsDrawnInTheTextColourAfterTheHint() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (TextView field : fields(activity)) {
			field.setHint("hint");
			field.setHintTextColor(Color.GRAY);
			field.setTextColor(Color.BLACK);
			draw(field, 100, 200);
			field.setText("ab");
			draw(field, 100, 200);
			// The paint must be back at the text colour after the hint was drawn in gray.
			assertEquals(field.getClass().toString(), Color.BLACK, field.getPaint().getColor());
		}
	}

	/** Measured before the parent is laid out, as on the first pass, and again after typing. */
	@Test
	public void aVerticalViewIsAsWideAsItsLines() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		int atMost = MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST);
		for (TextView view : inParents(activity, new VerMnTextView(activity), new VerEditText(activity),
				new VerMnEditText(activity), new VerMnEditTextInput(activity))) {
			view.setText("abc");
			// Short text "abc" under an at-most 400 by 400 spec must give one column, narrower
			// than two line heights.
			view.measure(atMost, atMost);
			assertTrue(view.getClass() + " " + view.getMeasuredWidth(),
					view.getMeasuredWidth() < 2 * view.getLineHeight());
		}
		// height holds a measure mode, not a size: each field is checked with an exact and with an
		// at-most height of 100.
		for (int height : new int[] { MeasureSpec.EXACTLY, MeasureSpec.AT_MOST }) {
			for (TextView field : fields(activity)) {
				field.setText("ab");
				field.measure(atMost, MeasureSpec.makeMeasureSpec(100, height));
				int oneLine = field.getMeasuredWidth();
				((Editable) field.getText()).append(" ab ab ab ab ab ab ab ab ab ab ab ab");
				field.measure(atMost, MeasureSpec.makeMeasureSpec(100, height));
				assertTrue(field.getClass() + " " + height, field.getMeasuredWidth() > oneLine);
			}
		}
	}

	@Test
	public void drawingAVerticalLabelKeepsItsPaddingAndAsksNoNewLayout() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextView label = inParents(activity, new VerMnTextView(activity))[0];
		label.setText("ab");
		label.setPadding(0, 0, 50, 0);
		draw(label, 60, 100);
		draw(label, 60, 100);
		// After two draws the padding is exactly as set, and isLayoutRequested stays false, so
		// drawing asked for no new layout.
		assertEquals(50, label.getPaddingRight());
		assertEquals(0, label.getPaddingBottom());
		assertFalse(label.isLayoutRequested());
	}

	@Test
	public void theInputConnectionEditsItsField() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TextView field = new VerMnEditText(activity);
		TextViewInputConnection connection = new TextViewInputConnection(field);
		// commitText inside a batch edit must land in the field; newCursorPosition 1 puts the
		// cursor after the inserted text.
		connection.beginBatchEdit();
		connection.commitText("ab", 1);
		connection.endBatchEdit();
		assertEquals("ab", field.getText().toString());
	}
}
