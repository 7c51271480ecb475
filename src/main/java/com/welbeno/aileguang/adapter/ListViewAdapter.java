/*
 * Shows a fixed array of strings as rows of text plus a marker image, and highlights the one row
 * whose index equals the selection index given at construction. That row gets the selected text
 * colour and a visible marker; every other row is black with its marker hidden.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;

public class ListViewAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] data;
	private Context context;
	private int selectItem;

	public ListViewAdapter(Context context, String[] data, int selectItem) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.data = data;
		this.selectItem=selectItem;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int postion) {
		return postion;
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so both branches below reset colour and marker visibility; skipping
		// either would let a reused row keep an old highlight.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_listview, null);

		}
		TextView tv = (TextView) convertView.findViewById(R.id.text);
		tv.setText(data[position]);
		
		ImageView iv=(ImageView) convertView.findViewById(R.id.select);
		if(position==selectItem){
			tv.setTextColor(context.getResources().getColor(R.color.text_select));
			iv.setVisibility(View.VISIBLE);
		}else{
			tv.setTextColor(context.getResources().getColor(R.color.black));
			iv.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
