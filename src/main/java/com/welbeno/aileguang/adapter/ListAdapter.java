/*
 * Binds a list of Tindustry items to check-box rows for a multiple-choice dialog, reusing row
 * views through the ViewHolder kept in each row's tag. Every bind sets the box from the item's
 * isSelected, so the dialog must change the item's flag as well as the box, or the choice is lost
 * when a row is rebound on scrolling.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Tindustry;

import java.util.List;

/**
 * Rows of the multiple-choice industry dialog: the name and a check box showing the item's
 * selected flag. Every row carries its ViewHolder as tag; the dialog flips the box.
 */
public class ListAdapter extends BaseAdapter {
	private final List<Tindustry> mList;
	private final LayoutInflater mInflater;

	public ListAdapter(Context context, List<Tindustry> list) {
		// The list is held by reference, so changes to it show after notifyDataSetChanged, and a
		// null list gives zero rows.
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dialog_mu_list_item, parent, false);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.textitem);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Tindustry item = mList.get(position);
		holder.textView.setText(item.getIndustryName());
		holder.checkBox.setChecked(item.isSelected());
		return convertView;
	}

	public static class ViewHolder {
		public TextView textView;
		public CheckBox checkBox;
	}
}
