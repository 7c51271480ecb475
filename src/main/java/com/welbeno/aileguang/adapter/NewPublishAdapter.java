/*
 * Binds each GnewPublish item to a recycled item_newpublish row. Every row shows the second
 * entity's logo and name, an optional web-shop logo, an address or web URL, and the publish time.
 * Below that it shows either an information block (disType 1), with text and up to three photos,
 * or up to three product tiles taken from the entity list. Taps open the second-entity detail, a
 * browser map, the information detail or a product detail. Each optional view is reset before
 * binding because a recycled row still holds the previous item's state.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.PlazaInformationDetailActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GnewPubEntity;
import com.welbeno.aileguang.model.GnewPublish;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class NewPublishAdapter extends BaseListAdapter<GnewPublish> {
	/**
	 * Reassigned from the row's tag on every getView call, so it only ever points at the row
	 * currently being bound.
	 */
	Holder holder;

	/**
	 * Overwritten for every row, so the click listeners capture final locals instead of reading
	 * this field later.
	 */
	private GnewPublish bean;
	private Context mContext;

	public NewPublishAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_newpublish, parent, false);
			// The holder is built once per inflated row and stored as the row's tag, so recycled
			// rows skip all of the findViewById lookups.
			holder = new Holder();
			holder.header = (ImageView) convertView.findViewById(R.id.header);
			holder.entity_title = (TextView) convertView.findViewById(R.id.entity_title);
			holder.webShopLogo = (ImageView) convertView.findViewById(R.id.webShopLogo);
			holder.ll_map = (LinearLayout) convertView.findViewById(R.id.ll_map);
			holder.img_address = (ImageView) convertView.findViewById(R.id.img_address);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			
			holder.ll_entity = (LinearLayout) convertView.findViewById(R.id.ll_entity);
			
			//添加的资讯信息
			holder.ll_info = (LinearLayout) convertView.findViewById(R.id.ll_info);
			//商品信息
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
			
			//资讯
			holder.infoContent = (TextView) convertView.findViewById(R.id.infoContent);
			//资讯附带的3张图片
			holder.ll_infophoto = (LinearLayout) convertView.findViewById(R.id.ll_infophoto);
			holder.fl_info_photo1 = (FrameLayout) convertView.findViewById(R.id.fl_info_photo1);
			holder.fl_info_photo2 = (FrameLayout) convertView.findViewById(R.id.fl_info_photo2);
			holder.fl_info_photo3 = (FrameLayout) convertView.findViewById(R.id.fl_info_photo3);
		    holder.info_photo1 = (DynamicHeightImageView) convertView.findViewById(R.id.info_photo1);
		    holder.info_photo2 = (DynamicHeightImageView) convertView.findViewById(R.id.info_photo2);
		    holder.info_photo3 = (DynamicHeightImageView) convertView.findViewById(R.id.info_photo3);
		    
			holder.publishTime = (TextView) convertView.findViewById(R.id.publishTime);
			// All six image views get a height ratio of 1.0 once, at inflation, because the ratio
			// is the same for every item.
			holder.entity1_photo.setHeightRatio(1.0);
			holder.entity2_photo.setHeightRatio(1.0);
			holder.entity3_photo.setHeightRatio(1.0);
			holder.info_photo1.setHeightRatio(1.0);
			holder.info_photo2.setHeightRatio(1.0);
			holder.info_photo3.setHeightRatio(1.0);
			convertView.setTag(holder);
		}

		// Read back from the tag on both paths, so a freshly inflated row and a recycled row are
		// bound the same way.
		holder = (Holder) convertView.getTag();
		bean = mList.get(position);
		// The logo name is turned into a full URL by Utils before it is handed to the image
		// loader.
		String imgId = Utils.getPhoneSecondEntiryUrl(bean.getLogo());
		ImageLoaderManager.displayImage(mContext, holder.header, imgId,
				R.drawable.default_avator2,180,180);
		// Captured as finals so the header, title and shop-logo listeners all open this row's
		// second entity, even after bean has moved on to another row.
		final int secondEntityID = bean.getSecondEntityID();
		final String secondEntityName = bean.getSecondEntityName();
		holder.header.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				//跳转到二级实体详情
				SecondEntityDetailActivity.launch(mContext, secondEntityID, secondEntityName,0);
			}
		});
		holder.entity_title.setText(bean.getSecondEntityName());
		// Caps the title width at 13 ems.
		holder.entity_title.setMaxEms(13);
		holder.entity_title.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				//跳转到二级实体详情
				SecondEntityDetailActivity.launch(mContext, secondEntityID, secondEntityName,0);
			}
		});
		
		//webShopLogo
		holder.webShopLogo.setVisibility(View.GONE);
		// The logo shows only when the URL type is positive and the URL is non-null and non-empty;
		// the GONE set just above resets a recycled row first. Example: type 0 with any URL keeps
		// the logo hidden.
		if(bean.getWebUrlType()>0&&bean.getWebURL()!=null&&!bean.getWebURL().equals("")){
			holder.webShopLogo.setVisibility(View.VISIBLE);
			// The drawable is chosen from the URL type by Utils.
			holder.webShopLogo.setImageResource(Utils.getWebShopLogByWebURLType(bean.getWebUrlType()));
			bean.getWebURL();
			holder.webShopLogo.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					//跳转到二级实体详情
					SecondEntityDetailActivity.launch(mContext, secondEntityID, secondEntityName,0);
				}
			});
		}
		
		//地址
		if (!(bean.getAreaName()+bean.getAddress()).trim().equals("")) {
			holder.img_address.setVisibility(View.VISIBLE);
			// The visible text is area plus address, while the map query also puts province and
			// city in front. Example: area "A" and address "B" display "AB".
			holder.address.setText(bean.getAreaName()+bean.getAddress());
			//点击直接进入地图
			final String addressString=bean.getProvinceName()+bean.getCityName()+bean.getAreaName()+bean.getAddress();
			if (addressString!=null&&!addressString.equals("")) {
				holder.ll_map.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Utils.startMapByBrowser(mContext, addressString);
					}
				});
			}
		}else {
			// With no address, the marker is hidden and the map listener is cleared so a recycled
			// row cannot open an old address; the address field then shows the web URL instead.
			holder.img_address.setVisibility(View.GONE);
			holder.ll_map.setOnClickListener(null);
			holder.address.setText(bean.getWebURL());
		}
		
		
		
		//发布时间
		holder.publishTime.setText(bean.getAddTimeString());
	
		// Every optional block is hidden before the branch below picks one. Tiles and photo slots
		// use INVISIBLE so they keep their layout space and the later slots stay in fixed columns,
		// while the enclosing groups use GONE and collapse.
		holder.ll_info.setVisibility(View.GONE);
		holder.infoContent.setVisibility(View.GONE);
		holder.ll_infophoto.setVisibility(View.GONE);
		holder.fl_info_photo1.setVisibility(View.INVISIBLE);
		holder.fl_info_photo2.setVisibility(View.INVISIBLE);
		holder.fl_info_photo3.setVisibility(View.INVISIBLE);
		holder.ll_entity.setVisibility(View.GONE);
		holder.entity1.setVisibility(View.INVISIBLE);
		holder.entity2.setVisibility(View.INVISIBLE);
		holder.entity3.setVisibility(View.INVISIBLE);
		
		// disType 1 selects the information layout; any other value falls through to the product
		// list.
		if (bean.getDisType()==1) {//自定义的资讯信息
			holder.ll_info.setVisibility(View.VISIBLE);
			// One photo field holds the information photos, and Utils picks them out by index 0 to
			// 2 below.
			String infoUrl = bean.getNewPubInfo().getPhotoURL();
			// The text view is shown only for non-null, non-empty content, so otherwise it stays
			// GONE from the reset above.
			if(bean.getNewPubInfo().getContent()!=null&&!bean.getNewPubInfo().getContent().equals("")){
				holder.infoContent.setVisibility(View.VISIBLE);
				holder.infoContent.setText(bean.getNewPubInfo().getContent());
			}
			
			final int inforId = bean.getNewPubInfo().getInformationID();
			final String inforName = bean.getNewPubInfo().getInformationName();
			holder.ll_info.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The ID and name are passed to the detail screen under the keys informationID
					// and informationName.
					Intent mIntent = new Intent(mContext,PlazaInformationDetailActivity.class);
					mIntent.putExtra("informationID", inforId);
					mIntent.putExtra("informationName", inforName);
					mContext.startActivity(mIntent);
				}
			});
			
			// A null URL leaves its slot INVISIBLE. Example: with two photos, url3 is null, so the
			// third slot keeps its space but stays blank.
			String url1 = Utils.getPhoneInformationPlazaEntiryUrlSmall(infoUrl, 0);
			String url2 = Utils.getPhoneInformationPlazaEntiryUrlSmall(infoUrl, 1);
			String url3 = Utils.getPhoneInformationPlazaEntiryUrlSmall(infoUrl, 2);
			
			if (url1!=null) {
				// Only a non-null first URL makes the photo strip visible; if url1 is null, the
				// strip stays GONE even when url2 or url3 is set.
				holder.ll_infophoto.setVisibility(View.VISIBLE);
				holder.fl_info_photo1.setVisibility(View.VISIBLE);
				ImageLoaderManager.displayImage(mContext, holder.info_photo1, url1,
						R.drawable.default_image_m2,150,150);
			}
			if (url2!=null) {
				holder.fl_info_photo2.setVisibility(View.VISIBLE);
				ImageLoaderManager.displayImage(mContext, holder.info_photo2, url2,
						R.drawable.default_image_m2,150,150);
			}
			if(url3!=null){
				holder.fl_info_photo3.setVisibility(View.VISIBLE);
				ImageLoaderManager.displayImage(mContext, holder.info_photo3, url3,
						R.drawable.default_image_m2,150,150);
			}
			
		}else {
			// Final so that each tile's listener can read the list when it is tapped.
			final List<GnewPubEntity> entityList = bean.getEntityList();
			// A null list leaves the whole product block GONE.
			if (entityList != null) {
				// 商品列表
				if (entityList.size() > 0) {
					// An empty list never reaches this line, so the block stays hidden.
					holder.ll_entity.setVisibility(View.VISIBLE);
					holder.entity1.setVisibility(View.VISIBLE);
					
					// The photo URL is first reduced to its small version, then combined with the
					// second entity's ID.
					String url1 = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entityList.get(0).getPhotoURL()),bean.getSecondEntityID());
					ImageLoaderManager.displayImage(mContext, holder.entity1_photo, url1,
							R.drawable.default_image_m2,150,150);
					holder.entity1_title.setText(entityList.get(0).getThirdEntityName());
					holder.entity1_price.setText(entityList.get(0).getPrice());
					
					holder.entity1.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							//直接到达商品详情
							ThirdEntityDetailActivity.launch(mContext,entityList.get(0).getThirdEntityID(), entityList.get(0).getThirdEntityName());
						}
					});
				}
				
				// Example: a list of size 2 shows tiles 1 and 2, and tile 3 stays INVISIBLE from
				// the reset.
				if (entityList.size() > 1) {
					holder.entity2.setVisibility(View.VISIBLE);
					String url2 = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entityList.get(1).getPhotoURL()),bean.getSecondEntityID());
					ImageLoaderManager.displayImage(mContext, holder.entity2_photo, url2,
							R.drawable.default_image_m2,150,150);
					holder.entity2_title.setText(entityList.get(1).getThirdEntityName());
					holder.entity2_price.setText(entityList.get(1).getPrice());
					
					holder.entity2.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ThirdEntityDetailActivity.launch(mContext,entityList.get(1).getThirdEntityID(), entityList.get(1).getThirdEntityName());
						}
					});
				}
				
				// At most three products are shown; entries past index 2 are ignored.
				if(entityList.size()>2){
					holder.entity3.setVisibility(View.VISIBLE);
					String url3 = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(entityList.get(2).getPhotoURL()),bean.getSecondEntityID());
					ImageLoaderManager.displayImage(mContext, holder.entity3_photo, url3,
							R.drawable.default_image_m2,150,150);
					holder.entity3_title.setText(entityList.get(2).getThirdEntityName());
					holder.entity3_price.setText(entityList.get(2).getPrice());
					
					holder.entity3.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ThirdEntityDetailActivity.launch(mContext,entityList.get(2).getThirdEntityID(), entityList.get(2).getThirdEntityName());
						}
					});
					
				}
				
			}
		}
		
		
		return convertView;
	}

	//DP转换
	public int px2dip(Context context, float pxValue) {
		// Divides by the screen density and adds 0.5 before truncating, which rounds to the
		// nearest value. Example: 300 px at density 2.0 gives 150.5, which becomes 150; 301 px
		// gives 151.0, which becomes 151.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Caches one inflated row's view references so that binding needs no lookups.
	 */
	public class Holder {
		ImageView header;	//头像
		ImageView webShopLogo;//网店的logo
		LinearLayout ll_map;//地图布局
		ImageView img_address;//地图标记
		TextView address;	//地址
		TextView entity_title; //二级实体标题 
		LinearLayout ll_entity;//3个商品的布局视图
		
		LinearLayout ll_info;//添加的资讯信息布局视图
		
		LinearLayout entity1; //实体1
		DynamicHeightImageView entity1_photo;
		TextView entity1_title;
		TextView entity1_price;
		LinearLayout entity2; //实体2
		DynamicHeightImageView entity2_photo;
		TextView entity2_title;
		TextView entity2_price;
		LinearLayout entity3; //实体3
		DynamicHeightImageView entity3_photo;
		TextView entity3_title;
		TextView entity3_price;
		TextView infoContent;//资讯内容
		
		LinearLayout ll_infophoto;//资讯图片3视图
		FrameLayout fl_info_photo1;
		FrameLayout fl_info_photo2;
		FrameLayout fl_info_photo3;
		
		DynamicHeightImageView info_photo1;//资讯图片1
		DynamicHeightImageView info_photo2;//资讯图片2
		DynamicHeightImageView info_photo3;//资讯图片3
		
		TextView publishTime;//发布时间
	}
}
