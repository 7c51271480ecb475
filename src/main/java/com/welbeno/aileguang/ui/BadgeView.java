package com.welbeno.aileguang.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small counter label drawn on a rounded background (white text, centred).
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}

	public BadgeView(Context context) {
		this(context, null);
	}

	/**
	 * @param color background colour
	 * @param radiusDip corner radius in dip
	 */
	@SuppressWarnings("deprecation")
	public void setBadgeBackgroundColorAndRadius(int color, int radiusDip) {
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(color);
		bg.setCornerRadius(radiusDip * getResources().getDisplayMetrics().density);
		setBackgroundDrawable(bg);
	}
}
