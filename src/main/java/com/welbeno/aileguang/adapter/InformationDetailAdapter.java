/*
 * Pager adapter that builds one InformationDetailFragment per image URL in the given list, each
 * page taking the full width. FragmentStatePagerAdapter may destroy off-screen pages and rebuild
 * them later through getItem.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welbeno.aileguang.InformationDetailFragment;

import java.util.List;

/**
 * 情报详情页下adapter类
 */
public class InformationDetailAdapter extends FragmentStatePagerAdapter {
	
	private Context mContext;
	private List<String> mList;

	public InformationDetailAdapter(Context context, FragmentManager fm, List<String> list) {
		super(fm);
		mList = list;
		mContext = context;
	}

	/**
	 * 返回一个fragment
	 */
	@Override
	public Fragment getItem(int position) {
		String imageUrl = mList.get(position);
		return InformationDetailFragment.newInstance(mContext, position, imageUrl);
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public float getPageWidth(int position) {
		return 1.0f;
	}
}
