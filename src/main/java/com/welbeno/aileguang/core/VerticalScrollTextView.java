package com.welbeno.aileguang.core;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.welbeno.aileguang.model.Gsentence;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动文字: shows the sentences of a list one at a time, each sliding up in turn every few
 * seconds. A sentence may hold simple HTML. getIndex tells which one is showing, so a click can
 * act on it.
 */
public class VerticalScrollTextView extends TextView {

	private static final long INTERVAL = 3000;

	private List<Gsentence> mList = new ArrayList<Gsentence>();
	private int mIndex = 0;
	private boolean mRunning = false;

	private final Runnable mNext = new Runnable() {
		@Override
		public void run() {
			if (mList.size() > 1) {
				mIndex = (mIndex + 1) % mList.size();
				show(true);
			}
			postDelayed(this, INTERVAL);
		}
	};

	public VerticalScrollTextView(Context context) {
		super(context);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setList(List<Gsentence> list) {
		mList = list != null ? list : new ArrayList<Gsentence>();
		mIndex = 0;
		show(false);
	}

	/**
	 * Starts turning the sentences; calling it again does not start a second timer.
	 */
	public void updateUI() {
		if (!mRunning) {
			mRunning = true;
			postDelayed(mNext, INTERVAL);
		}
	}

	/**
	 * Returns the position in the list of the sentence showing, or -1 with an empty list.
	 */
	public int getIndex() {
		return mList.isEmpty() ? -1 : mIndex;
	}

	private void show(boolean animate) {
		if (mList.isEmpty()) {
			setText("");
			return;
		}
		String text = mList.get(mIndex).getName();
		setText(text == null ? "" : Html.fromHtml(text));
		if (animate) {
			Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			in.setDuration(400);
			startAnimation(in);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mRunning) {
			removeCallbacks(mNext);
			postDelayed(mNext, INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(mNext);
		super.onDetachedFromWindow();
	}
}
