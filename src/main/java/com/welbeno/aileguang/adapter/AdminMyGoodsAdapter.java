/*
 * Shows a flat list of goods as a grid of three cells per row, so row p of the view maps to data
 * indices 3p, 3p+1 and 3p+2. getCount turns the data size into a row count, and getView fills the
 * three cells of one row from mList. Each cell shows a photo, a title and overlays chosen from the
 * bean's upload state, shelf flags and new-discussion flag. Each cell's tag holds its data index,
 * so one shared click handler can turn a tap back into a bean for the listener set through
 * setOnItemClickListener.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GthirdentityMyDao;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class AdminMyGoodsAdapter extends BaseListAdapter<GthirdentityMy> {
	/**
	 * Height ratio given to the photo view of every cell; 1.0 is applied to all three cells when a
	 * row is inflated.
	 */
	public static final double RATIO = 1.0;

	private GthirdentityMyDao mGthirdentityMyDao;

	public AdminMyGoodsAdapter(Context context) {
		super(context);
		mGthirdentityMyDao = DaoFactory.create(context, GthirdentityMyDao.class);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Views are looked up once per inflated row and kept in a Holder on the row's tag;
			// recycled rows skip this block and reuse that holder.
			view = mInflater.inflate(R.layout.item_mygoods, parent, false);
			Holder holder = new Holder();
			holder.item1 = (View) view.findViewById(R.id.item1);
			holder.item2 = (View) view.findViewById(R.id.item2);
			holder.item3 = (View) view.findViewById(R.id.item3);
			holder.item1_photo = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
			holder.item2_photo = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
			holder.item3_photo = (DynamicHeightImageView) view.findViewById(R.id.item3_photo);
			holder.item1_title = (TextView) view.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) view.findViewById(R.id.item2_title);
			holder.item3_title = (TextView) view.findViewById(R.id.item3_title);

			// Set only at inflation, since the ratio is the same for every item a recycled row
			// later shows.
			holder.item1_photo.setHeightRatio(RATIO);
			holder.item2_photo.setHeightRatio(RATIO);
			holder.item3_photo.setHeightRatio(RATIO);

			holder.dicuss1 = (View) view.findViewById(R.id.dicuss1);
			holder.dicuss2 = (View) view.findViewById(R.id.dicuss2);
			holder.dicuss3 = (View) view.findViewById(R.id.dicuss3);
			holder.state_off1 = (View) view.findViewById(R.id.state_off1);
			holder.state_off2 = (View) view.findViewById(R.id.state_off2);
			holder.state_off3 = (View) view.findViewById(R.id.state_off3);
			holder.progress1 = (View) view.findViewById(R.id.progress1);
			holder.progress2 = (View) view.findViewById(R.id.progress2);
			holder.progress3 = (View) view.findViewById(R.id.progress3);
			holder.state_disable1 = (View) view.findViewById(R.id.state_disable1);
			holder.state_disable2 = (View) view.findViewById(R.id.state_disable2);
			holder.state_disable3 = (View) view.findViewById(R.id.state_disable3);
			holder.wait1 = (View) view.findViewById(R.id.wait1);
			holder.wait2 = (View) view.findViewById(R.id.wait2);
			holder.wait3 = (View) view.findViewById(R.id.wait3);
			holder.progressbar_updown1 = (ProgressBar) view.findViewById(R.id.progressbar_updown1);
			holder.progressbar_updown2 = (ProgressBar) view.findViewById(R.id.progressbar_updown2);
			holder.progressbar_updown3 = (ProgressBar) view.findViewById(R.id.progressbar_updown3);
			view.setTag(holder);
		}
		Holder holder = (Holder) view.getTag();
		// Row to data index: row 2 covers indices 6, 7 and 8.
		int item1Pos = position * 3;
		int item2Pos = item1Pos + 1;
		int item3Pos = item1Pos + 2;
		int count = mList.size();
		// Because getCount rounds up, item1Pos is below count for every row the list asks for; the
		// check still guards the call to mList.get.
		if (item1Pos < count) {
			GthirdentityMy bean = mList.get(item1Pos);
			holder.item1_title.setText(bean.getThirdEntityName());
			String imageName = bean.getDefaultPhotoURL();
			// A photo name containing "update_" goes straight to setImageToView with size 200. Any
			// other name, null included, is turned into a small-image URL tied to the bean's
			// second entity ID and loaded at 200 by 200 with the default placeholder.
			if (imageName != null && imageName.indexOf("update_") > -1) {
				ImageLoaderManager.setImageToView(holder.item1_photo, imageName, 200);
			} else {
				String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean.getDefaultPhotoURL()), bean.getSecondEntityID());
				ImageLoaderManager.displayImage(mContext, holder.item1_photo, url, R.drawable.default_image_m2,
						200, 200);
			}
			// The row is recycled, so these overlays are cleared before the current item's
			// state decides which of them to show.
			holder.state_off1.setVisibility(View.GONE);
			holder.progress1.setVisibility(View.GONE);
			holder.dicuss1.setVisibility(View.GONE);
			holder.state_disable1.setVisibility(View.GONE);
			holder.wait1.setVisibility(View.GONE);
			holder.progressbar_updown1.setVisibility(View.GONE);
			// A state of 0 or more is handled here. A positive state shows the progress overlay
			// with its bar set to getProgress, while 0 shows the overlay with the waiting view
			// instead.
			if (bean.getState() > -1) {// 待发布或正在上传
				int progress = bean.getProgress();
				int state = bean.getState();
				if (state > 0) {// 上传中
					holder.progress1.setVisibility(View.VISIBLE);
					holder.progressbar_updown1.setVisibility(View.VISIBLE);
					holder.progressbar_updown1.setProgress(progress);
					holder.wait1.setVisibility(View.GONE);
				} else {// 待发布
					holder.progress1.setVisibility(View.VISIBLE);
					holder.wait1.setVisibility(View.VISIBLE);
				}
			} else {
				// Only when state is -1 or below do the shelf flags and the discussion badge
				// apply.
				int stateA = bean.getStateA();
				int stateB = bean.getStateB();
				// stateB == 1 wins over stateA == 1: the off-shelf overlay replaces the
				// awaiting-shelf one and also turns on the progress overlay. The new-discussion
				// badge shows only when neither flag is 1.
				if (stateA == 1 || stateB == 1) {
					if (stateA == 1) {// 待上架
						holder.state_off1.setVisibility(View.VISIBLE);
					}
					if (stateB == 1) {// 已下架
						// 屏蔽待上架
						holder.state_off1.setVisibility(View.GONE);
						holder.state_disable1.setVisibility(View.VISIBLE);// 已下架
						holder.progress1.setVisibility(View.VISIBLE);
					}
				} else if (bean.isHaveNewDicuss()) {
					holder.dicuss1.setVisibility(View.VISIBLE);
				}
			}
		}

		// The second and third cells repeat the first cell's binding. Unlike the first cell, they
		// are hidden when the row runs past the end of the list.
		if (item2Pos < count) {
			GthirdentityMy bean = mList.get(item2Pos);
			// Set back to VISIBLE because a recycled row may have had this cell hidden while it
			// showed a short last row.
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(bean.getThirdEntityName());
			String imageName = bean.getDefaultPhotoURL();
			if (imageName != null && imageName.indexOf("update_") > -1) {
				ImageLoaderManager.setImageToView(holder.item2_photo, imageName, 200);
			} else {
				String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean.getDefaultPhotoURL()), bean.getSecondEntityID());
				ImageLoaderManager.displayImage(mContext, holder.item2_photo, url, R.drawable.default_image_m2,
						200, 200);
			}
			holder.state_off2.setVisibility(View.GONE);
			holder.progress2.setVisibility(View.GONE);
			holder.dicuss2.setVisibility(View.GONE);
			holder.state_disable2.setVisibility(View.GONE);
			holder.wait2.setVisibility(View.GONE);
			holder.progressbar_updown2.setVisibility(View.GONE);
			if (bean.getState() > -1) {// 待发布
				int progress = bean.getProgress();
				int state = bean.getState();
				if (state > 0) {// 上传中
					holder.progress2.setVisibility(View.VISIBLE);
					holder.progressbar_updown2.setVisibility(View.VISIBLE);
					holder.progressbar_updown2.setProgress(progress);
					holder.wait2.setVisibility(View.GONE);
				} else {// 待发布
					holder.progress2.setVisibility(View.VISIBLE);
					holder.wait2.setVisibility(View.VISIBLE);
				}
			} else {
				int stateA = bean.getStateA();
				int stateB = bean.getStateB();
				if (stateA == 1 || stateB == 1) {
					if (stateA == 1) {// 待上架
						holder.state_off2.setVisibility(View.VISIBLE);
					}
					if (stateB == 1) {// 已下架
						// 屏蔽待上架
						holder.state_off2.setVisibility(View.GONE);
						holder.state_disable2.setVisibility(View.VISIBLE);// 已下架
						holder.progress2.setVisibility(View.VISIBLE);
					}
				} else if (bean.isHaveNewDicuss()) {
					holder.dicuss2.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space in the row. With 7 items,
			// the third row shows only index 6 and hides the cells for 7 and 8.
			holder.item2.setVisibility(View.INVISIBLE);
		}

		if (item3Pos < count) {
			GthirdentityMy bean = mList.get(item3Pos);
			holder.item3.setVisibility(View.VISIBLE);
			holder.item3_title.setText(bean.getThirdEntityName());
			String imageName = bean.getDefaultPhotoURL();
			if (imageName != null && imageName.indexOf("update_") > -1) {
				ImageLoaderManager.setImageToView(holder.item3_photo, imageName, 200);
			} else {
				String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean.getDefaultPhotoURL()), bean.getSecondEntityID());
				ImageLoaderManager.displayImage(mContext, holder.item3_photo, url, R.drawable.default_image_m2,
						200, 200);
			}
			holder.state_off3.setVisibility(View.GONE);
			holder.progress3.setVisibility(View.GONE);
			holder.dicuss3.setVisibility(View.GONE);
			holder.state_disable3.setVisibility(View.GONE);
			holder.wait3.setVisibility(View.GONE);
			holder.progressbar_updown3.setVisibility(View.GONE);

			if (bean.getState() > -1) {// 待发布
				int progress = bean.getProgress();
				int state = bean.getState();
				if (state > 0) {// 上传中
					holder.progress3.setVisibility(View.VISIBLE);
					holder.progressbar_updown3.setVisibility(View.VISIBLE);
					holder.progressbar_updown3.setProgress(progress);
					holder.wait3.setVisibility(View.GONE);
				} else {// 待发布
					holder.progress3.setVisibility(View.VISIBLE);
					holder.wait3.setVisibility(View.VISIBLE);
				}
			} else {
				int stateA = bean.getStateA();
				int stateB = bean.getStateB();
				if (stateA == 1 || stateB == 1) {
					if (stateA == 1) {// 待上架
						holder.state_off3.setVisibility(View.VISIBLE);
					}
					if (stateB == 1) {// 已下架
						// 屏蔽待上架
						holder.state_off3.setVisibility(View.GONE);
						holder.state_disable3.setVisibility(View.VISIBLE);// 已下架
						holder.progress3.setVisibility(View.VISIBLE);
					}
				} else if (bean.isHaveNewDicuss()) {
					holder.dicuss3.setVisibility(View.VISIBLE);
				}
			}
		} else {
			holder.item3.setVisibility(View.INVISIBLE);
		}

		// Tags are set even for indices past the end; the click handler reads them back with
		// v.getTag().
		holder.item1.setTag(item1Pos);
		holder.item2.setTag(item2Pos);
		holder.item3.setTag(item3Pos);
		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);
		holder.item3.setOnClickListener(mOnItemClickListener);
		return view;
	}

	/**
	 * With 7 items, 7 / 3.0 = 2.33 rounds up to 3 rows; with 0 items the result is 0.
	 */
	@Override
	public int getCount() {
		int realCount = super.getCount();
		return (int) Math.ceil(realCount / 3.0);
	}

	/**
	 * Holds the views of one inflated row; names ending in 1, 2 or 3 belong to the first, second
	 * or third cell.
	 */
	static class Holder {

		public View item3;

		public View item2;

		public View item1;

		DynamicHeightImageView item3_photo;

		DynamicHeightImageView item2_photo;

		DynamicHeightImageView item1_photo;

		TextView item1_title;

		TextView item2_title;

		TextView item3_title;

		View dicuss1;

		View dicuss2;

		View dicuss3;

		View state_off1;

		View state_off2;

		View state_off3;

		View progress1;

		View progress2;

		View progress3;

		View state_disable1;

		View state_disable2;

		View state_disable3;

		View wait1;

		View wait2;

		View wait3;

		ProgressBar progressbar_updown1;

		ProgressBar progressbar_updown2;

		ProgressBar progressbar_updown3;

	}

	/**
	 * Callback that receives the bean behind a tapped cell rather than its position.
	 */
	public interface OnItemClickListener {
		public void onClick(GthirdentityMy bean);
	}

	/**
	 * Null until setOnItemClickListener is called; taps do nothing while it is null.
	 */
	protected OnItemClickListener mClickListener;

	public void setOnItemClickListener(OnItemClickListener l) {
		mClickListener = l;
	}

	/**
	 * Shared by every cell of every row; it depends on the integer tag set at the end of getView.
	 */
	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag();
			if (position != null) {
				// The tag is a flat data index, so it goes to getItem as is, not as a row number.
				// The bean reaches the listener only when getItem returns non-null and a listener
				// is set.
				GthirdentityMy bean = (GthirdentityMy) getItem(position);
				if (bean != null && mClickListener != null) {
					mClickListener.onClick(bean);
				}
			}
		};
	};
}
