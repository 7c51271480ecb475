/*
 * Shows saved favorites two per row and lets the user open or delete them. getCount halves the
 * favorite count, rounding up, and getView maps row position p to list indices 2p and 2p+1,
 * tagging each cell with its list index. A tap launches the detail screen for that favorite. A
 * long press stores the index and the favorite in shared fields and opens a bottom dialog. That
 * dialog's delete button, handled by the same click listener, sends a cancel request and deletes
 * the local record.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.GfavoriteDao;
import com.welbeno.aileguang.model.Gfavorite;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class GfavoriteAdapter extends BaseListAdapter<Gfavorite> {
	class Holder {
		public View item1;
		public View item2;
		public DynamicHeightImageView item1_photo;
		public DynamicHeightImageView item2_photo;
		public TextView item1_title;
		public TextView item2_title;
		public TextView item1_price;
		public TextView item2_price;

	}

	/**
	 * Kept as an Activity because the detail launch, the dialog inflation and the window alpha
	 * changes all need one.
	 */
	private Activity mContext;
	private GfavoriteDao mGfavoriteDao;

	Dialog dialog;
	/**
	 * Set by a long press and read later by the dialog's delete button, so both must hold the
	 * favorite chosen by the most recent long press.
	 */
	private Integer longClickItem;
	private Gfavorite longClickFavorite;

	public GfavoriteAdapter(Activity context ,GfavoriteDao mGfavoriteDao) {
		super(context);
		this.mContext = context;
		this.mGfavoriteDao=mGfavoriteDao;
	}


	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// One listener serves the dialog's delete and cancel buttons, which are told apart by
			// view ID. It also serves every item cell, and those clicks fall through to the
			// default branch.
			switch (v.getId()) {
			case R.id.delete:
				cancelFavoriteThirdEntity(longClickFavorite,
						longClickItem.intValue());

				if (dialog != null || dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			case R.id.cancel:

				if (dialog != null || dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			default: {

				// The tag holds the absolute list index set in getView, not the row position, and
				// that index is what goes to getItem.
				Integer position = (Integer) v.getTag();

				if (position != null) {
					Gfavorite bean = (Gfavorite) getItem(position.intValue());
					if (bean != null) {

						ThirdEntityDetailActivity.launch(mContext,
								bean.getThirdEntityID(),
								bean.getThirdEntityName());
					}
				}
			}
			}
		}
	};
	private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			longClickItem = (Integer) v.getTag();

			Log.e("test", "item:"+String.valueOf(longClickItem));
			if (longClickItem != null) {
				longClickFavorite = (Gfavorite) getItem(longClickItem
						.intValue());
				Log.e("test", "name:"+longClickFavorite.getThirdEntityName());

				showBottomDialog();
			}

			// Returning true consumes the long press, so no click is delivered on release.
			return true;
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_favorite, parent, false);
			Holder holder = new Holder();
			holder.item1 = view.findViewById(R.id.item1);
			holder.item2 = view.findViewById(R.id.item2);

			holder.item1_photo = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
			holder.item1_photo.setHeightRatio(1.0);
			holder.item2_photo = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
			holder.item2_photo.setHeightRatio(1.0);

			holder.item1_title = (TextView) view.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) view.findViewById(R.id.item2_title);

			holder.item1_price = (TextView) view.findViewById(R.id.item1_price);
			holder.item2_price = (TextView) view.findViewById(R.id.item2_price);

			view.setTag(holder);
		}

		Holder holder = (Holder) view.getTag();

		// Row 2 covers indices 4 and 5. With 5 favorites, getCount gives ceil(5 / 2.0) = 3 rows,
		// so index 5 is past the end and the right cell is made invisible. Because of that
		// rounding, 2p is always below the count for any valid row, so the left cell is always
		// bound.
		int item1Pos = position * 2;
		int item2Pos = item1Pos + 1;
		int count = mList.size();

		if (item1Pos < count) {
			Gfavorite bean1 = mList.get(item1Pos);

			holder.item1_title.setText(bean1.getThirdEntityName());

			String logo = com.welbeno.aileguang.core.Utils
					.getThirdEntityUrl(com.welbeno.aileguang.core.Utils
							.getSmallImagesUrl(bean1.getDefaultPhotoURL()),
							bean1.getSecondEntityID());
			ImageLoaderManager.displayImage(mContext, holder.item1_photo, logo,
					R.drawable.default_image_m2, 500, 500);
			holder.item1_price.setText(bean1.getPrice());

			holder.item1.setTag(item1Pos);
			holder.item1.setOnClickListener(mOnClickListener);

			holder.item1.setOnLongClickListener(mOnLongClickListener);
		}

		if (item2Pos < count) {
			Gfavorite bean2 = mList.get(item2Pos);
			// Visibility is set back to visible because a recycled row may have hidden this cell
			// while it showed an odd last row.
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(bean2.getThirdEntityName());
			String logo = com.welbeno.aileguang.core.Utils
					.getThirdEntityUrl(com.welbeno.aileguang.core.Utils
							.getSmallImagesUrl(bean2.getDefaultPhotoURL()),
							bean2.getSecondEntityID());
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, logo,
					R.drawable.default_image_m2, 500, 500);

			holder.item2_price.setText(bean2.getPrice());

			holder.item2.setTag(item2Pos);
			holder.item2.setOnClickListener(mOnClickListener);
			holder.item2.setOnLongClickListener(mOnLongClickListener);
		} else {
			// INVISIBLE hides the cell but keeps its space in the layout.
			holder.item2.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	// 底部对话框
	public void showBottomDialog() {

		// Each call builds a new dialog and replaces the dialog field, which the delete and cancel
		// branches then dismiss.
		View myView = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.popupwindow_delete, null);
		myView.findViewById(R.id.delete).setOnClickListener(mOnClickListener);
		myView.findViewById(R.id.cancel).setOnClickListener(mOnClickListener);
		dialog = new WheelView.MyDialog(mContext, myView);
		dialog.show();
	}

	/**
	 * 设置透明度
	 * 
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Window alpha runs from 0.0, which is fully transparent, to 1.0, which is opaque.
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		mContext.getWindow().setAttributes(lp);
	}

	private void cancelFavoriteThirdEntity(final Gfavorite mGfavorite,
			final int position) {
		if (mGfavorite != null) {
			Guser tUser = UserManager.getInstance().getUser(mContext);
			if (tUser != null) {

				// The list entry is removed only after ApiRequest.handleResponse reports success.
				// The local DAO row below is deleted right away, without waiting for the response.
				ApiFactory
						.getApi(mContext)
						.cancelFavoriteThirdEntity(
								mContext,
								(tUser.getUserID() + ""),
								(mGfavorite.getThirdEntityFavoriteID() + ""),
								tUser.getSessionkey(),
								new Response.Listener<ApiResponse<Gfavorite>>() {
									@Override
									public void onResponse(
											ApiResponse<Gfavorite> res) {

										if (ApiRequest.handleResponse(mContext,
												res)) {
											// The index is looked up when the response arrives,
											// since earlier removals may have shifted mList.
											int index = mList.indexOf(mGfavorite);
											if (index >= 0) {
												remove(index);
											}
											notifyDataSetChanged();
										}
									}
								}, ApiRequest.getErrorListener(mContext));
				// 删除数据
				mGfavoriteDao.deleteByFields(
						"ThirdEntityID=? and ThirdEntityFavoriteID=?",
						new String[] {
								String.valueOf(mGfavorite.getThirdEntityID()),
								String.valueOf(mGfavorite
										.getThirdEntityFavoriteID()) });
			}
		}
	}

	@Override
	public int getCount() {

		int realCount = super.getCount();
		// Dividing by 2.0 keeps the fraction, so an odd count rounds up: 0 gives 0, 4 gives 2 and
		// 5 gives 3.
		return (int) Math.ceil(realCount / 2.0);
	}
}
