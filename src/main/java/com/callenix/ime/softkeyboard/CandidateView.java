/*
 * Draws a horizontally scrolling strip of suggestion words in a font loaded from assets, with a
 * selector behind the touched word and a separator line after each word. setSuggestions copies the
 * list and calls onDraw with a null canvas, a pass that only measures each word into itemOffsets,
 * itemWidths and contentWidth; real draws repeat that layout and also paint. The static accessors
 * read contentWidth and set targetScrollX and dragging from outside the class, and each draw moves
 * the scroll 20 pixels toward targetScrollX until it arrives. onTouchEvent records the finger's x
 * so onDraw can pick selectedIndex.
 */
package com.callenix.ime.softkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.callenix.jirgige.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CandidateGestureListener;

public class CandidateView extends View {

	/**
	 * Set first in setSuggestions, so a null argument leaves no words.
	 */
	private static final List EMPTY_LIST = new ArrayList();

	private Drawable selectorDrawable;
	private Typeface typeface;
	private Paint paint;
	private int contentWidth;
	private int selectedIndex;
	/**
	 * Touch x in view coordinates; OUT_OF_BOUNDS (-1) with a scroll of 0 lies left of every word,
	 * so nothing is selected.
	 */
	private int touchX = OUT_OF_BOUNDS;
	private List suggestions;
	private int recommendedColor;
	private boolean hasRecommended;
	private int otherColor;
	private int verticalPadding;
	private Rect padding;
	/**
	 * While true, onDraw selects no word under the touch; ACTION_DOWN clears it.
	 */
	private boolean dragging;
	private int targetScrollX;
	/**
	 * onDraw writes one entry per suggestion, so a list may hold at most 32 words.
	 */
	private int[] itemWidths = new int[32];
	private int[] itemOffsets = new int[32];
	private int normalColor;
	private GestureDetector gestureDetector;
	private static final int OUT_OF_BOUNDS = -1;

