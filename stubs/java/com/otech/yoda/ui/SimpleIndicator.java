/*
 * Replacement for com.otech.yoda.ui.SimpleIndicator of the in-house library (no registry serves
 * it): a row of page dots; the current page's dot is the selected (white) one.
 */
package com.otech.yoda.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SimpleIndicator extends LinearLayout {
	public SimpleIndicator(Context context) {
		this(context, null);
	}

	public SimpleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Replaces the children with count dots, the first one selected. */
	public void initView(int count) {
		removeAllViews();
		int size = dp(7);
		for (int i = 0; i < count; i++) {
			StateListDrawable dot = new StateListDrawable();
			dot.addState(new int[] { android.R.attr.state_selected }, oval(0xffffffff, size));
			dot.addState(new int[0], oval(0x80888888, size));
			ImageView view = new ImageView(getContext());
			view.setImageDrawable(dot);
			LayoutParams lp = new LayoutParams(size, size);
			lp.leftMargin = lp.rightMargin = dp(3);
			addView(view, lp);
		}
		onChange(0);
	}

	/** Dots given as children in the layout start with the first one selected. */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		onChange(0);
	}

	/** Selects the child at position (dots of initView, or children from the layout). */
	public void onChange(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setSelected(i == position);
		}
	}

	private GradientDrawable oval(int color, int size) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.OVAL);
		d.setColor(color);
		d.setSize(size, size);
		return d;
	}

	private int dp(int dip) {
		return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
	}
}
