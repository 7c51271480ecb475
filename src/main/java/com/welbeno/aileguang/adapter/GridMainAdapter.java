/*
 * Fills grid cells with a title and an image loaded from each item's URL, keeping the views in a
 * Holder set on the view's tag.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.model.GridItem;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class GridMainAdapter extends BaseListAdapter<GridItem> {

	/**
	 * Applied as the height ratio of each newly inflated photo view. Recycled views keep it.
	 */
	public static final double RATIO = 0.8120567375886525;
	
	public GridMainAdapter (Context context){
		super (context);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(mList==null){
			return null;
		}
		
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.main_zxgc, parent, false);
			Holder holder = new Holder();
			
			holder.item_title = (TextView) view.findViewById(R.id.item_title);
			holder.item_photo = (DynamicHeightImageView) view
			.findViewById(R.id.item_photo);
			holder.item_photo.setHeightRatio(RATIO);
			view.setTag(holder);
		}

		Holder holder = (Holder) view.getTag();

		GridItem bean = mList.get(position);

		holder.item_title.setText(bean.getTitle());
		// Each bind asks the loader for the current item's URL, passing 400 by 300 and the default
		// drawable.
		ImageLoaderManager.displayImage(mContext, holder.item_photo,
				bean.getUrl(), R.drawable.default_image_m2, 400, 300);
		return view;
	}

	@Override
	public long getItemId(int position) {
		GridItem bean = getItem(position);
		// The ID is the position itself when an item exists there and -1 otherwise, so it carries
		// nothing beyond the index.
		return bean != null ? position : -1;
	}

	static class Holder {
		TextView item_title;
		DynamicHeightImageView item_photo;
	}
}
