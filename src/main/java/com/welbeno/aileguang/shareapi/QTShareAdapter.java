/*
 * Feeds a list of share-target maps to a list or grid. getCount and getItem read the list passed
 * in, and getView fills an item_share row with each map's logo and label.
 */
package com.welbeno.aileguang.shareapi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;

import java.util.List;
import java.util.Map;

/**
 * Share targets: each map holds "shareName" (label) and "shareLogo" (drawable id).
 */
public class QTShareAdapter extends BaseAdapter {
	private final List<Map<String, Object>> mList;
	private final LayoutInflater mInflater;

	public QTShareAdapter(Context context, List<Map<String, Object>> list) {
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows as empty rather than failing.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is. Only a fresh row is inflated, and it is not attached
		// because the parent adds it itself.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_share, parent, false);
		}
		Map<String, Object> item = mList.get(position);
		((ImageView) convertView.findViewById(R.id.imgShare)).setImageResource((Integer) item.get("shareLogo"));
		((TextView) convertView.findViewById(R.id.tvShare)).setText(String.valueOf(item.get("shareName")));
		return convertView;
	}
}
