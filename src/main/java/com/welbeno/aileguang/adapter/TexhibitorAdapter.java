/*
 * Fills item_texhibitor rows for a list of Texhibitor entries with name, booth text, view count
 * and a logo loaded through ImageLoaderManager. A Holder stored in the row's tag lets recycled
 * rows reuse the views they already looked up.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Texhibitor;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

/**
 * 机构列表
 *
 */
public class TexhibitorAdapter extends BaseListAdapter<Texhibitor> {

	public TexhibitorAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Holder holder;
		
		if (v == null) {
			// Inflating against the parent without attaching gives the row layout params from the
			// parent, while the list adds the row itself.
			v = mInflater.inflate(R.layout.item_texhibitor, parent, false);
			holder = new Holder();
			holder.item_photo = (ImageView) v.findViewById(R.id.item_photo);	
			holder.item_title = (TextView) v.findViewById(R.id.item_title);	
			holder.item_subtitle = (TextView) v.findViewById(R.id.item_subtitle);
			holder.item_view_count = (TextView) v.findViewById(R.id.item_view_count);
			
			v.setTag(holder);
		} 
		else {
			holder = (Holder) v.getTag();
		}
		
		holder = (Holder) v.getTag();
		Texhibitor bean = mList.get(position);
		// The name goes through TextUtil.truncate2 with limit 10 and suffix .., and the booth
		// detail with limit 20 behind the 展位: prefix.
		holder.item_title.setText(TextUtil.truncate2(bean.getExhibitorName(), 10, ".."));
		holder.item_subtitle.setText("展位:" + TextUtil.truncate2(bean.getBoothDetail(), 20, ".."));
		holder.item_view_count.setText(String.valueOf(bean.getViewCount()));
		// The raw logo value becomes a full URL through Utils.getEbLogoUrl; the image then loads
		// at 200 by 200 with the small default image as placeholder.
		String url = Utils.getEbLogoUrl(bean.getLogo());

		ImageView iv = holder.item_photo;
		System.out.println("urllllll: " + url);
		ImageLoaderManager.displayImage(mContext, iv, url, R.drawable.default_image_s, 200, 200);
		
		return v;
	}
	
	class Holder {
		ImageView item_photo;
		TextView item_title;
		TextView item_subtitle;
		TextView item_view_count;
	}
}
