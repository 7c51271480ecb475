/*
 * Binds search-keyword history entries to rows that show the keyword and the time it was added,
 * reusing each row's looked-up views through a Holder tag.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.GkeywordsHis;
import com.otech.yoda.widget.BaseListAdapter;

public class KeywordsHisAdapter extends BaseListAdapter<GkeywordsHis> {
	public KeywordsHisAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a fresh row is inflated; a recycled row already holds its Holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_keywords_his, parent, false);
			Holder holder = new Holder();
			holder.item_title = (TextView) convertView.findViewById(R.id.item_title);
			holder.item_time = (TextView) convertView.findViewById(R.id.item_time);
			convertView.setTag(holder);
		}
		Holder holder = (Holder) convertView.getTag();
		GkeywordsHis bean = mList.get(position);
		
		holder.item_title.setText(bean.getKey());
		// The time is shown as stored, without the formatServerDate step that InteractionAdapter
		// applies.
		holder.item_time.setText(bean.getAddTime());
		return convertView;
	}

	class Holder {
		TextView item_title;
		TextView item_time;
	}
}
