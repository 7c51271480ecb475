package com.welbeno.aileguang.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;

/**
 * Picture pager whose height follows its width (setHeightRatio), and which reports a tap on the
 * current page to an OnItemClickListener as (null, this, currentItem, currentItem).
 */
public class ImageViewPager extends ViewPager {
	private double mHeightRatio;
	private AdapterView.OnItemClickListener mOnItemClickListener;
	private final GestureDetector mTapDetector;

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (mOnItemClickListener != null && getAdapter() != null && getAdapter().getCount() > 0) {
					int position = getCurrentItem();
					mOnItemClickListener.onItemClick(null, ImageViewPager.this, position, position);
					return true;
				}
				return false;
			}
		});
	}

	public ImageViewPager(Context context) {
		this(context, null);
	}

	public void setHeightRatio(double ratio) {
		mHeightRatio = ratio;
		requestLayout();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		mTapDetector.onTouchEvent(ev);
		// Kept true while a listener is set, so the rest of a tap still arrives here even when
		// the pager itself does not scroll.
		return super.dispatchTouchEvent(ev) || mOnItemClickListener != null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mHeightRatio > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mHeightRatio), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
