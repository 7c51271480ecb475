package com.welbeno.aileguang.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager for zoomable full-screen pictures. A pinch inside a page can make ViewPager's own
 * pointer tracking throw ("pointerIndex out of range"); such events are dropped.
 */
public class AutoImageViewPager extends ViewPager {

	public AutoImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoImageViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
