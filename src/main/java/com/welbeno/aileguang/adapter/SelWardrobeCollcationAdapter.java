/*
 * Shows a list of collocation pictures, each loaded from a network URL or a local file, with a
 * delete button on each item. The adapter works on its own copy of the given list, and SetList,
 * addItem and removeitem change that copy and refresh the view. Tapping delete shrinks the picture
 * over 300 ms. When the animation ends, the item is removed and reported through the callback set
 * with SetCallBack. Browse mode, set by setIsbrower, hides the delete buttons.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.otech.yoda.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelWardrobeCollcationAdapter extends BaseAdapter {
	private List<WardrobeCollocationModel> mList;
	private LayoutInflater mInflater;
	private Context mContext;
	private WardrobeCallBack mCallBack;

	public static interface WardrobeCallBack {
		void onDeleteItem(WardrobeCollocationModel model);
	}

	public void SetCallBack(WardrobeCallBack pcallback) {
		mCallBack = pcallback;
	}

	public SelWardrobeCollcationAdapter(Context context, List<WardrobeCollocationModel> data) {
		// Copies the caller's list, so later edits here do not change it. GetList returns this
		// internal copy itself.
		mList = new ArrayList<WardrobeCollocationModel>(data);
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	public List<WardrobeCollocationModel> GetList() {
		return mList;
	}

	public void SetList(List<WardrobeCollocationModel> alist) {
		mList.clear();
		mList.addAll(alist);
		this.notifyDataSetChanged();
	}

	private boolean isbrower = false;

	/**
	 * Refreshes the list so every visible row immediately shows or hides its delete button for the
	 * new mode.
	 */
	public void setIsbrower(boolean isbrower) {
		this.isbrower = isbrower;
		this.notifyDataSetChanged();
	}

	@Override

	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_tag_collocation, null);
			// Setting the background alpha to 0 once at inflation makes the item background fully
			// transparent.
			view.getBackground().setAlpha(0);
			ViewHandle handle = new ViewHandle();
			handle.img_main = (ImageView) view.findViewById(R.id.item_tag);
			handle.img_del = (ImageView) view.findViewById(R.id.del);
			view.setTag(handle);
		}
		final ViewHandle mhandle = (ViewHandle) view.getTag();
		final WardrobeCollocationModel mModel = (WardrobeCollocationModel) mList.get(position);
		// Network pictures go through ImageLoaderManager. Local paths are decoded synchronously
		// here with BitmapUtils.compressImage at 200 by 200.
		if (mModel.isNetpicture()) {
			ImageLoaderManager.displayImage(mContext, mhandle.img_main, mModel.getUrl(), R.drawable.default_image_m, 200, 200);
		} else {
			Bitmap bm = null;
			try {
				// On IOException bm stays null, and the default image replaces whatever picture a
				// recycled view still held.
				bm = BitmapUtils.compressImage(new File(mModel.getUrl()), 200, 200, 100);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (bm != null) {
				mhandle.img_main.setImageDrawable(new BitmapDrawable(mContext.getResources(), bm));
			} else {
				mhandle.img_main.setImageResource(R.drawable.default_image_m);
			}
		}

		if (isbrower) {
			mhandle.img_del.setVisibility(View.GONE);
		} else {
			mhandle.img_del.setVisibility(View.VISIBLE);
		}
		// A fresh listener is created on each bind and captures this row's holder and model, so a
		// recycled view deletes the item it currently shows.
		mhandle.img_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Hiding the button right away blocks a second tap while the animation runs.
				mhandle.img_del.setVisibility(View.GONE);
				// shrink the picture to its centre, then drop the item
				ScaleAnimation sanimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				sanimation.setDuration(300);
				AnimationSet as = new AnimationSet(true);
				as.addAnimation(sanimation);
				mhandle.img_main.startAnimation(as);
				as.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Removal is by object rather than index, so the right item is removed
						// even if positions shifted during the 300 ms animation. The callback
						// receives the model after the list has already been updated.
						mList.remove(mModel);
						notifyDataSetChanged();
						mCallBack.onDeleteItem(mModel);
					}
				});

			}
		});
		return view;
	}

	public void addItem(WardrobeCollocationModel model) {
		mList.add(model);
		this.notifyDataSetChanged();
	}

	/**
	 * Removes every item whose picture ID equals mId. Stepping i back after a removal rechecks the
	 * element that slid into slot i, so adjacent matches are all removed. An ID of 0 is ignored.
	 */
	public void removeitem(int mId) {

		if (mId != 0) {
			for (int i = 0; i < mList.size(); i++) {
				if (mList.get(i).getPictureid() == mId) {
					mList.remove(i);
					i--;
					this.notifyDataSetChanged();
				}
			}
		}

	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Holds the picture and delete views for one item view, stored as its tag.
	 */
	static class ViewHandle {
		ImageView img_main;
		ImageView img_del;
	}

}
