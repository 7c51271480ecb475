/*
 * Turns adapter rows into child views and places them in wrapping rows. fill rebuilds all children
 * whenever setAdapter is called or the adapter reports a change, and it applies the colour
 * backgrounds and click handlers there. onMeasure and onLayout then walk the children with the
 * same wrap rule, so the two must change together or items will be drawn where they were not
 * measured.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Flow layout for tags: items from an adapter are placed left to right and wrap to a new line
 * when the row is full. Every adapter row gets a child at once, so getChildAt works right after
 * setAdapter. Item gaps are setItemPadding dip; setColors gives backgrounds by position.
 */
public class FloatingLayout extends ViewGroup {
	private ListAdapter mAdapter;
	private AdapterView.OnItemClickListener mOnItemClickListener;
	private int[] mColors;
	/**
	 * Stored in pixels and used both between items in a row and between rows.
	 */
	private int mItemPadding;
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public FloatingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingLayout(Context context) {
		super(context);
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		fill();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	/** Background resources, used in turn (item i gets colors[i % length]); null for none. */
	public void setColors(int[] colors) {
		// Nothing is rebuilt here, so new colours only reach children made by the next fill; set
		// them before setAdapter.
		mColors = colors;
	}

	/** Gap between items, in dip. */
	public void setItemPadding(int dip) {
		mItemPadding = (int) (dip * getResources().getDisplayMetrics().density);
		requestLayout();
	}

	private void fill() {
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			View child = mAdapter.getView(i, null, this);
			if (mColors != null && mColors.length > 0) {
				child.setBackgroundResource(mColors[i % mColors.length]);
			}
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						// The parent argument is null, so listeners must not rely on it.
						mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
					}
				}
			});
			addView(child);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit, every item fits on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Each child may be at most one row wide and picks its own height.
			measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int w = child.getMeasuredWidth();
			// The x > 0 test keeps a too-wide item on its own row instead of leaving an empty row.
			// For example, with row width 300, gap 10 and three items of 120: the first two start
			// at 0 and 130, the third would end at 380, so it wraps and y grows by the row height
			// plus 10.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + mItemPadding;
				lineHeight = 0;
			}
			x += w + mItemPadding;
			// The trailing gap is not counted; in the example above the widest row is 250.
			usedWidth = Math.max(usedWidth, x - mItemPadding);
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		// Total height is the top of the last row plus that row's tallest item and the padding.
		setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0, y = 0, lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + mItemPadding;
				lineHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
			x += w + mItemPadding;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
