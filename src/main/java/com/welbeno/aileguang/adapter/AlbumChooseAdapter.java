/*
 * Lists albums by name and shows a check mark on the row whose album ID equals the one passed to
 * the constructor, tagging each row's layout with its position.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Galbum;
import com.otech.yoda.widget.BaseListAdapter;

public class AlbumChooseAdapter extends BaseListAdapter<Galbum> {
	/**
	 * Album ID that gets the check mark; only the constructor sets it.
	 */
	private int mAlbumId;

	/**
	 * Set to the matching album's ID when that row is bound, and 0 until then.
	 */
	private int choosedAlbumId;

	public AlbumChooseAdapter(Context context, int albumId) {
		super(context);
		mAlbumId = albumId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_album_choose, parent, false);
			Holder holder = new Holder();
			holder.layout_album = (LinearLayout) view.findViewById(R.id.layout_album);
			holder.text_name = (TextView) view.findViewById(R.id.text_name);
			holder.img_check = (ImageView) view.findViewById(R.id.img_check);

			view.setTag(holder);
		}
		Holder holder = (Holder) view.getTag();
		Galbum bean = mList.get(position);
		// The position tag lets a handler on the row layout map a tap back to mList.
		holder.layout_album.setTag(position);
		holder.text_name.setText(bean.getAlbumName());
		// The check is hidden explicitly on rows that don't match, because a recycled row may
		// still show it.
		if (bean.getAlbumID() != mAlbumId) {
			holder.img_check.setVisibility(View.GONE);
		} else {
			holder.img_check.setVisibility(View.VISIBLE);
			choosedAlbumId = bean.getAlbumID();
		}

		return view;
	}

	static class Holder {
		LinearLayout layout_album;
		TextView text_name;
		ImageView img_check;
	}
}
