/*
 * Binds goods to single cells with a photo and a shortened name, reusing views through a Holder
 * stored in each view's tag. Each goods ID is reported as the item ID.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

public class GoodsAdapter extends BaseListAdapter<Tgoods> {

	/**
	 * Passed to setHeightRatio on each newly inflated photo view, so every photo view gets the
	 * same height ratio.
	 */
	public static final double RATIO = 0.8120567375886525;

	static class Holder {
		View item1;
		DynamicHeightImageView item1_photo;
		TextView item1_title;
	}

	public GoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public long getItemId(int position) {

		Tgoods item = (Tgoods) getItem(position);
		// Returns -1 when getItem gives null for the position.
		return item != null ? item.getGoodsID() : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_goods, parent, false);
			Holder holder = new Holder();
			holder.item1 = view.findViewById(R.id.item1);
			holder.item1_photo = (DynamicHeightImageView) view
					.findViewById(R.id.item1_photo);

			holder.item1_title = (TextView) view.findViewById(R.id.item1_title);

			holder.item1_photo.setHeightRatio(RATIO);
			view.setTag(holder);
		}

		Holder holder = (Holder) view.getTag();

		Tgoods bean1 = mList.get(position);

		// The name goes through TextUtil.truncate2 with a limit of 6 and ".." as the suffix.
		holder.item1_title.setText(TextUtil.truncate2(bean1.getGoodsName(), 6, ".."));
		
		// The image URL is built from the default photo URL together with the exhibitor ID. The
		// loader is given 400 by 300 and the default drawable.
		String url = Utils.getEbGoodsUrlSmall(
				bean1.getGoodsDefaultPhotoURL(), bean1.getExhibitorID());
		ImageLoaderManager.displayImage(mContext, holder.item1_photo, url,
				R.drawable.default_image_m2, 400, 300);
		return view;
	}
}
