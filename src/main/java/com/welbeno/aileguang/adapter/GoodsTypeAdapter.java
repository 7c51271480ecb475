/*
 * Lists industries by name in a plain text row, recycling views through a Holder. Each industry's
 * ID is used as its item ID, or -1 when getItem returns null.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Tindustry;
import com.otech.yoda.widget.BaseListAdapter;

public class GoodsTypeAdapter extends BaseListAdapter<Tindustry> {

	public GoodsTypeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_goodstype, parent, false);
			Holder holder = new Holder();
			holder.item_title = (TextView) view.findViewById(R.id.item_title);
			view.setTag(holder);
		}

		Holder holder = (Holder) view.getTag();
		Tindustry bean = mList.get(position);
		holder.item_title.setText(bean.getIndustryName());
		return view;
	}

	@Override
	public long getItemId(int position) {
		Tindustry bean = (Tindustry) getItem(position);
		// The item ID comes from the industry, not the row position, so an item-click handler
		// receives the industry ID directly.
		return bean != null ? bean.getIndustryID() : -1;
	}

	static class Holder {
		TextView item_title;
	}
}
