/*
 * Shows a list of interaction photo URLs as image cells; tapping a cell opens AutoImagesActivity
 * showing only that one image.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welbeno.aileguang.AutoImagesActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InteractionImageAdapter extends BaseListAdapter<String>{

	Holder holder;
	
	public InteractionImageAdapter(Context context,List<String> photoUrls) {
		super(context);
		// The caller's list becomes the backing list directly, with no copy.
		mList = photoUrls;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_interaction_detail_image, parent, false);
			Holder holder = new Holder();
			holder.image_photo =(DynamicHeightImageView) convertView.findViewById(R.id.image_photo);
			// The height ratio is fixed once per inflated cell.
			holder.image_photo.setHeightRatio(1);
			convertView.setTag(holder);
		}
		
		// The holder is stored in a field but is only read within this call.
		this.holder = (Holder) convertView.getTag();
		
		final String photoUrl = mList.get(position);
		ImageLoaderManager.displayImage(mContext, this.holder.image_photo, Utils.getInteractionUrl(photoUrl), R.drawable.default_image_m2, 200, 300);
		// A new listener is set on every bind, so the captured photoUrl always matches the current
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The viewer gets a one-element list built with the same URL conversion as the
				// thumbnail, and it starts at index 0.
				ArrayList<String> mPhotos =new ArrayList<String>();
				mPhotos.add(Utils.getInteractionUrl(photoUrl));
				AutoImagesActivity.launch(mContext, mPhotos, 0);
			}
		});
		
		return convertView;
	}
	
	public class Holder{
		public DynamicHeightImageView image_photo;
	}

}
