/*
 * Clips the normal image drawing to a rounded rectangle the size of the view.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a rounded rectangle (corner radius 6dp).
 */
public class RoundedImageView extends ImageView {
	private final Path mPath = new Path();
	private final float mRadius;

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRadius = 6 * getResources().getDisplayMetrics().density;
	}

	public RoundedImageView(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPath.reset();
		// Rebuilt on each draw so the clip follows the current size.
		mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
		int save = canvas.save();
		// The clip must be set before super.onDraw and undone after it, so only the picture is
		// rounded.
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
