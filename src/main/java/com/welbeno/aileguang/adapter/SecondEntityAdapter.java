/*
 * Lays out list items three to a row. getCount reports the number of rows as the item count
 * divided by three, rounded up, and getView maps row position p to item indexes 3p, 3p+1 and 3p+2.
 * Each filled cell gets a truncated name, the first photo from its photo string, and a badge
 * chosen by the item's top ID. The second and third cells are made invisible when the list runs
 * out. Every cell view carries its absolute item index as a tag, and one shared click listener
 * reads that tag to open SecondEntityActivity for the tapped item.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class SecondEntityAdapter extends BaseListAdapter<GfirstentityPiazza> {
	/**
	 * Equals about 1.176, that is 500 divided by 425.
	 */
	public static final double RATIO = 500.00 / 425.00;
	/**
	 * Kept for image loading and for launching the activity from the shared click listener, which
	 * has no other access to a Context.
	 */
	private Context mContext;

	public SecondEntityAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Only freshly inflated rows look up child views. Recycled rows reuse the Holder stored as
		// the view's tag, so the layout must contain all twelve ids.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.main_cp, parent, false);

			holder = new Holder();
			holder.item1 = convertView.findViewById(R.id.item1);
			holder.item2 = convertView.findViewById(R.id.item2);
			holder.item3 = convertView.findViewById(R.id.item3);
			holder.item1_top = (ImageView) convertView.findViewById(R.id.item1_top);
			holder.item2_top = (ImageView) convertView.findViewById(R.id.item2_top);
			holder.item3_top = (ImageView) convertView.findViewById(R.id.item3_top);
			holder.item1_photo = (DynamicHeightImageView) convertView.findViewById(R.id.item1_photo);
			holder.item2_photo = (DynamicHeightImageView) convertView.findViewById(R.id.item2_photo);
			holder.item3_photo = (DynamicHeightImageView) convertView.findViewById(R.id.item3_photo);
			holder.item1_title = (TextView) convertView.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) convertView.findViewById(R.id.item2_title);
			holder.item3_title = (TextView) convertView.findViewById(R.id.item3_title);
			convertView.setTag(holder);
		}

		// The holder is read back from the tag in both cases, so the binding below runs the same
		// way for new and recycled rows.
		holder = (Holder) convertView.getTag();

		// each row shows three consecutive items
		final int item1Pos = position * 3;
		// Example: row 2 covers items 6, 7 and 8. With 7 items in the list only item 6 is filled,
		// and cells 2 and 3 go invisible.
		final int item2Pos = item1Pos + 1;
		final int item3Pos = item1Pos + 2;
		final int count = mList.size();
		// The first cell has no else branch. Because getCount rounds up, item1Pos is below count
		// for every position under getCount.
		if (item1Pos < count) {
			GfirstentityPiazza b = mList.get(item1Pos);
			holder.item1_title.setText(TextUtil.truncate2(b.getSecondEntityName(), 6, ".."));
			String url = null;
			// The photo field is one string that Utils.convertStringToStringList splits into a
			// list, and only the first entry is shown. With an empty list, url stays null and is
			// passed to ImageLoaderManager together with the default_image_m2 placeholder.
			List<String> urlList = Utils.convertStringToStringList(b.getShowPhotosURL());
			if (urlList.size() > 0) {
				url = Utils.getSecondEntityUrl(urlList.get(0));
			}
			ImageLoaderManager.displayImage(mContext, holder.item1_photo, url, R.drawable.default_image_m2, 300, 200);
			// Top ID picks the badge: 1 notice, 2 fine, 3 hot, 4 sentiment, 5 top. Any other value
			// sets the badge to GONE, which also clears a badge left over from a recycled row.
			int topId = b.getTopID();
			if (topId == 2) {
				holder.item1_top.setImageResource(R.drawable.image_fine);
				holder.item1_top.setVisibility(View.VISIBLE);
			} else if (topId == 3) {
				holder.item1_top.setImageResource(R.drawable.image_hot);
				holder.item1_top.setVisibility(View.VISIBLE);
			} else if (topId == 1) {
				holder.item1_top.setImageResource(R.drawable.image_notice);
				holder.item1_top.setVisibility(View.VISIBLE);
			} else if (topId == 4) {
				holder.item1_top.setImageResource(R.drawable.image_sentiment);
				holder.item1_top.setVisibility(View.VISIBLE);
			} else if (topId == 5) {
				holder.item1_top.setImageResource(R.drawable.image_top);
				holder.item1_top.setVisibility(View.VISIBLE);
			} else {
				holder.item1_top.setVisibility(View.GONE);
			}
		}

		// VISIBLE is set explicitly because a recycled row may have hidden this cell when it bound
		// the short last row.
		if (item2Pos < count) {
			GfirstentityPiazza b = mList.get(item2Pos);
			holder.item2.setVisibility(View.VISIBLE);
			holder.item2_title.setText(TextUtil.truncate2(b.getSecondEntityName(), 6, ".."));
			String url = null;
			List<String> urlList = Utils.convertStringToStringList(b.getShowPhotosURL());
			if (urlList.size() > 0) {
				url = Utils.getSecondEntityUrl(urlList.get(0));
			}
			ImageLoaderManager.displayImage(mContext, holder.item2_photo, url, R.drawable.default_image_m2, 300, 200);
			int topId = b.getTopID();
			if (topId == 2) {
				holder.item2_top.setImageResource(R.drawable.image_fine);
				holder.item2_top.setVisibility(View.VISIBLE);
			} else if (topId == 3) {
				holder.item2_top.setImageResource(R.drawable.image_hot);
				holder.item2_top.setVisibility(View.VISIBLE);
			} else if (topId == 1) {
				holder.item2_top.setImageResource(R.drawable.image_notice);
				holder.item2_top.setVisibility(View.VISIBLE);
			} else if (topId == 4) {
				holder.item2_top.setImageResource(R.drawable.image_sentiment);
				holder.item2_top.setVisibility(View.VISIBLE);
			} else if (topId == 5) {
				holder.item2_top.setImageResource(R.drawable.image_top);
				holder.item2_top.setVisibility(View.VISIBLE);
			} else {
				holder.item2_top.setVisibility(View.GONE);
			}
		} else {
			// INVISIBLE rather than GONE, so the empty cell still occupies its space in the row
			// layout.
			holder.item2.setVisibility(View.INVISIBLE);
		}

		// Same steps as the second cell, applied to index item1Pos + 2.
		if (item3Pos < count) {
			GfirstentityPiazza b = mList.get(item3Pos);
			holder.item3.setVisibility(View.VISIBLE);
			holder.item3_title.setText(TextUtil.truncate2(b.getSecondEntityName(), 6, ".."));
			String url = null;
			List<String> urlList = Utils.convertStringToStringList(b.getShowPhotosURL());
			if (urlList.size() > 0) {
				url = Utils.getSecondEntityUrl(urlList.get(0));
			}
			ImageLoaderManager.displayImage(mContext, holder.item3_photo, url, R.drawable.default_image_m2, 300, 200);
			int topId = b.getTopID();
			if (topId == 2) {
				holder.item3_top.setImageResource(R.drawable.image_fine);
				holder.item3_top.setVisibility(View.VISIBLE);
			} else if (topId == 3) {
				holder.item3_top.setImageResource(R.drawable.image_hot);
				holder.item3_top.setVisibility(View.VISIBLE);
			} else if (topId == 1) {
				holder.item3_top.setImageResource(R.drawable.image_notice);
				holder.item3_top.setVisibility(View.VISIBLE);
			} else if (topId == 4) {
				holder.item3_top.setImageResource(R.drawable.image_sentiment);
				holder.item3_top.setVisibility(View.VISIBLE);
			} else if (topId == 5) {
				holder.item3_top.setImageResource(R.drawable.image_top);
				holder.item3_top.setVisibility(View.VISIBLE);
			} else {
				holder.item3_top.setVisibility(View.GONE);
			}
		} else {
			holder.item3.setVisibility(View.INVISIBLE);
		}

		// Each cell stores its absolute item index, not the row position, so the shared listener
		// can find the item from the tapped view alone.
		holder.item1.setTag(item1Pos);
		holder.item2.setTag(item2Pos);
		holder.item3.setTag(item3Pos);
		holder.item1.setOnClickListener(mOnItemClickListener);
		holder.item2.setOnClickListener(mOnItemClickListener);
		holder.item3.setOnClickListener(mOnItemClickListener);
		return convertView;
	}

	/**
	 * A single instance serves every cell of every row. It casts the tag back to Integer, looks
	 * the item up with getItem, and passes the item's ID and full, untruncated name to
	 * SecondEntityActivity.launch.
	 */
	private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Integer idx = (Integer) v.getTag();
			if (idx != null) {
				GfirstentityPiazza m = (GfirstentityPiazza) getItem(idx);
				if (m != null) {
					SecondEntityActivity.launch(mContext, m.getSecondEntityID(), m.getSecondEntityName());
				}
			}
		}
	};

	/**
	 * Caches each row's three containers, photos, titles and badges, so findViewById runs once per
	 * inflation.
	 */
	static class Holder {
		View item1;
		View item2;
		View item3;
		DynamicHeightImageView item1_photo;
		DynamicHeightImageView item2_photo;
		DynamicHeightImageView item3_photo;
		TextView item1_title;
		TextView item2_title;
		TextView item3_title;
		ImageView item1_top;
		ImageView item2_top;
		ImageView item3_top;
	}

	@Override
	public int getCount() {
		int item_count = super.getCount();
		// Dividing by 3.00 forces floating-point division before ceil. For example, 7 items gives
		// 2.33, which ceil turns into 3 rows, while integer 7/3 would give 2 and drop item 6. Six
		// items give exactly 2 rows, and 0 items give 0.
		return (int) Math.ceil(item_count / 3.00);
	}
}
