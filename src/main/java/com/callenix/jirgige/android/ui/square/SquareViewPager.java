package com.callenix.jirgige.android.ui.square;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pages change only through setCurrentItem calls, such as those reached via SquareActivity's tab
 * listeners.
 */
public class SquareViewPager extends ViewPager
{
    public SquareViewPager(Context context)
    {
        super(context);
    }

    public SquareViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // never intercept touches, so pages are not switched by swiping
    public boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        return false;
    }

    // nor handle the touches that reach the pager itself
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        return false;
    }
}
