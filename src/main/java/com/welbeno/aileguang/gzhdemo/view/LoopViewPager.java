package com.welbeno.aileguang.gzhdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welbeno.aileguang.ui.ImageViewPager;

/**
 * Carousel pager of the ad banners (the caller's timer turns the pages and wraps to 0). Swiping
 * can be switched off with setScrollable(false); canScroll() tells the timer whether to go on.
 */
public class LoopViewPager extends ImageViewPager {
	private boolean mScrollable = true;

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoopViewPager(Context context) {
		super(context);
	}

	public void setScrollable(boolean scrollable) {
		mScrollable = scrollable;
	}

	public boolean canScroll() {
		return mScrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mScrollable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mScrollable && super.onTouchEvent(ev);
	}
}
