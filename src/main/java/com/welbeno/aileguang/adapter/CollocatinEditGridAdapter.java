/*
 * Shows a grid of wardrobe collocation pictures for editing, with an extra "add" cell at the end.
 * The constructor copies the caller's list and may append a placeholder model flagged with
 * setAddimg(true). getView then draws that placeholder as the add icon. Other cells load a network
 * image through ImageLoaderManager, or a local file decoded with BitmapUtils.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.welbeno.aileguang.ui.SquareImageView;
import com.otech.yoda.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CollocatinEditGridAdapter extends BaseAdapter {

	private List<WardrobeCollocationModel> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	public CollocatinEditGridAdapter(Context context, List<WardrobeCollocationModel> data) {
		// Copying into a new ArrayList lets initlist append the placeholder without changing the
		// caller's list.
		mList = new ArrayList<WardrobeCollocationModel>(data);
		mInflater = LayoutInflater.from(context);
		mContext=context;
		initlist();
	}

	/**
	 * Appends the add placeholder only while there are fewer than 7 real items. For example, 6
	 * models become 7 cells with the add icon last, while 7 models stay at 7 cells with no add
	 * cell.
	 */
	private void initlist() {
		if (mList.size() < 7) {
			WardrobeCollocationModel node = new WardrobeCollocationModel();
			node.setAddimg(true);
			mList.add(node);
			notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_wardrobedetail, null);
			ViewHandle handle = new ViewHandle();
			handle.img_checkbox = (ImageView) convertView.findViewById(R.id.img_wardrobe_item_checkbox);
			handle.img_main = (SquareImageView) convertView.findViewById(R.id.img_wardrobe_item_main);
			handle.tv_ban=(TextView)convertView.findViewById(R.id.tv_wardrobe_item_ban);
			convertView.setTag(handle);
		}
		ViewHandle mhandle = (ViewHandle) convertView.getTag();
		// Checkbox and ban label are always hidden in this grid, including on recycled views.
		mhandle.img_checkbox.setVisibility(View.GONE);
		mhandle.tv_ban.setVisibility(View.GONE);
		WardrobeCollocationModel mModel = mList.get(position);
		// The placeholder is tested first, so its url is never read.
		if (mModel.isAddimg()) {
			mhandle.img_main.setImageResource(R.drawable.ic_btn_add_big1);
		} else {
			if (mModel.isNetpicture()) {
				ImageLoaderManager.displayImage(mContext,mhandle.img_main,mModel.getUrl(),R.drawable.default_image_m,200,200);
			} else {
				// If compression throws, bm stays null and the cell shows the default image.
				Bitmap bm=null;
				try {
					 // The local file is decoded synchronously inside getView, each time the cell
					 // is bound.
					 bm = BitmapUtils.compressImage(new File(mModel.getUrl()), 200, 200,100);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (bm != null) {
					mhandle.img_main.setImageDrawable(new BitmapDrawable(mContext.getResources(), bm));
				} else {
					mhandle.img_main.setImageResource(R.drawable.default_image_m);
				}
			}
		}
		return convertView;
	}

	private static class ViewHandle {
		ImageView img_checkbox;
		SquareImageView img_main;
		TextView tv_ban;
	}
}
