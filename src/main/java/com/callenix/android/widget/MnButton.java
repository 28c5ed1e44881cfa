package com.callenix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontManager;

/**
 * A button whose Mongolian text runs top to bottom in the app's font. Like VerMnTextView it
 * lays the text out along the view's height and draws it through a rotated and mirrored canvas.
 */
public class MnButton extends Button {

	private Layout layout;

	public MnButton(Context context) {
		super(context);
		this.applyTypeface(context);
	}

	public MnButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.applyTypeface(context);
	}

	private void applyTypeface(Context context) {
		try {
			this.setTypeface(FontManager.getInstance().getTypeface(context));
		} catch (Exception localException) {
		}
	}

	/** Lays the text out in lines of the given length. */
	private Layout makeLayout(int lineLength) {
		return new StaticLayout(this.getText(), this.getPaint(), Math.max(lineLength, 0),
				Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
		// Lines run along the height: one line as long as the text, limited by the height spec.
		int lineLength = (int) Math.ceil(Layout.getDesiredWidth(this.getText(), this.getPaint()));
		if (heightMode == MeasureSpec.EXACTLY
				|| (heightMode == MeasureSpec.AT_MOST && lineLength + verticalPadding > heightSize))
			lineLength = heightSize - verticalPadding;
		this.layout = this.makeLayout(lineLength);

		int width = this.layout.getHeight() + this.getPaddingLeft() + this.getPaddingRight();
		int height = lineLength + verticalPadding;
		width = Math.max(width, this.getSuggestedMinimumWidth());
		height = Math.max(height, this.getSuggestedMinimumHeight());
		this.setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int lineLength = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
		if (this.layout == null || this.layout.getWidth() != Math.max(lineLength, 0)
				|| !this.layout.getText().toString().equals(this.getText().toString()))
			this.layout = this.makeLayout(lineLength);
		this.getPaint().setColor(this.getCurrentTextColor());
		this.getPaint().drawableState = this.getDrawableState();

		canvas.save();
		canvas.translate(this.getScrollX(), this.getScrollY());
		// Rotating by 270 degrees and mirroring maps (x, y) to (y, x): lines run top to bottom
		// and follow each other from left to right.
		canvas.rotate(270);
		canvas.scale(-1, 1);
		int textWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
		canvas.translate(this.getPaddingTop(),
				this.getPaddingLeft() + (textWidth - this.layout.getHeight()) / 2);
		this.layout.draw(canvas);
		canvas.restore();
	}
}
