/*
 * Binds Gphoto items to square grid cells that show a small album image and a label for photos
 * whose status is non-zero. Tapping a cell opens that photo's detail screen for a result.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.PhotoDetailActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class PhotoGridAdapter extends BaseListAdapter<Gphoto> {

	/**
	 * Reassigned from the row's tag on every getView call.
	 */
	Holder holder;

	public PhotoGridAdapter(Context context,List<Gphoto> list) {
		super(context);
		// The list passed in is assigned straight to the inherited mList, which getView reads.
		mList=list;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_album_detail_small, parent, false);
			holder = new Holder();
			holder.image_photo = (DynamicHeightImageView) convertView.findViewById(R.id.image_photo);
			holder.image_photo.setHeightRatio(1.0);
			holder.tv_forbidden=(TextView) convertView.findViewById(R.id.tv_forbidden);
			convertView.setTag(holder);
		}

		holder = (Holder) convertView.getTag();
		final Gphoto bean = mList.get(position);
		// An empty name is used as the default when the item is null.
		String imgId="";
		if (bean!=null) {
			imgId=bean.getAlbumPhotoName();
		}
		// 设置图片URL
		ImageLoaderManager.displayImage(mContext, holder.image_photo, Utils.getAnalbumImgUrlSmall(imgId),
				R.drawable.default_image_m2,200,300);
		
		// Status 0 hides the forbidden label, and any other status shows it; both cases are set so
		// recycled cells are reset.
		holder.tv_forbidden.setVisibility(bean.getStatus()==0?View.GONE:View.VISIBLE);
		
		
		convertView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// launchForResult needs an Activity, so the adapter must be built with an Activity
				// context or this cast throws on tap; 3 is passed as the request code.
				PhotoDetailActivity.launchForResult((Activity) mContext, bean.getAlbumPhotoID(),3);
			}
		});

		return convertView;
	}

	public class Holder{
		public DynamicHeightImageView image_photo;
		public TextView tv_forbidden;
	}
	
}
