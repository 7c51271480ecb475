/*
 * Binds feed entries (Gdynamic) to a row with a logo, texts, counters and up to three thumbnails.
 * The constructor computes, once, the space left for the thumbnails. In getView, the entry's type
 * picks both the visible counter layout and the Utils method that builds thumbnail URLs. A null
 * URL hides its thumbnail. Three null URLs, or a too-narrow thumbnail area, collapse the
 * thumbnails.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gdynamic;
import com.otech.yoda.widget.BaseListAdapter;

public class DynamicAdapter extends BaseListAdapter<Gdynamic> {
	public int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Smallest thumbnail area that still shows the right image, compared with imagelayoutSize.
	 */
	private static final int THREE_IMAGE_SIZE = 257;
	private static final int PADDING = 32;
	private static final int LEFT_LAYOUT_SIZE = 45;
	private static final int LEFT_IMGAE_INDEX = 0;
	private static final int CENTER_IMAGE_INDEX = 1;
	private static final int RIGHT_INAGME_INDEX = 2;
	/**
	 * Width from Utils.px2dip of winSize[0], minus LEFT_LAYOUT_SIZE and PADDING. For example, 360
	 * gives 360 - 45 - 32 = 283, which is at least 257, so the right image can show. 320 gives
	 * 243, which is below 257, so the right image is always removed.
	 */
	private int imagelayoutSize;
	private int widthSize;
	private int[] winSize;
	/**
	 * Overwritten at the start of each getView with the entry being bound.
	 */
	private Gdynamic bean;
	private Context mContext;

	public DynamicAdapter(Context context) {
		super(context);
		mContext = context;
		winSize = Utils.getWindowSize(mContext);
		widthSize = Utils.px2dip(mContext, winSize[0]);
		imagelayoutSize = widthSize - LEFT_LAYOUT_SIZE - PADDING;

	}

	/**
	 * Shared field reassigned on every getView, like bean; each bind reads only the holder tagged
	 * on its own row view.
	 */
	Holder holder;
	private static final int GOODS_TYPE = 0;
	private static final int INFORMATION_TYPE = 1;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		bean = mList.get(position);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_dynamic, parent,
					false);
			Holder mHolder = new Holder();
			mHolder.lableImageView = (ImageView) convertView
					.findViewById(R.id.item_information_plaza_lable);
			mHolder.leftImageView = (ImageView) convertView
					.findViewById(R.id.left_image);
			mHolder.centerImageView = (ImageView) convertView
					.findViewById(R.id.center_image);
			mHolder.rightImageView = (ImageView) convertView
					.findViewById(R.id.right_image);
			mHolder.tileTextView = (TextView) convertView
					.findViewById(R.id.title);
			mHolder.informationNameTextView = (TextView) convertView
					.findViewById(R.id.information_name);
			mHolder.informationTextView = (TextView) convertView
					.findViewById(R.id.information);
			mHolder.dateTextView = (TextView) convertView.findViewById(R.id.date);
			mHolder.timeTextView = (TextView) convertView.findViewById(R.id.time);
			mHolder.browseTextView = (TextView) convertView
					.findViewById(R.id.browse_num);
			mHolder.praiseNumTextView = (TextView) convertView
					.findViewById(R.id.praise_num);
			mHolder.browseLayout = (RelativeLayout) convertView
					.findViewById(R.id.brwose_layout);
			mHolder.browseTextView2 = (TextView) convertView
					.findViewById(R.id.browse_num2);
			mHolder.browsePraiseLayout = (RelativeLayout) convertView
					.findViewById(R.id.brwose_praise_layout);
			mHolder.imageLayout = (LinearLayout)convertView.findViewById(R.id.image_layout);
			convertView.setTag(mHolder);

		}
		holder = (Holder) convertView.getTag();
		holder.tileTextView.setText(bean.getSecondEntityName());
		holder.informationNameTextView.setText(bean.getThirdEntityName());
		holder.informationTextView.setText(bean.getContent());
		holder.dateTextView.setText(bean.getAddTime());
		String photoLeftEntityUrlSmall;
		String photoCenterEntityUrlSmall;
		String photoRightEntityUrlSmall;
			// Information entries show browseLayout with the view count in browseTextView2 and
			// take URLs from getPhoneInformationPlazaEntiryUrlSmall. Every other type shows
			// browsePraiseLayout with the view count in browseTextView and passes the second
			// entity id to getPhoneDynamicEntityUrlSmall.
			if (bean.getType() == INFORMATION_TYPE) {
				holder.browseLayout.setVisibility(View.VISIBLE);
				holder.browsePraiseLayout.setVisibility(View.GONE);
				holder.browseTextView2.setText(Integer.toString(bean
						.getViewCount()));
				// The same photo URL field yields one thumbnail URL per index, 0 to 2.
				photoLeftEntityUrlSmall = Utils
						.getPhoneInformationPlazaEntiryUrlSmall(
								bean.getPhotoURL(), LEFT_IMGAE_INDEX);
				photoCenterEntityUrlSmall = Utils
						.getPhoneInformationPlazaEntiryUrlSmall(
								bean.getPhotoURL(), CENTER_IMAGE_INDEX);
				photoRightEntityUrlSmall = Utils
						.getPhoneInformationPlazaEntiryUrlSmall(
								bean.getPhotoURL(), RIGHT_INAGME_INDEX);
			} else {
				holder.browseLayout.setVisibility(View.GONE);
				holder.browsePraiseLayout.setVisibility(View.VISIBLE);
				holder.browseTextView.setText(Integer.toString(bean
						.getViewCount()));
				photoLeftEntityUrlSmall = Utils.getPhoneDynamicEntityUrlSmall(bean
						.getPhotoURL() , bean.getSecondEntityID(), LEFT_IMGAE_INDEX);
				photoCenterEntityUrlSmall = Utils
						.getPhoneDynamicEntityUrlSmall(bean.getPhotoURL(), bean.getSecondEntityID(),
								CENTER_IMAGE_INDEX);
				photoRightEntityUrlSmall = Utils
						.getPhoneDynamicEntityUrlSmall(bean.getPhotoURL(), bean.getSecondEntityID(),
								RIGHT_INAGME_INDEX);
			}
			// Praise count is set whatever the type, though only the non-information layout is
			// shown.
			holder.praiseNumTextView.setText(""+bean.getBePraisedCount());
			String photoUrl = Utils.getPhoneInformationLogoUrl(bean.getLogo());
			// Logo requested at 100 by 100, thumbnails at 200 by 200. Each has its own placeholder
			// drawable.
			ImageLoaderManager.displayImage(mContext, holder.lableImageView,
					photoUrl, R.drawable.portrait,100, 100);
			ImageLoaderManager.displayImage(mContext, holder.leftImageView,
					photoLeftEntityUrlSmall,
					R.drawable.default_information_plaza_image, 200,200);
			ImageLoaderManager.displayImage(mContext, holder.centerImageView,
					photoCenterEntityUrlSmall,
					R.drawable.default_information_plaza_image,200, 200);
			ImageLoaderManager.displayImage(mContext, holder.rightImageView,
					photoRightEntityUrlSmall,
					R.drawable.default_information_plaza_image, 200, 200);
			// A null URL makes its thumbnail INVISIBLE, so the others keep their positions.
			if (photoLeftEntityUrlSmall == null) {
				holder.leftImageView.setVisibility(View.INVISIBLE);
			} else {
				holder.leftImageView.setVisibility(View.VISIBLE);
			}
			if (photoCenterEntityUrlSmall == null) {
				holder.centerImageView.setVisibility(View.INVISIBLE);
			} else {
				holder.centerImageView.setVisibility(View.VISIBLE);
			}
			if (photoRightEntityUrlSmall == null) {
				holder.rightImageView.setVisibility(View.INVISIBLE);
			} else {
				holder.rightImageView.setVisibility(View.VISIBLE);
			}
			// When all three URLs are null, GONE replaces INVISIBLE so the empty thumbnails no
			// longer reserve space.
			if (photoLeftEntityUrlSmall == null
					&& photoCenterEntityUrlSmall == null
					&& photoRightEntityUrlSmall == null) {
				holder.leftImageView.setVisibility(View.GONE);
				holder.centerImageView.setVisibility(View.GONE);
				holder.rightImageView.setVisibility(View.GONE);
			}

			// Runs last, so on narrow screens the right image is GONE even when it has a URL.
			if (imagelayoutSize < THREE_IMAGE_SIZE) {
				holder.rightImageView.setVisibility(View.GONE);
			}
		  return convertView;
	}

	public class Holder {
		ImageView lableImageView;
		ImageView leftImageView;
		ImageView centerImageView;
		ImageView rightImageView;
		TextView tileTextView;
		TextView informationNameTextView;
		TextView informationTextView;
		TextView dateTextView;
		TextView timeTextView;
		TextView browseTextView;
		TextView praiseNumTextView;
		RelativeLayout browseLayout;
		TextView browseTextView2;
		RelativeLayout browsePraiseLayout;
		LinearLayout imageLayout;
	}
}
