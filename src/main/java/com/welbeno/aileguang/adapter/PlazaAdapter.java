/*
 * Binds information-plaza entries to list rows: logo, title, name, content, date, view count, up
 * to three thumbnails, and a badge chosen by the entry's top ID. The constructor measures the
 * window once and derives how many dp remain for the thumbnail row. getView compares that width
 * against a threshold to decide whether the third thumbnail fits. Rows are recycled through the
 * Holder stored as the view's tag, so getView resets every visibility it touches on each call
 * instead of relying on the inflated defaults.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Ginformation;
import com.otech.yoda.widget.BaseListAdapter;

/**
 *
 * 
 * <p>
 * description:信息广场适配器，继承自母类适配器
 * </p>
 * 
 */
public class PlazaAdapter extends BaseListAdapter<Ginformation> {

	/**
	 * Overwritten on each getView call; it only holds the entry currently being bound.
	 */
	private Ginformation bean;
	Holder holder;
	private Context mContext;
	private static final String TAG = "PlazaAdapter:";
	/**
	 * Minimum dp width of the thumbnail row for the right image to be kept; below it the right
	 * image is always GONE.
	 */
	private static final int THREE_IMAGE_SIZE = 257;
	/**
	 * (0,0)当前窗口大小
	 */
	private int[] winSize;
	private int widthSize;
	/**
	 * Window width in dp minus the left column and padding. For a 360 dp window this is 360 - 45 -
	 * 32 = 283, which is at least 257, so all three thumbnails can show.
	 */
	private int imagelayoutSize;
	private static final int PADDING = 32;
	private static final int LEFT_LAYOUT_SIZE = 45;
	/**
	 * LEFT_IMGAE_INDEX左边图片，CENTER_IMAGE_INDEX中间图片，RIGHT_INAGME_INDEX右边图片
	 */
	private static final int LEFT_IMGAE_INDEX = 0;
	private static final int CENTER_IMAGE_INDEX = 1;
	private static final int RIGHT_INAGME_INDEX = 2;

	public PlazaAdapter(Context context) {
		super(context);
		this.mContext = context;
		// Measured once here, so imagelayoutSize keeps the width seen when the adapter was
		// constructed.
		winSize = Utils.getWindowSize(mContext);
		widthSize = Utils.px2dip(mContext, winSize[0]);
		imagelayoutSize = widthSize - LEFT_LAYOUT_SIZE - PADDING;
	}

