/*
 * Binds Texhibitor entries to item_texhibitor_recommend tiles, each showing the name and logo in a
 * DynamicHeightImageView. A Holder in the tile's tag keeps the looked-up views for recycled tiles.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Texhibitor;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

public class TexhibitorRecommendAdapter extends BaseListAdapter<Texhibitor> {

	public TexhibitorRecommendAdapter(Context context) {
		super(context);
	}

	/**
	 * Passed to setHeightRatio on each tile image once, when its holder is built, so every tile
	 * shares the same ratio.
	 */
	public static final double RATIO = 1.00;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Holder holder;
		
		if (v == null) {
			v = mInflater.inflate(R.layout.item_texhibitor_recommend, parent, false);
			holder = new Holder();
			holder.item1 = v.findViewById(R.id.item1);	
			holder.item1_photo = (DynamicHeightImageView) v.findViewById(R.id.item1_photo);	
			holder.item1_title = (TextView) v.findViewById(R.id.item1_title);
			holder.item1_photo.setHeightRatio(RATIO);
			
			v.setTag(holder);
		} 
		else {
			holder = (Holder) v.getTag();
		}
		
		holder = (Holder) v.getTag();
		Texhibitor bean1 = mList.get(position);
		// The name goes through truncate2 with limit 6 and suffix ..; the logo URL comes from
		// Utils.getEbLogoUrl and loads at 400 by 300.
		holder.item1_title.setText(TextUtil.truncate2(bean1.getExhibitorName(), 6, ".."));
		String url = Utils.getEbLogoUrl(bean1.getLogo());
		ImageLoaderManager.displayImage(mContext, holder.item1_photo, url, R.drawable.default_image_m2, 400, 300);

		return v;
	}
	
	static class Holder {
		View item1;
		DynamicHeightImageView item1_photo;
		TextView item1_title;
	}

}
