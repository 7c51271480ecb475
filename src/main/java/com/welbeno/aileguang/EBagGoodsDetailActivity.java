/*
 * Shows the detail page for one goods item inside a group, identified by a group ID and an item ID
 * taken from the launch Intent. initData sends both IDs to the API with the current user's ID and
 * session key. refreshUI then fills the name, like and view counts, the favorite icon, the
 * introduction and an auto-playing image pager from the result. mBean holds the last loaded
 * detail, and store() toggles its like state on the server, patching the count and icon locally on
 * success. onResume reloads when the logged-in user differs from mUserID, and displayNetErrorPage
 * rebuilds the layout and loads again.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ThirdEntityImagesAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.AutoPlayOnPageChangeListener;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.model.GebagGoodsDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;

public class EBagGoodsDetailActivity extends BaseFragmentActivity implements TopBar.BackAware, View.OnClickListener,
		Utils.NetErrorPage {

	/**
	 * Key for the group ID extra; the item ID uses the literal "extra_id", so launch and onCreate
	 * must keep the same literal.
	 */
	private final static String EXTRA_GROUPID = "extra_groupid";

	private MyTopBar mTopBar;
	private int mGroupID;
	private int mThirdEntityID;
	/**
	 * Stays null until a load succeeds; store() ignores taps until then.
	 */
	private GebagGoodsDetail mBean = null;
	/**
	 * User ID sent with the last detail request; it keeps the int default 0 while nobody has
	 * logged in, and onResume compares it to detect a user change.
	 */
	private int mUserID;

	/**
	 * Latest detail request, cancelled before each new one so only one load is pending at a time.
	 */
	private ApiRequest<?> mRequest;
	private TextView entityName, love, viewcount, introduction;

	private Guser gUser;
	private ImageView favorite;

	private ThirdEntityImagesAdapter mImagesPagerAdapter;
	private SimpleIndicator mImagesIndicator;

	private final double IMAGE_RATIO = 1.0;
	private ImageViewPager mImagesViewPager;
	/**
	 * Full image URLs from the last load; null until photos are parsed, which the pager click
	 * handler checks.
	 */
	private ArrayList<String> mPhotos;
	private AutoPlayOnPageChangeListener autoPlayOnPageChangeListener;

	public static void launch(Context context, int groupid, int thirdEntityID) {
		Intent intent = new Intent(context, EBagGoodsDetailActivity.class);
		intent.putExtra(EXTRA_GROUPID, groupid);
		intent.putExtra("extra_id", thirdEntityID);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_ebag_goods_detail);
		// Both IDs fall back to -1 when the extra is missing.
		mGroupID = getIntent().getIntExtra(EXTRA_GROUPID, -1);
		mThirdEntityID = getIntent().getIntExtra("extra_id", -1);

		initViews();
		initData();
	}
	@Override
	protected void onResume() {
		gUser = UserManager.getInstance().getUser(this);
		// Reload only when a user is logged in and is not the one the page was loaded for, e.g.
		// mUserID 0 before a login started from store(), so the isLove flag matches the new user;
		// logging out causes no reload.
		if (gUser!=null&&mUserID!=gUser.getUserID()) {
			initData();
		}
		super.onResume();
	}
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(Utils.titleFormat(""));
		favorite = (ImageView) findViewById(R.id.favorite);
		favorite.setOnClickListener(this);
		mImagesViewPager = (ImageViewPager) findViewById(R.id.imagesViewPager);
		mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
		mImagesViewPager.setHeightRatio(IMAGE_RATIO);
		mImagesIndicator = (SimpleIndicator) findViewById(R.id.imagesIndicator);
		// Drives both the pager and the indicator; refreshUI starts it only when there is more
		// than one photo.
		autoPlayOnPageChangeListener = new AutoPlayOnPageChangeListener(this, mImagesViewPager, mImagesIndicator);
		mImagesViewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mPhotos != null) {
					AutoImagesActivity.launch(EBagGoodsDetailActivity.this, mPhotos, position);
				}
			}
		});
		entityName = (TextView) findViewById(R.id.entityName);
		love = (TextView) findViewById(R.id.love);
		viewcount = (TextView) findViewById(R.id.viewcount);
		introduction = (TextView) findViewById(R.id.introduction);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.favorite:
			store();
			break;
		default:
			break;
		}
	}

	private void initData() {
		// With no user, the request goes out with an empty session key and whatever mUserID
		// already holds.
		String sessionkey = "";
		gUser = UserManager.getInstance().getUser(this);
		if (gUser != null) {
			mUserID = gUser.getUserID();
			sessionkey = gUser.getSessionkey();
		}
		startLoading();
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory.getApi(this).getECommodityInfoByID(this, mUserID, mGroupID, mThirdEntityID,
				sessionkey, new Response.Listener<ApiResponse<GebagGoodsDetail>>() {
					@Override
					public void onResponse(ApiResponse<GebagGoodsDetail> res) {
						stopLoading();
						// When handleResponse returns false, nothing on screen changes.
						if (ApiRequest.handleResponse(EBagGoodsDetailActivity.this, res)) {
							GebagGoodsDetail g = res.getFirstObject();
							// A successful response with no object shows the error view instead of
							// the detail.
							if (g == null) {
								Utils.displayErrorView(EBagGoodsDetailActivity.this, R.string.error_title_ebag_goods);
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
		if (bean != null) {
			gUser = UserManager.getInstance().getUser(this);
			entityName.setText(bean.getThirdEntityName());

			love.setText(bean.getLoveCount() + "喜欢");
			viewcount.setText(bean.getViewCount() + "浏览");
			// The filled favorite icon appears only for a logged-in user whose isLove flag is 1;
			// guests always see the disabled icon.
			if (gUser != null) {
				if (bean.getIsLove() == 1) {
					favorite.setImageResource(R.drawable.btn_favorite_ebag_goods);
				} else {
					favorite.setImageResource(R.drawable.btn_favorite_ebag_goods_disable);
				}
			} else {
				favorite.setImageResource(R.drawable.btn_favorite_ebag_goods_disable);
			}
			introduction.setText(bean.getIntroduction());
			String images = bean.getPhotoURL();
			// The photo field is a comma-separated list mapped through Utils.getEbagUrl;
			// "a.jpg,b.jpg" gives two pages and starts auto-play, while a null or empty field
			// leaves the pager as it was.
			if (images != null && !images.equals("")) {
				try {
					mPhotos = new ArrayList<String>();
					String[] imageArray = images.split(",");
					for (int i = 0; i < imageArray.length; i++) {
						mPhotos.add(Utils.getEbagUrl(imageArray[i]));
					}
					// A value made only of commas, such as ",", splits to zero entries because
					// String.split drops trailing empty strings, so the pager and indicator are
					// hidden.
					if (mPhotos.size() > 0) {
						mImagesPagerAdapter = new ThirdEntityImagesAdapter(this, getSupportFragmentManager(), mPhotos);
						mImagesViewPager.setAdapter(mImagesPagerAdapter);
						mImagesIndicator.initView(mImagesPagerAdapter.getCount());
						if (mPhotos.size() > 1) {
							autoPlayOnPageChangeListener.play();
						} else
							mImagesIndicator.setVisibility(SimpleIndicator.INVISIBLE);
					} else {
						mImagesViewPager.setVisibility(ImageViewPager.GONE);
						mImagesIndicator.setVisibility(SimpleIndicator.GONE);
					}
				} catch (Exception e) {
					// Any exception while building the pager is printed and swallowed; the text
					// fields set above remain.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Keeps the indicator's highlighted dot in step with the selected page.
	 */
	private ViewPager.OnPageChangeListener mImageViewPagerChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			mImagesIndicator.onChange(position);

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	private void store() {
		if (mBean != null) {
			gUser = UserManager.getInstance().getUser(this);
			// Without a user, login opens for result with request code 18; the login is picked up
			// by onResume's user-change check, not by this click.
			if (gUser == null) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				startActivityForResult(loginIntent, 18);
			} else {
				// isLove 1 sends an unlike and any other value sends a like, so each tap flips the
				// state only after the server accepts it.
				if (mBean.getIsLove() == 1) {
					ApiFactory.getApi(this).dislikeECommodity(this, gUser.getUserID(), mBean.getThirdEntityID(),
							gUser.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									if (ApiRequest.handleResponse(EBagGoodsDetailActivity.this, res)) {
										mBean.setIsLove(0);
										// Unlike never takes the local count below zero.
										if(mBean.getLoveCount()>0){
											mBean.setLoveCount(mBean.getLoveCount() - 1);
										}
										
										love.setText(mBean.getLoveCount() + "喜欢");
										favorite.setImageResource(R.drawable.btn_favorite_ebag_goods_disable);
									}
								}
							}, ApiRequest.getErrorListener(this));
				} else {
					ApiFactory.getApi(this).likeECommodity(this, gUser.getUserID(), mBean.getThirdEntityID(),
							gUser.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									if (ApiRequest.handleResponse(EBagGoodsDetailActivity.this, res)) {
										mBean.setIsLove(1);
										// Like adds one locally instead of reloading, e.g. 5
										// becomes 6 on screen.
										mBean.setLoveCount(mBean.getLoveCount() + 1);
										love.setText(mBean.getLoveCount() + "喜欢");
										favorite.setImageResource(R.drawable.btn_favorite_ebag_goods);
									}
								}
							}, ApiRequest.getErrorListener(this));

				}
			}
		}
	}

	@Override
	public void displayNetErrorPage() {
		// The layout is inflated again, so every view must be looked up again before reloading.
		setContentView(R.layout.activity_ebag_goods_detail);
		initViews();
		initData();
	}
}
