/*
 * Binds a list of Feature items to single-TextView rows inflated from a caller-supplied layout,
 * keeping a Holder in each row's tag so recycled rows skip findViewById. Each row shows the
 * feature name and mirrors the item's isSelected flag as the view's selected state, and
 * getSelected collects the items whose flag is set.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Feature;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends BaseListAdapter<Feature> {
	
	private int mLayoutResId;
	public TagsAdapter(Context context, int layoutResId) {
		super(context);
		mLayoutResId = layoutResId;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Holder holder;
		
		if (v == null) {
			v = mInflater.inflate(mLayoutResId, null);
			holder = new Holder();
			holder.item_tag = (TextView) v.findViewById(R.id.item_tag);	
			
			v.setTag(holder);
		} 
		else {
			holder = (Holder) v.getTag();
		}
		
		holder = (Holder) v.getTag();
		Feature bean = mList.get(position);
		holder.item_tag.setText(bean.getFeatureName());
		// Setting the view's selected state lets a state-list background or text color in the row
		// layout mark the tag as chosen.
		holder.item_tag.setSelected(bean.isSelected());
		
		return v;
	}
	
	public List<Feature> getSelected() {
		// Stays null when the inherited list is null; otherwise an empty result means nothing is
		// selected.
		List<Feature> selectedTags = null;
		if (mList != null) {
			selectedTags = new ArrayList<Feature>();
			for (Feature tag : mList) {
				if (tag.isSelected()) {
					selectedTags.add(tag);
				}
			}
		}
		return selectedTags;
	}
	
	class Holder {
		TextView item_tag;
	}

}
