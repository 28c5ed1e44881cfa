/*
 * A TextView that, at construction, attaches a rotation from 0 to 90 degrees about its own
 * top-left corner, since both pivots are RELATIVE_TO_SELF with 0f. All three constructors go
 * through initAnimation.
 */
package com.callenix.ime.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

/**
 * 带有旋转功能的TextView
 */
public class MGLTextView extends TextView
{
	public MGLTextView(Context context)
	{
		super(context);
		initAnimation();
	}
	public MGLTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAnimation();
	}
	public MGLTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initAnimation();
	}
	private RotateAnimation rotateAnimation;
	private void initAnimation()
	{
		rotateAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		// A duration of 0 with fill-after means the 90 degree end state holds at once and is kept
		// after the animation ends.
		rotateAnimation.setDuration(0);
		rotateAnimation.setFillAfter(true);		
		this.setAnimation(rotateAnimation);
	}
}
