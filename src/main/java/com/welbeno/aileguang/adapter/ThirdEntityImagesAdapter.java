/*
 * Feeds a ViewPager with one ThirdEntityImageFragment per image URL, created on demand by getItem
 * from the position and URL. refresh swaps in a new URL list and notifies the pager.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welbeno.aileguang.ThirdEntityImageFragment;

import java.util.List;

public class ThirdEntityImagesAdapter extends FragmentStatePagerAdapter {
	
	private List<String> mList;
	private Context mContext;
	
	public ThirdEntityImagesAdapter(Context context, FragmentManager fm, List<String> list) {
		super(fm);
		mList = list;
		mContext = context;
	}

	public void refresh(List<String> list) {
		// A null list keeps the current URLs, but the pager is still notified.
		if (list != null) {
			mList = list;
		}
		notifyDataSetChanged(); 
	}
	
	@Override
	public Fragment getItem(int position) {
		
		 String imageUrl = mList.get(position);
		 return ThirdEntityImageFragment.newInstance(mContext, position, imageUrl);
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager.
		return mList != null ? mList.size() : 0;
	}
	
	

}
