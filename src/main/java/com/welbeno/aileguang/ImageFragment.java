/*
 * Builds one pager page that shows a picture given by a URL or a file path. newInstance and
 * withArgs store the number and the URL as arguments, and onCreate reads them back. onCreateView
 * inflates the subclass's layout and finds the ImageView, then onActivityCreated picks how to fill
 * it. Subclasses change only getLayoutId and getPlaceholderId, so a page gets its picture only
 * when its arguments are set through withArgs.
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

/**
 * One picture page of an image pager: the picture at "imageUrl" in the layout's R.id.imageView.
 * ImageShopFragment, InformationDetailFragment and AutoImageFragment differ only in layout and
 * placeholder.
 */
public class ImageFragment extends Fragment {

	protected ImageView mImageView;
	protected int mImageNum;
	protected String mImageUrl;

	public static Fragment newInstance(Context context, int imageNum, String imageUrl) {
		return withArgs(new ImageFragment(), imageNum, imageUrl);
	}

	/**
	 * This is package-private so every subclass's newInstance shares one argument format, and its
	 * keys must match the ones onCreate reads.
	 */
	static Fragment withArgs(Fragment f, int imageNum, String imageUrl) {
		Bundle args = new Bundle();
		args.putInt("imageNum", imageNum);
		args.putString("imageUrl", imageUrl);
		f.setArguments(args);
		return f;
	}

	protected int getLayoutId() {
		return R.layout.fragment_image;
	}

	protected int getPlaceholderId() {
		return R.drawable.default_sp_detail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();
		// A fragment without arguments gets number -1 and a null URL, which onActivityCreated
		// shows as the placeholder.
		mImageNum = arg != null ? arg.getInt("imageNum") : -1;
		mImageUrl = arg != null ? arg.getString("imageUrl") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutId(), container, false);
		mImageView = (ImageView) v.findViewById(R.id.imageView);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so mImageView is set. A null or empty URL shows the
		// placeholder, one starting with "http" is loaded from the network with the placeholder
		// passed along, and anything else is read as a local path.
		if (mImageUrl == null || mImageUrl.equals("")) {
			mImageView.setImageResource(getPlaceholderId());
		} else if (mImageUrl.startsWith("http")) {
			ImageLoaderManager.displayImage(getActivity(), mImageView, mImageUrl, getPlaceholderId(), 0, 0);
		} else {
			// A local file, e.g. a picture just taken.
			ImageLoaderManager.setImageToView(mImageView, mImageUrl, 720);
		}
	}
}
