/*
 * Binds each information-feed item to a recycled list row: the publisher's avatar and name, an
 * optional top icon, an optional web-shop logo, an address or web link, the publish time, the text
 * and up to three small photos. getView inflates the row layout only for a fresh row, caches its
 * child views in a Holder kept as the row's tag, and then rewrites them from the item at that
 * position on every call. Visibility is reset before each decision because a recycled row still
 * shows whatever the previous item left. Taps open the second-entity detail screen, a browser map
 * search for the address, or the information detail screen.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.PlazaInformationDetailActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Ginfor;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class InforAdapter extends BaseListAdapter<Ginfor> {
	private Context mContext;
	/**
	 * Item currently being bound. It is overwritten on every getView call, so click listeners must
	 * capture the values they need rather than read this field later.
	 */
	private Ginfor bean;

	public InforAdapter(Context context) {
		super(context);

		mContext = context;
		

	}
	
	Holder holder;
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a fresh row is inflated and has its views looked up; a recycled convertView already
		// carries its Holder in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_infor, parent, false);
			Holder mHolder = new Holder();
			mHolder.topIcon = (ImageView) convertView.findViewById(R.id.topIcon);
			mHolder.header = (ImageView) convertView.findViewById(R.id.header);//二级实体头像
			mHolder.entity_title = (TextView) convertView.findViewById(R.id.entity_title);//二级实体名称
			mHolder.webShopLogo = (ImageView) convertView.findViewById(R.id.webShopLogo);//网店logo
			mHolder.ll_map = (LinearLayout) convertView.findViewById(R.id.ll_map);//地址
			mHolder.img_address = (ImageView) convertView.findViewById(R.id.img_address);
			mHolder.address = (TextView) convertView.findViewById(R.id.address);			
			mHolder.ll_info = (LinearLayout) convertView.findViewById(R.id.ll_info);
			mHolder.infoContent = (TextView) convertView.findViewById(R.id.infoContent);//详细内容
			mHolder.ll_infophoto = (LinearLayout) convertView.findViewById(R.id.ll_infophoto);
			mHolder.fl_info_photo1 = (FrameLayout) convertView.findViewById(R.id.fl_info_photo1);
			mHolder.fl_info_photo2 = (FrameLayout) convertView.findViewById(R.id.fl_info_photo2);
			mHolder.fl_info_photo3 = (FrameLayout) convertView.findViewById(R.id.fl_info_photo3);
			mHolder.info_photo1 = (DynamicHeightImageView) convertView.findViewById(R.id.info_photo1);//情报图1
			mHolder.info_photo2 = (DynamicHeightImageView) convertView.findViewById(R.id.info_photo2);
			mHolder.info_photo3 = (DynamicHeightImageView) convertView.findViewById(R.id.info_photo3);
			mHolder.publishTime = (TextView) convertView.findViewById(R.id.publishTime);
			
			// The height ratio does not depend on the item, so it is set once per inflated row
			// rather than on every bind.
			mHolder.info_photo1.setHeightRatio(1);
			mHolder.info_photo2.setHeightRatio(1);
			mHolder.info_photo3.setHeightRatio(1);
			
			convertView.setTag(mHolder);
		}
		
		holder = (Holder) convertView.getTag();
		bean = mList.get(position);
		
		// The logo field is turned into a full image URL, and default_avator2 is passed as the
		// fallback drawable.
		String logoUrl=Utils.getPhoneSecondEntiryUrl(bean.getLogo());
		
		ImageLoaderManager.displayImage(mContext,holder.header ,logoUrl, R.drawable.default_avator2,180,180);
		
		// Copied into finals so the three listeners below keep this item's ID and name after the
		// shared bean field has moved on to another row.
		final int secondEntityID=bean.getSecondEntityID();
		final String secondEntityName=bean.getSecondEntityName();
		
		holder.header.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SecondEntityDetailActivity.launch(mContext, secondEntityID,secondEntityName,0);
			}
		});
		holder.entity_title.setText(bean.getSecondEntityName());
		holder.entity_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SecondEntityDetailActivity.launch(mContext, secondEntityID,secondEntityName,0);
			}
		});
		
		/**
		 * 置顶图标
		 */
		if (bean.getIsTop()==0) {
			holder.topIcon.setVisibility(View.GONE);
		}else {
			// The icon is hidden first and shown only when the top ID maps to a positive drawable
			// ID, so a top item whose ID has no image shows no icon.
			holder.topIcon.setVisibility(View.GONE);
			int imgID=Utils.getImageByTopId(bean.getTopID());
			if (imgID>0) {
				holder.topIcon.setImageResource(imgID);
				holder.topIcon.setVisibility(View.VISIBLE);
			}
		}
		/**
		 * 网店logo
		 */
		holder.webShopLogo.setVisibility(View.GONE);
		// The logo appears only when the URL type is positive and the URL is non-empty. Otherwise
		// it stays GONE, and a listener left from an earlier item cannot receive taps.
		if (bean.getWebURLType()>0&&bean.getWebURL()!=null&&!bean.getWebURL().equals("")) {
			holder.webShopLogo.setVisibility(View.VISIBLE);
			holder.webShopLogo.setImageResource(Utils.getWebShopLogByWebURLType(bean.getWebURLType()));
			bean.getWebURL();
			holder.webShopLogo.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SecondEntityDetailActivity.launch(mContext, secondEntityID,secondEntityName,0);
				}
			});
		}
		/**
		 * 地址
		 */
		if ((bean.getAreaName()+bean.getAddress()).trim().equals("")) {
			// With no area or street text, the row shows the web URL without the pin icon. The
			// listener is cleared so a recycled row cannot open a map for the previous item's
			// address.
			holder.img_address.setVisibility(View.GONE);
			holder.address.setText(bean.getWebURL());
			holder.ll_map.setOnClickListener(null);
		}else {
			holder.img_address.setVisibility(View.VISIBLE);
			holder.address.setText(bean.getAreaName()+bean.getAddress());
			// The map search uses the full address including province and city, while the row
			// shows only area plus street. These are joined with no separator: area "X" and
			// address "Y" display as "XY".
			final String addressString=bean.getProvinceName()+bean.getCityName()+bean.getAreaName()+bean.getAddress();
			if (addressString!=null&&!addressString.equals("")) {
				holder.ll_map.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Utils.startMapByBrowser(mContext, addressString);
					}
				});
			}
		}
		holder.publishTime.setText(bean.getAddTimeString());//发布时间显示
		/*
		 * 详细内容
		 */
		//点进去逻辑
		holder.ll_info.setVisibility(View.VISIBLE);
		// Captured for the same reason as the entity ID; the detail screen receives them as the
		// informationID and informationName extras.
		final int inforId=bean.getInformationID();
		final String inforName=bean.getInformationName();
		holder.ll_info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(mContext, PlazaInformationDetailActivity.class);
				mIntent.putExtra("informationID", inforId);
				mIntent.putExtra("informationName", inforName);
				mContext.startActivity(mIntent);
			}
		});
		if (bean.getContent()!=null&&!bean.getContent().equals("")) {
			holder.infoContent.setVisibility(View.VISIBLE);
			holder.infoContent.setText(bean.getContent());
		}else {
			holder.infoContent.setVisibility(View.GONE);
		}
		/*
		 * 图片显示
		 */
		
		String infoUrl=bean.getPhotoURL();
		
		// All photo slots are reset before the URLs are checked. Frames use INVISIBLE rather than
		// GONE, so an empty slot keeps its place in the row.
		holder.ll_infophoto.setVisibility(View.GONE);
		holder.fl_info_photo1.setVisibility(View.INVISIBLE);
		holder.fl_info_photo2.setVisibility(View.INVISIBLE);
		holder.fl_info_photo3.setVisibility(View.INVISIBLE);
		
		// Indexes 0 to 2 request the first three small image URLs from the same photo field; a
		// null result leaves that slot empty.
		String url1=Utils.getPhoneInformationPlazaEntiryUrlSmall(infoUrl, 0);
		String url2=Utils.getPhoneInformationPlazaEntiryUrlSmall(infoUrl, 1);
		String url3=Utils.getPhoneInformationPlazaEntiryUrlSmall(infoUrl, 2);
		if (url1!=null) {
			// Only the first URL makes the whole photo row visible; the second and third checks
			// reveal just their own frames.
			holder.ll_infophoto.setVisibility(View.VISIBLE);
			holder.fl_info_photo1.setVisibility(View.VISIBLE);
			ImageLoaderManager.displayImage(mContext,holder.info_photo1 ,url1, R.drawable.default_image_m2,150,150);
		}
		if (url2!=null) {
			holder.fl_info_photo2.setVisibility(View.VISIBLE);
			ImageLoaderManager.displayImage(mContext,holder.info_photo2 ,url2, R.drawable.default_image_m2,150,150);
		}
		if (url3!=null) {
			holder.fl_info_photo3.setVisibility(View.VISIBLE);
			ImageLoaderManager.displayImage(mContext,holder.info_photo3 ,url3, R.drawable.default_image_m2,150,150);
		}

		return convertView;
	}
	public class Holder{
		ImageView topIcon;
		ImageView header;
		TextView entity_title;
		ImageView webShopLogo;
		LinearLayout ll_map;
		ImageView img_address;
		TextView address;
		LinearLayout ll_info;
		TextView infoContent;
		LinearLayout ll_infophoto;
		FrameLayout fl_info_photo1;
		FrameLayout fl_info_photo2;
		FrameLayout fl_info_photo3;
		DynamicHeightImageView info_photo1;
		DynamicHeightImageView info_photo2;
		DynamicHeightImageView info_photo3;
		TextView publishTime;
		
		
		
	}

}
