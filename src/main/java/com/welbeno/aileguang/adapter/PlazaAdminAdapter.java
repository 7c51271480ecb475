/*
 * Binds the user's own information entries to list rows with the same text, logo and
 * three-thumbnail layout as the public plaza list. Unlike that list, it hides and shows the whole
 * frame container around each thumbnail. It also overlays upload and review status. A nonnegative
 * upload state shows a filter view plus either an upload icon or a progress bar; a negative upload
 * state hides the filter and picks a review-state icon. Recycled rows share a tagged Holder, so
 * every overlay view's visibility is set again on each bind.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.ui.LoadingProgressBar;
import com.otech.yoda.widget.BaseListAdapter;

public class PlazaAdminAdapter extends BaseListAdapter<GinformationMy> {

	/**
	 * Overwritten on each getView call; it only holds the entry being bound.
	 */
	private GinformationMy bean;
	Holder holder;
	private Context mContext;
	private static final String TAG = "PlazaAdapter:";
	private static final int THREE_IMAGE_SIZE = 257;
	/**
	 * (0,0)当前窗口大小
	 */
	private int[] winSize;
	private int widthSize;
	private int imagelayoutSize;
	private static final int PADDING = 32;
	private static final int LEFT_LAYOUT_SIZE = 45;
	/**
	 * LEFT_IMGAE_INDEX左边图片，CENTER_IMAGE_INDEX中间图片，RIGHT_INAGME_INDEX右边图片
	 */
	private static final int LEFT_IMGAE_INDEX = 0;
	private static final int CENTER_IMAGE_INDEX = 1;
	private static final int RIGHT_INAGME_INDEX = 2;

	public PlazaAdminAdapter(Context context) {
		super(context);
		this.mContext = context;
		winSize = Utils.getWindowSize(mContext);
		widthSize = Utils.px2dip(mContext, winSize[0]);
		// Same derivation as the public list: a 360 dp window leaves 283 dp, which is enough for
		// all three thumbnails.
		imagelayoutSize = widthSize - LEFT_LAYOUT_SIZE - PADDING;
	}

	@Override
	public View getView(int position, View mConvertView, ViewGroup parent) {
		// mList and mInflater are inherited from BaseListAdapter; position must be within the
		// list.
		bean = mList.get(position);
		if (mConvertView == null) {

			mConvertView = mInflater.inflate(R.layout.item_admin_information_plaza,
					parent, false);
			Holder mHolder = new Holder();
			mHolder.lableImageView = (ImageView) mConvertView
					.findViewById(R.id.item_information_plaza_lable);
			mHolder.fl_left_image = (FrameLayout) mConvertView.findViewById(R.id.fl_left_image);
			mHolder.fl_center_image = (FrameLayout) mConvertView.findViewById(R.id.fl_center_image);
			mHolder.fl_right_image = (FrameLayout) mConvertView.findViewById(R.id.fl_right_image);
			mHolder.leftImageView = (ImageView) mConvertView
					.findViewById(R.id.left_image);
			mHolder.centerImageView = (ImageView) mConvertView
					.findViewById(R.id.center_image);
			mHolder.rightImageView = (ImageView) mConvertView
					.findViewById(R.id.right_image);
			mHolder.tileTextView = (TextView) mConvertView
					.findViewById(R.id.title);
			mHolder.informationNameTextView = (TextView) mConvertView
					.findViewById(R.id.information_name);
			mHolder.informationTextView = (TextView) mConvertView
					.findViewById(R.id.information);
			mHolder.dateTextView = (TextView) mConvertView
					.findViewById(R.id.date);
			mHolder.timeTextView = (TextView) mConvertView
					.findViewById(R.id.time);
			mHolder.browseTextView = (TextView) mConvertView
					.findViewById(R.id.browse_num);
			mHolder.mLoadingProgressBar = (LoadingProgressBar) mConvertView.findViewById(R.id.progressBar);
			mHolder.imageLayout = (LinearLayout) mConvertView
					.findViewById(R.id.image_layout);
			mHolder.state = (ImageView) mConvertView.findViewById(R.id.state);
			// Kept as a plain View because only its visibility is ever changed.
			mHolder.filter =  mConvertView.findViewById(R.id.filter);

			mConvertView.setTag(mHolder);
		}

		holder = (Holder) mConvertView.getTag();
		holder.tileTextView.setText(bean.getSecondEntityName());
		holder.informationNameTextView.setText(bean.getInformationName());
		holder.informationTextView.setText(bean.getContent());
		holder.dateTextView.setText(bean.getAddTime());
		holder.browseTextView.setText(Integer.toString(bean.getViewCount()));

		String photoUrl = Utils.getPhoneInformationLogoUrl(bean.getLogo());
		ImageLoaderManager.displayImage(mContext, holder.lableImageView,
				photoUrl, R.drawable.portrait, 100, 100);

		// Slots 0, 1 and 2 are read from the same photo URL value; null means the slot has no
		// image.
		String photoLeftEntityUrlSmall = Utils.getPhoneInformationPlazaEntiryUrlSmall(bean.getPhotoURL(), LEFT_IMGAE_INDEX);
		String photoCenterEntityUrlSmall = Utils.getPhoneInformationPlazaEntiryUrlSmall(bean.getPhotoURL(), CENTER_IMAGE_INDEX);
		String photoRightEntityUrlSmall = Utils.getPhoneInformationPlazaEntiryUrlSmall(bean.getPhotoURL(), RIGHT_INAGME_INDEX);

		ImageLoaderManager.displayImage(mContext, holder.leftImageView, photoLeftEntityUrlSmall, R.drawable.default_information_plaza_image, 200, 200);
		ImageLoaderManager.displayImage(mContext, holder.centerImageView, photoCenterEntityUrlSmall, R.drawable.default_information_plaza_image, 200, 200);
		ImageLoaderManager.displayImage(mContext, holder.rightImageView, photoRightEntityUrlSmall, R.drawable.default_information_plaza_image, 200, 200);

		// Visibility is set on the frame, so the whole container hides along with its image;
		// INVISIBLE keeps the column's space.
		if (null == photoLeftEntityUrlSmall) {
			holder.fl_left_image.setVisibility(View.INVISIBLE);
		} else {
			holder.fl_left_image.setVisibility(View.VISIBLE);
		}
		if (null == photoCenterEntityUrlSmall) {
			holder.fl_center_image.setVisibility(View.INVISIBLE);
		} else {
			holder.fl_center_image.setVisibility(View.VISIBLE);
		}
		if (null == photoRightEntityUrlSmall) {
			holder.fl_right_image.setVisibility(View.INVISIBLE);
		} else {
			holder.fl_right_image.setVisibility(View.VISIBLE);
		}

		// With no thumbnails at all, the frames collapse with GONE so the row loses the image
		// height.
		if (null == photoLeftEntityUrlSmall
				&& null == photoCenterEntityUrlSmall
				&& null == photoRightEntityUrlSmall) {
			holder.fl_left_image.setVisibility(View.GONE);
			holder.fl_center_image.setVisibility(View.GONE);
			holder.fl_right_image.setVisibility(View.GONE);
		}

		// Applied last, so a narrow window hides the right frame even when it has a URL.
		if (imagelayoutSize < THREE_IMAGE_SIZE) {
			holder.fl_right_image.setVisibility(View.GONE);
		}

		int upload_state = bean.getUploadState();
		int state = bean.getState();
		// Reset first because only the in-progress branch shows it; without this a recycled row
		// could keep a stale progress bar.
		holder.mLoadingProgressBar.setVisibility(View.GONE);
		if (upload_state > -1 ) {//还没发布 or 正在上传 or 失败
			holder.filter.setVisibility(View.VISIBLE);
			// Upload states 0 and 2 show the same upload icon. Any other nonnegative value, such
			// as 1, hides the icon and shows the progress bar filled to the entry's progress.
			if(upload_state == 0){
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setImageResource(R.drawable.information_upload);
			}else if(upload_state ==2){//失败的
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setImageResource(R.drawable.information_upload);
			}else{
				holder.state.setVisibility(View.GONE);
				holder.mLoadingProgressBar.setVisibility(View.VISIBLE);
				holder.mLoadingProgressBar.setProgress(bean.getProgress());
			}
		}else{
			holder.filter.setVisibility(View.GONE);
			// Review states 1, 0 and 3 each show their own icon; any other value hides the icon.
			if (state == 1) {
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setImageResource(R.drawable.mygoods_state_review);
			} else if (state == 0) {
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setImageResource(R.drawable.mygoods_state_noview);
			}else if (state == 3) {
				holder.state.setVisibility(View.VISIBLE);
				holder.state.setImageResource(R.drawable.mygoods_state_disable);
			}else {
				holder.state.setVisibility(View.GONE);
			}
		}


		return mConvertView;

	}

	/**
	 * dp和pixel转换
	 * 
	 * @param context
	 *            上下文
	 * @param pxValue
	 *            像素值
	 * @return int 返回dp值
	 */
	public int px2dip(Context context, float pxValue) {
		// Rounds to the nearest dp for positive input; for example, 720 px at density 2.0 gives
		// 360.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * <p>description:组件类 包含左边logo图片，标题，内容，日期，浏览量，图片容器
	 */
	public class Holder {
		/**
		 * Caches a row's child views, including the three thumbnail frames and the status overlay
		 * views, for reuse when the row is recycled.
		 */
		ImageView lableImageView;
		TextView tileTextView;
		TextView informationNameTextView;
		TextView informationTextView;
		TextView dateTextView;
		TextView timeTextView;
		TextView browseTextView;
		ImageView leftImageView;
		ImageView centerImageView;
		ImageView rightImageView;
		LinearLayout imageLayout;
		ImageView state;
		/**
		 * Shown whenever the upload state is nonnegative and hidden otherwise.
		 */
		View filter;
		LoadingProgressBar mLoadingProgressBar;
		FrameLayout fl_left_image;
		FrameLayout fl_center_image;
		FrameLayout fl_right_image;
	}

}
