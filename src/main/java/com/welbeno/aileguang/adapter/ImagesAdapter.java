/*
 * Pages through a list of image URLs with one ImageFragment per position, created by a
 * FragmentStatePagerAdapter from the context, the position and the URL. URLs beginning with
 * "http:" also trigger an ImageLoaderManager.getImage call before their fragment is made.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welbeno.aileguang.AutoImagesActivity;
import com.welbeno.aileguang.ImageFragment;
import com.welbeno.aileguang.core.ImageLoaderManager;

import java.util.List;

public class ImagesAdapter extends FragmentStatePagerAdapter {
    private List<String> mList;
    private Context mContext;
    public ImagesAdapter(Context context,FragmentManager fm, List<String> list) {
        super(fm);
        mList = list;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
    	Fragment pagefragment = null;
    	 String imageUrl = mList.get(position);
    	 
    	 // For an "http:" URL, getImage gets the host cast to AutoImagesActivity, so mContext must
    	 // be that activity then. An "https:" URL does not match and skips the call; every URL
    	 // gets the same ImageFragment.
    	 if (imageUrl.startsWith("http:")){
            ImageLoaderManager.getInstance(mContext).getImage(imageUrl, (AutoImagesActivity)mContext);
     	     pagefragment = ImageFragment.newInstance(mContext,position,imageUrl);
         }else{
         	 pagefragment = ImageFragment.newInstance(mContext,position,imageUrl);
         } 
        return pagefragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mList != null ? mList.size() : 0;
    }
}
