package com.welbeno.aileguang.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of the ad carousel: one ready-made ImageView per page.
 */
public class AutoScrollPagerAdapter extends PagerAdapter {
	private final ArrayList<ImageView> mViews;

	public AutoScrollPagerAdapter(ArrayList<ImageView> views) {
		mViews = views != null ? views : new ArrayList<ImageView>();
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = mViews.get(position);
		// The caller may have removed the pager's children; a view still attached elsewhere is
		// detached first.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