	public CandidateView(Context context) {
		super(context);
		this.typeface = Typeface.createFromAsset(context.getResources()
				.getAssets(), "fonts/MenksoftQagan.ttf");

		this.selectorDrawable = context.getResources().getDrawable(
				android.R.drawable.list_selector_background);
		// The state is set once here and not changed elsewhere in this class.
		selectorDrawable.setState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused,
				android.R.attr.state_window_focused,
				android.R.attr.state_pressed });

		Resources r = context.getResources();
		setBackgroundColor(r.getColor(R.color.candidate_background));

		normalColor = r.getColor(R.color.candidate_normal);
		recommendedColor = r.getColor(R.color.candidate_recommended);
		otherColor = r.getColor(R.color.candidate_other);
		verticalPadding = r
				.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

		paint = new Paint();
		paint.setColor(normalColor);
		paint.setAntiAlias(true);
		paint.setTypeface(typeface);
		paint.setTextSize(r
				.getDimensionPixelSize(R.dimen.candidate_font_height));
		paint.setStrokeWidth(0);

		gestureDetector = new GestureDetector(new CandidateGestureListener(this));
		setHorizontalFadingEdgeEnabled(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
	}

	public void setSuggestions(List suggestions, boolean completions,
			boolean typedWordValid) {
		// Selection and touch are cleared first; a null list keeps EMPTY_LIST.
		this.suggestions = EMPTY_LIST;
		touchX = OUT_OF_BOUNDS;
		selectedIndex = -1;
		invalidate();
		if (null != suggestions)
			this.suggestions = new ArrayList(suggestions);
		hasRecommended = typedWordValid;
		scrollTo(0, 0);
		targetScrollX = 0;
		// A null canvas makes onDraw only measure, filling contentWidth and the word offsets
		// before the next layout.
		this.onDraw(null);
		invalidate();
		requestLayout();
	}

	@Override
	public int computeHorizontalScrollRange() {
		return contentWidth;
	}

	public static int getContentWidth(CandidateView v) {
		return v.contentWidth;
	}

	public static void setTargetScrollX(CandidateView v,
			int scrollX) {
		v.targetScrollX = scrollX;
	}

	public static void setDragging(CandidateView v,
			boolean dragging) {
		v.dragging = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (canvas != null) {
			super.onDraw(canvas);
		}
		// Reset first, so it stays 0 when there are no suggestions.
		contentWidth = 0;
		if (suggestions == null)
			return;
		// Background padding is read once and cached; its top sets where the selector and
		// separators start.
		if (padding == null) {
			padding = new Rect(0, 0, 0, 0);
			if (getBackground() != null) {
				getBackground().getPadding(padding);
			}
		}
		int x = 0;
		int count = suggestions.size();
		int height = getHeight();
		Rect bounds = padding;
		final Paint paint = this.paint;
		final int touchX = this.touchX;
		final int scrollX = getScrollX();
		final boolean scrolled = dragging;
		final boolean typedWordValid = hasRecommended;
		// Baseline that centres the text: ascent is negative, so height 60, size 30 and ascent -28
		// give 15 + 28 = 43.
		final int y = (int) (((height - paint.getTextSize()) / 2) - paint
				.ascent());
		for (int i = 0; i < count; i++) {
			String suggestion = (String) suggestions.get(i);
			float textWidth = paint.measureText(suggestion);
			// Each word gets 10 pixels on each side of its measured text, e.g. 55.7 becomes 55 +
			// 20 = 75; drawText starts at x + 10.
			final int wordWidth = (int) textWidth + 20;

			final int wordX = x;

			itemOffsets[i] = x;
			itemWidths[i] = wordWidth;

			paint.setColor(normalColor);
			// Hit test in content coordinates: touch x plus scroll must fall in [wordX, wordX +
			// wordWidth), with no drag in progress.
			if (touchX + scrollX >= wordX
					&& touchX + scrollX < wordX + wordWidth && !scrolled) {
				if (canvas != null) {
					canvas.translate(x, 0);
					selectorDrawable.setBounds(0, bounds.top, wordWidth, height);
					selectorDrawable.draw(canvas);
					canvas.translate(-x, 0);
				}
				selectedIndex = i;
			}

			if (canvas != null) {
				// The recommended word is index 0 when the typed word is valid, otherwise index 1;
				// later words use otherColor and an unrecommended first word keeps normalColor.
				if ((i == 1 && !typedWordValid)
						|| (i == 0 && typedWordValid)) {
					paint.setFakeBoldText(true);
					paint.setColor(recommendedColor);
				} else if (i != 0) {
					paint.setColor(otherColor);
				}

				canvas.drawText(suggestion, x + 10, y, paint);

				paint.setColor(otherColor);
				canvas.drawLine(x + wordWidth + 0.5f, bounds.top, x + wordWidth
						+ 0.5f, height + 1, paint);
				paint.setFakeBoldText(false);
			}
			x += wordWidth;
		}
		contentWidth = x;
		// Each draw moves 20 pixels toward targetScrollX and invalidates for another frame; on
		// reaching it the scroll snaps to the target and layout is requested. From 0 to 50 this
		// runs 20, 40, 50.
		if (targetScrollX != getScrollX()) {
			int l = getScrollX();
			if (targetScrollX > l) {
				l += 20;
				if (l >= targetScrollX) {
					l = targetScrollX;
					requestLayout();
				}
			} else {
				l -= 20;
				if (l <= targetScrollX) {
					l = targetScrollX;
					requestLayout();
				}
			}
			scrollTo(l, getScrollY());
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize gives the spec size when exact, the smaller of 50 and the spec when at most,
		// and 50 when unspecified.
		int measuredWidth = resolveSize(50, widthMeasureSpec);
		// Height of one line of text plus the selector's vertical padding
		Rect padding = new Rect();
		selectorDrawable.getPadding(padding);
		final int desiredHeight = ((int) paint.getTextSize())
				+ verticalPadding + padding.top + padding.bottom;

		// Maximum possible width and desired height
		setMeasuredDimension(measuredWidth,
				resolveSize(desiredHeight, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		// The gesture detector sees each event first; an event it consumes skips the tracking
		// below.
		if (gestureDetector.onTouchEvent(me)) {
			return true;
		}

		int action = me.getAction();
		int x = (int) me.getX();
		int y = (int) me.getY();
		touchX = x;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			dragging = false;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving to or above the top edge drops the selection.
			if (y <= 0) {
				if (selectedIndex >= 0) {
					selectedIndex = -1;
				}
			}
			invalidate();
			break;
		// Lifting clears the selection and moves touchX out of range, so the next draw highlights
		// nothing.
		case MotionEvent.ACTION_UP:
			selectedIndex = -1;
			touchX = OUT_OF_BOUNDS;
			invalidate();
			requestLayout();
			break;
		}
		return true;
	}
}
