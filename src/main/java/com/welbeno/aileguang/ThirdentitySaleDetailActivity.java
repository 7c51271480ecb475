/*
 * Shows the detail page for one third-entity sale item, identified by the int extra that launch
 * stores, and lets a logged-in user buy it. onCreate binds views once in initViews and then
 * initData fetches the item for the current user; the response flows into refreshUI, which fills
 * the name, the introduction and an auto-playing image pager. The fetched bean is kept in mBean,
 * and confirmSale does nothing until it is set. onResume and displayNetErrorPage both re-run the
 * fetch, so initData cancels any earlier request before it starts a new one.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.ThirdEntityImagesAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.AutoPlayOnPageChangeListener;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.model.GebagGoodsDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;

public class ThirdentitySaleDetailActivity extends BaseFragmentActivity  implements TopBar.BackAware, View.OnClickListener, Utils.NetErrorPage {
	private MyTopBar mTopBar;
	
	private TextView entityName;
	private TextView introduction;
	private ImageViewPager mImagesViewPager;
	private ThirdEntityImagesAdapter mImagesPagerAdapter;
	private ArrayList<String> mPhotos;
	private AutoPlayOnPageChangeListener autoPlayOnPageChangeListener;
	private SimpleIndicator mImagesIndicator;
	private Button see_around;
	private Button confirm_sale;
	private LinearLayout ll_bottom;
 	/**
 	 * Group ID sent with every detail request; nothing in this class changes it from 0.
 	 */
 	private int mGroupID=0;
 	/**
 	 * User whose view was last loaded; onResume compares it with the current user to decide
 	 * whether to reload.
 	 */
 	private int mUserID;
 	private int mThirdEntityID;
 	/**
 	 * Detail from the last successful fetch; while it is null the buy button has no effect.
 	 */
 	private GebagGoodsDetail mBean = null;
 	private ApiRequest<?> mRequest;
 	private Guser gUser;
	
	
	/**
	 * Starts this screen for one item; the ID travels under "extra_id", the same key onCreate
	 * reads.
	 */
	public static void launch(Context context, int thirdEntityID) {
        Intent intent = new Intent(context, ThirdentitySaleDetailActivity.class);
        intent.putExtra("extra_id", thirdEntityID);
        context.startActivity(intent);
    }
	
	
	@Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_thirdentity_sale_detail);
		// Falls back to -1 when the extra is missing, and that value is still sent to the server.
		mThirdEntityID=getIntent().getIntExtra("extra_id", -1);
		initViews();
		initData();
	}
	
	@Override
	protected void onResume() {
		gUser = UserManager.getInstance().getUser(this);
		// Reloads only when someone is logged in and is a different user from the one last loaded,
		// for example after returning from the LoginActivity that confirmSale opens.
		if(gUser != null && mUserID != gUser.getUserID()){
			initData();
		}
		super.onResume();
	}
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(Utils.titleFormat(""));

		mImagesViewPager = (ImageViewPager) findViewById(R.id.imagesViewPager);
		mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
		mImagesViewPager.setHeightRatio(IMAGE_RATIO);

		mImagesIndicator = (SimpleIndicator) findViewById(R.id.imagesIndicator);
		autoPlayOnPageChangeListener = new AutoPlayOnPageChangeListener(this,
				mImagesViewPager, mImagesIndicator);

		mImagesViewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mPhotos != null) {
					AutoImagesActivity.launch(ThirdentitySaleDetailActivity.this, mPhotos, position);
				}
			}
		});
		
		entityName = (TextView) findViewById(R.id.entityName);
		introduction = (TextView) findViewById(R.id.introduction);
		see_around = (Button) findViewById(R.id.see_around);
		see_around.setOnClickListener(this);
		confirm_sale = (Button) findViewById(R.id.confirm_sale);
		confirm_sale.setOnClickListener(this);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.see_around:
				// Viewing nearby items is not handled here; it only reports the waiting message
				// through Validator.onError.
				Validator.onError(this, getString(R.string.sale_detail_waiting));
				break;
			case R.id.confirm_sale:
				confirmSale();
				break;
		}
	}
	
	private void initData() {
		// A logged-out user sends an empty session key, and mUserID keeps its last value, 0 if no
		// one has logged in yet.
		String sessionkey = "";
		gUser = UserManager.getInstance().getUser(this);
		if(gUser!=null){
			mUserID = gUser.getUserID();
			sessionkey = gUser.getSessionkey();
			// The buy bar needs a positive second-entity ID, because confirmSale buys on that
			// entity's behalf. When no one is logged in, the bar keeps the visibility it already
			// had.
			if(gUser.getSecondEntityID()<=0){
				ll_bottom.setVisibility(View.GONE);
			}else{
				ll_bottom.setVisibility(View.VISIBLE);
			}
		}
		
		startLoading();
		// Drops any fetch still in flight, so an older response cannot overwrite the newer one.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory.getApi(this).getECommodityInfoByID(this, mUserID,
				mGroupID, mThirdEntityID, sessionkey, 
				new Response.Listener<ApiResponse<GebagGoodsDetail>>() {
					@Override
					public void onResponse(ApiResponse<GebagGoodsDetail> res) {
						stopLoading();
						if (ApiRequest.handleResponse(ThirdentitySaleDetailActivity.this, res)) {
							GebagGoodsDetail g = res.getFirstObject();
							// A successful response with no object shows the error view instead of
							// the detail.
							if (g == null) {
								Utils.displayErrorView(ThirdentitySaleDetailActivity.this,
										R.string.error_title_ebag_goods);
							} else {
								mBean = g;
								refreshUI(g);
							}
							stopLoading();
						}
					}
		}, ApiRequest.getNetErrorListener(this, mLoadingDialog));
	}
	
	protected void refreshUI(GebagGoodsDetail bean) {
		if(bean!=null){
			gUser = UserManager.getInstance().getUser(this);
			
			entityName.setText(bean.getThirdEntityName());
			introduction.setText(bean.getIntroduction());

			String images = bean.getPhotoURL();
			// With no photo string the method returns early and leaves any earlier pager content
			// in place.
			if (images == null || images.equals("")) {
				return;
			}

			try {
				mPhotos = new ArrayList<String>();
				// Photo paths arrive as one comma-separated string; "a.jpg,b.jpg" becomes two URLs
				// built by Utils.getEbagUrl.
				String[] imageArray = images.split(",");
				for (int i = 0; i < imageArray.length; i++) {
					mPhotos.add(Utils.getEbagUrl(imageArray[i]));
				}

				if (mPhotos.size() > 0) {
					mImagesPagerAdapter = new ThirdEntityImagesAdapter(this,
							getSupportFragmentManager(), mPhotos);
					mImagesViewPager.setAdapter(mImagesPagerAdapter);
					mImagesIndicator.initView(mImagesPagerAdapter.getCount());
					// Two or more photos start auto-play. A single photo hides the indicator but
					// keeps its space, because it is set INVISIBLE rather than GONE.
					if (mPhotos.size() > 1) {
						autoPlayOnPageChangeListener.play();
					} else {
						mImagesIndicator.setVisibility(View.INVISIBLE);
					}
				} else {// empty
					mImagesViewPager.setVisibility(View.GONE);
					mImagesIndicator.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void confirmSale() {
		if(mBean !=null){
			gUser = UserManager.getInstance().getUser(this);
			if(gUser == null){
				Intent intent=new Intent(this, LoginActivity.class);
	            // Opens login with request code 18; the purchase is not retried here, so the user
	            // has to tap again after logging in.
	            startActivityForResult(intent, 18);
			}else{
				// The selected state marks a purchase in flight, so repeated taps send only one
				// request until a response or error clears it.
				if(!confirm_sale.isSelected()){
					confirm_sale.setSelected(true);
					ApiFactory.getApi(this).buyECommodity(this, gUser.getSecondEntityID(), mThirdEntityID, 
							gUser.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									confirm_sale.setSelected(false);
									if (ApiRequest.handleResponse(ThirdentitySaleDetailActivity.this, res)) {
										// After a successful buy the button stays disabled and
										// relabelled for the rest of this screen's life.
										confirm_sale.setEnabled(false);
										confirm_sale.setText(R.string.sale_detail_be_saled);
									}
								}
					}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									confirm_sale.setSelected(false);
									error.printStackTrace();
									Toast.makeText(ThirdentitySaleDetailActivity.this,
						                    R.string.msg_error_network, Toast.LENGTH_SHORT).show();
								}
					});
				}
			}
		}
	}

	/**
	 * Passed to the image pager as its height ratio in initViews.
	 */
	private final double IMAGE_RATIO = 1;

	/**
	 * Only page selection matters here: it moves the indicator dot to the shown page.
	 */
	private ViewPager.OnPageChangeListener mImageViewPagerChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			mImagesIndicator.onChange(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	@Override
	public void displayNetErrorPage() {
		// Sets the layout again and rebinds every view field before reloading, because initData
		// and refreshUI write to the views that initViews finds.
		setContentView(R.layout.activity_thirdentity_sale_detail);
		initViews();
		initData();
	}


}
