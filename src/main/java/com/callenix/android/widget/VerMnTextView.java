/*
 * Shows text turned to run vertically. onMeasure builds a StaticLayout whose line length comes
 * from the height spec, then hands the layout's stacked height plus padding to TextView as an
 * exact width, so width and height trade roles everywhere except when both specs are exact. onDraw
 * rotates the canvas by 270 degrees and mirrors it, shifts the padding around TextView's own
 * drawing, and then puts it back. The shiftingPadding flag keeps those setPadding calls from
 * requesting layout or invalidation. Single-line mode is read from a private field by reflection.
 */
package com.callenix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import unnamed.FontManager;
import unnamed.TextViewHelper;

@SuppressWarnings("deprecation")
public class VerMnTextView extends TextView {

	/**
	 * Applied as a cap by measureLayoutHeight only when maxMode differs from 1; maxMode starts at
	 * 1.
	 */
	private int maxHeight = Integer.MAX_VALUE;
	private int maxMode = 1;
	private int extraLines = 0;
	private int minMode = 1;
	/**
	 * StaticLayout cached by onMeasure and reused while its width and text still match.
	 */
	private Layout layout;
	// True while onDraw shifts or restores the padding
	private boolean shiftingPadding;

	public VerMnTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.applyTypeface(context);
	}

	public VerMnTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.applyTypeface(context);
	}

	public VerMnTextView(Context context) {
		super(context);
		this.applyTypeface(context);
	}

	/**
	 * Any exception from the font lookup is swallowed, leaving TextView's default typeface in
	 * place.
	 */
	private void applyTypeface(Context context) {
		try {
			this.setTypeface(FontManager.getInstance().getTypeface(context));
		} catch (Exception localException) {
		}
	}

	/**
	 * Returns the text block's height plus top and bottom padding, or 0 for a null layout.
	 * Example: three lines whose getLineTop(3) is 120, with padding 10 and 10, give 140, raised to
	 * the suggested minimum height if that is larger.
	 */
	private int measureLayoutHeight(Layout layoutparam, boolean includeline) {
		int result;

		if (null == layoutparam) {
			result = 0;
		} else {
			int visibleLineCount = layoutparam.getLineCount();

			int paddingvertical = getPaddingTop() + getPaddingBottom();
			int lineEndY = layoutparam.getLineTop(visibleLineCount);

			new TextViewHelper(this);

			lineEndY += paddingvertical;
			if (this.maxMode != 1)
				lineEndY = Math.min(lineEndY, this.maxHeight);
			// With minMode at 1 the extra-lines branch runs; any other mode only keeps the height
			// non-negative.
			if (this.minMode == 1) {
				int totalExtraLines = 0 - visibleLineCount;
				if (totalExtraLines > 0)
					lineEndY += getLineHeight() * totalExtraLines;
			} else {
				lineEndY = Math.max(lineEndY, 0);
			}

			lineEndY = Math.max(lineEndY, this.getSuggestedMinimumHeight());
			result = lineEndY;
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// The height spec's size is the available line length, since the text runs along the
		// view's height.
		int widthSize = MeasureSpec.getSize(heightMeasureSpec);
		int desiredHeight = 0;

		// Single line: the width becomes one line height plus left and right compound padding,
		// e.g. 40 + 8 + 8 = 56.
		if (this.usesSingleLineMode()) {
			desiredHeight = this.getLineHeight() + this.getCompoundPaddingLeft()
					+ this.getCompoundPaddingRight();
		} else if (heightMode == MeasureSpec.EXACTLY
				&& widthMode == MeasureSpec.AT_MOST) {

			// Line length is the height size less top and bottom compound padding, e.g. 500 - 10 -
			// 10 = 480.
			int desiredWidth = widthSize;
			desiredWidth -= this.getCompoundPaddingBottom()
					+ this.getCompoundPaddingTop();
			// Rebuild the cached layout only when its width or text changed
			if (this.layout == null
					|| this.layout.getWidth() != widthSize
					|| !this.layout.getText().toString()
							.equals(this.getText().toString()))
				this.layout = new StaticLayout(this.getText(), this.getPaint(),
						desiredWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, false);

			desiredHeight = this.measureLayoutHeight(this.layout, false);
		} else if (heightMode == MeasureSpec.EXACTLY
				&& widthMode == MeasureSpec.EXACTLY) {
			widthSize = MeasureSpec.getSize(widthMeasureSpec);
			// Both sizes fixed: TextView measures with the original specs and no layout is built
			// here.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		} else {
			// The height spec less the padding, at least 0, is the line length. Only an unspecified
			// height takes the parent's current height, and then a ViewGroup parent is needed.
			ViewGroup parent = (ViewGroup) this.getParent();
			int parentHeight = heightMode == MeasureSpec.UNSPECIFIED ? parent.getHeight()
					: Math.max(0, widthSize - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop());
			if (this.layout == null
					|| this.layout.getWidth() != widthSize
					|| !this.layout.getText().toString()
							.equals(this.getText().toString()))
				this.layout = new StaticLayout(this.getText(), this.getPaint(),
						parentHeight, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, false);

			desiredHeight = this.measureLayoutHeight(this.layout, false);
		}

		// The computed height becomes an exact width spec, so the stacked text lines set how wide
		// the view is; the height spec passes through unchanged.
		super.onMeasure(MeasureSpec.makeMeasureSpec(desiredHeight,
				MeasureSpec.EXACTLY), heightMeasureSpec);
		return;
	}

	/**
	 * Reads a declared field, by name, from the class two levels above VerMnEditText on this view;
	 * each listed reflection failure gives null.
	 */
	private Object readFieldValue(String name) {
		try {
			Field field = VerMnEditText.class.getSuperclass().getSuperclass()
					.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(this);
		} catch (SecurityException e) {
			return null;
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalArgumentException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int paddingTop = getPaddingTop();
		int paddingLeft = getPaddingLeft();
		// The measured width minus the measured height is how far the padding moves before
		// TextView draws on the turned canvas.
		int wide = this.getMeasuredWidth()
				- this.getMeasuredHeight();

		int scrollx = this.getScrollX();
		int scrolly = this.getScrollY();

		// Draw the text vertically by rotating and mirroring the canvas
		canvas.rotate(270);
		canvas.scale(-1, 1);

		this.destroyDrawingCache();
		// The shift happens only when bottom and right padding are non-negative, and the same
		// result decides the restore, so the padding ends as it began.
		boolean shifted = this.getPaddingBottom() >= 0 && this.getPaddingRight() >= 0;
		shiftingPadding = true;
		if (shifted) {
			this.setPadding(paddingLeft + scrollx, paddingTop, this
					.getPaddingRight()
					+ wide, this.getPaddingBottom() - wide);
		}
		shiftingPadding = false;

		super.onDraw(canvas);
		// Restore the padding shifted before drawing
		shiftingPadding = true;
		if (shifted) {
			this.setPadding(paddingLeft, paddingTop, this.getPaddingRight()
					- wide, this.getPaddingBottom() + wide);
		}
		shiftingPadding = false;
	}

	/**
	 * The padding that onDraw shifts and restores asks for no new layout or drawing.
	 */
	@Override
	public void requestLayout() {
		if (!shiftingPadding)
			super.requestLayout();
	}

	@Override
	public void invalidate() {
		if (!shiftingPadding)
			super.invalidate();
	}

	@Override
	public void invalidateOutline() {
		if (!shiftingPadding)
			super.invalidateOutline();
	}

	private boolean usesSingleLineMode() {
		boolean forceSingleLine;
		try {
			// A null read cannot unbox to boolean; the resulting exception is caught, so a failed
			// lookup counts as not single-line.
			forceSingleLine = (Boolean) this.readFieldValue("mSingleLine");
		} catch (Exception e) {
			e.printStackTrace();
			forceSingleLine = false;
		}
		return forceSingleLine;
	}

}
