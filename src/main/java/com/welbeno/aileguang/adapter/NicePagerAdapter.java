/*
 * Feeds a ViewPager with one NicePagerFragment per NicePager item in the given list, each page
 * filling the full pager width.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welbeno.aileguang.fragment.NicePagerFragment;
import com.welbeno.aileguang.model.NicePager;

import java.util.List;

public class NicePagerAdapter extends FragmentStatePagerAdapter {

	private List<NicePager> mList;
	private Context mContext;
	
	public NicePagerAdapter(Context context, FragmentManager fm,
			List<NicePager> list) {
		super(fm);
		// This list backs both getItem and getCount.
		mList = list;
		mContext = context;
	}

	@Override
	public Fragment getItem(int position) {
		NicePager item = mList.get(position);
		// A new fragment is built for each position the pager asks for, and it is given the
		// position and that item.
		return NicePagerFragment.newInstance(mContext,position,item);
	}

	@Override
    public float getPageWidth(int position) {
        // A width of 1 makes each page take the pager's whole width.
        return 1;
    }
	
	@Override
	public int getCount() {
		// A null list yields zero pages instead of throwing.
		return null != mList ? mList.size() : 0;
	}

}
