/*
 * Shows the detail page for one second entity, identified by the id passed to launch: a header
 * with name, address, counts, photos, VIP badge and favorite and share buttons, above a
 * pull-to-refresh list of recommended items. onCreate reads the Intent and the signed-in user,
 * builds the views, then starts two independent requests. The detail response is stored in mBean
 * and drawn by refreshUI; the list is driven by ListController, which calls back into onLoadCache,
 * onLoadData and onSaveData. Click handlers and response callbacks share mBean, querytype,
 * sessionKey and mUserId, and handlers that need the detail check mBean because it stays null
 * until that response arrives.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.RecommendEntityAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VerticalScrollTextView;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GrecommendEntityDao;
import com.welbeno.aileguang.model.GmyDynamic;
import com.welbeno.aileguang.model.GrecommendEntity;
import com.welbeno.aileguang.model.GsecondEntityDetail;
import com.welbeno.aileguang.model.GsecondEntityDynamic;
import com.welbeno.aileguang.model.Gsecondentityfavorite;
import com.welbeno.aileguang.model.Gsentence;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the click interfaces, the activity acts as the list controller's data callback and as
 * the net-error page, whose displayNetErrorPage rebuilds the whole screen.
 */
public class SecondEntityDetailActivity extends BaseFragmentActivity
		implements TopBar.BackAware, View.OnClickListener,
		AdapterView.OnItemClickListener, ListController.Callback<GrecommendEntity>, Utils.NetErrorPage {
	private static final int REQUEST_CODE_LOGIN = 1;
	/**
	 * Intent key for the list mode: 0 asks for all items and 1 for new ones, as the ll_all and
	 * ll_new handlers and the empty-list messages in onLoadData show.
	 */
	private static final String QUERY_TYPE = "queryType";

	private MyTopBar mTopBar;
	/**
	 * Read from "extra_id" with -1 when absent; it keys the detail request, the list request and
	 * the cached rows, and is compared with the user's own second entity id to detect the owner.
	 */
	private int mId;
	private ImageView contact;
	/**
	 * Set only when a detail response with state 0 arrives, so handlers that read it test it for
	 * null first.
	 */
	private GsecondEntityDetail mBean;

	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private RecommendEntityAdapter mAdapter;
	private ListController<GrecommendEntity> mListController;
	/**
	 * Cache of list rows, stored and looked up by mId together with entity type 1.
	 */
	private GrecommendEntityDao mGthirdentityDao;
	private TextView mEmptyTextView;

	private ImageView userPhoto;
	private ImageView webShopLogo;
	private ImageView favorite;
	private ImageView share;
	private FrameLayout ll_window;
	private ImageView userPhoto_window;
	private ImageView webShopLogo_window;
	private TextView entityName_window;
	private TextView address_window;
	private TextView sign;
	private TextView QQLabel;
	private TextView QQ;
	private TextView firstEntityName;
	private TextView firstEntityNameLabel;
	private ImageView enterWebShop;
	private View ll_line_bellow_qq;
	private LinearLayout ll_title, ll_map, ll_all, ll_new, ll_friendCount, ll_sign, ll_map_window;
	private VerticalScrollTextView dynamic;
	private TextView entityName;
	private TextView address;
	/**
	 * Province, city, area and street joined without separators; the map handlers use it, and it
	 * stays null until the detail is drawn.
	 */
	private String addressStr;
	private TextView allCount;
	private TextView newPubCount;
	private TextView friendCount;
	private TextView friendLabel;
	private TextView all_text, new_text;
	private ImageView img_location, img_location_window;
	private ImageView vipPhoto, vipPhoto_label, vipPhoto_window;
	private LinearLayout ll_vip;
	private TextView vipdetail;
	private MyViewActivity mMyViewActivity;
	/**
	 * Keeps its initial value when nobody is signed in and is passed unchanged to every request;
	 * favorite() reloads it from the current user.
	 */
	private String sessionKey = "";
	private Guser guser;
	private int mUserId;
	/**
	 * 0 for all items, 1 for new items; sent with every list request and used to pick the
	 * empty-list message.
	 */
	private int querytype = 0;
	/**
	 * The one list request being tracked; each new load and every onPause cancel it.
	 */
	private ApiRequest<?> mRequest;
	private Pager mPager;

	/**
	 * quertType is stored under QUERY_TYPE and decides both the first tab highlight and the first
	 * list query.
	 */
	public static void launch(Context c, int id, String name, int quertType) {
		Intent intent = new Intent(c, SecondEntityDetailActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra("extra_name", name);
		intent.putExtra(QUERY_TYPE, quertType);
		c.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_detail);
		// querytype and mId must be read before initViews and initData, because the tab colour and
		// both requests depend on them.
		querytype = getIntent().getIntExtra(QUERY_TYPE, 0);
		mId = getIntent().getIntExtra("extra_id", -1);
		mGthirdentityDao = DaoFactory.create(this, GrecommendEntityDao.class);
		// Snapshot taken at creation; refreshUI and the friend-count handler use it, while
		// filter() and favorite() read the user afresh.
		guser = UserManager.getInstance().getUser(this);
		if (guser != null) {
			sessionKey = guser.getSessionkey();
			mUserId = guser.getUserID();
		}
		mMyViewActivity = new MyViewActivity();
		// initViews must run first, since initData writes to mEmptyTextView and starts
		// mListController.
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Goods whose first page onPause cancelled before it came (the loading text still shows)
		// are asked for again.
		if (mRequest != null && mRequest.isCanceled()
				&& getString(R.string.loading).equals(mEmptyTextView.getText().toString())) {
			mListController.initData();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Once cancelled, Volley does not deliver the listener, so the refresh spinner is stopped
		// here; otherwise it would keep spinning. onResume uses the cancelled state to retry.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText("");
		ll_window = (FrameLayout) findViewById(R.id.ll_window);
		// The header is inflated without a parent, so its views are found through header; the
		// enlarged-window views come from the activity layout instead.
		View header = getLayoutInflater().inflate(R.layout.block_shop_detail,
				null);
		userPhoto = (ImageView) header.findViewById(R.id.userPhoto);
		ll_title = (LinearLayout) header.findViewById(R.id.ll_title);
		ll_map = (LinearLayout) header.findViewById(R.id.ll_map);
		ll_all = (LinearLayout) header.findViewById(R.id.ll_all);
		ll_new = (LinearLayout) header.findViewById(R.id.ll_new);
		ll_friendCount = (LinearLayout) header.findViewById(R.id.ll_friendCount);
		entityName = (TextView) header.findViewById(R.id.entityName);
		address = (TextView) header.findViewById(R.id.address);
		allCount = (TextView) header.findViewById(R.id.allCount);
		all_text = (TextView) header.findViewById(R.id.all_text);
		newPubCount = (TextView) header.findViewById(R.id.newPubCount);
		new_text = (TextView) header.findViewById(R.id.new_text);
		friendCount = (TextView) header.findViewById(R.id.friendCount);
		friendLabel = (TextView) header.findViewById(R.id.friendLabel);
		userPhoto = (ImageView) header.findViewById(R.id.userPhoto);
		webShopLogo = (ImageView) header.findViewById(R.id.webShopLogo);
		contact = (ImageView) header.findViewById(R.id.contact);
		favorite = (ImageView) header.findViewById(R.id.favorite);
		img_location = (ImageView) header.findViewById(R.id.img_location);
		img_location_window = (ImageView) findViewById(R.id.img_location_window);
		vipPhoto = (ImageView) header.findViewById(R.id.viplogo);
		mEmptyTextView = (TextView) header.findViewById(R.id.emptyTextView);
		dynamic = (VerticalScrollTextView) header.findViewById(R.id.dynamic);
		dynamic.updateUI();
		userPhoto_window = (ImageView) findViewById(R.id.userPhoto_window);
		webShopLogo_window = (ImageView) findViewById(R.id.webShopLogo_window);
		ll_vip = (LinearLayout) findViewById(R.id.linearlayout_vip);
		vipPhoto_window = (ImageView) findViewById(R.id.viplogo_window);
		vipPhoto_label = (ImageView) findViewById(R.id.viplogo_label);
		vipdetail = (TextView) findViewById(R.id.text_vip);
		ll_window = (FrameLayout) findViewById(R.id.ll_window);
		entityName_window = (TextView) findViewById(R.id.entityName_window);
		address_window = (TextView) findViewById(R.id.address_window);
		sign = (TextView) findViewById(R.id.sign);
		QQLabel = (TextView) findViewById(R.id.QQLabel);
		QQ = (TextView) findViewById(R.id.QQ);
		firstEntityNameLabel = (TextView) findViewById(R.id.firstEntityNameLabel);
		firstEntityName = (TextView) findViewById(R.id.firstEntityName);
		ll_map_window = (LinearLayout) findViewById(R.id.ll_map_window);
		enterWebShop = (ImageView) findViewById(R.id.enterWebShop);
		ll_sign = (LinearLayout) findViewById(R.id.ll_sign);
		ll_line_bellow_qq = findViewById(R.id.ll_line_bellow_qq);
		// The QQ and first-entity rows start hidden and refreshUI shows each one only when the
		// detail has a value for it.
		QQLabel.setVisibility(View.GONE);
		QQ.setVisibility(View.GONE);
		firstEntityName.setVisibility(View.GONE);
		firstEntityNameLabel.setVisibility(View.GONE);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();
		// Added as a non-selectable header, so adapter positions are shifted by one in
		// onItemClick.
		mListView.addHeaderView(header, null, false);
		mAdapter = new RecommendEntityAdapter(this);
		mListView.setAdapter(mAdapter);
		mListController = new ListController<GrecommendEntity>(this,
				mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
		// With no controller empty view, mEmptyTextView inside the header shows loading and empty
		// states, so the header stays visible above an empty list.
		mListController.setEmptyView(null);

		userPhoto.setOnClickListener(this);
		ll_window.setOnClickListener(this);
		ll_title.setOnClickListener(this);
		webShopLogo.setOnClickListener(this);
		contact.setOnClickListener(this);
		ll_map.setOnClickListener(this);
		ll_all.setOnClickListener(this);
		ll_new.setOnClickListener(this);
		ll_friendCount.setOnClickListener(this);
		firstEntityName.setOnClickListener(this);
		QQ.setOnClickListener(this);
		favorite.setOnClickListener(this);
		// Found here, but its click listener and visibility are only set in refreshUI after the
		// detail arrives.
		share = (ImageView) findViewById(R.id.share);
		// Highlights the tab that matches the query type from the Intent; the other tab keeps its
		// layout colour.
		if (querytype == 0){
			all_text.setTextColor(getResources().getColor(R.color.default_color));
		} else {
			new_text.setTextColor(getResources().getColor(R.color.default_color));
		}
	}

	private void initData() {
		mEmptyTextView.setVisibility(View.VISIBLE);
		// onResume compares against this exact text to tell that the first page never arrived.
		mEmptyTextView.setText(R.string.loading);
		// The detail and list requests run in parallel, so their responses can arrive in either
		// order.
		getSecondEntityByEntityID();

		// List
		mListController.initData();
	}

	private void getSecondEntityByEntityID() {
		ApiFactory
				.getApi(this)
				.getSecondEntityByEntityID(this, mUserId, mId, sessionKey, new Response.Listener<ApiResponse<GsecondEntityDetail>>() {
					@Override
					public void onResponse(ApiResponse<GsecondEntityDetail> res) {
						SecondEntityDetailActivity.this.stopLoading();
						if (ApiRequest.handleResponse(SecondEntityDetailActivity.this, res)) {
							GsecondEntityDetail tmp = res.getFirstObject();
							// Only state 0 is accepted; a missing object or any other state shows
							// the store error view and leaves mBean null.
							if (tmp != null && tmp.getState() == 0) {
								mBean = tmp;
								refreshUI(tmp);
							} else {
								Utils.displayErrorView(
										SecondEntityDetailActivity.this,
										R.string.error_title_store);
							}
						}
					}
				},
						ApiRequest.getNetErrorListener(this,
								mLoadingDialog));
	}
	/**
	 * Fills every header and window view from one detail bean; some branches only ever show views,
	 * so a second call does not hide rows that an earlier call made visible.
	 */
	private void refreshUI(GsecondEntityDetail bean) {
		if (bean != null) {
			entityName.setText(TextUtil.truncate(bean.getSecondEntityName(), 14, ".."));
			allCount.setText(bean.getThirdEntityCount() + "");
			newPubCount.setText(bean.getNewThirdEntityCount() + "");
			friendCount.setText(bean.getFriendCount() + "");
			entityName_window.setText(TextUtil.truncate(bean.getSecondEntityName(), 14, ".."));
			// The address line is chosen as follows: with province "P", city "C" and empty area
			// and street, addressStr is "PC", area plus street is empty, and "PC" is shown with
			// the location icons. If all four parts are empty, the icons are hidden and the web
			// URL is shown instead.
			addressStr = bean.getProvinceName() + bean.getCityName()
					+ bean.getAreaName() + bean.getAddress();
			String addresstr;
			if (!addressStr.equals("")) {
				if(!(bean.getAreaName() + bean.getAddress()).equals("")){
					addresstr = bean.getAreaName() + bean.getAddress();
				} else {
					addresstr = bean.getProvinceName() + bean.getCityName();
				}
				img_location.setVisibility(View.VISIBLE);
				img_location_window.setVisibility(View.VISIBLE);
			} else {
				img_location.setVisibility(View.GONE);
				img_location_window.setVisibility(View.GONE);
				addresstr = bean.getWebUrl();
			}
			address.setText(TextUtil.truncate(addresstr, 20, ".."));
			address_window.setText(TextUtil.truncate(addresstr, 20, ".."));
			//设置签名、QQ、首推空间
			if (bean.getIntroduction() != null && !bean.getIntroduction().trim().equals("")) {
				sign.setText(bean.getIntroduction());
				ll_sign.setVisibility(View.VISIBLE);
			}
			boolean hasQQ = bean.getQq() != null && !bean.getQq().equals("");
			boolean hasFirstEntity = bean.getFirstEntityName() != null && !bean.getFirstEntityName().trim().equals("");

			if(hasQQ) {
				QQ.setText(bean.getQq());
				QQ.setVisibility(View.VISIBLE);
				QQLabel.setVisibility(View.VISIBLE);
			}
			if (hasFirstEntity) {
				firstEntityName.setText(bean.getFirstEntityName());
				firstEntityName.setVisibility(View.VISIBLE);
				firstEntityNameLabel.setVisibility(View.VISIBLE);
			}
			// The divider under the QQ row is shown when either the QQ row or the first-entity row
			// is shown.
			ll_line_bellow_qq.setVisibility(hasQQ || hasFirstEntity ? View.VISIBLE : View.GONE);
			// Both web shop logos and the enter-shop listener are set only for a positive URL type
			// with a non-empty URL; otherwise enterWebShop has no click handler.
			if (bean.getWebUrlType() > 0
					&& bean.getWebUrl() != null
					&& !bean.getWebUrl().equals("")) {
				webShopLogo.setImageResource(Utils
						.getWebShopLogByWebURLType(bean.getWebUrlType()));
				webShopLogo.setVisibility(View.VISIBLE);
				webShopLogo_window.setImageResource(Utils
						.getWebShopLogByWebURLType(bean.getWebUrlType()));
				webShopLogo_window.setVisibility(View.VISIBLE);
				enterWebShop.setImageResource(R.drawable.btn_enter_webshop);
				enterWebShop.setOnClickListener(this);
			}
			String logoUrl = Utils.getPhoneSecondEntiryUrl(bean
					.getShowPhotosURL());
			ImageLoaderManager.displayImage(this,
					userPhoto_window, logoUrl,
					R.drawable.default_avator2, 180, 180);
			ImageLoaderManager.displayImage(this, userPhoto, logoUrl,
					R.drawable.default_avator2, 180, 180);
			// The VIP level is passed as the drawable level of the badge images; the text panel
			// below is filled only for the entity's own user.
			if (bean.getVIPLevel() > 0) {
				int viplevel = bean.getVIPLevel();
				vipPhoto.getDrawable().setLevel(viplevel);
				vipPhoto.setVisibility(View.VISIBLE);
				vipPhoto_window.getDrawable().setLevel(viplevel);
				vipPhoto_window.setVisibility(View.VISIBLE);
				// When the viewer is not signed in or is a different user from the entity's owner,
				// this branch is empty and only the badges show.
				if (guser == null || (guser != null && guser.getUserID() != bean.getSecondEntityUserID())) {

				} else {
					String vipstr = "";
					// Levels 1 to 6 and 100 have strings; any other positive level leaves vipstr
					// empty, so the panel shows blank text.
					switch (viplevel) {
						case 1:
							vipstr = getString(R.string.viplevle1);
							break;
						case 2:
							vipstr = getString(R.string.viplevle2);
							break;
						case 3:
							vipstr = getString(R.string.viplevle3);
							break;
						case 4:
							vipstr = getString(R.string.viplevle4);
							break;
						case 5:
							vipstr = getString(R.string.viplevle5);
							break;
						case 6:
							vipstr = getString(R.string.viplevle6);
							break;
						case 100:
							vipstr = getString(R.string.viplevle7);
							break;
					}

					vipdetail.setText(vipstr);
					vipPhoto_label.getDrawable().setLevel(viplevel);
					ll_vip.setVisibility(View.VISIBLE);
				}
			}

			// Visitors see the favorite state from the bean. A user whose second entity id equals
			// mId sees a disabled icon and the "my friends" label, and favorite() takes no action
			// for them.
			if (guser == null || (guser != null && guser.getSecondEntityID() != mId)) {
				favorite.setImageResource(bean.getIsFavorited() == 0 ? R.drawable.btn_favorite
						: R.drawable.btn_favorited);
				friendLabel.setText(getText(R.string.friend_count_label));
			} else {
				favorite.setImageResource(R.drawable.btn_favorite_disable);
				friendLabel.setText(getText(R.string.admin_my_friend_label));
			}
			// Each dynamic becomes a sentence tagged with its list index, so the ticker index can
			// be mapped back to mBean's dynamics on click; with no dynamics, one welcome sentence
			// is shown.
			List<Gsentence> infoList = new ArrayList<Gsentence>();
			if (null != bean.getSecondEntityDynamic() && bean.getSecondEntityDynamic().size() > 0) {

				for (int index = 0; index < bean.getSecondEntityDynamic()
						.size(); index++) {
					GsecondEntityDynamic getDynamic = (GsecondEntityDynamic) bean.getSecondEntityDynamic().get(index);
					infoList.add(new Gsentence(index,getDynamic.getInformationName()));
				}
			} else {
				infoList.add(new Gsentence(0, getResources().getString(R.string.welcome)));
			}
			dynamic.setList(infoList);
			dynamic.setOnClickListener(this);

			share.setVisibility(View.VISIBLE);
			share.setOnClickListener(this);

			// Gallery
			List<String> photos = Utils.convertStringToStringList(bean.getShowPhotosURL());
			if (null != photos && photos.size() > 0) {
				int l = photos.size();
				for (int i = 0; i < l; i++) {
					photos.set(i,
							Utils.getSecondEntityUrl(photos.get(i)));
				}
			}

			if (null != photos && photos.size() > 0) {
				String logo = photos.get(0);
			}
			String address = bean.getAreaName();
			if (bean.getAddress() != null) {
				address += bean.getAddress();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the enlarged window and hides the small photo; tapping the window or pressing back
		// restores both.
		case R.id.userPhoto:
			ll_window.setVisibility(View.VISIBLE);
			userPhoto.setVisibility(View.INVISIBLE);
			break;
		case R.id.contact:
			// filter() passes when nobody is signed in, the detail is missing, or the viewer does
			// not own this entity, so an owner cannot contact their own entity.
			if(filter()) {
				if (mBean != null) {
					int toUserId = mBean.getSecondEntityUserID();
					Guser user = UserManager.getInstance().getUser(this);
					if (user == null) {
						Utils.toLogin(this);
					} else if (user.getUserID() != toUserId) {
						ChatActivity.launch(this, toUserId, mBean.getSecondEntityName(), true);
						// Starting a chat also marks the entity as favorited, but only in the
						// local bean and icon.
						favorite.setImageResource(R.drawable.btn_favorited);
						mBean.setIsFavorited(1);
					}
				}
			}
			break;
		case R.id.webShopLogo:
			// The logo and title taps behave like the "all" tab: switch to query type 0, set a new
			// Pager on the controller and load through onLoadData straight away.
			querytype = 0;
			all_text.setTextColor(getResources().getColor(R.color.default_color));
			new_text.setTextColor(getResources().getColor(R.color.black));
			startLoading();
			mPager = new Pager(1, 24);
			mListController.setPager(mPager);
			onLoadData(mPager);
			break;
		case R.id.ll_map:
			// addressStr is null until the detail is drawn, so taps before that do nothing.
			if (addressStr != null && !addressStr.equals("")) {
					Utils.startMapByBrowser(this,addressStr);
			}
			break;
		case R.id.ll_window:
			ll_window.setVisibility(View.GONE);
			userPhoto.setVisibility(View.VISIBLE);
			break;
		case R.id.webShopLogo_window:
			if (mBean != null) {
				String web = mBean.getWebUrl();
				Utils.startBrowser(this, web);

			}
			break;
		case R.id.ll_map_window:
			if (addressStr != null && !addressStr.equals("")) {
					Utils.startMapByBrowser(this,addressStr);
			}
			break;
		case R.id.QQ:
			if (filter()) {
				// The QQ row only becomes visible in refreshUI, which runs after mBean is set.
				String qq = mBean.getQq();
				if (qq != null && !qq.equals(""))
					Utils.launchMobileQQ(this, qq);
			}
			break;
        case R.id.enterWebShop:
        	if (mBean != null) {
				String web = mBean.getWebUrl();
				Utils.startBrowser(this, web);
			}
        	break;
        case R.id.dynamic:
        	// Bounds are checked because the ticker index comes from the view and may not match
        	// the dynamics list.
        	if (mBean != null && null != mBean.getSecondEntityDynamic() && mBean.getSecondEntityDynamic().size() > 0) {
        		int dynamicIndex = dynamic.getIndex();
        		if (dynamicIndex >= 0 && dynamicIndex < mBean.getSecondEntityDynamic().size()) {
	        		GsecondEntityDynamic dynamicBean = (GsecondEntityDynamic) mBean.getSecondEntityDynamic().get(dynamicIndex);
	            	if (dynamicBean != null) {
		        		Intent mIntent = new Intent(SecondEntityDetailActivity.this,
		        				PlazaInformationDetailActivity.class);
		        		mIntent.putExtra("informationID",dynamicBean.getInformationID());
		        		mIntent.putExtra("informationName",dynamicBean.getInformationName());
		        		// A null URL list is passed on purpose as the extra for the information
		        		// page.
		        		mIntent.putStringArrayListExtra("urlArrayList", null);
		        		startActivity(mIntent);
	            	}
        		}
        	}
        	break;
		case R.id.favorite:
			favorite();
			break;
		case R.id.ll_title:
			querytype = 0;
			all_text.setTextColor(getResources().getColor(R.color.default_color));
			new_text.setTextColor(getResources().getColor(R.color.black));
			startLoading();
			mPager = new Pager(1, 24);
			mListController.setPager(mPager);
			onLoadData(mPager);
			break;
		case R.id.ll_all:
			all_text.setTextColor(getResources().getColor(R.color.default_color));
			new_text.setTextColor(getResources().getColor(R.color.black));
			querytype = 0;
			startLoading();
			mPager = new Pager(1, 24);
			mListController.setPager(mPager);
			onLoadData(mPager);
			break;
		// Same reload steps as ll_all, but with query type 1 and the "new" tab highlighted.
		case R.id.ll_new:
			new_text.setTextColor(getResources().getColor(R.color.default_color));
			all_text.setTextColor(getResources().getColor(R.color.black));
			querytype = 1;
			startLoading();
			mPager = new Pager(1, 24);
			mListController.setPager(mPager);
			onLoadData(mPager);
			break;
		case R.id.ll_friendCount:
			// Opens the friend list only when the signed-in user owns this entity, matching the
			// label chosen in refreshUI.
			if (guser != null && guser.getSecondEntityID() == mId) {
				startActivity(new Intent(this, FriendsActivity.class));
			}
			break;
		case R.id.share:
			share();
			break;
		default:

			break;
		}
	}

	/**
	 * True when there is no user or no detail yet, or when the user's second entity differs from
	 * this one; false only for the owner viewing their own entity.
	 */
	private boolean filter() {
		Guser guser = UserManager.getInstance().getUser(this);
		return guser == null || mBean == null || guser.getSecondEntityID() != mBean.getSecondEntityID();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position minus one skips the non-selectable header row.
		GrecommendEntity bean = (GrecommendEntity) mAdapter.getItem(position - 1);
	}

	/**
	 * Load cache
	 */
	@Override
	public List<GrecommendEntity> onLoadCache(Pager pager) {
		List<GrecommendEntity> list = mGthirdentityDao.findAllByEntityIDAndType(mId, 1);
		return list;
	}

	@Override
	public void onLoadData(final Pager pager) {
		// Cancelling first stops a late response from a previous tab or page from overwriting the
		// list after a switch.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory
				.getApi(this)
				.getThirdEntitySimpleBySecondEntity(this, mId, pager.pageSize, pager.pageNumber, querytype, sessionKey,
						new Response.Listener<ApiResponse<GrecommendEntity>>() {
							@Override
							public void onResponse(ApiResponse<GrecommendEntity> res) {
								// The refresh spinner is stopped before checking the response, so
								// it stops on error results too.
								SecondEntityDetailActivity.this.mPullToRefreshListView.onRefreshComplete();
								if (ApiRequest.handleResponse(SecondEntityDetailActivity.this, res)) {
									List<GrecommendEntity> list = res.getList();
									mListController.onRefreshUI(list);
								}
								// The empty check reads the adapter after onRefreshUI, so the
								// message reflects what is shown, not just this response; query
								// types other than 0 and 1 get the generic text.
								if (mAdapter.getCount() == 0) {
									mEmptyTextView.setVisibility(View.VISIBLE);
									if (querytype == 0) {
										mEmptyTextView.setText(R.string.secondentitydetail_goods_empty_all);
									} else if (querytype == 1) {
										mEmptyTextView.setText(R.string.secondentitydetail_goods_empty_new);
									} else {
										mEmptyTextView.setText(R.string.empty_data);
									}
								} else {
									mEmptyTextView.setVisibility(View.GONE);
								}
								SecondEntityDetailActivity.this.stopLoading();
							}
						},
						ApiRequest.getNetErrorListener(this,
								mLoadingDialog));
	}

	/**
	 * Replaces the cached rows: old rows for this entity are deleted, each new row is stamped with
	 * mId and type 1 so onLoadCache can find it, and then all are inserted; a null list leaves the
	 * cache untouched.
	 */
	@Override
	public void onSaveData(List<GrecommendEntity> data) {
		if (data != null) {
			mGthirdentityDao.deleteByEntityIDAndType(mId, 1);
			for (GrecommendEntity bean : data) {
				bean.setEntityID(mId);
				bean.setEntityType(1);
			}
			mGthirdentityDao.insertAll(data);
		}
	}
	/**
	 * Reads the current user again, so a login since onCreate is seen. Not signed in opens login
	 * for result 18, the owner gets no action, a favorited entity asks for confirmation before
	 * cancelling, and any other favorites it directly.
	 */
	private void favorite() {
		Guser guser = UserManager.getInstance().getUser(this);
		if (mBean != null) {
			if (guser == null) {
				startActivityForResult(new Intent(this, LoginActivity.class), 18);
			} else if (guser.getSecondEntityID() != mBean.getSecondEntityID()) {
				// The id and session from the current user replace the values captured in
				// onCreate, which may be empty if the login happened later.
				sessionKey = guser.getSessionkey();
				mUserId = guser.getUserID();
				if (mBean.getIsFavorited() == 1) {
					DialogKit.showSimpleDialog(this, R.string.attention_cancal_yesorno,
				    		android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							ApiFactory.getApi(SecondEntityDetailActivity.this)
							.cancelFavoriteSecondEntity(
							SecondEntityDetailActivity.this,
							""+mUserId,
							""+mBean.getSecondEntityID(),
							sessionKey,
							new Response.Listener<ApiResponse<Gsecondentityfavorite>>() {
								@Override
								public void onResponse(
										ApiResponse<Gsecondentityfavorite> res) {
									SecondEntityDetailActivity.this
											.stopLoading();
										if (ApiRequest.handleResponse(
												SecondEntityDetailActivity.this,
												res)) {
											Toast.makeText(
													SecondEntityDetailActivity.this,
													getString(R.string.attention_cancal_sucessfully), Toast.LENGTH_SHORT)
													.show();
											favorite.setImageResource(R.drawable.btn_favorite);
											mBean.setIsFavorited(0);
									} else {
										// A failed response with code 233 also resets the icon and
										// flag to unfavorited.
										if (res.getCode() == 233) {
											favorite.setImageResource(R.drawable.btn_favorite);
											mBean.setIsFavorited(0);
										}
									}
								}
							},
									ApiRequest
											.getErrorListener(SecondEntityDetailActivity.this));
						}
					}, android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

	            } else {
	                ApiFactory.getApi(this).favoriteSecondEntity(this, ""+mUserId,""+mBean.getSecondEntityID(),
	                		sessionKey,
	                        new Response.Listener<ApiResponse<GmyDynamic>>() {
	                			@Override
	                			public void onResponse(ApiResponse<GmyDynamic> res) {
	                				stopLoading();
	                				if (ApiRequest
	                						.handleResponse(SecondEntityDetailActivity.this, res)) {
	                					Toast.makeText(
	                							SecondEntityDetailActivity.this,
	                							getString(R.string.attention_sucessfully), Toast.LENGTH_SHORT)
	                							.show();
		                    			// The icon and flag change only after handleResponse
		                    			// accepts the reply, so a failed favorite leaves the old
		                    			// state.
		                    			favorite.setImageResource(R.drawable.btn_favorited);
										mBean.setIsFavorited(1);
	                				}
	                			}
	                		},
	                		ApiRequest.getErrorListener(this));
	            }
			}
		}
	}
	/**
	 * Shares the app with the share_shop text; nothing from the entity detail is included.
	 */
	private void share() {
		ShareManger.shareApp(SecondEntityDetailActivity.this,
				getResources().getString(R.string.share_shop));
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super runs first; for back with the enlarged window open, the window is closed and the
		// result is forced to false.
		boolean falg = super.onKeyDown(keyCode, event);

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if(ll_window.getVisibility() == View.VISIBLE){
				ll_window.setVisibility(View.GONE);
				userPhoto.setVisibility(View.VISIBLE);
				falg = false;
			}
		}
		return falg;
	}

	@Override
	public void displayNetErrorPage() {
		// Rebuilds the content view, finds all views again and restarts both requests, so every
		// view field is reassigned to the new layout.
		setContentView(R.layout.activity_shop_detail);
		initViews();
		initData();
	}
}
