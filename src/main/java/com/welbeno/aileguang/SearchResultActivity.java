/*
 * Shows search results for a keyword passed in the launching intent: a pull-to-refresh list of
 * mixed entities under a header that holds a looping advertisement pager and an empty-result
 * message, plus two dropdown filters for assortment and first entity. onCreate reads the area id
 * and builds the views, then initData starts the list, restores cached ads in the background and
 * fetches both filter option lists. Each search or filter choice clears the adapter and restarts
 * the list controller, whose callbacks come back to onLoadData with a Pager, and page 1 also
 * refetches ads. The keyword, areaID, typeid, infirstentityid and orderid are shared state read by
 * every page request.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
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
import com.welbeno.aileguang.adapter.MixEntityAdapter;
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
import com.welbeno.aileguang.dao.GkeySearchDao;
import com.welbeno.aileguang.gzhdemo.view.LoopViewPager;
import com.welbeno.aileguang.model.Advertisement;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gfirstentity;
import com.welbeno.aileguang.model.GmixEntity;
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

/**
 * Serves as its own top-bar back handler, click listener for both filter bars, and the
 * ListController callback that supplies cache and network data.
 */
public class SearchResultActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener, ListController.Callback<GmixEntity> {

	/**
	 * Intent extra with the initial search text; launch sets it and onCreate copies it into mKey.
	 */
	public static final String EXTRA_KEY = "extra_key";
	/**
	 * Keyword sent with every page request; search replaces it with the trimmed input before
	 * reloading.
	 */
	private String mKey;
	private MyTopBar mTopBar;
	private EditText mSearchKeyEt;
	/**
	 * Last page request, kept so onLoadData and onPause can cancel it before a new load or when
	 * leaving the screen.
	 */
	private ApiRequest<?> mRequest;
	/**
	 * Preferences from PullParseXML that supply the filter titles; when a key is absent the string
	 * resource is used instead.
	 */
	private SharedPreferences sPref_xml ;

	private View header;
	private View emptyView;
	private LoopViewPager viewPager;
	private DynamicHeightFrameLayout  imagesViewPagerWrapper;
	private LinearLayout pointGroup;
	private ImageView  shadow;

	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ListController<GmixEntity> mListController;
	private MixEntityAdapter mAdapter;
	private SharedPreferences sPref;
	private List<Gassortment> mListType;
	private List<Gfirstentity> mListEntity;
	private RelativeLayout rl_assort,rl_market;
	private TextView tv_assort,tv_market;
	private ImageView iv_assort , iv_market;
	private PopupWindow mAssortPopWindow,mMarketPopWindow;
	private ListView mAssortListView, mMarketListView;
	/**
	 * Dropdown labels where index 0 is the "all" title and index i+1 is entry i of mListType or
	 * mListEntity, so a picked position p maps to list item p-1. Each stays null until its request
	 * returns a non-empty list, and onClick ignores taps until then.
	 */
	private String[] dataAssort,dataMarket;
	public static String sort = "sort_search_result";
	private InputMethodManager imm;
	protected Dialog mEntityDialog;
	protected Dialog mTypeDialog;
	/**
	 * Filter values sent with each page request; choosing the "all" entry of a dropdown sets its
	 * value back to 0.
	 */
	private int typeid=0;
	private int infirstentityid=0;
	private int orderid=0;
	/**
	 * Positions last picked in each dropdown, passed to ListViewAdapter when the popup is rebuilt.
	 */
	private int assort_select_item;
	private int market_select_item;
	
	private ArrayList<String> mPhotos;
	/**
	 * Index of the indicator dot that is currently active; initViewPager resets it to 0 whenever
	 * the pager is rebuilt.
	 */
	protected int lastPosition;
	private AdvertisementDao mAdvertisementDao;
	private GkeySearchDao mGkeySearchDao;
	private ArrayList<Advertisement> mAdvertisements;// 滚动广告内容
	private double ratio = 0.25;// 广告图片尺寸比例
	/**
	 * Optional intent extra that preselects the first-entity filter; launch does not set it, so it
	 * is 0 when started that way.
	 */
	public static final String EXTRA_INFIRSTENTITYID = "infirstentityid_key";
	/**
	 * Read from the "areaid" default preference with 2 as fallback, and passed to the ad,
	 * first-entity and search requests.
	 */
	private int areaID = 0;
	private String sessionKey = "";

