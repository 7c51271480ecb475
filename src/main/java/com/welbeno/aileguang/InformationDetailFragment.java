/*
 * Creates picture pages that keep ImageFragment's default layout and placeholder and differ from
 * it only in class.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 情报详情页的图片页 (layout fragment_image).
 */
public class InformationDetailFragment extends ImageFragment {

	public static Fragment newInstance(Context context, int imageNum, String imageUrl) {
		return withArgs(new InformationDetailFragment(), imageNum, imageUrl);
	}
}
