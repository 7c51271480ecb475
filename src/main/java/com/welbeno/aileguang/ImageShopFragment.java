package com.welbeno.aileguang;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A picture page of the shop / exhibitor / goods header pager (layout fragment_image_shop).
 */
public class ImageShopFragment extends ImageFragment {

	public static Fragment newInstance(Context context, int imageNum, String imageUrl) {
		return withArgs(new ImageShopFragment(), imageNum, imageUrl);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_image_shop;
	}
}
