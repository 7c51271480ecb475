/*
 * Replacement for com.otech.yoda.ui.KeyboardDetectorLinearLayout of the in-house library (no
 * registry serves it): a LinearLayout that tells when the soft keyboard is shown or hidden, seen
 * as its height shrinking or growing (the window must use adjustResize).
 */
package com.otech.yoda.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class KeyboardDetectorLinearLayout extends LinearLayout {
	public interface IKeyboardChanged {
		void onKeyboardShown();

		void onKeyboardHidden();
	}

	private final List<IKeyboardChanged> mListeners = new ArrayList<IKeyboardChanged>();

	public KeyboardDetectorLinearLayout(Context context) {
		super(context);
	}

	public KeyboardDetectorLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addKeyboardStateChangedListener(IKeyboardChanged listener) {
		mListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
		int actualHeight = getHeight();
		if (actualHeight > 0 && actualHeight != proposedHeight) {
			for (IKeyboardChanged l : mListeners) {
				if (actualHeight > proposedHeight) {
					l.onKeyboardShown();
				} else {
					l.onKeyboardHidden();
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
