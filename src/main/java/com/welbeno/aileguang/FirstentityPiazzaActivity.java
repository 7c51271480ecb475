/*
 * Shows a searchable, filterable list of GfirstentityPiazza records for one area, with a header
 * that holds an auto-rotating advertisement carousel and an empty-state view. launch puts the
 * entity id, keyword and optional name into the intent. onCreate reads them, takes the area id
 * from preferences, builds the DAOs, then runs initViews and initData. initData loads cached ads,
 * starts the ListController, and fetches the assortment and entity lists that feed the two filter
 * popups. The filter popups and the top-bar button rewrite the shared query state (mKey,
 * mFirstentityid, typeid) and call search, which reloads the list from the network. The activity
 * also acts as the ListController's callback for reading, fetching and saving list pages.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.AutoScrollPagerAdapter;
import com.welbeno.aileguang.adapter.ListViewAdapter;
import com.welbeno.aileguang.adapter.RecommendAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.AdvertisementDao;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfirstentityPiazzaDao;
import com.welbeno.aileguang.dao.GpartthirdentityDao;
import com.welbeno.aileguang.gzhdemo.view.LoopViewPager;
import com.welbeno.aileguang.model.Advertisement;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gfirstentity;
import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.ui.DynamicHeightFrameLayout;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.NetworkUtils;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

//商场广场的详情
public class FirstentityPiazzaActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		ListController.Callback<GfirstentityPiazza> {
	/**
	 * The entity id travels under the literal key "extra_id", which launch and onCreate must both
	 * use.
	 */
	public static final String EXTRA_KEY = "extra_key";
	public static final String EXTRA_NAME = "extra_NAME";

	/** 列表数据请求 */
	private ApiRequest<?> mRequest;
	/**
	 * The current search keyword, sent with every page request; search replaces it with the
	 * trimmed input.
	 */
	private String mKey = "";
	/**
	 * This is 0 when the intent has no "extra_id" or when the market popup's first ("all") row is
	 * picked.
	 */
	private int mFirstentityid;// 商场的ID
	private MyTopBar mTopBar;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ListController<GfirstentityPiazza> mListController;
	private RecommendAdapter mAdapter;
	private View header;
	private LinearLayout emptyView;

	private String mFirstentityName;
	private RelativeLayout rl_assort, rl_market;
	private TextView tv_assort, tv_market;
	private PopupWindow mAssortPopWindow, mMarketPopWindow;
	private ListView mAssortListView, mMarketListView;
	private ImageView iv_assort, iv_market;
	private String[] dataAssort, dataMarket;
	/**
	 * These are indexes into dataAssort and dataMarket, where index 0 is the "all" label, so the
	 * item at list index i sits at index i + 1.
	 */
	private int assort_select_item, market_select_item;
	private List<Gfirstentity> mListEntity;
	private List<Gassortment> mListType;
	/**
	 * A typeid of 0 means no assortment filter. orderid is never changed in this class.
	 */
	private int typeid = 0;
	private int orderid = 0;
	/**
	 * The default of 2 applies only until onCreate reads "areaid" from the default preferences.
	 * This value goes to the entity, advertisement and page requests.
	 */
	private int areaID = 2;
	private ImageView shadow;
	private SharedPreferences sPref, sPref_xml;

	private GfirstentityPiazzaDao mGfirstentityPiazzaDao;
	private LoadCacheTask mLoadCacheTask;
	private GpartthirdentityDao mGPartThirdentityDao;

	/** 顶部轮播 */
	private DynamicHeightFrameLayout imagesViewPagerWrapper;
	private LoopViewPager viewPager;
	private ArrayList<ImageView> imageList;
	private ArrayList<Advertisement> mAdvertisements;
	private ArrayList<String> mPhotos;
	private double ratio = 0.25;
	private LinearLayout pointGroup;
	private AdvertisementDao mAdvertisementDao;
	private String sessionKey = "";
	/**
	 * The index of the dot currently drawn as active. initViewPager resets it to 0 when it
	 * rebuilds the dots.
	 */
	protected int lastPosition;
	/**
	 * This is true only while the carousel has more than one image. It gates rescheduling in both
	 * mHandler and onPageSelected.
	 */
	private boolean isRunning = false;
	private InputMethodManager imm;
	// 定义轮播的标识
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int position = viewPager.getCurrentItem() + 1;
			// With a single page the handler neither moves nor reschedules, so the loop stops by
			// itself.
			if (viewPager.getAdapter().getCount() == 1) {
			} else {
				// Wraps to the first page. With 3 pages on item 2, position becomes 3, which
				// equals the count, so it resets to 0.
				if (position == viewPager.getAdapter().getCount()) {
					position = 0;
				}
				viewPager.setCurrentItem(position);
				if (isRunning) {
					mHandler.sendEmptyMessageDelayed(0, 5000);
				}
			}
		}
	};

	/**
	 * Starts the activity without a display name, so mFirstentityName stays null.
	 */
	public static void launch(Context context, int firstentityid, String key) {
		Intent intent = new Intent(context, FirstentityPiazzaActivity.class);
		intent.putExtra("extra_id", firstentityid);
		intent.putExtra(EXTRA_KEY, key);
		context.startActivity(intent);
	}

	public static void launch(Context context, int firstentityid, String key, String firstentityName) {
		Intent intent = new Intent(context, FirstentityPiazzaActivity.class);
		intent.putExtra("extra_id", firstentityid);
		intent.putExtra(EXTRA_KEY, key);
		intent.putExtra(EXTRA_NAME, firstentityName);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firstentity);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored area id overrides the field default and scopes all later requests.
		areaID = sPref.getInt("areaid", 2);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		mFirstentityid = getIntent().getIntExtra("extra_id", 0);
		mKey = getIntent().getStringExtra(EXTRA_KEY);
		mFirstentityName = getIntent().getStringExtra(EXTRA_NAME);

		mAdvertisementDao = DaoFactory.create(this, AdvertisementDao.class);
		mGPartThirdentityDao = DaoFactory.create(this, GpartthirdentityDao.class);
		mGfirstentityPiazzaDao = DaoFactory.create(this, GfirstentityPiazzaDao.class);
		// The piazza DAO is wired to the third-entity DAO before initData starts the list loading.
		mGfirstentityPiazzaDao.init(mGPartThirdentityDao);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// initViews must run first because initData's callbacks use tv_market, mListController and
		// the header views.
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the pending page request and ends the refresh indicator, so the spinner is not
		// left running while the screen is away.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any queued carousel tick so the handler no longer moves the pager after
		// destruction.
		mHandler.removeMessages(0);
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideInput() {
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * A keyword containing emoji only shows a toast. Otherwise the current rows are cleared. When
	 * key is non-null, the trimmed key and the entity id are stored, the market label is matched
	 * to that entity, and the list reloads from the network. A null key only clears the list.
	 */
	public void search(String key, int firstentityid) {
		if (key != null && Utils.containsEmoji(key.trim())) {
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
		} else {
			// Clears old results and hides the header, so stale rows don't show while the new
			// query loads.
			if (mAdapter != null && mListController != null) {
				mAdapter.refresh(null, false);
				header.setVisibility(View.GONE);
			}
			if (key != null) {
				mKey = key.trim();
				((EditText) mTopBar.getCenterView()).setText(mKey);
				mFirstentityid = firstentityid;
				if (mListEntity != null) {
					for (Gfirstentity firstentity : mListEntity) {
						if (firstentity.getFirstEntityID() == mFirstentityid) {
							tv_market.setText(firstentity.getFirstEntityName());
						}
					}
				}
				// Turning off the cache forces the reload to use the network. onLoadData turns it
				// back on after a successful response.
				mListController.setUseCache(false);
				mListController.initData();
			}
		}
	}

	public void updateAdvertisementViewCount(int advertisementid) {
		// The response is ignored. Only failures go to the shared error listener.
		ApiFactory.getApi(this).updateAdvertisementViewCount(this, advertisementid, "",
				new Response.Listener<ApiResponse<Data>>() {

					@Override
					public void onResponse(ApiResponse<Data> response) {

					}
				}, ApiRequest.getErrorListener(this));
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		((EditText) mTopBar.getCenterView()).setText(mKey);
		// The top bar's right view runs a search with the typed text and the currently selected
		// entity.
		mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hideInput();
				search(((EditText) mTopBar.getCenterView()).getText().toString().trim(), mFirstentityid);
			}
		});
		// The header holds the empty-state view, the carousel and its dot row, and is added to the
		// list as a non-selectable header.
		header = getLayoutInflater().inflate(R.layout.block_header_recommend, null);
		emptyView = (LinearLayout) header.findViewById(R.id.layout_empty);
		emptyView.setBackgroundColor(getResources().getColor(R.color.window_background));
		TextView text_empty = (TextView) header.findViewById(R.id.text_empty);
		text_empty.setText(getString(R.string.firstentitypiazza_empty));
		imagesViewPagerWrapper = (DynamicHeightFrameLayout) header.findViewById(R.id.imagesViewPagerWrapper);
		viewPager = (LoopViewPager) header.findViewById(R.id.viewpager);
		viewPager.setHeightRatio(ratio);
		pointGroup = (LinearLayout) header.findViewById(R.id.point_group);

		viewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				hideInput();
				// Pager positions index mAdvertisements directly, because refreshUI fills the
				// photo and ad lists in the same order.
				if (mAdvertisements != null && position < mAdvertisements.size()) {
					Advertisement bean = mAdvertisements.get(position);
					int Type = bean.getAdType();
					// Each ad type reads its parameter differently. For types 1 to 6 a parse
					// failure is caught and logged, and the view count is still updated. Type 0
					// counts a view only when the parameter is non-null.
					switch (Type) {
					case 0:// 0：代表 搜索
						if (bean.getParameter() != null) {
							updateAdvertisementViewCount(bean.getAdvertisementID());
							SearchResultActivity.launch(FirstentityPiazzaActivity.this, bean.getParameter());
						}
						break;
					case 1:// 1：代表 资讯
						try {
							NewsDetailActivity.launch(FirstentityPiazzaActivity.this,
									Integer.parseInt(bean.getParameter()), "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 2:// 2：代表 市场
						try {
							if (dataMarket != null) {
								// Preselects the market popup row whose label equals the ad's
								// trimmed remarks. For example, with dataMarket = [all, A, B] and
								// remarks "B", market_select_item becomes 2.
								for (int i = 0; i < dataMarket.length; i++) {
									if (dataMarket[i].equals(bean.getRemarks().trim())) {
										market_select_item = i;
										break;
									}
								}
							}
							// Searches with an empty keyword, restricted to the entity id parsed
							// from the parameter.
							search("", Integer.parseInt(bean.getParameter()));
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 3:// 3：代表 二级门类
						try {
							SecondEntityDetailActivity.launch(FirstentityPiazzaActivity.this,
									Integer.parseInt(bean.getParameter()), "", 0);
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 4:// 4：代表 三级门类/品牌
						try {
							ThirdEntityDetailActivity.launch(FirstentityPiazzaActivity.this,
									Integer.parseInt(bean.getParameter()), "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 5:// 5：代表 新品推荐
						try {
							Intent mIntent = new Intent(FirstentityPiazzaActivity.this,
									PlazaInformationDetailActivity.class);
							mIntent.putExtra("informationID", Integer.parseInt(bean.getParameter()));
							startActivity(mIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 6:// 6：代表 艾乐互动
						try {
							InteractionDetailActivity.launch(FirstentityPiazzaActivity.this,
									Integer.parseInt(bean.getParameter()), "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 7:// 7：代表 外链
						updateAdvertisementViewCount(bean.getAdvertisementID());
						// Opens the parameter as a URI through the system VIEW action, after
						// counting the view.
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bean.getParameter())));
						break;
					}
				}
			}
		});
		shadow = (ImageView) findViewById(R.id.shadow);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// Pulling is enabled from both the start and the end of the list.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.addHeaderView(header, null, false);
		mAdapter = new RecommendAdapter(this);
		mListView.setAdapter(mAdapter);
		mListController = new ListController<GfirstentityPiazza>(this, mPullToRefreshListView, mAdapter);
		// The controller gets no empty view. The header's own emptyView is toggled in onLoadData
		// instead.
		mListController.setEmptyView(null);
		mListController.setCallback(this);
		mAdapter.notifyDataSetChanged();
		rl_assort = (RelativeLayout) findViewById(R.id.rl_assort);
		rl_assort.setOnClickListener(this);
		tv_assort = (TextView) findViewById(R.id.tv_assort);
		// Filter labels come from the parsed-XML preferences, falling back to string resources.
		tv_assort.setText(sPref_xml.getString("PRODUCTLIST_PAGE_RIGHTMENU_ALLTYPE_TITLE",
				getString(R.string.filter_select_type)));
		iv_assort = (ImageView) findViewById(R.id.iv_assort);
		rl_market = (RelativeLayout) findViewById(R.id.rl_market);
		rl_market.setOnClickListener(this);
		tv_market = (TextView) findViewById(R.id.tv_market);
		tv_market.setText(sPref_xml.getString("PRODUCTLIST_PAGE_RIGHTMENU_SELECTMARKET_TITLE",
				getString(R.string.filter_select_firstentity)));
		iv_market = (ImageView) findViewById(R.id.iv_market);

	}

	private void initData() {
		// Cancels any earlier cache task before starting a new one, so only one result reaches
		// refreshUI.
		TaskUtils.cancelTaskInterrupt(mLoadCacheTask);
		mLoadCacheTask = new LoadCacheTask();
		mLoadCacheTask.execute();

		// The list load starts at the same time as the ad cache read and the two filter requests.
		mListController.initData();

		ApiFactory.getApi(this).getAssortment(this, "", new Response.Listener<ApiResponse<Gassortment>>() {

			@Override
			public void onResponse(ApiResponse<Gassortment> res) {
				if (ApiRequest.handleResponse(FirstentityPiazzaActivity.this, res)) {
					mListType = res.getList();
					if (mListType != null && mListType.size() > 0) {
						// Index 0 holds the "all" label. Three assortments give four entries, with
						// assortment i at index i + 1.
						dataAssort = new String[mListType.size() + 1];
						dataAssort[0] = sPref_xml.getString("PRODUCTLIST_PAGE_RIGHTMENU_ALLTYPE_TITLE",
								getString(R.string.filter_select_type));
						int l = mListType.size();
						for (int i = 0; i < l; i++) {
							dataAssort[i + 1] = mListType.get(i).getAssortmentName();
						}
					}
				}
			}
		}, ApiRequest.getErrorListener(this));

		ApiFactory.getApi(this).getFirstEntity(this, areaID, "", new Response.Listener<ApiResponse<Gfirstentity>>() {

			@Override
			public void onResponse(ApiResponse<Gfirstentity> res) {
				if (ApiRequest.handleResponse(FirstentityPiazzaActivity.this, res)) {
					mListEntity = res.getList();
					if (mListEntity != null && mListEntity.size() > 0) {
						// Same layout as dataAssort. The label first shows "all" and is then
						// replaced by the name of the entity matching mFirstentityid, whose row (i
						// + 1) becomes the preselected one.
						dataMarket = new String[mListEntity.size() + 1];
						dataMarket[0] = sPref_xml.getString("PRODUCTLIST_PAGE_RIGHTMENU_SELECTMARKET_TITLE",
								getString(R.string.filter_select_firstentity));
						tv_market.setText(dataMarket[0]);
						int l = mListEntity.size();
						for (int i = 0; i < l; i++) {
							dataMarket[i + 1] = mListEntity.get(i).getFirstEntityName();
							if (mListEntity.get(i).getFirstEntityID() == mFirstentityid) {
								market_select_item = i + 1;
								tv_market.setText(mListEntity.get(i).getFirstEntityName());
							}
						}
					}
				}
			}
		}, ApiRequest.getErrorListener(this));

	}

	// 获取我的广告列表里面的商场广告
	private void getAdertisement() {
		// Without a connection no request is made, and the carousel keeps whatever the cache
		// supplied.
		if (NetworkUtils.isConnected(this)) {
			ApiFactory
					.getApi(this)
					.getAdvertisementList(this, 5, 1, areaID, 2, 0, sessionKey,
							new Response.Listener<ApiResponse<Advertisement>>() {

								@Override
								public void onResponse(ApiResponse<Advertisement> res) {
									// stopLoading runs before the response is checked, so it runs
									// on both success and handled failure.
									stopLoading();
									if (ApiRequest.handleResponse(FirstentityPiazzaActivity.this, res)) {
										List<Advertisement> list = res.getList();
										// Tagging each ad with myType_sbgg lets SaveCacheTask and
										// LoadCacheTask store and find these rows under that type.
										for (Advertisement tmp : list) {
											tmp.setMyType(Advertisement.myType_sbgg);
										}
										refreshUI(list);
									}
								}
							}, ApiRequest.getErrorListener(FirstentityPiazzaActivity.this));
		}
	}

	/**
	 * Builds parallel photo-URL and ad lists with matching indexes, rebuilds the pager, and writes
	 * the list back to the cache. A null list changes nothing. This runs for both cached and
	 * network data.
	 */
	protected void refreshUI(List<Advertisement> list) {
		if (list != null) {
			mPhotos = new ArrayList<String>();
			mAdvertisements = new ArrayList<Advertisement>();
			for (int i = 0; i < list.size(); i++) {
				Advertisement bean = list.get(i);
				// Each photo URL is trimmed and passed through Utils.AdvertisementUrl before
				// display.
				String url = bean.getPhotoURL().trim();
				mPhotos.add(Utils.AdvertisementUrl(url));
				mAdvertisements.add(bean);
			}
			initViewPager(mPhotos);
			new SaveCacheTask().execute(list);
		}
	}

	/**
	 * Replaces every cached row of type myType_sbgg with params[0]. The delete runs before the
	 * insert so ads from an older list don't remain.
	 */
	class SaveCacheTask extends AsyncTask<List<Advertisement>, Void, Void> {

		@Override
		protected Void doInBackground(List<Advertisement>... params) {
			if (params != null) {
				mAdvertisementDao.deleteByFields("MyType=?",
						new String[] { String.valueOf(Advertisement.myType_sbgg) });
				mAdvertisementDao.insertAll(params[0]);
			}
			return null;
		}

	}

	/**
	 * Reads cached ads off the main thread. A non-null result, even an empty one, goes through
	 * refreshUI. A null result calls startLoading.
	 */
	class LoadCacheTask extends AsyncTask<Integer, Integer, List<Advertisement>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Advertisement> doInBackground(Integer... params) {
			List<Advertisement> list = mAdvertisementDao.findListByFields(null, "MyType=?",
					new String[] { String.valueOf(Advertisement.myType_sbgg) }, null);
			return list;
		}

		@Override
		protected void onPostExecute(List<Advertisement> result) {
			super.onPostExecute(result);
			if (result != null) {
				refreshUI(result);
			} else {
				startLoading();
			}
		}

	}

	/**
	 * Adds one full-bleed image and one indicator dot per photo. Only the first dot is active and
	 * enabled.
	 */
	private void initViewPager(ArrayList<String> mPhotos) {
		imageList = new ArrayList<ImageView>();
		pointGroup.removeAllViews();
		for (int i = 0; i < mPhotos.size(); i++) {
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// Loads the image at 720x720 with the default ad drawable as placeholder.
			ImageLoaderManager.displayImage(this, image, mPhotos.get(i), R.drawable.default_sbgg_gg, 720, 720);
			imageList.add(image);
			ImageView point = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 10;
			point.setLayoutParams(params);
			if (i == 0) {
				lastPosition = 0;
				point.setBackgroundResource(R.drawable.dot_active);
			} else {
				point.setBackgroundResource(R.drawable.dot);
			}
			if (i == 0) {
				point.setEnabled(true);
			} else {
				point.setEnabled(false);
			}
			pointGroup.addView(point);
		}
		// An empty photo list gets a single placeholder page and no dots.
		if (mPhotos.size() == 0) {
			ImageView image = new ImageView(this);
			image.setBackgroundResource(R.drawable.default_sbgg_gg);
			imageList.add(image);
		}
		viewPager.setAdapter(new AutoScrollPagerAdapter(imageList));

		// A single page stops the timer and clears isRunning. Otherwise any queued tick is removed
		// and a fresh 5000 ms tick is queued, so at most one tick is pending.
		if (imageList.size() == 1) {
			mHandler.removeMessages(0);
			isRunning = false;
			viewPager.setCurrentItem(-1);
		} else {
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 5000);
			isRunning = true;
			viewPager.setCurrentItem(0);
		}
		// Swiping is allowed only when there is more than one page.
		viewPager.setScrollable(imageList.size() > 1);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (isRunning) {
					if (viewPager.getAdapter().getCount() == 1) {
						viewPager.setCurrentItem(-1);
					} else {
						// Maps the pager position to a dot index. With 3 images, position 4 gives
						// dot 1.
						int i = position % imageList.size();
						// The null check skips dot updates when there is no dot at that index,
						// such as the placeholder case.
						if (pointGroup.getChildAt(i) != null) {
							pointGroup.getChildAt(lastPosition).setEnabled(false);
							pointGroup.getChildAt(lastPosition).setBackgroundResource(R.drawable.dot);
							pointGroup.getChildAt(i).setEnabled(true);
							pointGroup.getChildAt(i).setBackgroundResource(R.drawable.dot_active);
							lastPosition = i;
						}
						// Restarting the timer after each page change gives a manual swipe a full
						// 5000 ms before the next automatic move.
						mHandler.removeMessages(0);
						mHandler.sendEmptyMessageDelayed(0, 5000);
					}
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (viewPager.getAdapter().getCount() == 1) {
					viewPager.setCurrentItem(-1);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		hideInput();
		// A popup opens only after its filter data has arrived. Until then the tap only hides the
		// keyboard.
		switch (v.getId()) {
		case R.id.rl_assort:
			if (dataAssort != null) {
				tv_assort.setTextColor(getResources().getColor(R.color.text_select));
				iv_assort.setImageResource(R.drawable.choose_up);
				showAssortWindow();
			}
			break;
		case R.id.rl_market:
			if (dataMarket != null) {
				tv_market.setTextColor(getResources().getColor(R.color.text_select));
				iv_market.setImageResource(R.drawable.choose_up);
				showMarketWindow();
			}
			break;
		}
	}

	public void showAssortWindow() {
		// A new 560-pixel-high popup is inflated only when none is showing. Otherwise the existing
		// list view is reused.
		if (mAssortPopWindow == null || !mAssortPopWindow.isShowing()) {
			View myView = getLayoutInflater().inflate(R.layout.popupwindow_select, null);
			mAssortPopWindow = new PopupWindow(myView, LinearLayout.LayoutParams.MATCH_PARENT, 560, true);
			mAssortPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.header_bg));
			mAssortPopWindow.setFocusable(true);
			mAssortPopWindow.showAsDropDown(rl_assort);
			mAssortListView = (ListView) myView.findViewById(R.id.lv_pop);
		}

		// The adapter is rebuilt on every open so the current selection is highlighted.
		mAssortListView.setAdapter(new ListViewAdapter(this, dataAssort, assort_select_item));
		mAssortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tv_assort.setText(dataAssort[position]);
				assort_select_item = position;
				mAssortPopWindow.dismiss();
				// Row 0 clears the assortment filter. Row n maps to mListType.get(n - 1).
				if (position != 0) {
					Gassortment bean = mListType.get(position - 1);
					typeid = bean.getAssortmentID();
				} else {
					typeid = 0;
				}
				search(mKey, mFirstentityid);
			}

		});

		// The shadow stays visible while the popup is open. The dismiss listener hides it and
		// restores the label colour and arrow.
		shadow.setVisibility(View.VISIBLE);
		mAssortPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				shadow.setVisibility(View.GONE);
				tv_assort.setTextColor(getResources().getColor(R.color.black));
				iv_assort.setImageResource(R.drawable.choose_down);
			}
		});

	}

	public void showMarketWindow() {
		// Mirrors showAssortWindow, but for the entity list and market_select_item.
		if (mMarketPopWindow == null || !mMarketPopWindow.isShowing()) {
			View myView = getLayoutInflater().inflate(R.layout.popupwindow_select, null);
			mMarketPopWindow = new PopupWindow(myView, LinearLayout.LayoutParams.MATCH_PARENT, 560, true);
			mMarketPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.header_bg));
			mMarketPopWindow.setFocusable(true);
			mMarketPopWindow.showAsDropDown(rl_assort);
			mMarketListView = (ListView) myView.findViewById(R.id.lv_pop);
		}
		shadow.setVisibility(View.VISIBLE);
		mMarketListView.setAdapter(new ListViewAdapter(this, dataMarket, market_select_item));
		mMarketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tv_market.setText(dataMarket[position]);
				market_select_item = position;
				mMarketPopWindow.dismiss();
				// Row 0 sets the entity id to 0. Row n takes the id of mListEntity.get(n - 1).
				if (position != 0) {
					Gfirstentity bean = mListEntity.get(position - 1);
					mFirstentityid = bean.getFirstEntityID();
				} else {
					mFirstentityid = 0;
				}
				// Reloads with the current keyword and the newly chosen entity id.
				search(mKey, mFirstentityid);
			}

		});
		mMarketPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				shadow.setVisibility(View.GONE);
				tv_market.setTextColor(getResources().getColor(R.color.black));
				iv_market.setImageResource(R.drawable.choose_down);
			}
		});
	}

	@Override
	public List<GfirstentityPiazza> onLoadCache(Pager pager) {
		List<GfirstentityPiazza> list = mGfirstentityPiazzaDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(final Pager pager) {
		// Cancels any in-flight page request so only the latest query's response updates the list.
		VolleyManager.cancelRequest(mRequest);
		// Only the first page also refreshes the advertisement carousel.
		if (pager.pageNumber == 1) {
			getAdertisement();
		}
		mRequest = ApiFactory.getApi(this).getSecondEntityListByPage(this, mFirstentityid, typeid, orderid, mKey,
				pager.pageSize, pager.pageNumber, areaID, "",
				new Response.Listener<ApiResponse<GfirstentityPiazza>>() {

					@Override
					public void onResponse(ApiResponse<GfirstentityPiazza> res) {
						mPullToRefreshListView.onRefreshComplete();
						// On success the header is shown, caching is re-enabled, the rows go to
						// the controller and the empty view is hidden.
						if (ApiRequest.handleResponse(FirstentityPiazzaActivity.this, res, false)) {
							header.setVisibility(View.VISIBLE);
							mListController.setUseCache(true);
							mListController.onRefreshUI(res.getList());
							emptyView.setVisibility(View.GONE);
						} else {
							// A response code of 9999 shows the header with the empty view and
							// limits pulling to the start, so no further pages are requested by
							// pulling up.
							if (res.getCode().intValue() == 9999) {
								header.setVisibility(View.VISIBLE);
								mListController.onRefreshUI(res.getList());
								emptyView.setVisibility(View.VISIBLE);
								mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							}
						}
					}
				}, ApiRequest.getErrorListener(this));
	}

	@Override
	public void onSaveData(List<GfirstentityPiazza> data) {
		if (data != null) {
			mGfirstentityPiazzaDao.deleteAll();
			mGfirstentityPiazzaDao.insertAll(data);
		}
	}

}
