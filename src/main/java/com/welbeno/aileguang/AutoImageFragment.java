package com.welbeno.aileguang;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A full-screen page of AutoImagesActivity (layout auto_fragment_image, whose R.id.imageView is a
 * zoomable PhotoView).
 */
public class AutoImageFragment extends ImageFragment {

	public static Fragment newInstance(Context context, int imageNum, String imageUrl) {
		return withArgs(new AutoImageFragment(), imageNum, imageUrl);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.auto_fragment_image;
	}
}
