package com.welbeno.aileguang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout sized by a ratio: with a height ratio, height = width * ratio; with a width ratio
 * (used in horizontal galleries), width = height * ratio. Children are measured to the result.
 */
public class DynamicHeightFrameLayout extends FrameLayout {
	private double mHeightRatio;
	private float mWidthRatio;

	public DynamicHeightFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicHeightFrameLayout(Context context) {
		super(context);
	}

	public void setHeightRatio(double ratio) {
		mHeightRatio = ratio;
		mWidthRatio = 0;
		requestLayout();
	}

	public void setWidthRatio(float ratio) {
		mWidthRatio = ratio;
		mHeightRatio = 0;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mHeightRatio > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mHeightRatio), MeasureSpec.EXACTLY);
		} else if (mWidthRatio > 0) {
			int height = MeasureSpec.getSize(heightMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * mWidthRatio), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
