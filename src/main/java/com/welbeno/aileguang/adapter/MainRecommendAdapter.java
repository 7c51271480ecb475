/*
 * Binds advert records to single-image banner rows. Each row's photo keeps a height of half its
 * width and is loaded from a URL built from the record's photo path, with a placeholder shown
 * while loading. Views are looked up once per inflated row and cached in a holder stored on the
 * row's tag.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gadvert;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class MainRecommendAdapter extends BaseListAdapter<Gadvert> {

	private Context mContext;
	/**
	 * Height-to-width ratio for the photo: at the 828 width passed to the loader, 828 × 0.5 gives
	 * the 414 height also passed.
	 */
	private final double RATIO = 0.5;

	public MainRecommendAdapter(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_main_recommend,
					parent, false);

			Holder holder = new Holder();
			holder.item = convertView.findViewById(R.id.item);
			holder.photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.photo);
			holder.photo.setHeightRatio(RATIO);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		final Gadvert bean = mList.get(position);
		// A null record skips binding, which leaves a recycled row showing its previous image.
		if (bean != null) {

			String url = Utils.getAdvertUrl(bean.getPhotoURL());
			ImageLoaderManager.displayImage(mContext, holder.photo, url,
					R.drawable.default_image_topad, 828, 414);
		}

		return convertView;
	}

	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag();
			if (position != null) {
				Gadvert bean = (Gadvert) getItem(position);
				if (bean != null) {

				}
			}
		}
	};

	/**
	 * Caches the row's views so the lookups run only when a row is first inflated.
	 */
	static class Holder {
		DynamicHeightImageView photo;
		View item;
	}
}
