/*
 * Binds each Ggroup to a list row showing its head image, name, commodity count, an optional badge
 * and up to three commodity previews, plus a strip that offers buy, offers cancel, names the
 * current holder or stays hidden, chosen from the current Guser and the group's lock state. Child
 * views are looked up once per inflated row and kept in a Holder stored as the view tag, so
 * recycled rows only rebind data. Taps on the row or a preview go through the shared
 * mOnClickListener to detail screens. Taps on the strip go through BuyOnClickListener, which opens
 * a confirm dialog through showBottomDialog. The dialog's confirm button calls handleEbag, which
 * updates the Ggroup in place and redraws the row on success.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.EBagDetailActivity;
import com.welbeno.aileguang.EBagGoodsDetailActivity;
import com.welbeno.aileguang.GroupListActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.model.Gcommodity;
import com.welbeno.aileguang.model.Ggroup;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class GroupAdapter extends BaseListAdapter<Ggroup> {

	/**
	 * Current user, possibly null. When null or not of type 2, getView never shows the buy or
	 * cancel buttons, so handleEbag, which reads this user's IDs, is only reached with a type-2
	 * user set.
	 */
	private Guser mGuser;
	/**
	 * Holds the dialog most recently built by showBottomDialog; its cancel button and handleEbag's
	 * success path both dismiss whatever this field holds at that moment.
	 */
	Dialog dialog;

	private InputMethodManager imm;
	/**
	 * Reassigned on every getView call from the row's tag; the local in the inflate branch shadows
	 * it, so after binding it refers to the Holder of the last row bound.
	 */
	Holder holder;
	public GroupAdapter(Context context,Guser guser) {
		super(context);

		mGuser = guser;


		imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		
	}

	/**
	 * Inflates item_group_list and fills a new Holder only when convertView is null; after that,
	 * new and recycled rows are rebound the same way from the tagged Holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_group_list, parent, false);
			Holder holder = new Holder();
			holder.ebag_layout = (RelativeLayout) view
					.findViewById(R.id.ebag_layout);
			holder.image_head_layout = (LinearLayout) view
					.findViewById(R.id.image_head_layout);

			holder.ebag_name_layout = (LinearLayout) view
					.findViewById(R.id.ebag_name_layout);
			holder.count_layout = (LinearLayout) view
					.findViewById(R.id.count_layout);
			holder.image_head = (ImageView) view.findViewById(R.id.image_head);

			holder.text_name = (TextView) view.findViewById(R.id.text_name);
			holder.text_count = (TextView) view.findViewById(R.id.text_count);
			holder.image_top = (ImageView) view.findViewById(R.id.image_top);
		
			holder.item1 = (LinearLayout) view.findViewById(R.id.item1);
			holder.item2 = (LinearLayout) view.findViewById(R.id.item2);
			holder.item3 = (LinearLayout) view.findViewById(R.id.item3);
			
			holder.item1_photo = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
			// The height ratio is set once per inflated row, so recycled rows keep it without
			// setting it again.
			holder.item1_photo.setHeightRatio(1);
			holder.item2_photo = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
			holder.item2_photo.setHeightRatio(1);
			holder.item3_photo = (DynamicHeightImageView) view.findViewById(R.id.item3_photo);
			holder.item3_photo.setHeightRatio(1);
			
			holder.item1_title = (TextView) view.findViewById(R.id.item1_title);
			holder.item2_title = (TextView) view.findViewById(R.id.item2_title);
			holder.item3_title = (TextView) view.findViewById(R.id.item3_title);
			
			holder.item1_count = (TextView) view.findViewById(R.id.item1_count);
			holder.item2_count = (TextView) view.findViewById(R.id.item2_count);
			holder.item3_count = (TextView) view.findViewById(R.id.item3_count);
		
			holder.buy_layout = (LinearLayout) view.findViewById(R.id.buy_layout);
			holder.buy = (Button) view.findViewById(R.id.buy);
			holder.cancel = (Button) view.findViewById(R.id.cancel);
		
			holder.buyer = (TextView) view.findViewById(R.id.buyer);
			holder.ll_be_buyed = (RelativeLayout) view.findViewById(R.id.ll_be_buyed);
			
			view.setTag(holder);
		}
		holder =(Holder)view.getTag();
		Ggroup bean = mList.get(position);

		// The group's photoUrl string is turned into a list and only its first entry is used; an
		// empty list leaves url null and default_head is passed as the fallback resource.
		List<String> urlList = Utils.convertStringToStringList(bean.getPhotoUrl());
		String url = null;
		if(urlList.size() > 0){
			url = Utils.getEbagUrl(urlList.get(0));
		}
		ImageLoaderManager.displayImage(mContext, holder.image_head,
				url, R.drawable.default_head,
				100, 100);
		// A null name sets empty text, so a recycled row does not keep the previous group's name.
		if (bean.getGroupName() != null) {
			holder.text_name.setText(bean.getGroupName());
		} else {
			holder.text_name.setText("");
		}

		holder.text_count.setText(String.format("商品数量：%d件",
				bean.getCountComm()));
		
		// topID 1 to 5 each pick one badge drawable and make it VISIBLE; any other value,
		// including 0, hides it with GONE. Every branch sets visibility because a recycled row may
		// have hidden the badge.
		int topID = bean.getTopID();
		switch (topID) {
		case 1:
			holder.image_top.setImageResource(R.drawable.image_notice);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.image_top.setImageResource(R.drawable.image_fine);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.image_top.setImageResource(R.drawable.image_hot);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.image_top.setImageResource(R.drawable.image_sentiment);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		case 5:
			holder.image_top.setImageResource(R.drawable.image_top);
			holder.image_top.setVisibility(View.VISIBLE);
			break;
		default:
			holder.image_top.setVisibility(View.GONE);
			break;
		}
		
		// The Ggroup tag lets mOnClickListener tell a row tap from a preview tap, which carries a
		// Gcommodity tag.
		holder.ebag_layout.setTag(bean);
		holder.ebag_layout.setOnClickListener(mOnClickListener);
		

		// Previews are filled in order from the first three commodities, and slots past the list
		// size become INVISIBLE rather than GONE, so they still take up space. For example, two
		// commodities fill item1 and item2 and hide item3; commodities past the third are not
		// shown.
		List<Gcommodity> list = bean.getCommodityList();
		if(list.size()<=0){
			holder.item1.setVisibility(View.INVISIBLE);
			holder.item2.setVisibility(View.INVISIBLE);
			holder.item3.setVisibility(View.INVISIBLE);
		}else{
			setItemView(holder.item1,holder.item1_photo,holder.item1_title,holder.item1_count,list.get(0),bean.getGroupID());
			if(list.size()>=2){
				setItemView(holder.item2,holder.item2_photo,holder.item2_title,holder.item2_count,list.get(1),bean.getGroupID());
			if(list.size()>=3){
				setItemView(holder.item3,holder.item3_photo,holder.item3_title,holder.item3_count,list.get(2),bean.getGroupID());
			}else{
				holder.item3.setVisibility(View.INVISIBLE);
			}
			}else{
				holder.item2.setVisibility(View.INVISIBLE);
				holder.item3.setVisibility(View.INVISIBLE);
			}
		}
		
		// Strip choice. With no user, with a user whose type is not 2, or when getFirstEntityID is
		// 0, lockState 1 shows the holder text and any other value hides the strip. Otherwise, a
		// locked group shows cancel or the holder text, and an unlocked group shows buy.
		if(mGuser ==null){
			if(bean.getLockState()==1){
				showBuyer(holder,bean);
			}else{
				hideBuy(holder);
			}
		}else{
		if(mGuser.getUserType() != 2){
			if(bean.getLockState() == 1){
				showBuyer(holder,bean);
			}else{
				hideBuy(holder);
			}

		}else
		{
			if(bean.getFirstEntityID() == 0){
				if(bean.getLockState() == 1){
					showBuyer(holder,bean);
				}else{
					hideBuy(holder);
				}
			}
			else{
				if(bean.getLockState() == 1){
					// Equal second entity IDs mean the lock belongs to this user, so cancel is
					// offered instead of the holder's name.
					if(mGuser.getSecondEntityID() == bean.getSecondEntityID()){
						showCancel(holder,bean);
					}else{
						showBuyer(holder,bean);
					}
				}else{
					showBuy(holder,bean);
				}
			}
		}
		}
		
		
		return view;
	}
	
	/**
	 * Setting the whole strip to GONE hides buy, cancel and the holder text at once, without
	 * changing their own visibility.
	 */
	private void hideBuy(Holder holder){
		holder.buy_layout.setVisibility(View.GONE);
	}
	
	/**
	 * Each show method sets all three strip children, because a recycled row may carry any earlier
	 * state. A fresh BuyOnClickListener is given this row's Holder, so the server reply in
	 * handleEbag redraws this row.
	 */
	private void showBuy(Holder holder,Ggroup bean){
		holder.buy_layout.setVisibility(View.VISIBLE);
		holder.buy.setVisibility(View.VISIBLE);
		holder.buy.setTag(bean);
		BuyOnClickListener buyOnClickListener = new BuyOnClickListener();
		buyOnClickListener.setInnerHolder(holder);
		holder.buy.setOnClickListener(buyOnClickListener);
		holder.cancel.setVisibility(View.GONE);
		holder.ll_be_buyed.setVisibility(View.GONE);
	}
	
	/**
	 * Mirrors showBuy: buy is hidden, and the cancel button gets the Ggroup tag and the listener.
	 */
	private void showCancel(Holder holder,Ggroup bean){
		holder.buy_layout.setVisibility(View.VISIBLE);
		holder.buy.setVisibility(View.GONE);
		holder.cancel.setVisibility(View.VISIBLE);
		holder.cancel.setTag(bean);
		BuyOnClickListener buyOnClickListener = new BuyOnClickListener();
		buyOnClickListener.setInnerHolder(holder);
		holder.cancel.setOnClickListener(buyOnClickListener);
		holder.ll_be_buyed.setVisibility(View.GONE);
	}
	
	/**
	 * The text is be_buyed_before, then the group's second entity name passed through
	 * TextUtil.truncate2 with 8 and "...", then be_buyed_after. Tapping the area opens that
	 * entity's detail through BuyOnClickListener.
	 */
	private void showBuyer(Holder holder,Ggroup bean){
		holder.buy_layout.setVisibility(View.VISIBLE);
		holder.buy.setVisibility(View.GONE);
		holder.cancel.setVisibility(View.GONE);
		holder.ll_be_buyed.setVisibility(View.VISIBLE);
		
		holder.buyer.setText(mContext.getString(R.string.be_buyed_before) + TextUtil.truncate2(bean.getSecondEntityName(), 8, "...") + mContext.getString(R.string.be_buyed_after));
		holder.ll_be_buyed.setTag(bean);
		BuyOnClickListener buyOnClickListener = new BuyOnClickListener();
		buyOnClickListener.setInnerHolder(holder);
		holder.ll_be_buyed.setOnClickListener(buyOnClickListener);
	}

	/**
	 * Binds one preview slot: the first photo URL, or null with default_sbgg_sp as fallback,
	 * loaded at 250 by 250; the title from getThirdEntityName; the count text; and a Gcommodity
	 * tag for mOnClickListener. Making the slot VISIBLE here undoes an INVISIBLE left by an
	 * earlier binding.
	 */
	private void setItemView(LinearLayout layout,DynamicHeightImageView imageView,TextView textTitle,
			TextView textCount,Gcommodity item,int groupID){
		
	
		List<String> urlList = Utils.convertStringToStringList(item.getPhotoUrl());
		String url_item1 = null;
		if(urlList.size() > 0){
			url_item1 = Utils.getEbagUrl(urlList.get(0));
		}
		ImageLoaderManager.displayImage(mContext, imageView,
				url_item1, R.drawable.default_sbgg_sp,
				250, 250);
		
		layout.setVisibility(View.VISIBLE);
		textTitle.setText(item.getThirdEntityName());
		textCount.setText(item.getFavoritedAndViewCount());
		
		layout.setTag(item);
		layout.setOnClickListener(mOnClickListener);
	}
	/**
	 * Shared by every row and preview; the tag's type picks the target. A Ggroup tag opens
	 * EBagDetailActivity with name and group ID, a Gcommodity tag opens EBagGoodsDetailActivity
	 * with its group and third entity IDs, and any other tag only hides the keyboard.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			hideInput();
			if(v.getTag() instanceof Ggroup)
			{
				Ggroup bean = (Ggroup) v.getTag();
				EBagDetailActivity.launch(mContext, bean.getGroupName(),bean.getGroupID());
			}else if(v.getTag() instanceof Gcommodity){
				Gcommodity bean = (Gcommodity) v.getTag();
				EBagGoodsDetailActivity.launch(mContext, bean.getGroupID(),bean.getThirdEntityID());
			}
		}
	};

	/**
	 * View references for one inflated row, stored as that row's tag.
	 */
	public class Holder {
		public RelativeLayout ebag_layout;
		public LinearLayout image_head_layout;
		public LinearLayout ebag_name_layout;
		public LinearLayout count_layout;
		public ImageView image_head;
		public TextView text_name;
		public TextView text_count;
		public ImageView image_top;
		
		public LinearLayout item1;
		public LinearLayout item2;
		public LinearLayout item3;
		public DynamicHeightImageView item1_photo;
		public DynamicHeightImageView item2_photo;
		public DynamicHeightImageView item3_photo;
		public TextView item1_title;
		public TextView item2_title;
		public TextView item3_title;
		public TextView item1_count;
		public TextView item2_count;
		public TextView item3_count;
	
		
		public LinearLayout buy_layout;
		public Button buy;
		public Button cancel;
		
		public TextView buyer;
		public RelativeLayout ll_be_buyed;
		
		
		
	}

	/**
	 * Builds a WheelView.MyDialog from popupwindow_delete with the given title resource, stores it
	 * in dialog and shows it. mContext is cast to Activity to reach its layout inflater.
	 */
	public void showBottomDialog(int res,View.OnClickListener listener) {

		View myView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.popupwindow_delete, null);

		dialog = new WheelView.MyDialog(mContext,
				myView);

		TextView title = (TextView) myView.findViewById(R.id.title);
		title.setText(res);

		Button delete = (Button) myView.findViewById(R.id.delete);
		ColorStateList csl = (ColorStateList)mContext.getResources().getColorStateList(R.color.black);
		delete.setTextColor(csl);
		delete.setText(R.string.ebag_pop_button_confirm);

		// The confirm button runs the caller's listener and does not dismiss the dialog itself;
		// handleEbag dismisses it only after a reply with code 0, so any other reply leaves it
		// open.
		delete.setOnClickListener(listener);

		Button cancel = (Button) myView.findViewById(R.id.cancel);
		cancel.setText(R.string.ebag_pop_button_cancel);

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (dialog != null || dialog.isShowing()) {

					dialog.dismiss();
				}

			}
		});

		dialog.show();
	}
	
	
	
	/**
	 * Strip listener bound to one row; innerHolder is that row's Holder, passed on to handleEbag
	 * so the reply redraws the same row. It dispatches on the clicked view's ID: cancel and buy
	 * ask for confirmation and then call handleEbag with isBuy 1 or 0, while the holder area opens
	 * SecondEntityDetailActivity at once.
	 */
	public class BuyOnClickListener implements View.OnClickListener {

		private Holder innerHolder;

		public Holder getInnerHolder() {
			return innerHolder;
		}

		public void setInnerHolder(Holder innerHolder) {
			this.innerHolder = innerHolder;
		}

		@Override
		public void onClick(View v) {
			// Every view this listener is set on carries its Ggroup as tag, set by the show
			// methods.
			final Ggroup bean = (Ggroup)v.getTag(); 
			switch (v.getId()) {
			case R.id.cancel:
				
				showBottomDialog(R.string.ebag_pop_title_cancel,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleEbag(innerHolder, bean, 1);
					}
				});
				break;
			case R.id.buy:
				showBottomDialog(R.string.ebag_pop_title_buy,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleEbag(innerHolder, bean, 0);
					}
				});
				break;
			case R.id.ll_be_buyed:
				SecondEntityDetailActivity.launch(mContext, bean.getSecondEntityID(), bean.getSecondEntityName(),0);
				break;
			default:
				break;
			}
		}

	}
	
	/**
	 * Sends buyEBag with the group ID, the user's second entity ID and user ID, isBuy (0 to buy, 1
	 * to cancel) and an empty string. On code 0, a buy locks the bean to the user's second entity
	 * and shows cancel, and a cancel sets lockState and the entity ID to 0 and shows buy. The bean
	 * is changed in place, so later getView calls keep the new state. Other codes show
	 * res.getMsg() in a toast, and request errors go to ApiRequest.getErrorListener.
	 */
	private void handleEbag(final Holder holder, final Ggroup bean, final int isBuy) {
		ApiFactory.getApi(mContext)
		.buyEBag(mContext, bean.getGroupID(),
				mGuser.getSecondEntityID(), mGuser.getUserID(),isBuy,"",
				new Response.Listener<ApiResponse<Void>>() {

					@Override
					public void onResponse(ApiResponse<Void> res) {
						// When handleResponse returns false, neither the bean, the row nor the
						// dialog is touched.
						if (ApiRequest.handleResponse(mContext, res)) {
							if (res.getCode() == 0) {
								if(isBuy == 0){
									bean.setLockState(1);
									bean.setSecondEntityID(mGuser.getSecondEntityID());
									showCancel(holder, bean);
								}else if(isBuy == 1){
									bean.setLockState(0);
									bean.setSecondEntityID(0);
									showBuy(holder, bean);
								}
								if (dialog != null || dialog.isShowing()) {

									dialog.dismiss();
								}
							} else {
								Toast.makeText(
										mContext.getApplicationContext(),
										res.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

					}
				}, ApiRequest.getErrorListener(mContext));
	}
	
	/**
	 * Hides the soft keyboard through the decor view's window token; the cast means mContext must
	 * be a GroupListActivity whenever a row or preview is tapped.
	 */
	private void hideInput(){
		imm.hideSoftInputFromWindow(((GroupListActivity)mContext).getWindow().getDecorView().getWindowToken(), 0);
	}
}
