package com.welbeno.aileguang.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical list of texts that snaps to one row. offset empty rows pad each end, so
 * 2 * offset + 1 rows show and the chosen one sits in the middle. Indexes are those of the list
 * given to setItems.
 */
public class WheelView extends ScrollView {

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, String item);

		void onClick(View view);
	}

	private static final int ROW_DP = 40;
	private static final int COLOR_SELECTED = Color.rgb(0x33, 0x33, 0x33);
	private static final int COLOR_NORMAL = Color.rgb(0xbb, 0xbb, 0xbb);

	private LinearLayout mViews;
	private List<String> mItems = new ArrayList<String>();
	private int mOffset = 1;
	private int mSelectedIndex = 0;
	private int mRowHeight;
	private OnWheelViewListener mListener;

	// Runs after a fling until the scroll stops, then snaps to the nearest row.
	private final Runnable mSnapTask = new Runnable() {
		private int mLastY = -1;

		@Override
		public void run() {
			int y = getScrollY();
			if (y != mLastY) {
				mLastY = y;
				postDelayed(this, 50);
				return;
			}
			mLastY = -1;
			int index = Math.round(y / (float) mRowHeight);
			select(index, true);
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_DP,
				getResources().getDisplayMetrics());
		mViews = new LinearLayout(context);
		mViews.setOrientation(LinearLayout.VERTICAL);
		addView(mViews);
	}

	public void setOffset(int offset) {
		mOffset = Math.max(0, offset);
		rebuild();
	}

	/**
	 * Replaces the rows. The selection is kept when still in range, else it goes to the last row,
	 * so setSeletion may come before setItems. A null item shows as an empty row.
	 */
	public void setItems(List<String> items) {
		mItems = new ArrayList<String>(items);
		rebuild();
	}

	public void setSeletion(int position) {
		mSelectedIndex = position;
		rebuild();
	}

	public int getSeletedIndex() {
		return mSelectedIndex;
	}

	public String getSeletedItem() {
		if (mSelectedIndex >= 0 && mSelectedIndex < mItems.size()) {
			return mItems.get(mSelectedIndex);
		}
		return null;
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		mListener = listener;
	}

	private void rebuild() {
		mViews.removeAllViews();
		for (int i = 0; i < mOffset; i++) {
			mViews.addView(createRow(null, -1));
		}
		for (int i = 0; i < mItems.size(); i++) {
			mViews.addView(createRow(mItems.get(i), i));
		}
		for (int i = 0; i < mOffset; i++) {
			mViews.addView(createRow(null, -1));
		}
		// With no rows yet the asked selection is kept for the rows to come.
		if (!mItems.isEmpty()) {
			mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mItems.size() - 1));
		}
		refreshColors();
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, mSelectedIndex * mRowHeight);
			}
		});
		requestLayout();
	}

	private TextView createRow(String text, final int index) {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setSingleLine(true);
		tv.setText(text == null ? "" : text);
		if (index >= 0) {
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index, true);
				}
			});
		}
		return tv;
	}

	private void select(int index, boolean notify) {
		if (mItems.isEmpty()) {
			return;
		}
		index = Math.max(0, Math.min(index, mItems.size() - 1));
		mSelectedIndex = index;
		smoothScrollTo(0, index * mRowHeight);
		refreshColors();
		if (notify && mListener != null) {
			mListener.onSelected(index, mItems.get(index));
		}
	}

	private void refreshColors() {
		for (int i = 0; i < mViews.getChildCount(); i++) {
			TextView tv = (TextView) mViews.getChildAt(i);
			tv.setTextColor(i - mOffset == mSelectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = mRowHeight * (mOffset * 2 + 1);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			removeCallbacks(mSnapTask);
			postDelayed(mSnapTask, 50);
		}
		return handled;
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(mSnapTask);
		super.onDetachedFromWindow();
	}

	/**
	 * A dialog that shows view across the bottom of the screen, closed by a touch outside it.
	 */
	public static class MyDialog extends Dialog {

		public MyDialog(Context context, View view) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// A view kept by its screen may still sit in an earlier dialog.
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			setContentView(view);
			setCanceledOnTouchOutside(true);
			Window window = getWindow();
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}
}
