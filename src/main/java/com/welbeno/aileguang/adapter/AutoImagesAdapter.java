/*
 * Pages through a list of image strings, creating one AutoImageFragment per position with that
 * string. Strings starting with "http:" also start a fetch through ImageLoaderManager, which casts
 * the context to AutoImagesActivity, so the context passed in must be that activity.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welbeno.aileguang.AutoImageFragment;
import com.welbeno.aileguang.AutoImagesActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;

import java.util.List;

public class AutoImagesAdapter extends FragmentStatePagerAdapter {
	private Context mContext;

	private List<String> mList;

	public AutoImagesAdapter(Context context, FragmentManager fm, List<String> list) {
		super(fm);
		mList = list;
		mContext = context;
	}

	@Override
	public Fragment getItem(int position) {

		String imageUrl = mList.get(position);
		// Strings with any other prefix, "https:" included, skip the fetch and go to the fragment
		// unchanged.
		if (imageUrl.startsWith("http:")) {
			ImageLoaderManager.getInstance(mContext).getImage(imageUrl, (AutoImagesActivity) mContext);
		}

		return AutoImageFragment.newInstance(mContext, position, imageUrl);
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return mList != null ? mList.size() : 0;
	}

}
