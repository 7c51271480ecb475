/*
 * A horizontal progress bar (that style is passed as the default) that writes its progress as a
 * whole percent in white 12sp text over the bar.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar that also writes its progress as a percentage in the middle ("45%").
 */
public class LoadingProgressBar extends ProgressBar {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LoadingProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public LoadingProgressBar(Context context) {
		this(context, null);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer maths rounds down; for example, 45 of 200 gives 22. A max of 0 shows 0%.
		int percent = getMax() > 0 ? getProgress() * 100 / getMax() : 0;
		// Moves the baseline down by half the text height so the text sits centred.
		float y = getHeight() / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
		canvas.drawText(percent + "%", getWidth() / 2, y, mPaint);
	}
}
