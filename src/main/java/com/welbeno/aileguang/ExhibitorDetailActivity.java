/*
 * Shows one exhibitor's details for one exhibition, with a paged list of that exhibitor's goods
 * below a header. onCreate checks both IDs from the intent and finishes if either is not positive.
 * Otherwise it builds the views and starts the goods list through ListController, which calls back
 * into onLoadData for each page. Every onResume fetches the exhibitor again, fills the header and
 * drawer through refreshUI, and records one viewing-history row per instance; onPause cancels both
 * requests. The favorite button, behind a login check, switches the state on the server and
 * mirrors the result into the button and mBean.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ImagesPagerAdapter;
import com.welbeno.aileguang.adapter.MultipleGoodsAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TmyViewDao;
import com.welbeno.aileguang.model.Texhibitor;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.model.TmyView;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExhibitorDetailActivity extends BaseFragmentActivity implements View.OnClickListener, TopBar.BackAware,
		ListController.Callback<Tgoods> {
	/**
	 * Read in onCreate with a default of -1, so a missing extra fails the positive-ID check just
	 * like an explicit 0.
	 */
	public static final String EXTRA_EXHIBITOR_ID = "extra_exhibitor_id";
	public static final String EXTRA_EXHIBITION_ID = "extra_exhibition_id";

	/**
	 * Given to Utils.checkIfLogined and matched again in onActivityResult.
	 */
	private static final int REQUEST_CODE_LOGIN = 123;

	/**
	 * Callers must pass positive IDs; for example, exhibitorID 0 makes onCreate show a toast and
	 * finish at once.
	 */
	public static void launch(Context ctx, int exhibitorID, int exhibitionID) {
		Intent i = new Intent(ctx, ExhibitorDetailActivity.class);
		i.putExtra(EXTRA_EXHIBITOR_ID, exhibitorID);
		i.putExtra(EXTRA_EXHIBITION_ID, exhibitionID);
		ctx.startActivity(i);
	}

	private TmyViewDao mTmyViewDao;
	private MyTopBar mTopBar;

	private PullToRefreshListView mPullToRefreshGridView;
	private ListView mListView;
	private TextView mEmptyTextView;
	private DrawerLayout mDrawerLayout;
	private View mMenuFrame;

	private Button mFavBtn;
	private ImageView mLogo;
	private TextView mTitle;
	private TextView mLocation;
	private TextView mTrade;
	private TextView mCompanyType;
	private TextView mCompanySize;
	private TextView mViewCount;

	private View mSmallLoading;

	private TextView mContactName;
	private TextView mContactCompany;
	private TextView mContactMobilePhone;
	private TextView mContactPhone;
	private TextView mContactEmail;
	private TextView mContactLocation;

	private View mImagesViewPagerWrapper;
	private View mImagesIndicatorWrapper;
	private ImageViewPager mImagesViewPager;
	private SimpleIndicator mImagesIndicator;
	private ImagesPagerAdapter mImagesPagerAdapter;
	/**
	 * Full advert photo URLs for ImagesActivity; null until a response with photos arrives, so
	 * pager clicks before then do nothing.
	 */
	private ArrayList<String> mPhotos;
	private ListController<Tgoods> mListController;

	private int mExhibitorID;
	private int mExhibitionID;
	private int mUid;
	private Api mApi;

	/**
	 * Exhibitor detail request, replaced on every onResume and cancelled in onPause.
	 */
	private Request<?> mRequest;
	/**
	 * Current goods-page request; onLoadData cancels the previous one before issuing a new one, so
	 * at most one page load is in flight.
	 */
	private Request<?> mRequestForList;
	/**
	 * Last exhibitor received; null until the first successful response, which decides whether the
	 * loading indicator shows and whether favoriting is possible.
	 */
	private Texhibitor mBean;
	private MultipleGoodsAdapter mGoodsAdapter;

	// Ensures the viewing history is only recorded once per activity instance
	private boolean flag = false;

	/**
	 * initViews must run before initData, because initData writes to mEmptyTextView and starts
	 * mListController; mApi is set first because both the list callbacks and getExhibitor use it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibitor);
		mTmyViewDao = DaoFactory.create(this, TmyViewDao.class);
		mUid = UserManager.getInstance().getUserId(this);
		mExhibitorID = getIntent().getIntExtra(EXTRA_EXHIBITOR_ID, -1);
		mExhibitionID = getIntent().getIntExtra(EXTRA_EXHIBITION_ID, -1);
		if (mExhibitorID <= 0) {
			Toast.makeText(getApplicationContext(), "无效的展商ID", Toast.LENGTH_SHORT).show();
			finish();
		} else if (mExhibitionID <= 0) {
			Toast.makeText(getApplicationContext(), "无效的展会ID", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			mApi = ApiFactory.getApi(this);
			initViews();
			initData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUid = UserManager.getInstance().getUserId(this);
		mRequest = getExhibitor();
		// A goods request cancelled by onPause before any goods arrived is issued again.
		if (mRequestForList != null && mRequestForList.isCanceled() && mGoodsAdapter.getCount() == 0) {
			initData();
		}
	}

	/**
	 * Cancelled requests deliver no response, so their listeners never call onRefreshComplete; it
	 * is called here so the pull indicator is not left active.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		VolleyManager.cancelRequest(mRequest);
		VolleyManager.cancelRequest(mRequestForList);
		mPullToRefreshGridView.onRefreshComplete();
	}

	private void toggleSlidingMenu() {
		mDrawerLayout.openDrawer(mMenuFrame);
	}

	/**
	 * Header widgets are looked up in the inflated header, while the contact fields come from the
	 * activity layout. The header is added before setAdapter, which older ListView versions
	 * require.
	 */
	private void initViews() {
		setUpSlidingMenu();
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(R.drawable.ic_contact_us, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSlidingMenu();
			}
		});

		mPullToRefreshGridView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshGridView.getRefreshableView();
		mSmallLoading = findViewById(R.id.smallLoading);

		// Inflated with no parent, so the ListView supplies the layout params when the header is
		// added.
		View header = getLayoutInflater().inflate(R.layout.block_header_exhibitor, null);
		mEmptyTextView = (TextView) header.findViewById(R.id.emptyTextView);

		mLogo = (ImageView) header.findViewById(R.id.logo);
		mFavBtn = (Button) header.findViewById(R.id.favBtn);
		mFavBtn.setOnClickListener(this);

		mTitle = (TextView) header.findViewById(R.id.title);
		mLocation = (TextView) header.findViewById(R.id.location);
		mTrade = (TextView) header.findViewById(R.id.trade);
		mCompanyType = (TextView) header.findViewById(R.id.companyType);
		mCompanySize = (TextView) header.findViewById(R.id.companySize);
		mViewCount = (TextView) header.findViewById(R.id.viewCount);

		mImagesViewPagerWrapper = header.findViewById(R.id.imagesViewPagerWrapper);
		mImagesIndicatorWrapper = header.findViewById(R.id.imagesIndicatorWrapper);
		mImagesViewPager = (ImageViewPager) header.findViewById(R.id.imagesViewPager);
		mImagesIndicator = (SimpleIndicator) header.findViewById(R.id.imagesIndicator);
		mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
		mImagesViewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mPhotos != null) {
					ImagesActivity.launch(ExhibitorDetailActivity.this, mPhotos, position);
				}
			}
		});

		mListView.addHeaderView(header);

		mGoodsAdapter = new MultipleGoodsAdapter(this);
		mListView.setAdapter(mGoodsAdapter);

		// No empty view is given to the controller, because emptiness is shown by mEmptyTextView
		// inside the header, which keeps the exhibitor details visible.
		mListController = new ListController<Tgoods>(this, mPullToRefreshGridView, mGoodsAdapter);
		mListController.setCallback(this);
		mListController.setEmptyView(null);

		mContactName = (TextView) findViewById(R.id.contactName);
		mContactCompany = (TextView) findViewById(R.id.contactCompany);
		mContactMobilePhone = (TextView) findViewById(R.id.contactMobilePhone);
		mContactMobilePhone.setOnClickListener(this);
		mContactPhone = (TextView) findViewById(R.id.contactPhone);
		mContactPhone.setOnClickListener(this);
		mContactEmail = (TextView) findViewById(R.id.contactEmail);
		mContactLocation = (TextView) findViewById(R.id.contactLocation);
	}

	private void setUpSlidingMenu() {
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mMenuFrame = findViewById(R.id.menu_frame);
	}

	/**
	 * The loading text stays in the header until the goods listener in onLoadData replaces it with
	 * the empty message or hides it.
	 */
	private void initData() {
		mEmptyTextView.setVisibility(View.VISIBLE);
		mEmptyTextView.setText(R.string.loading);
		mListController.initData(false);
	}

	/**
	 * Keeps the indicator's active position in step with the selected photo page.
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

	/**
	 * Favorite state is kept in three places: the button's text and selection, its tag, and mBean
	 * as 1 or 0. favIt reads mBean, so after a successful favorite, refreshFavBtn(true) sets 1 and
	 * the next tap calls doFavIt(true), which cancels.
	 */
	private void refreshFavBtn(boolean isFav) {
		if (isFav) {
			mFavBtn.setText(R.string.unfav);
			mFavBtn.setSelected(true);
		} else {
			mFavBtn.setText(R.string.fav);
			mFavBtn.setSelected(false);
		}
		mFavBtn.setTag(isFav);
		if (mBean != null) {
			mBean.setIsFavorited(!isFav ? 0 : 1);
		}
	}

	/**
	 * The loading indicator appears only while mBean is null, so refreshes on later resumes run
	 * silently. All IDs are sent as strings, and the request is returned so onPause can cancel it.
	 */
	private Request<?> getExhibitor() {
		mUid = UserManager.getInstance().getUserId(this);
		if (mBean == null) {
			startLoading();
		}
		Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitor> res) {
				stopLoading();
				// The header and history change only when the response is handled as a success and
				// holds a first object.
				if (ApiRequest.handleResponse(ExhibitorDetailActivity.this, res)) {
					Texhibitor obj = res.getFirstObject();
					if (obj != null) {
						refreshUI(obj);
						saveMyView(obj);
					}
				}
			}
		};
		return mApi.getExhibitorByExhibitorIDandPhoneUserID(this, "" + mUid, "" + mExhibitionID, "" + mExhibitorID,
				listener, ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	/**
	 * Stores the bean, then fills each field from it. The advert photo string becomes a list; each
	 * entry is rewritten in place to a full URL with Utils.getEbAdvertUrl and copied into mPhotos.
	 * A new pager adapter and indicator are then built. With no photos, both the pager and the
	 * indicator wrappers are hidden.
	 */
	private void refreshUI(Texhibitor bean) {
		if (bean != null) {
			mBean = bean;
			String logo = Utils.getEbLogoUrl(bean.getLogo());
			ImageLoaderManager.displayImage(this, mLogo, logo, R.drawable.default_image_s, 200, 200);
			mTitle.setText(bean.getExhibitorName());
			Utils.setTextIfNotEmpty(mLocation, "展位", bean.getBoothDetail());
			Utils.setTextIfNotEmpty(mTrade, "公司行业", bean.getIndustryName());
			Utils.setTextIfNotEmpty(mCompanyType, "公司性质", bean.getExhibitorNature());
			Utils.setTextIfNotEmpty(mCompanySize, "公司规模", bean.getExhibitorScale());
			mViewCount.setText(String.valueOf(bean.getViewCount()));

			Utils.setTextIfNotEmpty(mContactName, bean.getContact());
			Utils.setTextIfNotEmpty(mContactCompany, bean.getExhibitorName());
			Utils.setTextIfNotEmpty(mContactMobilePhone, bean.getContactCellPhone());
			Utils.setTextIfNotEmpty(mContactPhone, bean.getContactTelePhone());
			// The underline marks the two phone fields that onClick dials.
			Utils.underlineText(mContactMobilePhone);
			Utils.underlineText(mContactPhone);
			Utils.setTextIfNotEmpty(mContactEmail, "邮箱", bean.getContactEmail());
			Utils.setTextIfNotEmpty(mContactLocation, "地址", bean.getAddress());

			// Any nonzero value counts as favorited.
			refreshFavBtn(bean.getIsFavorited() != 0);

			List<String> photos = Utils.convertStringToStringList(bean.getAdvertPhotoURL());
			if (photos != null && photos.size() > 0) {
				final int count = photos.size();
				for (int i = 0; i < count; i++) {
					photos.set(i, Utils.getEbAdvertUrl(photos.get(i)));
				}
				mPhotos = new ArrayList<String>(photos);
				mImagesPagerAdapter = new ImagesPagerAdapter(this, getSupportFragmentManager(), photos);
				mImagesViewPager.setAdapter(mImagesPagerAdapter);
				mImagesIndicator.initView(mImagesPagerAdapter.getCount());
				mImagesViewPagerWrapper.setVisibility(View.VISIBLE);
				mImagesIndicatorWrapper.setVisibility(View.VISIBLE);
			} else {
				mImagesViewPagerWrapper.setVisibility(View.GONE);
				mImagesIndicatorWrapper.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * getExhibitor runs on every resume, so flag limits history writes to the first successful
	 * load. Rows for the same exhibitor, exhibition and type are deleted first, leaving one
	 * history entry with the newest save time. The keys come from the intent IDs, not from the
	 * bean.
	 */
	private void saveMyView(Texhibitor bean) {
		if (bean != null && !flag) {
			mTmyViewDao.deleteByFields("ExhibitorID=? and ExhibitionID=? and Type=?",
					new String[] { String.valueOf(mExhibitorID), String.valueOf(mExhibitionID),
							String.valueOf(TmyView.Type_Exhibitor) });
			TmyView tmyView = new TmyView();
			tmyView.setLogo(bean.getLogo());
			tmyView.setExhibitorID(mExhibitorID);
			tmyView.setExhibitionID(mExhibitionID);
			tmyView.setExhibitorName(bean.getExhibitorName());
			tmyView.setAddress(bean.getAddress());
			tmyView.setType(TmyView.Type_Exhibitor);
			tmyView.setSaveTime(Utils.AGO_FULL_DATE_FORMATTER2().format(new Date()));
			mTmyViewDao.insert(tmyView);
			flag = true;
		}
	}

	/**
	 * Both phone fields share callPhone. Favoriting runs only when checkIfLogined returns true;
	 * the request code lets onActivityResult recognise the login result.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contactPhone:
			callPhone(v);
			break;
		case R.id.contactMobilePhone:
			callPhone(v);
			break;
		case R.id.favBtn:
			if (Utils.checkIfLogined(this, REQUEST_CODE_LOGIN)) {
				favIt();
			}
			break;
		}
	}

	/**
	 * After a successful login only the loading indicator is started here; onResume, which runs
	 * after this callback, fetches the details again with the new user ID.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_LOGIN) {
			if (resultCode == Activity.RESULT_OK) {
				startLoading();
			}
		}
	}

	/**
	 * The number dialed is the text refreshUI displayed, trimmed; if it equals the placeholder
	 * string, no call is made.
	 */
	private void callPhone(View v) {
		if (v != null && (v instanceof TextView)) {
			String phone = ((TextView) v).getText().toString().trim();
			if (!"未知".equals(phone)) {
				Utils.makePhoneCall(this, phone);
			}
		}
	}

	/**
	 * Does nothing until details have loaded; the stored state decides between favorite and
	 * cancel.
	 */
	private void favIt() {
		if (mBean != null) {
			doFavIt(mBean.getIsFavorited() != 0);
		}
	}

	/**
	 * When undo is true the favorite is cancelled, and only the user and exhibitor IDs are sent.
	 * Adding a favorite also sends the exhibition ID. On success a toast matching the action
	 * appears and the button flips to !undo.
	 */
	private void doFavIt(final boolean undo) {
		startLoading();
		Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
			@Override
			public void onResponse(ApiResponse<Void> res) {
				stopLoading();
				if (ApiRequest.handleResponse(ExhibitorDetailActivity.this, res)) {
					if (undo) {
						Toast.makeText(getApplicationContext(), R.string.msg_unfav_success, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(), R.string.msg_fav_success, Toast.LENGTH_SHORT).show();
					}
					refreshFavBtn(!undo);
				}
			}
		};

		if (!undo) {
			mApi.actFavoriteExhibitorByPhoneUserID(this, "" + mUid, "" + mExhibitorID, "" + mExhibitionID, listener,
					ApiRequest.getErrorListener(this, mLoadingDialog));
		} else {
			mApi.actCancelFavoriteExhibitorByPhoneUserID(this, "" + mUid, "" + mExhibitorID, listener,
					ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}

	/**
	 * Goods are not cached: this returns null and onSaveData stores nothing.
	 */
	@Override
	public List<Tgoods> onLoadCache(Pager pager) {
		return null;
	}

	/**
	 * Page size and number come from the pager. The listener ends the refresh and passes the list
	 * to the controller only on success. It then checks the adapter count even after a failure, so
	 * a failed first page shows the empty message.
	 */
	@Override
	public void onLoadData(Pager pager) {
		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				mPullToRefreshGridView.onRefreshComplete();
				if (ApiRequest.handleResponse(ExhibitorDetailActivity.this, res)) {
					mListController.onRefreshUI(res.getList());
				}
				if (mGoodsAdapter.getCount() == 0) {
					mEmptyTextView.setVisibility(View.VISIBLE);
					mEmptyTextView.setText(R.string.empty_data);
				} else {
					mEmptyTextView.setVisibility(View.GONE);
				}
			}
		};

		VolleyManager.cancelRequest(mRequestForList);
		mRequestForList = mApi.getGoodsByExhibitorandExhibitionIDWithPage(this, "" + mExhibitionID, ""
				+ mExhibitorID, "" + pager.pageSize, "" + pager.pageNumber, listener,
				ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	@Override
	public void onSaveData(List<Tgoods> data) {

	}

}
