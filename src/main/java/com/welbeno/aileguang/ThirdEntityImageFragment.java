/*
 * Shows one image of a third entity. newInstance stores an image number and URL in the argument
 * bundle, and onCreate reads them back. onCreateView inflates a layout whose image view is given a
 * 1:1 height ratio, and onActivityCreated loads the URL into that view once the activity exists.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.ui.DynamicHeightImageView;

public class ThirdEntityImageFragment extends Fragment {

	private ImageView mImageView;
	private int mImageNum;
	private String mImageUrl;

	public static ThirdEntityImageFragment newInstance(Context context, int imageNum, String imageUrl) {
		ThirdEntityImageFragment f = new ThirdEntityImageFragment();
		Bundle args = new Bundle();
		args.putInt("imageNum", imageNum);
		args.putSerializable("imageUrl", imageUrl);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();
		// Without arguments the number becomes -1 and the URL null, so no image is loaded.
		mImageNum = arg != null ? arg.getInt("imageNum") : -1;
		mImageUrl = arg != null ? arg.getString("imageUrl") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.fragment_image_thirdentity, container, false);

		// The cast on the next line requires this view to be a DynamicHeightImageView; a ratio of
		// 1.0 makes its height equal its width.
		mImageView = (ImageView) v.findViewById(R.id.imageView);
		((DynamicHeightImageView) mImageView).setHeightRatio(1.0);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mImageUrl != null && !mImageUrl.equals("")) {
			// URLs containing "update_" go through setImageToView; all others go through
			// displayImage with a placeholder drawable. Both paths request a size of 582.
			if(mImageUrl.indexOf("update_")==-1){
				ImageLoaderManager.displayImage(getActivity(), mImageView, mImageUrl, R.drawable.default_sp_detail, 582, 582);
			}else{
				ImageLoaderManager.setImageToView(mImageView, mImageUrl, 582);
			}
		}
	}
}
