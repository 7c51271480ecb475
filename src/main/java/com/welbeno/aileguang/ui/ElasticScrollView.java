package com.welbeno.aileguang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView with a resting offset: the part above mScrollY (a cover picture) can be pulled into
 * view, and springs back to the offset when the finger is lifted.
 */
public class ElasticScrollView extends ScrollView {
	private int mScrollY = 0;

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ElasticScrollView(Context context) {
		super(context);
	}

	/** Sets the resting offset and scrolls there at once. */
	public void setmScrollY(int scrollY) {
		mScrollY = scrollY;
		scrollTo(0, scrollY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean r = super.onTouchEvent(ev);
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScrollY() < mScrollY) {
			smoothScrollTo(0, mScrollY);
		}
		return r;
	}
}
