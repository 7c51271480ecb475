/*
 * Binds Gnews items to item_news_table rows, each showing a photo loaded through a Utils-built
 * URL, a title and an optional badge chosen by the item's top ID.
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
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class NewsAdapter extends BaseListAdapter<Gnews>{

	public NewsAdapter(Context context) {
		super(context);
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_news_table, parent, false);
			// The height ratio of 0.6 is set once, at inflation, because it does not vary per
			// item.
			Holder holder = new Holder();
			holder.item_photo=(DynamicHeightImageView) convertView.findViewById(R.id.item_photo);
			holder.item_photo.setHeightRatio(0.6);
			holder.item_title=(TextView) convertView.findViewById(R.id.item_title);
			holder.image_top =(ImageView) convertView.findViewById(R.id.image_top);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		Gnews gnews = mList.get(position);
		// 设置图片URL,标题
		String imgId = Utils.getNewsUrl(gnews.getPhotoURL());
		// The photo name is turned into a full URL by Utils.getNewsUrl before loading.
		ImageLoaderManager.displayImage(mContext, holder.item_photo, imgId,
				R.drawable.default_zx,720,720);
		
		holder.item_title.setText(gnews.getTitle());
		
		//0表示不置顶，1表示公告，2表示置精，3表示置热，4表示情感置顶 ,5表示置顶
		int topID=gnews.getTopID();
		// Each badge case sets both the image and the visibility. The default hides the badge for
		// 0 and for any value outside 1 to 5, so a recycled row never keeps the previous item's
		// badge.
		switch (topID) {
		case 1:
			holder.image_top.setImageResource(R.drawable.image_notice);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.image_top.setImageResource(R.drawable.image_fine);
			holder.image_top.setVisibility(View.VISIBLE);
			break;	
		case 3:
			holder.image_top.setImageResource(R.drawable.image_hot);
			holder.image_top.setVisibility(View.VISIBLE);
			break;	
		case 4:
			holder.image_top.setImageResource(R.drawable.image_sentiment);
			holder.image_top.setVisibility(View.VISIBLE);
			break;	
		case 5:
			holder.image_top.setImageResource(R.drawable.image_top);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		default:
			holder.image_top.setVisibility(View.GONE);
			break;
		}
		
		return convertView;
	}
	
	class Holder {
		DynamicHeightImageView item_photo;
		TextView item_title;
		ImageView image_top;
	}

}
