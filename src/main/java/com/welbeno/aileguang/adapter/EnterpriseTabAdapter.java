package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Texhibitionarea;
import com.otech.yoda.widget.BaseListAdapter;

/**
 * Tabs of the exhibition areas: one label per area. The selected tab is marked by the caller
 * through View.setSelected.
 */
public class EnterpriseTabAdapter extends BaseListAdapter<Texhibitionarea> {

	public EnterpriseTabAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = mInflater.inflate(R.layout.item_block_tab, parent, false);
		}
		TextView title = (TextView) v.findViewById(R.id.tab_title);
		title.setText(mList.get(position).getExhibitionAreaName());
		return v;
	}
}
