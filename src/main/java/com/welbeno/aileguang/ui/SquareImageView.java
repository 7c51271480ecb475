package com.welbeno.aileguang.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView as high as it is wide. With stfixScale the whole picture is fitted into the square;
 * with stfreeHeight the height follows the picture's own proportions instead.
 */
public class SquareImageView extends ImageView {

	public enum CusScaleType {
		stfixScale, stfreeHeight
	}

	private CusScaleType mCusScaleType;

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}

	public void setMcuscaletype(CusScaleType type) {
		mCusScaleType = type;
		if (type != null) {
			setScaleType(ScaleType.FIT_CENTER);
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = width;
		Drawable d = getDrawable();
		if (mCusScaleType == CusScaleType.stfreeHeight && d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
		}
		setMeasuredDimension(width, height);
	}
}