	@Override
	public View getView(int position, View mConvertView, ViewGroup parent) {
		// mList and mInflater come from BaseListAdapter; position must lie within the list's
		// range.
		bean = mList.get(position);
		// Only a fresh row is inflated and has its child views looked up; recycled rows reuse the
		// Holder already tagged on them.
		if (mConvertView == null) {

			mConvertView = mInflater.inflate(R.layout.item_information_plaza,
					parent, false);
			Holder mHolder = new Holder();
			mHolder.lableImageView = (ImageView) mConvertView
					.findViewById(R.id.item_information_plaza_lable);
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
			mHolder.informationTopImageView = (ImageView) mConvertView
					.findViewById(R.id.information_top);
			mHolder.imageLayout = (LinearLayout) mConvertView
					.findViewById(R.id.image_layout);
			mConvertView.setTag(mHolder);
		}

		holder = (Holder) mConvertView.getTag();
		holder.tileTextView.setText(bean.getSecondEntityName());
		holder.informationNameTextView.setText(bean.getInformationName());
		holder.informationTextView.setText(bean.getContent());
		holder.dateTextView.setText(bean.getAddTime());
		holder.browseTextView.setText(Integer.toString(bean.getViewCount()));

		// The logo loads with a portrait placeholder at 100x100; the thumbnails below use 200x200.
		String photoUrl = Utils.getPhoneInformationLogoUrl(bean.getLogo());
		ImageLoaderManager.displayImage(mContext, holder.lableImageView,
				photoUrl, R.drawable.portrait, 100, 100);

		// The same photo URL value is queried for slots 0, 1 and 2; a null result marks that slot
		// as empty and drives the visibility checks below.
		String photoLeftEntityUrlSmall = Utils
				.getPhoneInformationPlazaEntiryUrlSmall(bean.getPhotoURL(),
						LEFT_IMGAE_INDEX);
		String photoCenterEntityUrlSmall = Utils
				.getPhoneInformationPlazaEntiryUrlSmall(bean.getPhotoURL(),
						CENTER_IMAGE_INDEX);
		String photoRightEntityUrlSmall = Utils
				.getPhoneInformationPlazaEntiryUrlSmall(bean.getPhotoURL(),
						RIGHT_INAGME_INDEX);

		ImageLoaderManager.displayImage(mContext, holder.leftImageView,
				photoLeftEntityUrlSmall,
				R.drawable.default_information_plaza_image, 200, 200);
		ImageLoaderManager.displayImage(mContext, holder.centerImageView,
				photoCenterEntityUrlSmall,
				R.drawable.default_information_plaza_image, 200, 200);
		ImageLoaderManager.displayImage(mContext, holder.rightImageView,
				photoRightEntityUrlSmall,
				R.drawable.default_information_plaza_image, 200, 200);

		// INVISIBLE keeps an empty slot's space so the remaining thumbnails stay in their own
		// columns.
		if (null == photoLeftEntityUrlSmall) {
			holder.leftImageView.setVisibility(View.INVISIBLE);
		} else {
			holder.leftImageView.setVisibility(View.VISIBLE);
		}
		if (null == photoCenterEntityUrlSmall) {
			holder.centerImageView.setVisibility(View.INVISIBLE);
		} else {
			holder.centerImageView.setVisibility(View.VISIBLE);
		}
		if (null == photoRightEntityUrlSmall) {
			holder.rightImageView.setVisibility(View.INVISIBLE);
		} else {
			holder.rightImageView.setVisibility(View.VISIBLE);
		}

		// Only when all three are missing does the row collapse with GONE, removing the image
		// height.
		if (null == photoLeftEntityUrlSmall
				&& null == photoCenterEntityUrlSmall
				&& null == photoRightEntityUrlSmall) {
			holder.leftImageView.setVisibility(View.GONE);
			holder.centerImageView.setVisibility(View.GONE);
			holder.rightImageView.setVisibility(View.GONE);
		}

		// Runs after the per-slot checks, so on a narrow window it overrides a VISIBLE right
		// image.
		if (imagelayoutSize < THREE_IMAGE_SIZE) {
			holder.rightImageView.setVisibility(View.GONE);
		}

		// Top IDs 1 to 5 each set their own badge drawable and show it. Any other value hides the
		// badge, which also clears a badge left over on a recycled row.
		int topID = bean.getTopID();

		if (topID == 2) {
			holder.informationTopImageView.setImageResource(R.drawable.image_fine);
			holder.informationTopImageView.setVisibility(View.VISIBLE);
		} else if (topID == 3) {
			holder.informationTopImageView.setImageResource(R.drawable.image_hot);
			holder.informationTopImageView.setVisibility(View.VISIBLE);
		} else if (topID == 1) {
			holder.informationTopImageView.setImageResource(R.drawable.image_notice);
			holder.informationTopImageView.setVisibility(View.VISIBLE);
		} else if (topID == 4) {
			holder.informationTopImageView.setImageResource(R.drawable.image_sentiment);
			holder.informationTopImageView.setVisibility(View.VISIBLE);
		} else if (topID == 5) {
			holder.informationTopImageView.setImageResource(R.drawable.image_top);
			holder.informationTopImageView.setVisibility(View.VISIBLE);
		} else {
			holder.informationTopImageView.setVisibility(View.GONE);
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
		// Rounds to the nearest whole dp for positive input: 1080 px at density 3.0 gives 360.5,
		// truncated to 360.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * <p>description:组件类 包含左边logo图片，标题，内容，日期，浏览量，图片容器
	 */
	public class Holder {
		/**
		 * Caches a row's child views so getView skips repeated findViewById lookups when the row
		 * is recycled.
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
		ImageView informationTopImageView;
	}

}
