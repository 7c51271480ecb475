/*
 * Shows the user's saved entities two per list row, each with a name, a price and a square photo.
 * A tap opens an entity's detail screen, and a long press offers to delete it. Deletion goes
 * through a confirmation dialog from DialogKit; confirming removes the matching database rows
 * through the DAO and then removes the entry from the adapter. The class also answers section
 * queries by the first character of each entry's sort letters, mapping flat indexes back to
 * two-entry rows.
 */
package com.welbeno.aileguang.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.GmyViewDao;
import com.welbeno.aileguang.model.GmyView;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class MyViewAdapter extends BaseListAdapter<GmyView> implements
		SectionIndexer {

	/**
	 * Overwritten by every getView call, so it refers to the holder of the row bound most
	 * recently.
	 */
	public Holder holder;
	private Context mContext;
	private GmyViewDao mGmyViewDao;
	/**
	 * Replaced by the returned dialog each time a delete confirmation is shown.
	 */
	private Dialog mDialog;

	public static final double RATIO = 1.0;
	private static final int TIME_SORT = 0;
	private static final int LETTER_SORT = 1;

	private boolean isTimeSort = true;
	private int mThirdEntityID;

	public MyViewAdapter(Context context, GmyViewDao gmyViewDao, Dialog dialog) {
		super(context);
		mContext = context;
		mGmyViewDao = gmyViewDao;
		mDialog = dialog;
	}

	@Override
	public int getCount() {
		// Two entries per row, rounded up: 3 entries give 2 rows.
		int realCount = super.getCount();
		return (int) Math.ceil(realCount / 2.0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_view, parent,
					false);

			Holder holder = new Holder();
			holder.item1 = convertView.findViewById(R.id.item1);
			holder.item2 = convertView.findViewById(R.id.item2);
			holder.item1_photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.item1_photo);
			holder.item1_photo.setHeightRatio(RATIO);
			holder.item2_photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.item2_photo);
			holder.item2_photo.setHeightRatio(RATIO);
			holder.item1_title = (TextView) convertView
					.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) convertView
					.findViewById(R.id.item2_title);
			holder.item1_price = (TextView) convertView
					.findViewById(R.id.item1_price);
			holder.item2_price = (TextView) convertView
					.findViewById(R.id.item2_price);
			convertView.setTag(holder);
		}

		holder = (Holder) convertView.getTag();
		// Row 1 covers entries 2 and 3.
		int item1Pos = position * 2;
		int item2Pos = item1Pos + 1;
		int count = mList.size();
		if (item1Pos < count) {
			GmyView bean1 = mList.get(item1Pos);
			holder.item1_title.setText(bean1.getThirdEntityName());
			holder.item1_price.setText(bean1.getPrice());
			String url1 = Utils.getThirdEntityUrl(
					Utils.getSmallImagesUrl(bean1.getDefaultPhotoURL()),
					bean1.getSecondEntityID());

			ImageLoaderManager.displayImage(mContext, holder.item1_photo, url1,
					R.drawable.default_image_m2, 250, 250);
		}

		if (item2Pos < count) {
			GmyView bean2 = mList.get(item2Pos);
			// Reset to visible because a recycled row may have hidden this cell for a lone last
			// entry.
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(bean2.getThirdEntityName());
			holder.item2_price.setText(bean2.getPrice());
			String url2 = Utils.getThirdEntityUrl(
					Utils.getSmallImagesUrl(bean2.getDefaultPhotoURL()),
					bean2.getSecondEntityID());
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, url2,
					R.drawable.default_image_m2, 250, 250);
		} else {
			holder.item2.setVisibility(View.INVISIBLE);
		}

		// Both listeners read these flat indexes and pass them to getItem.
		holder.item1.setTag(item1Pos);
		holder.item2.setTag(item2Pos);
		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);
		holder.item1.setOnLongClickListener(mOnLongClickListener);
		holder.item2.setOnLongClickListener(mOnLongClickListener);

		return convertView;
	}

	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag();
			if (position != null) {
				GmyView bean = (GmyView) getItem(position);
				if (bean != null) {
					int thirdEntityId = bean.getThirdEntityID();
					// Entries without a positive third-entity id are not opened.
					if(thirdEntityId > 0)
					ThirdEntityDetailActivity.launch(mContext,
							bean.getThirdEntityID(), bean.getThirdEntityName());
				}
			}
		}
	};

	private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {

			Integer position = (Integer) v.getTag();
			if (position != null) {
				GmyView bean = (GmyView) getItem(position);
				if (bean != null) {
					deleteTmyView(bean, position);
					// Returning true consumes the long press, so the ordinary click listener does
					// not also fire.
					return true;
				}
			}
			// Returning false lets the long press fall through when there is no tag or no entry.
			return false;
		}
	};

	private void deleteTmyView(final GmyView mGmyView, int position) {
		mDialog = DialogKit.showDeleteMyView(mContext,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (mGmyView != null) {
							int mThirdEntityID = mGmyView.getThirdEntityID();
							// Entries without a positive id stay in both the database and the
							// list.
							if (mThirdEntityID > 0) {
								// The delete matches on both the id and the MyView type, so rows
								// of other types with the same id are kept.
								mGmyViewDao
										.deleteByFields(
												"ThirdEntityID=? and Type=?",
												new String[] {
														String.valueOf(mThirdEntityID),
														String.valueOf(GmyView.Type_MyView) });
								// The database delete runs before the in-memory removal, so the
								// list entry goes only after the delete call has returned.
								remove(mGmyView);
							}
						}
					}
				});
	}

	public class Holder {
		View item1;
		View item2;
		DynamicHeightImageView item1_photo;
		DynamicHeightImageView item2_photo;
		TextView item1_title;
		TextView item2_title;
		TextView item1_price;
		TextView item2_price;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the character code of the entry's first sort letter as the section, for example
		// 66 for a sort string starting with "B". Each sort string must be non-empty.
		return mList.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that returns the row of the first entry whose upper-cased first letter
		// equals the section. For example, flat index 5 gives row 5 / 2 = 2. Returns -1 when no
		// entry matches.
		for (int i = 0; i < mList.size(); i++) {
			String sortStr = mList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i / 2;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {

		return null;
	}

	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	/**
	 * Stores the inverse of the flag in isTimeSort.
	 */
	public void setLetterSort(boolean isLetterSort) {
		if (isLetterSort)
			isTimeSort = false;
		else
			isTimeSort = true;
	}

}
