/*
 * Turns off swiping by declining every touch event at both stages: nothing is intercepted from the
 * pages and the pager never consumes a gesture itself.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes: pages change only through setCurrentItem.
 */
public class StaticViewPager extends ViewPager {

	public StaticViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StaticViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false here leaves each touch to the child page views, so a tap inside a page
		// is never taken as the start of a drag.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
