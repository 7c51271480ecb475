/*
 * Pages through a list of image URLs with one ImageShopFragment per position, each built from the
 * context, the position and the URL.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welbeno.aileguang.ImageShopFragment;

import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mList;
    private Context mContext;
    public ImagesPagerAdapter(Context context, FragmentManager fm, List<String> list) {
        super(fm);
        mList = list;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
    	 Fragment pagefragment = null;
         String imageUrl = mList.get(position);
         	 pagefragment = ImageShopFragment.newInstance(mContext,position,imageUrl);
        return pagefragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mList != null ? mList.size() : 0;
    }
    
    /**
     * A width of 1f makes each page fill the pager's full width, the same as PagerAdapter's
     * default.
     */
    @Override
    public float getPageWidth(int position) {
        	return 1f;
    }
}
