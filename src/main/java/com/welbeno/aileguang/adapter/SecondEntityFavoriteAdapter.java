/*
 * Binds one Gsecondentityfavorite per list row: a header picture from its logo, a truncated name,
 * an optional web badge, an address line that can open a browser map, and up to three child items
 * with photo, name and price. Tapping the header, the name or the badge opens
 * SecondEntityDetailActivity for the entry, and tapping a child item opens
 * ThirdEntityDetailActivity for that child. Each getView call resets the badge and the child area
 * before filling them, so a recycled row does not keep the previous entry's state there. The
 * holder and current entry live in fields and are overwritten on every call.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gsecondentityfavorite;
import com.welbeno.aileguang.model.GthirdEntityOfSecondEntityFavorite;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class SecondEntityFavoriteAdapter extends BaseListAdapter<Gsecondentityfavorite> {
	private Context mContext;
	/**
	 * Rewritten by every getView call, so outside that call it only refers to whichever row was
	 * bound last.
	 */
	Holder holder;
	/**
	 * Also overwritten per row. For that reason the click listeners capture local final copies
	 * rather than reading this field at tap time.
	 */
	private Gsecondentityfavorite bean;

	public SecondEntityFavoriteAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_secondentity_favorite, parent, false);
			holder = new Holder();

			holder.topIcon = (ImageView) convertView.findViewById(R.id.topIcon);

			holder.header = (ImageView) convertView.findViewById(R.id.header);

			holder.entity_title = (TextView) convertView.findViewById(R.id.entity_title);

			holder.webShopLogo = (ImageView) convertView.findViewById(R.id.webShopLogo);
			holder.ll_map = (LinearLayout) convertView.findViewById(R.id.ll_map);
			holder.img_address = (ImageView) convertView.findViewById(R.id.img_address);
			holder.address = (TextView) convertView.findViewById(R.id.address);

			holder.ll_entity = (LinearLayout) convertView.findViewById(R.id.ll_entity);
			holder.entity1 = (LinearLayout) convertView.findViewById(R.id.entity1);
			holder.entity1_photo = (DynamicHeightImageView) convertView.findViewById(R.id.entity1_photo);
			holder.entity1_title = (TextView) convertView.findViewById(R.id.entity1_title);
			holder.entity1_price = (TextView) convertView.findViewById(R.id.entity1_price);

			holder.entity2 = (LinearLayout) convertView.findViewById(R.id.entity2);
			holder.entity2_photo = (DynamicHeightImageView) convertView.findViewById(R.id.entity2_photo);
			holder.entity2_title = (TextView) convertView.findViewById(R.id.entity2_title);
			holder.entity2_price = (TextView) convertView.findViewById(R.id.entity2_price);

			holder.entity3 = (LinearLayout) convertView.findViewById(R.id.entity3);
			holder.entity3_photo = (DynamicHeightImageView) convertView.findViewById(R.id.entity3_photo);
			holder.entity3_title = (TextView) convertView.findViewById(R.id.entity3_title);
			holder.entity3_price = (TextView) convertView.findViewById(R.id.entity3_price);

			// The height ratio of 1.00 is set only here, at inflation. Recycled rows keep it
			// without setting it again.
			holder.entity1_photo.setHeightRatio(1.00);
			holder.entity2_photo.setHeightRatio(1.00);
			holder.entity3_photo.setHeightRatio(1.00);

			convertView.setTag(holder);
		}
		holder = (Holder) convertView.getTag();

		// One entry per row, so the row position is used directly as the list index.
		bean = mList.get(position);

		String url = null;
		String logo = bean.getLogo();
		// The logo path goes through Utils.getPhoneSecondEntiryUrl before loading, with
		// default_avator2 as the placeholder at 180 by 180.
		url = Utils.getPhoneSecondEntiryUrl(logo);
		ImageLoaderManager.displayImage(mContext, holder.header, url, R.drawable.default_avator2, 180, 180);

		// ID and name are copied into finals so the listeners below keep this row's values after
		// bean moves on to other rows.
		final int secondEntityID = bean.getSecondEntityID();
		final String secondEntityName = bean.getSecondEntityName();
		holder.header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SecondEntityDetailActivity.launch(mContext, secondEntityID, secondEntityName, 0);
			}
		});

		// The shown name is truncated with limit 12 and a ".." marker, while the listeners pass
		// the full name.
		holder.entity_title.setText(TextUtil.truncate(bean.getSecondEntityName(), 12, ".."));
		holder.entity_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SecondEntityDetailActivity.launch(mContext, secondEntityID, secondEntityName, 0);
			}
		});

		// Hidden first so a recycled row from an entry that had a web URL does not keep the badge.
		holder.webShopLogo.setVisibility(View.GONE);

		// The badge shows only when the URL type is positive and the URL is non-null and
		// non-empty. Its image comes from Utils.getWebShopLogByWebURLType for that type, and its
		// tap opens the same detail screen as the header.
		if (bean.getWebUrlType() > 0 && bean.getWebURL() != null && !bean.getWebURL().equals("")) {
			holder.webShopLogo.setVisibility(View.VISIBLE);
			holder.webShopLogo.setImageResource(Utils.getWebShopLogByWebURLType(bean.getWebUrlType()));
			String webURL = bean.getWebURL();
			holder.webShopLogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SecondEntityDetailActivity.launch(mContext, secondEntityID, secondEntityName, 0);
				}
			});
		}

		// The line counts as empty when area name plus address trims to "". For example, "" plus "
		// " is empty, so the else branch hides the pin icon, shows the web URL text instead and
		// removes the map action.
		if (!(bean.getAreaName() + bean.getAddress()).trim().equals("")) {
			holder.img_address.setVisibility(View.VISIBLE);
			holder.address.setText(bean.getAreaName() + bean.getAddress());
			// The map query prepends province and city to area and address, so it is fuller than
			// the displayed text.
			final String addressString = bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAddress();
			if (addressString != null && !addressString.equals("")) {
				holder.ll_map.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Utils.startMapByBrowser(mContext, addressString);
					}
				});
			}
		} else {
			holder.img_address.setVisibility(View.GONE);
			holder.address.setText(bean.getWebURL());
			// Clearing the listener removes a map action a recycled row might still carry.
			holder.ll_map.setOnClickListener(null);
		}

		// Resets the child area: the container becomes GONE and each slot INVISIBLE, then only as
		// many slots are revealed as the list has items. For example, two child items show slots 1
		// and 2 and leave slot 3 invisible but still taking space.
		holder.ll_entity.setVisibility(View.GONE);
		holder.entity1.setVisibility(View.INVISIBLE);
		holder.entity2.setVisibility(View.INVISIBLE);
		holder.entity3.setVisibility(View.INVISIBLE);

		// Whether the list is null or empty, the whole child area stays hidden.
		final List<GthirdEntityOfSecondEntityFavorite> entityList = bean.getThirdEntityList();

		if (entityList != null) {
			//左边的额外细分（商品）
			if (entityList.size() > 0) {
				holder.ll_entity.setVisibility(View.VISIBLE);
				holder.entity1.setVisibility(View.VISIBLE);

				String entityUrl = entityList.get(0).getPhotoURL();
				// The child photo URL is built from the small-image form of its photo path plus
				// the parent entry's ID.
				url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entityUrl), bean.getSecondEntityID());
				ImageLoaderManager.displayImage(mContext, holder.entity1_photo, url, R.drawable.default_image_m2, 150, 150);
				holder.entity1_title.setText(entityList.get(0).getThirdEntityName());
				holder.entity1_price.setText(entityList.get(0).getPrice());
				// The listener reads entityList at tap time, and that list was captured as a final
				// for this row.
				holder.entity1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ThirdEntityDetailActivity.launch(mContext, entityList.get(0).getThirdEntityID(),
								entityList.get(0).getThirdEntityName());
					}
				});

			}
			//中间的额外细分（商品）
			if (entityList.size() > 1) {

				holder.entity2.setVisibility(View.VISIBLE);

				String entityUrl = entityList.get(1).getPhotoURL();
				url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entityUrl), bean.getSecondEntityID());

				ImageLoaderManager.displayImage(mContext, holder.entity2_photo, url, R.drawable.default_image_m2, 150, 150);
				holder.entity2_title.setText(entityList.get(1).getThirdEntityName());
				holder.entity2_price.setText(entityList.get(1).getPrice());
				holder.entity2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ThirdEntityDetailActivity.launch(mContext, entityList.get(1).getThirdEntityID(),
								entityList.get(1).getThirdEntityName());
					}
				});
			}
			//右边的额外细分（商品）
			if (entityList.size() > 2) {

				holder.entity3.setVisibility(View.VISIBLE);

				String entityUrl = entityList.get(2).getPhotoURL();
				url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entityUrl), bean.getSecondEntityID());

				ImageLoaderManager.displayImage(mContext, holder.entity3_photo, url, R.drawable.default_image_m2, 150, 150);
				holder.entity3_title.setText(entityList.get(2).getThirdEntityName());
				holder.entity3_price.setText(entityList.get(2).getPrice());
				holder.entity3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ThirdEntityDetailActivity.launch(mContext, entityList.get(2).getThirdEntityID(),
								entityList.get(2).getThirdEntityName());
					}
				});
			}
		}

		return convertView;
	}

	/**
	 * Converts pixels to density-independent pixels by dividing by the display density and adding
	 * 0.5 before truncating, which rounds to the nearest value. At density 2.0, 90 px gives 45.5
	 * and becomes 45, while 91 px gives 46.0 and becomes 46.
	 */
	public int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density; //屏幕密度比
		return (int) (pxValue / scale + 0.5f); //0.5f是为了四舍五入
	}

	/**
	 * Caches the header views, address views and the three child-item slots for one row view.
	 */
	public class Holder {
		ImageView topIcon;
		ImageView header;
		TextView entity_title;
		ImageView webShopLogo;
		LinearLayout ll_map;
		ImageView img_address;
		TextView address;

		//额外细分
		LinearLayout ll_entity;

		LinearLayout entity1;
		DynamicHeightImageView entity1_photo;
		TextView entity1_title;
		TextView entity1_price;
		LinearLayout entity2;
		DynamicHeightImageView entity2_photo;
		TextView entity2_title;
		TextView entity2_price;

		LinearLayout entity3;
		DynamicHeightImageView entity3_photo;
		TextView entity3_title;
		TextView entity3_price;

	}
}
