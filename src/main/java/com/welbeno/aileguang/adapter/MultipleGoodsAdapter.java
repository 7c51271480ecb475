/*
 * Lays out goods two per list row, each cell showing a shortened goods name and a photo built from
 * the goods photo path and exhibitor id. The list sees ceil(n/2) rows. Both cells are tagged with
 * their flat index, and clicking either one opens the goods screen for that item's id and name.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.GoodsActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

public class MultipleGoodsAdapter extends BaseListAdapter<Tgoods> {

	/**
	 * Height-to-width ratio applied to both photos when a row's views are first created.
	 */
	public static final double RATIO = 0.8120567375886525;

	public MultipleGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		int realCount = super.getCount();
		// 7 goods give ceil(3.5) = 4 rows, and the last row shows one cell.
		return (int) Math.ceil(realCount / 2.0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_goods2, parent,
					false);

			Holder holder = new Holder();
			holder.item1 = convertView.findViewById(R.id.item1);
			holder.item2 = convertView.findViewById(R.id.item2);
			holder.item1_photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.item1_photo);
			holder.item2_photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.item2_photo);
			holder.item1_title = (TextView) convertView
					.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) convertView
					.findViewById(R.id.item2_title);
			holder.item1_photo.setHeightRatio(RATIO);
			holder.item2_photo.setHeightRatio(RATIO);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		// Row 3 covers goods 6 and 7 of the flat list.
		int item1Pos = position * 2;
		int item2Pos = item1Pos + 1;
		int count = mList.size();
		if (item1Pos < count) {
			Tgoods bean1 = mList.get(item1Pos);
			// Names are shortened through TextUtil.truncate2 with a limit of 6 and a ".." marker.
			holder.item1_title.setText(TextUtil.truncate2(
					bean1.getGoodsName(), 6, ".."));
			String url1 = Utils.getEbGoodsUrlSmall(
					bean1.getGoodsDefaultPhotoURL(), bean1.getExhibitorID());
			ImageLoaderManager.displayImage(mContext, holder.item1_photo, url1,
					R.drawable.default_image_m2, 400, 300);
		}

		if (item2Pos < count) {
			Tgoods bean2 = mList.get(item2Pos);
			// Restored because a recycled row may have hidden this cell for a lone final item.
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(TextUtil.truncate2(
					bean2.getGoodsName(), 6, ".."));
			String url2 = Utils.getEbGoodsUrlSmall(
					bean2.getGoodsDefaultPhotoURL(), bean2.getExhibitorID());
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, url2,
					R.drawable.default_image_m2, 400, 300);
		} else {
			// The cell stays hidden but keeps its layout space.
			holder.item2.setVisibility(View.INVISIBLE);
		}

		// These are flat indexes, not row positions, so the listener can hand them directly to
		// getItem.
		holder.item1.setTag(item1Pos);
		holder.item2.setTag(item2Pos);
		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);

		return convertView;
	}

	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag();
			if (position != null) {
				// Nothing opens when getItem yields null.
				Tgoods bean = (Tgoods) getItem(position);
				if (bean != null) {
					GoodsActivity.launch(mContext, bean.getGoodsID(),
							bean.getGoodsName());
				}
			}
		}
	};

	static class Holder {
		View item1;
		View item2;
		DynamicHeightImageView item1_photo;
		DynamicHeightImageView item2_photo;
		TextView item1_title;
		TextView item2_title;
	}
}
