/*
 * Shows photo thumbnails from GthirdentityMy items inside a FloatingLayout, each with a delete
 * button, and builds the final position from the item_tag_image_jia layout. Tapping delete opens a
 * confirm dialog; on OK, delete drops the item from the list, removes the file at its photo path,
 * hands a copy of the remaining items to the inherited refresh, sets the adapter on the
 * FloatingLayout again, and then shows or hides the last child based on the new count.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.ui.FloatingLayout;
import com.otech.yoda.widget.BaseListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TagsJiaAdapter extends BaseListAdapter<GthirdentityMy> {
	
	private int mLayoutResId;
	private Context mContext;
	private TagsJiaAdapter mTagsJiaAdapter;
	private FloatingLayout mFloatingLayout;
	public TagsJiaAdapter(Context context, int layoutResId,FloatingLayout floatingLayout) {
		super(context);
		mLayoutResId = layoutResId;
		mContext = context;
		// Kept so the anonymous listeners and delete can reach this adapter.
		mTagsJiaAdapter = this;
		mFloatingLayout = floatingLayout;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Holder holder;
		
		if (v == null) {
			v = mInflater.inflate(mLayoutResId, null);

			// Only a freshly inflated view checks for the last position; a recycled view keeps
			// whichever layout it was built from.
			if (position == getCount() - 1) {
				v = mInflater.inflate(R.layout.item_tag_image_jia, null);
			}
			
			holder = new Holder();
			holder.item_image = (ImageView) v.findViewById(R.id.item_tag);	
			holder.del = (ImageView) v.findViewById(R.id.del);	



			v.setTag(holder);
		} 
		else {
			holder = (Holder) v.getTag();
		}
		
		holder = (Holder) v.getTag();
		final GthirdentityMy bean = mList.get(position);
		
		String bean_url=bean.getDefaultPhotoURL();
		
		if (bean_url!=null && !bean_url.equals("")) {
			
			// Paths containing update_ go to setImageToView; every other URL loads through
			// displayImage with the small default image as placeholder, both at size 80.
			if (bean_url.indexOf("update_")== -1) {
				ImageLoaderManager.displayImage(mContext, holder.item_image, bean_url, R.drawable.default_image_s, 80, 80);
			} 
			else {
				ImageLoaderManager.setImageToView(holder.item_image, bean_url, 80);
			}
		}
		
		// Re-attached on every bind so the captured bean matches the row's current position.
		holder.del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				
		 		DialogKit.showSimpleDialog(mContext, R.string.is_delete, 
		    			android.R.string.ok, new DialogInterface.OnClickListener() {
		    		@Override
		    		public void onClick(DialogInterface dialog, int which) {
		    			dialog.dismiss();
		    			delete(bean);
		    		}
		    	}, android.R.string.cancel, new DialogInterface.OnClickListener() {
		    		@Override
		    		public void onClick(DialogInterface dialog, int which) {
		    			dialog.dismiss();
		    		}
		    	});
				  
			}
			
		});
		
		return v;
	}
	
	
	class Holder {
		TextView item_tag;
		ImageView item_image;
		ImageView del;
	}
	
	   /**
	    * 删除
	    * @param bean
	    */
		private void delete(GthirdentityMy bean) {

			
			String path = bean.getDefaultPhotoURL();
			mList.remove(bean);
			
			File file = new File(path);  
			
			// Removes the file from disk right away.
			file.delete();
			
			List<GthirdentityMy> list = new ArrayList<GthirdentityMy>();
			
			for (GthirdentityMy tmp : mList) {
				list.add(tmp);
			}
			
		 	mTagsJiaAdapter.refresh(list);
			
			mFloatingLayout.setAdapter(mTagsJiaAdapter);
			
			// Example: after a delete leaves 5 items, child 4 is shown; with 1 item, or with 10 or
			// more, the last child is hidden.
			if(mTagsJiaAdapter.getCount()>1 && mTagsJiaAdapter.getCount()<10){
				mFloatingLayout.getChildAt(mTagsJiaAdapter.getCount() - 1).setVisibility(View.VISIBLE);
			}else{
				mFloatingLayout.getChildAt(mTagsJiaAdapter.getCount() - 1).setVisibility(View.GONE);
			}

		}

	
	
}
