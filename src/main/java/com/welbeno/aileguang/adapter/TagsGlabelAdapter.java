/*
 * Binds Glabel items to rows made from a caller-chosen layout holding one item_tag TextView,
 * caching that view in a Holder on the row's tag for reuse. Each row shows the label name and
 * copies the item's selected flag onto the view, and getSelected gathers the flagged items.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Glabel;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagsGlabelAdapter extends BaseListAdapter<Glabel> {
	
	private int mLayoutResId;
	public TagsGlabelAdapter(Context context, int layoutResId) {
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
		Glabel bean = mList.get(position);
		holder.item_tag.setText(bean.getLabelName());
		// The view's selected state drives any state-list drawable or color in the row layout, so
		// chosen labels look different.
		holder.item_tag.setSelected(bean.isSelected());
		
		return v;
	}
	
	public List<Glabel> getSelected() {
		// Null when no list has been set; an empty result means no label is flagged.
		List<Glabel> selectedTags = null;
		if (mList != null) {
			selectedTags = new ArrayList<Glabel>();
			for (Glabel tag : mList) {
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
