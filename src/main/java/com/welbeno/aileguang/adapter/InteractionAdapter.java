/*
 * Binds interaction items to list rows, showing the title, author, formatted time, discussion and
 * praise counts, a read marker and a badge chosen by top ID. Views are looked up once per inflated
 * row and cached in a Holder tag. Every call then rewrites all of them, visibility included, so
 * recycled rows carry nothing over.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Ginteraction;
import com.otech.yoda.widget.BaseListAdapter;

public class InteractionAdapter extends BaseListAdapter<Ginteraction> {

	public InteractionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_interaction, parent, false);
			Holder holder = new Holder();
			holder.item_title = (TextView) convertView.findViewById(R.id.item_title);
			holder.isRead = (ImageView) convertView.findViewById(R.id.isRead);
			holder.item_user = (TextView) convertView.findViewById(R.id.item_user);
			holder.item_time = (TextView) convertView.findViewById(R.id.item_time);
			holder.item_view = (TextView) convertView.findViewById(R.id.item_view);
			holder.item_praise = (TextView) convertView.findViewById(R.id.item_praise);
			holder.top = (ImageView) convertView.findViewById(R.id.top);
			
			convertView.setTag(holder);
		}
		Holder holder = (Holder) convertView.getTag();
		Ginteraction bean = mList.get(position);
		holder.item_title.setText(bean.getTitle());
		holder.item_user.setText(bean.getPublishUserName());
		holder.item_time.setText(Utils.formatServerDate(bean.getAddTime()));
		// Counts go through String.valueOf because setText with a bare int would be read as a
		// string resource ID.
		holder.item_view.setText(String.valueOf(bean.getDiscussCount()));
		holder.item_praise.setText(String.valueOf(bean.getBePraisedCount()));
		int isRead = bean.getIsRead();
		// The marker shows only when isRead is exactly 1; any other value hides it.
		if (isRead == 1) {
			holder.isRead.setVisibility(View.VISIBLE);
		}else {
			holder.isRead.setVisibility(View.GONE);
		}
		
		// Top IDs map to badges as 1 notice, 2 fine, 3 hot, 4 sentiment and 5 stick. Any other
		// value, 0 included, hides the badge, which clears a badge left on a recycled row.
		int topID = bean.getTopID();
		if (topID == 2) {
			holder.top.setImageResource(R.drawable.fine);
			holder.top.setVisibility(View.VISIBLE);
		}else if (topID == 3) {
			holder.top.setImageResource(R.drawable.hot);
			holder.top.setVisibility(View.VISIBLE);
		}else if (topID == 1) {
			holder.top.setImageResource(R.drawable.notice);
			holder.top.setVisibility(View.VISIBLE);
		}else if (topID == 4) {
			holder.top.setImageResource(R.drawable.sentiment);
			holder.top.setVisibility(View.VISIBLE);
		}else if (topID == 5) {
			holder.top.setImageResource(R.drawable.stick);
			holder.top.setVisibility(View.VISIBLE);
		}else {
			holder.top.setVisibility(View.GONE);
		}
		return convertView;
	}

	class Holder {
		TextView item_title;// 主题
		ImageView isRead;// 是否阅读
		TextView item_user;// 用户名
		TextView item_time;// 发帖时间
		TextView item_view;// 浏览
		TextView item_praise;// 赞
		ImageView top;
	}
}
