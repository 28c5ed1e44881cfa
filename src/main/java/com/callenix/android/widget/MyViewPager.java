package com.callenix.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of ShowImageActivity. It takes no touch itself: the touches fall through to the
 * activity, which zooms and drags the current ImageControl and hands them on to onTouchEvent
 * while the image is not zoomed.
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getCurrentPage() {
		return this.getCurrentItem();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}
}
