/*
 * Lays out Gthirdentity items three per list row in the main_cp layout, so getCount reports rows
 * and getView maps each row to three flat list indexes. Each cell shows a truncated name and a
 * photo whose URL is built from the item's default photo and second-entity ID, and cells past the
 * end of the data are made invisible. The flat index is stored in each cell's tag, and the shared
 * click listener reads it back to open that item's detail screen.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

public class ThirdEntityAdapter extends BaseListAdapter<Gthirdentity> {

	public static final double RATIO = 1.1764705882352942;

	public ThirdEntityAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Holder holder;
		
		if (v == null) {
			v = mInflater.inflate(R.layout.main_cp, parent, false);
			holder = new Holder();
			holder.item1 = v.findViewById(R.id.item1);	
			holder.item2 = v.findViewById(R.id.item2);	
			holder.item3 = v.findViewById(R.id.item3);	
			holder.item1_photo = (DynamicHeightImageView)  v.findViewById(R.id.item1_photo);	
			holder.item2_photo = (DynamicHeightImageView)  v.findViewById(R.id.item2_photo);	
			holder.item3_photo = (DynamicHeightImageView)  v.findViewById(R.id.item3_photo);	
			holder.item1_title = (TextView) v.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) v.findViewById(R.id.item2_title);
			holder.item3_title = (TextView) v.findViewById(R.id.item3_title);
			
			v.setTag(holder);
		} 
		else {
			holder = (Holder) v.getTag();
		}
		
		holder = (Holder) v.getTag();

		// Row r covers indexes 3r, 3r+1 and 3r+2, so row 2 starts at index 6.
		int item1Pos = 3 * position;
		int item2Pos = item1Pos + 1;
		int item3Pos = item1Pos + 2;

		// Counted from the list itself, since getCount is overridden to return rows.
		int count = mList.size();

		// item1 needs no hiding: a row exists only when its first index is in range.
		if (item1Pos < count) {
			Gthirdentity bean1 = mList.get(item1Pos);
			holder.item1_title.setText(TextUtil.truncate2(bean1.getThirdEntityName(), 6, ".."));
			String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean1.getDefaultPhotoURL()), bean1.getSecondEntityID());
			ImageLoaderManager.displayImage(mContext, holder.item1_photo, url, R.drawable.default_image_m2, 300, 200);
		}
		
		if (item2Pos < count) {
			Gthirdentity bean2 = mList.get(item2Pos);
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(TextUtil.truncate2(bean2.getThirdEntityName(), 6, ".."));
			String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean2.getDefaultPhotoURL()), bean2.getSecondEntityID());
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, url, R.drawable.default_image_m2, 300, 200);
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space in the row. Example: 7 items
			// give 3 rows, and row 2 shows only index 6.
			holder.item2.setVisibility(View.INVISIBLE);
		}
		
		if (item3Pos < count) {
			Gthirdentity bean3 = mList.get(item3Pos);
			holder.item3.setVisibility(View.VISIBLE);
			holder.item3_title.setText(TextUtil.truncate2(bean3.getThirdEntityName(), 6, ".."));
			String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean3.getDefaultPhotoURL()), bean3.getSecondEntityID());
			ImageLoaderManager.displayImage(mContext, holder.item3_photo, url, R.drawable.default_image_m2, 300, 200);
		} else {
			holder.item3.setVisibility(View.INVISIBLE);
		}
		
		// Tags are set even on hidden cells; the listener reads them back as list indexes.
		holder.item1.setTag(item1Pos);
		holder.item2.setTag(item2Pos);
		holder.item3.setTag(item3Pos);
		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);
		holder.item3.setOnClickListener(mOnItemClickListener);
		
		return v;
	}
	
	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag();
			if (position != null) {
				// The tag holds a flat list index, and that index is what getItem is passed here.
				Gthirdentity bean = (Gthirdentity) getItem(position);
				if (bean != null) {
					ThirdEntityDetailActivity.launch(mContext, bean.getThirdEntityID(), bean.getThirdEntityName());
				}
			}
		}
	};
	
	/**
	 * 每行3个项
	 */
	@Override
	public int getCount(){
		// Example: 7 items give ceil(7/3) = 3 rows, 6 items give 2 and 0 give 0.
		int realCount = super.getCount();
		return (int) Math.ceil(realCount / 3D);
	}
	
	static class Holder {
		View item1;
		View item2;
		View item3;
		DynamicHeightImageView item1_photo;
		DynamicHeightImageView item2_photo;
		DynamicHeightImageView item3_photo;
		TextView item1_title;
		TextView item2_title;
		TextView item3_title;
	}

}
