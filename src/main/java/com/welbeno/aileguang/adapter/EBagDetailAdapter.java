/*
 * Shows e-bag goods two per list row, each as a square photo with a title. getCount reports half
 * the goods, rounded up. getView maps row r to list indices 2r and 2r+1, and stores those indices
 * as tags on the two item views. One shared click listener reads the tag and opens
 * EBagGoodsDetailActivity for that item.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.EBagGoodsDetailActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GebagGoods;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class EBagDetailAdapter extends BaseListAdapter<GebagGoods> {

	private Context mContext;

	public EBagDetailAdapter(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_search_result, parent, false);
			Holder holder = new Holder();
			holder.item1 = view.findViewById(R.id.item1);
			holder.item2 = view.findViewById(R.id.item2);
			holder.item1_photo = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
			// A height ratio of 1 makes the photo square; it is set again a few lines below.
			holder.item1_photo.setHeightRatio(1);
			holder.item2_photo = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
			holder.item2_photo.setHeightRatio(1);
			holder.item1_title = (TextView) view.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) view.findViewById(R.id.item2_title);
			holder.item1_price = (TextView) view.findViewById(R.id.item1_price);
			holder.item2_price = (TextView) view.findViewById(R.id.item2_price);
			// Prices are hidden once at inflate, though their text is still filled on every bind.
			holder.item1_price.setVisibility(View.GONE);
			holder.item2_price.setVisibility(View.GONE);
			holder.item1_photo.setHeightRatio(1);
			holder.item2_photo.setHeightRatio(1);
			view.setTag(holder);
		}

		Holder holder = (Holder) view.getTag();
		// Row 2 covers indices 4 and 5. With 5 goods, index 5 is not below count, so item2 is made
		// INVISIBLE and the row keeps its width.
		int item1_pos = position * 2;
		int item2_pos = (position * 2) + 1;
		int count = mList.size();

		// While position stays below getCount, item1_pos is always below count, so item1 is never
		// hidden.
		if (item1_pos < count) {
			GebagGoods bean1 = mList.get(item1_pos);
			holder.item1_title.setText(bean1.getThirdEntityName());
			String logo = Utils.getEbagUrl(bean1.getPhotoURL());
			ImageLoaderManager.displayImage(mContext, holder.item1_photo, logo, R.drawable.default_image_m2, 375,  375);
			holder.item1_price.setText(bean1.getLoveCount() + "喜欢");
		}

		if (item2_pos < count) {
			GebagGoods bean2 = mList.get(item2_pos);
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(bean2.getThirdEntityName());
			String logo = Utils.getEbagUrl(bean2.getPhotoURL());
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, logo, R.drawable.default_image_m2,375, 375);
			holder.item2_price.setText(bean2.getLoveCount() + "喜欢");

		} else {
			holder.item2.setVisibility(View.INVISIBLE);
		}

		// The item views carry list indices rather than row positions; the click listener depends
		// on this.
		holder.item1.setTag(item1_pos);
		holder.item2.setTag(item2_pos);

		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);

		return view;
	}

	class Holder {
		public View item1;
		public DynamicHeightImageView item1_photo;
		public TextView item1_title;
		public TextView item1_price;

		public View item2;
		public DynamicHeightImageView item2_photo;
		public TextView item2_title;
		public TextView item2_price;
	}

	/**
	 * One listener serves both halves of every row, telling them apart only by the Integer tag.
	 */
	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Integer pos = (Integer) v.getTag();
			if (pos != null) {
				// Passes the list index from the tag to getItem and launches with that item's
				// group id and third entity id.
				GebagGoods bean = (GebagGoods) getItem(pos);
				if (bean != null) {
					EBagGoodsDetailActivity.launch(mContext, bean.getGroupID(), bean.getThirdEntityID());
				}

			}
		}
	};

	@Override
	public int getCount() {
		int real_count = super.getCount();
		// Rounds up so an odd last item still gets a row. For example, 5 goods give ceil(2.5) = 3
		// rows, and 0 goods give 0.
		return (int) Math.ceil(real_count / 2.0);
	}

}
