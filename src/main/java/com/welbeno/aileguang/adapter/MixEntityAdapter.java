/*
 * Lays out search-result entities two per list row, so the list sees half as many rows as there
 * are entities, rounded up. Each cell shows the entity's name, price, a photo of equal width and
 * height, and an optional badge chosen from its top id. Both cells carry their flat list index in
 * the tag, and the shared click listener reads it to find the entity. A click first hides the soft
 * keyboard, then opens the detail screen for entities of type 3.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SearchResultActivity;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GmixEntity;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class MixEntityAdapter extends BaseListAdapter<GmixEntity> {

	private Context mContext;
	/**
	 * Fetched once from the context and used by hideInput to dismiss the keyboard.
	 */
	private InputMethodManager imm;

	public MixEntityAdapter(Context context) {
		super(context);
		mContext = context;
		imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public int getCount() {
		int realCount = super.getCount();
		// Rounding up gives an odd last entity its own row: 5 entities give ceil(2.5) = 3 rows,
		// and the last row holds only one item.
		return (int) Math.ceil(realCount / 2.0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search_result,
					parent, false);

			Holder holder = new Holder();
			holder.item1 = convertView.findViewById(R.id.item1);
			holder.item2 = convertView.findViewById(R.id.item2);
			holder.image_top1 = (ImageView) convertView
					.findViewById(R.id.image_top1);
			holder.image_top2 = (ImageView) convertView
					.findViewById(R.id.image_top2);
			holder.item1_photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.item1_photo);
			holder.item1_photo.setHeightRatio(1);
			holder.item2_photo = (DynamicHeightImageView) convertView
					.findViewById(R.id.item2_photo);
			holder.item2_photo.setHeightRatio(1);
			holder.item1_title = (TextView) convertView
					.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) convertView
					.findViewById(R.id.item2_title);
			holder.item1_price = (TextView) convertView
					.findViewById(R.id.item1_price);
			holder.item2_price = (TextView) convertView
					.findViewById(R.id.item2_price);

			holder.item1_photo.setHeightRatio(1.0);
			holder.item2_photo.setHeightRatio(1.0);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		// Each row position maps to two flat indexes: row 2 shows entities 4 and 5.
		int item1Pos = position * 2;
		int item2Pos = item1Pos + 1;
		int count = mList.size();
		// With getCount at ceil(n/2), every valid row's first index is below n, so this branch
		// runs for each row.
		if (item1Pos < count) {
			GmixEntity bean1 = mList.get(item1Pos);
			holder.item1_title.setText(bean1.getEntityName());
			String url1 = Utils.getThirdEntityUrl(
					Utils.getSmallImagesUrl(bean1.getPhotoUrl()),
					bean1.getParentID());

			ImageLoaderManager.displayImage(mContext, holder.item1_photo, url1,
					R.drawable.default_image_m2, 375, 375);

			 holder.item1_price.setText(bean1.getPrice());

			// Top ids 1 to 5 each pick a badge image and show it. Any other value hides the badge,
			// which also clears a badge left on a recycled row.
			int i1 = bean1.getTopID();
			switch (i1) {
			case 1:// notice
				holder.image_top1.setImageResource(R.drawable.image_notice);
				holder.image_top1.setVisibility(View.VISIBLE);
				break;
			case 2: // fine
				holder.image_top1.setImageResource(R.drawable.image_fine);
				holder.image_top1.setVisibility(View.VISIBLE);
				break;
			case 3:// hot
				holder.image_top1.setImageResource(R.drawable.image_hot);
				holder.image_top1.setVisibility(View.VISIBLE);
				break;
			case 4:
				holder.image_top1.setImageResource(R.drawable.image_sentiment);
				holder.image_top1.setVisibility(View.VISIBLE);
				break;
			case 5:// top
				holder.image_top1.setImageResource(R.drawable.image_top);
				holder.image_top1.setVisibility(View.VISIBLE);
				break;

			default:
				holder.image_top1.setVisibility(View.GONE);
				break;
			}

		}

		if (item2Pos < count) {
			GmixEntity bean2 = mList.get(item2Pos);
			// Made visible again because a recycled row may have had this cell hidden when it last
			// showed an odd final entity.
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(bean2.getEntityName());
			String url2 = Utils.getThirdEntityUrl(
					Utils.getSmallImagesUrl(bean2.getPhotoUrl()),
					bean2.getParentID());
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, url2,
					R.drawable.default_image_m2, 375, 375);
			 holder.item2_price.setText(bean2.getPrice());
			int i2 = bean2.getTopID();
			switch (i2) {
			case 1:// notice
				holder.image_top2.setImageResource(R.drawable.image_notice);
				holder.image_top2.setVisibility(View.VISIBLE);
				break;
			case 2: // fine
				holder.image_top2.setImageResource(R.drawable.image_fine);
				holder.image_top2.setVisibility(View.VISIBLE);
				break;
			case 3:// hot
				holder.image_top2.setImageResource(R.drawable.image_hot);
				holder.image_top2.setVisibility(View.VISIBLE);
				break;
			case 4:
				holder.image_top2.setImageResource(R.drawable.image_sentiment);
				holder.image_top2.setVisibility(View.VISIBLE);
				break;
			case 5:// top
				holder.image_top2.setImageResource(R.drawable.image_top);
				holder.image_top2.setVisibility(View.VISIBLE);
				break;

			default:
				holder.image_top2.setVisibility(View.GONE);
				break;
			}
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space in the layout.
			holder.item2.setVisibility(View.INVISIBLE);
		}

		// Tags hold flat indexes into the entity list, not row positions, and the listener passes
		// them straight to getItem.
		holder.item1.setTag(item1Pos);
		holder.item2.setTag(item2Pos);
		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);

		return convertView;
	}

	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// hideInput casts mContext to SearchResultActivity, so this adapter only works inside
			// that activity.
			hideInput();
			Integer position = (Integer) v.getTag();
			if (position != null) {
				// A null entity from getItem leaves the click with no further effect.
				GmixEntity bean = (GmixEntity) getItem(position);
				if (bean != null) {
					// Only entity type 3 opens a detail screen, using its entity id and name;
					// other types do nothing after the keyboard is hidden.
					int type = bean.getEntityType();
					switch (type) {
					case 3:
						int thirdEntityId = bean.getEntityID();
						ThirdEntityDetailActivity.launch(mContext,
								thirdEntityId, bean.getEntityName());
						break;
					default:
						break;
					}

				}
			}
		}
	};

	/**
	 * Caches both cells' views so the lookups happen once per inflated row.
	 */
	class Holder {
		public View item1;
		public View item2;

		public ImageView image_top1;
		public ImageView image_top2;
		public DynamicHeightImageView item1_photo;
		public DynamicHeightImageView item2_photo;
		public TextView item1_title;
		public TextView item2_title;
		public TextView item1_price;
		public TextView item2_price;
	}

	/**
	 * 收起键盘
	 **/
	private void hideInput() {
		// A window token is only available from a focused view; when nothing has focus, the
		// keyboard call is skipped.
		View focus = ((SearchResultActivity) mContext).getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
}
