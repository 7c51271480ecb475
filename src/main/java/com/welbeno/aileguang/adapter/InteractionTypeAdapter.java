/*
 * Binds interaction categories to list rows: a rounded category image, the category name, its
 * interaction count and the text of its first interaction. Views are looked up once per inflated
 * row and reused through the Holder tag, and every field is rewritten on each bind.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.ui.RoundedImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class InteractionTypeAdapter extends BaseListAdapter<Ginteractiontype> {
	public InteractionTypeAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_interaction_type, parent, false);
			Holder holder = new Holder();
			
			holder.image_type = (RoundedImageView) convertView.findViewById(R.id.image_type);
			holder.text_type_name = (TextView) convertView.findViewById(R.id.text_type_name);
			holder.text_discuss_count = (TextView) convertView.findViewById(R.id.text_discuss_count);
			holder.text_first = (TextView) convertView.findViewById(R.id.text_first);
			
			convertView.setTag(holder);
		}
		Holder holder = (Holder) convertView.getTag();
		// The image URL comes from Utils.getInteractionTypeUrl applied to the photo field, with
		// default_head as the fallback drawable.
		Ginteractiontype bean = mList.get(position);

		// 图片显示
		ImageLoaderManager.displayImage(mContext, holder.image_type, Utils.getInteractionTypeUrl(bean.getPhotoURL()), R.drawable.default_head, 200, 200);
		
		holder.text_type_name.setText(bean.getInteractionTypeName());
		// Concatenating with an empty string turns the count into text; setText with a bare int
		// would instead look up a string resource with that ID.
		holder.text_discuss_count.setText(""+bean.getInteractionCount());
		holder.text_first.setText(bean.getFirstInteraction());

		return convertView;
	}
	
	class Holder {
		RoundedImageView image_type;
		TextView text_type_name;
		TextView text_discuss_count;
		TextView text_first;
	}
}