	public static void launch(Context context, String key) {
		Intent intent = new Intent(context, SearchResultActivity.class);
		intent.putExtra(EXTRA_KEY, key);
		context.startActivity(intent);
	}
	/**
	 * The handler only schedules the next step while this is true; initViewPager sets it from the
	 * page count.
	 */
	private boolean isRunning = false;// 广告滚动判断是否运行标志变量
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		areaID = sPref.getInt("areaid", 2);	
		mKey = getIntent().getStringExtra(EXTRA_KEY);
		infirstentityid = getIntent().getIntExtra(EXTRA_INFIRSTENTITYID, 0);
		mAdvertisementDao = DaoFactory.create(this, AdvertisementDao.class);
		mGkeySearchDao = DaoFactory.create(this, GkeySearchDao.class);
		imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
		// Views must exist before initData, since the list controller and the response callbacks
		// write to them.
		initViews();
		initData();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the pending page request and ends any refresh animation so the list is not left
		// spinning after leaving.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued auto-scroll messages so the handler does not keep moving the pager after
		// destroy.
		mHandler.removeMessages(0);
	}
	/**
	 * Auto-advance for the ad pager: each message moves one page forward, wrapping at the adapter
	 * count, and queues the next step 5000 ms later while isRunning. With 3 pages on page 2, index
	 * becomes 3, equals the count, and wraps to 0; with one page nothing moves and nothing is
	 * requeued.
	 */
	private Handler mHandler=new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int index = viewPager.getCurrentItem() + 1;
			if(viewPager.getAdapter().getCount() != 1){
				if(index == viewPager.getAdapter().getCount())
				{
					index = 0;
				}
				viewPager.setCurrentItem(index);
				if(isRunning)
					mHandler.sendEmptyMessageDelayed(0, 5000);	
			}	
		};
	};
	/**
	 * The window token comes from the focused view, so the keyboard is only hidden when some view
	 * has focus.
	 */
	private void hideInput(){
	if(getCurrentFocus() != null)
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}
	/**
	 * Refuses input whose trimmed form contains emoji and shows a toast. Otherwise it empties the
	 * adapter and hides the header, then for a non-null key stores the trimmed text and restarts
	 * the controller; a null key only clears the list.
	 */
	public void search(String key) {
		if(key != null && Utils.containsEmoji(key.trim())){
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
		}else{
			if (mAdapter != null && mListController != null) {
				mAdapter.refresh(null, false);
				header.setVisibility(View.GONE);
			}

			if (key != null) {
				mKey = key.trim();
				// Turns off the controller's cache use for the new query; onLoadData turns it back
				// on after a successful response.
				mListController.setUseCache(false);
				mListController.initData();
			}
		}
	}
	/**
	 * Reports one view of an ad; the success listener ignores the response and errors go to the
	 * shared error listener.
	 */
	public void updateAdvertisementViewCount(int advertisementid) {
		ApiFactory.getApi(this).updateAdvertisementViewCount(this, advertisementid,"",new Response.Listener<ApiResponse<Data>>() {
			@Override
			public void onResponse(ApiResponse<Data> response) {
			}
		}, ApiRequest.getErrorListener(SearchResultActivity.this));
	}
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideInput();
				String key = mSearchKeyEt.getText().toString().trim();
				search(key);
			}
		});
		
		mSearchKeyEt = (EditText) mTopBar.getCenterView();
		mSearchKeyEt.setText(mKey);
		Utils.editTextCursor(mSearchKeyEt);
		// The header, added to the list as a non-selectable row, holds both the empty message and
		// the ad pager, so hiding it hides both.
		header = getLayoutInflater().inflate(R.layout.block_header_recommend, null);
		emptyView= (LinearLayout) header.findViewById(R.id.layout_empty);
		TextView text_empty=(TextView) header.findViewById(R.id.text_empty);
		text_empty.setText(getString(R.string.searchresult_empty));
		
		imagesViewPagerWrapper =  (DynamicHeightFrameLayout ) header
				.findViewById(R.id.imagesViewPagerWrapper);
		viewPager = (LoopViewPager) header.findViewById(R.id.viewpager);
		viewPager.setHeightRatio(ratio);
		pointGroup = (LinearLayout) header.findViewById(R.id.point_group);
		viewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				hideInput();
				// The size check matters because an empty ad list still yields one placeholder
				// page at position 0 while mAdvertisements has no entries.
				if(mAdvertisements != null && position < mAdvertisements.size()){
					Advertisement bean = mAdvertisements.get(position);
					int type = bean.getAdType();
					switch (type) {
					
					case 0:
						// Type 0 treats the parameter as a search keyword: it is put into the
						// search box and searched, and the view is only counted when a parameter
						// exists.
						if(bean.getParameter() != null){
							updateAdvertisementViewCount(bean.getAdvertisementID());
							mSearchKeyEt.setText(bean.getParameter());
							search(bean.getParameter());
						}
						break;
					case 1:// 资讯
						// Types 1 to 6 parse the parameter as an integer id; a parse or launch
						// failure is caught and printed, and the view is still counted.
						try {
							NewsDetailActivity.launch(SearchResultActivity.this, Integer.parseInt(bean.getParameter()),"");
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 2:// 4S店
						try {
							FirstentityPiazzaActivity.launch(SearchResultActivity.this, Integer.parseInt(bean.getParameter()), "",bean.getParameter());
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 3:// 商城
						try {
							SecondEntityDetailActivity.launch(SearchResultActivity.this, Integer.parseInt(bean.getParameter()), "",0);
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 4: // 三级
						try {
							ThirdEntityDetailActivity.launch(SearchResultActivity.this, Integer.parseInt(bean.getParameter()), "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 5: // 广场 - 资讯
						try {
							Intent mIntent = new Intent(SearchResultActivity.this, PlazaInformationDetailActivity.class);
							mIntent.putExtra("informationID", Integer.parseInt(bean.getParameter()));
							startActivity(mIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 6: // 广场 - 互动
						try {
							InteractionDetailActivity.launch(SearchResultActivity.this, Integer.parseInt(bean.getParameter()), "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						updateAdvertisementViewCount(bean.getAdvertisementID());
						break;
					case 7: // 用户自定义网页
						
						// Type 7 treats the parameter as a URI opened with ACTION_VIEW; the view
						// is counted before the launch.
						updateAdvertisementViewCount(bean.getAdvertisementID());
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(bean.getParameter())));
						break;
						
					default:
						break;
					}
				}
				
			}
		});

		shadow = (ImageView) findViewById(R.id.shadow);
		
		
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// BOTH enables pull-down refresh and pull-up paging; onLoadData narrows it to
		// PULL_FROM_START on result code 9999.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.addHeaderView(header, null, false);
		mAdapter = new MixEntityAdapter(this);
		mListView.setAdapter(mAdapter);

		mListController = new ListController<GmixEntity>(this,mPullToRefreshListView, mAdapter);
		// The controller gets no empty view because the empty message sits inside the header and
		// onLoadData toggles it.
		mListController.setEmptyView(null);
		mListController.setCallback(this);
		mAdapter.notifyDataSetChanged();
		
		rl_assort = (RelativeLayout) findViewById(R.id.rl_assort);
		rl_assort.setOnClickListener(this);
		tv_assort = (TextView) findViewById(R.id.tv_assort);
		// Same preference keys and fallbacks as dataAssort[0] and dataMarket[0], so the bar titles
		// match the "all" entries.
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
	private void initData(){
		// Starts the first list load, which reaches onLoadData through the controller callback.
		mListController.initData();
		// 读取广告缓存，不存在则显示loading页面
		TaskUtils.cancelTaskInterrupt(mLoadCacheTask);
		mLoadCacheTask = new LoadCacheTask();
		mLoadCacheTask.execute();
		
		ApiFactory.getApi(this).getAssortment(this,"",new Response.Listener<ApiResponse<Gassortment>>() {

			@Override
			public void onResponse(ApiResponse<Gassortment> res) {
				if(ApiRequest.handleResponse(SearchResultActivity.this, res)) {
					mListType=res.getList();;
					// Labels are built only for a non-empty list, so an empty reply leaves
					// dataAssort null and the dropdown stays closed.
					if(mListType!=null&&mListType.size()>0){	
						dataAssort=new String [mListType.size()+1];
						dataAssort[0]=sPref_xml.getString("PRODUCTLIST_PAGE_RIGHTMENU_ALLTYPE_TITLE",
								getString(R.string.filter_select_type));
						int l=mListType.size();
						for(int i=0;i<l;i++)
						{		
							dataAssort[i+1]=mListType.get(i).getAssortmentName();
						}
					}
				}

			}
		}, ApiRequest.getErrorListener(SearchResultActivity.this));
		ApiFactory.getApi(this).getFirstEntity(this,areaID,"",new Response.Listener<ApiResponse<Gfirstentity>>() {
			@Override
			public void onResponse(ApiResponse<Gfirstentity> res) {
				if(ApiRequest.handleResponse(SearchResultActivity.this, res)) {
					mListEntity=res.getList();;
					// Same layout as dataAssort: the "all" title first, then one first-entity name
					// per list item.
					if(mListEntity!=null&&mListEntity.size()>0){	
						dataMarket=new String[mListEntity.size()+1];
						dataMarket[0]=sPref_xml.getString("PRODUCTLIST_PAGE_RIGHTMENU_SELECTMARKET_TITLE",
								getString(R.string.filter_select_firstentity));
						int l=mListEntity.size();
						for(int i=0;i<l;i++)
						{
							dataMarket[i+1]= mListEntity.get(i).getFirstEntityName();	
							tv_market.setText(dataMarket[0]);
						}
					}
				}
			}
		}, ApiRequest.getErrorListener(SearchResultActivity.this));
	}
	/**
	 * Runs only when a network connection exists. Every returned ad is tagged with myType_spss so
	 * SaveCacheTask and LoadCacheTask can find this screen's ads by MyType. stopLoading runs
	 * before the response check, so a loading screen shown on a cache miss also ends on a failed
	 * response.
	 */
	private void getAdertisement() {
		if (NetworkUtils.isConnected(this)) {
			ApiFactory.getApi(this).getAdvertisementList(this, 5,
					1, areaID, 3, 0,sessionKey,
					new Response.Listener<ApiResponse<Advertisement>>() {
						@Override
						public void onResponse(ApiResponse<Advertisement> res) {
							stopLoading();
							if (ApiRequest.handleResponse(
									SearchResultActivity.this, res)) {
								List<Advertisement> list = res.getList();
								for(Advertisement tmp : list){
									tmp.setMyType(Advertisement.myType_spss);
								}
								refreshUI(list);
							}
						}
					}, ApiRequest.getErrorListener(this));
		}

	}
	/**
	 * Builds mPhotos and mAdvertisements in step, so pager position i maps to ad i for the click
	 * handler. Rebuilds the pager and writes the list back to the cache, including a list that was
	 * just read from it.
	 */
	protected void refreshUI(List<Advertisement> list) {
		if (list != null) {
			mPhotos = new ArrayList<String>();
			mAdvertisements = new ArrayList<Advertisement>();
			for (int i = 0; i < list.size(); i++) {
				Advertisement bean = list.get(i);
				String url = bean.getPhotoURL().trim();
				mPhotos.add(Utils.AdvertisementUrl(url));
				mAdvertisements.add(bean);
			}
			// 图片url
			initViewPager(mPhotos);
			new SaveCacheTask().execute(list);
		}
	}
	/**
	 * Creates one image and one dot per URL, with the first dot active and enabled. With no URLs
	 * it adds a single placeholder image and no dots. One page stops auto-scroll and disables
	 * swiping; more pages start the 5 s timer and allow swiping.
	 */
	private void initViewPager(ArrayList<String> mPhotos) {
		imageList = new ArrayList<ImageView>();
		pointGroup.removeAllViews();
		lastPosition = 0;
		for (int i = 0; i < mPhotos.size(); i++) {
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoaderManager.displayImage(this, image, mPhotos.get(i), R.drawable.default_sbgg_gg, 720, 720);
			imageList.add(image);

			ImageView point = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 10;
			point.setLayoutParams(params);

			if (i == 0) {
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
		if (mPhotos.size() == 0) {
			ImageView image = new ImageView(this);
			image.setBackgroundResource(R.drawable.default_sbgg_gg);
			imageList.add(image);
		}
		viewPager.setAdapter(new AutoScrollPagerAdapter(imageList));
		if(imageList.size() == 1){
			mHandler.removeMessages(0);
			isRunning = false;
			viewPager.setCurrentItem(-1);
		}else{
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 5000);
			isRunning = true;
			viewPager.setCurrentItem(0);
		}
		
		viewPager.setScrollable(imageList.size() > 1 ? true : false);
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if(isRunning){
					if(viewPager.getAdapter().getCount() == 1)
						viewPager.setCurrentItem(-1);
					else{
						// Folds the loop pager's position onto a dot index: with 3 images,
						// position 4 gives dot 1. The null check covers the placeholder case,
						// where no dots exist.
						int r_position = position % imageList.size();
						if (pointGroup.getChildAt(r_position) != null) {
							pointGroup.getChildAt(r_position).setEnabled(true);
							pointGroup.getChildAt(r_position).setBackgroundResource(R.drawable.dot_active);
							pointGroup.getChildAt(lastPosition).setEnabled(false);
							pointGroup.getChildAt(lastPosition).setBackgroundResource(R.drawable.dot);
							lastPosition = r_position;
						}
						// Restarting the timer on each page change gives a manually swiped page a
						// full 5 s before the next step.
						mHandler.removeMessages(0);
						mHandler.sendEmptyMessageDelayed(0, 5000);
					}
				}
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if(viewPager.getAdapter().getCount() == 1)
					viewPager.setCurrentItem(-1);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	private ArrayList<ImageView> imageList;
	@Override
	public void onClick(View v) {
		hideInput();
		switch (v.getId()) {
		case R.id.rl_assort:
			if (dataAssort != null) {
				tv_assort.setTextColor(getResources().getColor(R.color.text_select));
				iv_assort.setImageResource(R.drawable.choose_up);
				showAssortWindow();
			}

			break;

		case R.id.rl_market:
			if (dataMarket!= null) {
				tv_market.setTextColor(getResources().getColor(R.color.text_select));
				iv_market.setImageResource(R.drawable.choose_up);
				showMarketWindow();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a new popup only when none is showing. It is anchored under the assortment bar with a
	 * fixed height of 560 px and takes focus. The adapter and click listener are set again on
	 * every call so the saved selection is highlighted.
	 */
	public void showAssortWindow() {
		if (mAssortPopWindow == null || !mAssortPopWindow.isShowing()) {
			View myView = getLayoutInflater().inflate(R.layout.popupwindow_select,null);
			mAssortPopWindow = new PopupWindow(myView,LinearLayout.LayoutParams.FILL_PARENT, 560,true);
			mAssortPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.header_bg));
			mAssortPopWindow.setFocusable(true);// 获取焦点
			mAssortPopWindow.showAsDropDown(rl_assort);
			mAssortListView = (ListView) myView.findViewById(R.id.lv_pop);
		}
		mAssortListView.setAdapter(new ListViewAdapter(
				SearchResultActivity.this, dataAssort, assort_select_item));
		mAssortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 clears the type filter; any other position p uses mListType.get(p-1),
				// so position 2 selects entry 1. search(mKey) then reloads the list with the same
				// keyword.
				tv_assort.setText(dataAssort[position]);
				assort_select_item = position;
				mAssortPopWindow.dismiss();
				if(position != 0){
					Gassortment bean= mListType.get(position-1);
					typeid=bean.getAssortmentID();	
				}else{
					typeid=0;
				}
				 search(mKey);
			}
		});
		// The shadow stays visible while the popup is open; the dismiss listener hides it and
		// restores the title colour and arrow.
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

	/**
	 * Mirrors showAssortWindow for first entities; a pick sets infirstentityid, with position 0
	 * meaning 0, then searches again.
	 */
	public void showMarketWindow() {
		if (mMarketPopWindow == null || !mMarketPopWindow.isShowing()) {
			View myView = getLayoutInflater().inflate(R.layout.popupwindow_select, null);
			mMarketPopWindow = new PopupWindow(myView,
					LinearLayout.LayoutParams.FILL_PARENT, 560, true);
			mMarketPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.header_bg));
			mMarketPopWindow.setFocusable(true);// 获取焦点
			mMarketPopWindow.showAsDropDown(rl_assort);
			mMarketListView = (ListView) myView.findViewById(R.id.lv_pop);
		}
		shadow.setVisibility(View.VISIBLE);
		mMarketListView.setAdapter(new ListViewAdapter(
				SearchResultActivity.this, dataMarket, market_select_item));
		mMarketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				tv_market.setText(dataMarket[position]);
				market_select_item = position;
				mMarketPopWindow.dismiss();
				if(position != 0){
					Gfirstentity bean = mListEntity.get(position-1);
					infirstentityid= bean.getFirstEntityID();	
				}else{
					infirstentityid = 0;
				}
				 search(mKey);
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
	public List<GmixEntity> onLoadCache(Pager pager) {
		List<GmixEntity> list = mGkeySearchDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(final Pager pager) {
		VolleyManager.cancelRequest(mRequest);
		if (pager.pageNumber == 1) {
			getAdertisement();
		}
		mRequest = ApiFactory.getApi(this).getEntitysWithPageBySearchKeys(
				this, mKey,typeid,infirstentityid ,orderid,pager.pageSize, pager.pageNumber,
				areaID,"",
				new Response.Listener<ApiResponse<GmixEntity>>() {

					@Override
					public void onResponse(final ApiResponse<GmixEntity> res) {
						// Ends the refresh animation before the response is checked, so it stops
						// on every branch.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(
								SearchResultActivity.this, res, false)) {
							// On success the header returns, the controller's cache use is
							// re-enabled, the list is passed on and the empty message is hidden.
							header.setVisibility(View.VISIBLE);
							mListController.setUseCache(true);
							mListController.onRefreshUI(res.getList());
							emptyView.setVisibility(View.GONE);
						} else {
							// Code 9999 is shown as an empty result: the header and empty message
							// appear, the list still goes to the controller, and pull-up paging is
							// turned off.
							if(res.getCode().intValue() == 9999){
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
	public void onSaveData(List<GmixEntity> data) {
		if(data != null){
			mGkeySearchDao.deleteAll();
			mGkeySearchDao.insertAll(data);
		}
	}
	/**
	 * Works in the background: it deletes the cached ads tagged myType_spss and inserts the new
	 * list, so the cache keeps only the latest fetch for this screen.
	 */
	class SaveCacheTask extends AsyncTask<List<Advertisement>, Void, Void>{

		@Override
		protected Void doInBackground(List<Advertisement>... params) {
			if(params != null){
				mAdvertisementDao.deleteByFields("MyType=?", new String[]{String.valueOf(Advertisement.myType_spss)});
				mAdvertisementDao.insertAll(params[0]);
			}
			return null;
		}
	}
	private LoadCacheTask mLoadCacheTask;
	/**
	 * Reads this screen's cached ads off the UI thread, then continues on the UI thread. A
	 * non-null result, even an empty one that leads to the placeholder, goes to refreshUI. Null
	 * calls startLoading, which getAdertisement's response ends with stopLoading.
	 */
	class LoadCacheTask extends AsyncTask<Integer,Integer, List<Advertisement>>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected List<Advertisement> doInBackground(Integer... params) {
			List<Advertisement> list = mAdvertisementDao.findListByFields(null,
					"MyType=?", new String[]{String.valueOf(Advertisement.myType_spss)},null);
			return list;
		}
		@Override
		protected void onPostExecute(List<Advertisement> result) {
			super.onPostExecute(result);
			if(result != null){
				refreshUI(result);
			}else{
				startLoading();
			}
		}
	}
	

}
