/*
 * A home-screen fragment that shows a pull-to-refresh list of recommended adverts under a header
 * of advert areas and shortcut tabs with red "new" dots. On first creation it builds the views,
 * loads cached adverts from the local database and starts the paged list. On each resume, and on
 * each first-page load, it asks the server for tips and adverts, renders them, and caches them
 * again. The shared fields areaID, mMainTips, tphoneuser and the preference keys link the server
 * data to the red dots and to click handling. initViews must run before any refresh method, since
 * all of them write to the views it looks up.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.welbeno.aileguang.adapter.AutoScrollPagerAdapter;
import com.welbeno.aileguang.adapter.MainRecommendAdapter;
import com.welbeno.aileguang.admin.AuthorityPromptActivity;
import com.welbeno.aileguang.admin.EditShopInformationActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CheckVersionHelper;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.TabHostInterface;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VerticalScrollTextView;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GadvertDao;
import com.welbeno.aileguang.dao.GrecentCityDao;
import com.welbeno.aileguang.gzhdemo.view.LoopViewPager;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gadvert;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gsentence;
import com.welbeno.aileguang.model.Gsystemmessage;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.GusersCount;
import com.welbeno.aileguang.model.MainTips;
import com.welbeno.aileguang.model.VersionData;
import com.welbeno.aileguang.ui.DynamicHeightFrameLayout;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.utils.NetworkUtils;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TaskUtils;
import com.otech.yoda.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the header tabs, banners and city picker, as the item
 * listener for the recommend list, and as the ListController callback that loads, caches and saves
 * Gadvert pages.
 */
public class ExhibitionActivity extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener,ListController.Callback<Gadvert>{
	
	private static final String TAG = "ExhibitionActivity:";
	private Activity mActivity;
	private Context mContext;
	private int mId = 1;
	/**
	 * Filled asynchronously by readMySecondEntity and read only by the tab_dz click branch, so it
	 * stays null until that response arrives.
	 */
	private Gsecondentity sGsecondentity = null;//二级单位信息
	private LinearLayout pointGroup;
	private CheckVersionHelper mCheckVersionHelper;
	private SharedPreferences sPref;//SharedPreferences存储对象
	private SharedPreferences sPref_xml;//SharedPreferences存储对象
	private TabHostInterface.RefreshTabRedPointListener refreshTabRedPointListener;
	
	private LoadADCacheTask mLoadADCacheTask;
	/**
	 * Read from the "areaid" preference with a default of 2. It is captured by in-flight tip
	 * requests so that replies for an earlier city can be detected.
	 */
	private int areaID = 0;//城市编号
	private LoopViewPager viewPager;
	
	private GrecentCityDao mGrecentCityDao;
	private GadvertDao mGadvertDao;
	
	private Guser tphoneuser;
	private MyTopBar mTopBar;
	private ImageButton mRightButton;
	private TextView mTitle;
	
	private TextView tab_zx,tab_sp,tab_hd,tab_dz,tab_ed,city;
	private ImageView tab_zx_red,tab_sp_red,tab_dz_red,tab_ed_red,tab_hd_red;
	private LinearLayout ll_top,ll_zx,ll_cp,ll_city;
	private VerticalScrollTextView scrollText;
	private FrameLayout fl_banner1,fl_banner2;
	private DynamicHeightFrameLayout imagesViewPagerWrapper;
	private DynamicHeightImageView banner_1,banner_2,singleTopAd;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	/**
	 * Drives paging of the recommend list through this fragment's onLoadCache, onLoadData and
	 * onSaveData callbacks.
	 */
	private ListController<Gadvert> mListController;
	
	/**
	 * Kept so that a newer page request or onPause can cancel the previous one.
	 */
	private ApiRequest<?> mRequest;
	private ApiRequest<?> mRequestForSystemTips;
	
	private int RECOMMENDAD_PAGESIZE = 10;// 推荐栏目每页显示条数
	private MainTips mMainTips;// 系统提示数据及广告数据
	private MainRecommendAdapter mAdapter;
	
	/**
	 * Photo URLs of the carousel currently built; null means the next refreshTopAD always rebuilds
	 * the pager.
	 */
	private List<String> topAdUrlList;// 顶部广告，记录上一次加载过的广告，如果有更新更换广告，如果没有更新继续滚动
	/**
	 * Height-to-width factors for DynamicHeightImageView; the image sizes requested later match
	 * them, for example 828 x 0.25 = 207.
	 */
	private final double BANNER_RATIO = 0.25;// banner 图片宽 :高
	private final double TOPAD_RATIO = 0.5;// topAD 图片宽 :高 
	private final double KEYWORDAD_RATIO = 1.2;
	/**
	 * Distinct flag strings that split advert rows in the single Gadvert table into top, keyword,
	 * banner and recommend groups; each save deletes and re-inserts only its own flag.
	 */
	private final String FlagTop = "11";
	private final String FlagKeyword = "13";
	private final String FlagBanner = "12";
	private final String FlagRecommend = "14";
	private static final String MY_ATTENTION = "1";
	private static final String UN_MY_ATTENTION = "0";
	private String myfollow;// 是否有我的关注
	
	public static String is_new_zx = "is_new_zx";// 最新资讯新
	public static String is_new_gc = "is_new_gc";// 生意工厂新
	public static String is_new_hd = "is_new_hd";// 互动平台新
	/**
	 * Preference key names, assigned in displayMainTips before mMainTips is set, so they are
	 * non-null whenever a tab click finds mMainTips non-null.
	 */
	public String is_new_zx_key;// 最新资讯新
	public String is_new_gc_key;// 生意工厂新
	public String is_new_hd_key;// 互动平台新
	public String is_new_ed_key;// 群互动平台新
	/**
	 * Index in pointGroup of the dot currently drawn as active.
	 */
	protected int lastPosition;
	
	/**
	 * Gate for the carousel loop: onPause clears it, onResume and initViewPager set it, and
	 * handleMessage does nothing while it is false.
	 */
	private boolean isRunning = false;
	
	/**
	 * Auto-advance loop for the top-advert carousel; each handled message moves one page and posts
	 * the next message 5 s later.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isRunning && viewPager != null && viewPager.getAdapter() != null) {
				// Wraps to the first page after the last. For example, with 4 pages and current
				// item 3, position becomes 4, equals the count, and resets to 0.
				int position = viewPager.getCurrentItem() + 1;
				// When the pager refuses scrolling it is reset to item -1 and the loop ends
				// without posting another message.
				if(!viewPager.canScroll()){
					viewPager.setCurrentItem(-1);
					return;
				}
				if (position == viewPager.getAdapter().getCount()) {
					position = 0;
				}
				viewPager.setCurrentItem(position);
				if(isRunning){
					mHandler.sendEmptyMessageDelayed(0, 5000);
				}
			}
		};
	};
	
	/**
	 * The root view is inflated once and reused when the view is recreated; isFirstCreate records
	 * which case happened so one-time setup is not repeated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(rootView == null){
			rootView = inflater.inflate(R.layout.activity_main, container, false);
			isFirstCreate = true;			
		}else{
			isFirstCreate = false;
		}
		// A View can have only one parent, so the cached root is detached from its previous
		// container before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();  
        if (parent != null) {  
            parent.removeView(rootView);  
        }
		return rootView;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity = getActivity();
		mContext = mActivity.getApplicationContext();
		// All initialisation below happens only for a freshly inflated root; on reuse the fields
		// and views from the first pass stay in place.
		if(isFirstCreate){
			// The XML configuration is loaded before its preferences are read; the tab titles in
			// initViews depend on sPref_xml.
			PullParseXML.getInstance().load(mActivity);
			sPref_xml = PullParseXML.getInstance().getSharedPreferences(mActivity);
			sPref = PreferenceManager.getDefaultSharedPreferences(mActivity);// 获取SharedPreferences
			mCheckVersionHelper = CheckVersionHelper.getInstance();
			mGadvertDao = DaoFactory.create(mActivity, GadvertDao.class);
			tphoneuser = UserManager.getInstance().getUser(mActivity);
			areaID = sPref.getInt("areaid", 2);
			topAdUrlList = null;
			
			initViews();
			initData();
		}
	}

	/**
	 * The listener must be set before the first tips response arrives, because displayMainTips
	 * calls it without a null check.
	 */
	public void setRefreshRedPointListener(TabHostInterface.RefreshTabRedPointListener ml) {
		this.refreshTabRedPointListener = ml;
	};

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling both pending requests keeps late responses from touching this fragment while
		// it is paused.
		VolleyManager.cancelRequest(mRequest);
		VolleyManager.cancelRequest(mRequestForSystemTips);
        mPullToRefreshListView.onRefreshComplete();
		// Stops the carousel; a message already queued is then ignored by handleMessage and is not
		// re-posted.
		isRunning = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the user on each resume, so a login or logout made elsewhere is picked up
		// before the tips request builds its user id and session key.
		readMySecondEntity();
		tphoneuser = UserManager.getInstance().getUser(mActivity);
		getAdvertAndSystemTips();
		getCurrentCity();
		
		if (!NetworkUtils.isConnected(mActivity)) {
		}
		
		// No message is posted here; the carousel restarts when refreshTopAD or initViewPager
		// posts one after the tips reply.
		isRunning = true;
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	private boolean isFirstCreate;
	private View rootView;
	
	private void initViews() {
		// The city views and the list are looked up in the host activity's hierarchy, not in
		// rootView, so the fragment view must already be attached.
		ll_city = (LinearLayout) mActivity.findViewById(R.id.ll_city);
		ll_city.setOnClickListener(this);
		city = (TextView) mActivity.findViewById(R.id.city);
		city.setOnClickListener(this);
		// title 部分
		mTopBar = new MyTopBar(mActivity);
		mRightButton = (ImageButton) mTopBar.getRightView();
		mRightButton.setOnClickListener(this);
		mTitle = (TextView) mTopBar.getCenterView();
		mTitle.setText(R.string.main_title);
		
		// 首先获取ListView并给它加头部
		View header = mActivity.getLayoutInflater().inflate(R.layout.block_main_top, null);
		imagesViewPagerWrapper = (DynamicHeightFrameLayout)header.findViewById(R.id.imagesViewPagerWrapper);
		viewPager = (LoopViewPager)header.findViewById(R.id.viewpager);
		viewPager.setHeightRatio(TOPAD_RATIO);
		pointGroup = (LinearLayout) header.findViewById(R.id.point_group);
		viewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The pager position is used as an index into the last received top-advert list;
            	// taps on positions past its end are ignored.
            	if (mMainTips != null && mMainTips.getTopAD()!=null&&mMainTips.getTopAD().size()>position) {
            		Gadvert bean = mMainTips.getTopAD().get(position);
            		advertGoto(bean); 
				}
            }
		});
		
		tab_zx = (TextView)header.findViewById(R.id.tab_zx);
		tab_sp = (TextView)header.findViewById(R.id.tab_sp);
		tab_dz = (TextView)header.findViewById(R.id.tab_dz);
		tab_ed = (TextView)header.findViewById(R.id.tab_ed);
		tab_hd = (TextView)header.findViewById(R.id.tab_hd);
		tab_zx.setOnClickListener(this);
		tab_hd.setOnClickListener(this);
		tab_sp.setOnClickListener(this);
		tab_dz.setOnClickListener(this);
		tab_ed.setOnClickListener(this);
		// Tab titles come from the XML-backed preferences, falling back to string resources when a
		// key is absent.
		tab_zx.setText(sPref_xml.getString("FIRST_PAGE_NEWS_TITLE", getString(R.string.tab_zx)));
		tab_sp.setText(sPref_xml.getString("FIRST_PAGE_PRODUCT_TITLE", getString(R.string.tab_sp)));
		tab_dz.setText(sPref_xml.getString("FIRST_PAGE_OWNER_TITLE", getString(R.string.tab_dz)));
		tab_hd.setText(sPref_xml.getString("FIRST_PAGE_INTERACTION_TITLE", getString(R.string.tab_hd)));
		
		tab_zx_red = (ImageView)header.findViewById(R.id.tab_zx_red);
		tab_sp_red = (ImageView)header.findViewById(R.id.tab_sp_red);
		tab_dz_red = (ImageView)header.findViewById(R.id.tab_dz_red);
		tab_ed_red = (ImageView)header.findViewById(R.id.tab_ed_red);
		tab_hd_red = (ImageView)header.findViewById(R.id.tab_hd_red);
		
		ll_zx = (LinearLayout)header.findViewById(R.id.ll_zx);
		ll_top = (LinearLayout)header.findViewById(R.id.ll_top);
		ll_cp = (LinearLayout)header.findViewById(R.id.ll_cp);
		scrollText = (VerticalScrollTextView) ll_top.findViewById(R.id.toptext);
		scrollText.updateUI();
		
		fl_banner1 = (FrameLayout)header.findViewById(R.id.fl_banner1);
		fl_banner2 = (FrameLayout)header.findViewById(R.id.fl_banner2);
		banner_1 = (DynamicHeightImageView)header.findViewById(R.id.banner_1);
		banner_2 = (DynamicHeightImageView)header.findViewById(R.id.banner_2);
		banner_1.setHeightRatio(BANNER_RATIO);
		banner_2.setHeightRatio(BANNER_RATIO);
		singleTopAd = (DynamicHeightImageView)header.findViewById(R.id.singleTopAd);
		singleTopAd.setHeightRatio(TOPAD_RATIO);

		// ListView 部分
		mPullToRefreshListView = (PullToRefreshListView) mActivity.findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();
		// Passing false for isSelectable keeps the header out of item selection, so it never
		// reaches onItemClick as an advert.
		mListView.addHeaderView(header, null, false);
		mAdapter = new MainRecommendAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListController = new ListController<Gadvert>(mActivity, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);
        // A null empty view means an empty result does not replace the list, which keeps the
        // header visible.
        mListController.setEmptyView(null);
	}
	
	private void initData() {
		// Re-read here because a successful city selection (request 19) calls initData again after
		// the preference has changed.
		areaID = sPref.getInt("areaid", 2);
		// Any earlier cache load is cancelled before a new one starts, so two loads cannot both
		// write to the header views.
		TaskUtils.cancelTaskInterrupt(mLoadADCacheTask);
		mLoadADCacheTask = new LoadADCacheTask();
		mLoadADCacheTask.execute();
		mListController.initData();
		ll_top.setVisibility(View.VISIBLE);
		refreshUserCount();
		if (NetworkUtils.isConnected(mActivity)) {
			// A silent check (isTip false) that shows nothing when no newer version is found.
			checkVersion(false);
		}
	}

	private void refreshUserCount(){
		// No error listener is passed, so a failed count request leaves the scrolling text
		// unchanged.
		ApiFactory.getApi(mActivity).getUsersCount(mActivity, areaID,"",new Response.Listener<ApiResponse<GusersCount>>() {
			@Override
			public void onResponse(ApiResponse<GusersCount> res) {
				if (ApiRequest.handleResponse(mActivity, res)) {
					final GusersCount gusersCount = res.getFirstObject();
					scrollText.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(mActivity,SystemMessageActivity.class));
						}
					});
					// The first scrolling sentence is built from the online and total user counts.
					String html = Utils.topUserCount(mActivity,gusersCount.getOnlineCount(),gusersCount.getTotalCount());
					displayScorllText(scrollText, html, gusersCount);
				}
			}
		}, null);
	}
	/*
	 * 显示最近访问的城市
	 * */
	private void getCurrentCity() {
		// Only the last element of the returned list is used for the label; the label is left
		// unchanged when the list is empty or that element has no city.
		mGrecentCityDao = DaoFactory.create(mActivity, GrecentCityDao.class);
		List<GrecentCity> mGrecentCityList = mGrecentCityDao.findListByFields(null, "Type=?", new String[]{String.valueOf(GrecentCity.Type_GrecentCity)}, null);
		 if(mGrecentCityList != null && !mGrecentCityList.isEmpty()){
			if (mGrecentCityList.get(mGrecentCityList.size()-1).getRecentVisiteCity()!=null) {
				try {
					city.setText(mGrecentCityList.get(mGrecentCityList.size()-1).getRecentVisiteCity());
				} catch (NullPointerException e) {
					Log.e(TAG, "getCurrentCity "+e.toString());
				} 
			}
		}
	}
	
	private void getAdvertAndSystemTips(){
        // Only one tips request is kept in flight; calls from onResume and from a page-1 load
        // replace each other.
        VolleyManager.cancelRequest(mRequestForSystemTips);
		// The "my_attention" preference is sent as "1" or "0".
		if (sPref.getBoolean("my_attention",false)) {
			myfollow = MY_ATTENTION;
		}else{
			myfollow = UN_MY_ATTENTION;
		}
		int localVersionID = Util.getVerCode(mActivity);
		// Logged-out users are sent as id "0" with an empty session key.
		String userID = "0";
		String sessionKey = "";
		if(tphoneuser != null) {
	         userID = tphoneuser.getUserID()+"";
	         sessionKey = tphoneuser.getSessionkey();
		}
		
		// Snapshot of the city at request time. If initData changes areaID before the reply
		// arrives, the reply is dropped so that another city's adverts are not displayed or
		// cached.
		final int oldAreaId = areaID;
		mRequestForSystemTips = ApiFactory.getApi(mActivity).getTotalPage(mActivity, userID, myfollow, localVersionID+"", areaID, sessionKey, new Response.Listener<ApiResponse<MainTips>>() {
			@Override
			public void onResponse(ApiResponse<MainTips> res) {
				final MainTips bean = res.getObject();
				if (ApiRequest.handleResponse(mActivity, res, false) && oldAreaId == areaID) {
					displayMainTips(bean);
					refreshTopAD(bean.getTopAD());
					refreshBannerAD(bean.getBannerAD());
					final List<Gadvert> keywordAD = bean.getKeywordAD();
					refreshKeywordAD(keywordAD);
					// Caching runs in the background after display, replacing the stored top,
					// banner and keyword adverts with this reply.
					new SaveADCacheTask().execute(bean);
				}
			}
		}, ApiRequest.getErrorListener(mActivity));
	}
	

	/**
	 * Builds the scrolling sentence list only when the count reply carries a system-message JSON
	 * array; otherwise the text keeps its previous content.
	 */
	private void displayScorllText(VerticalScrollTextView scrollText,String html,GusersCount gusersCount) {
		final String systemMessage = gusersCount.getSystemMessage();
		if (systemMessage!=null) {
			List<Gsystemmessage> sysList = JSON.parseArray(systemMessage, Gsystemmessage.class);
			List<Gsentence> lst = new ArrayList<Gsentence>();
			// Index 0 is always the user-count HTML, and each message title follows in order. For
			// example, two messages give sentences numbered 0, 1 and 2.
			Gsentence htmlGsentence = new Gsentence(0,html);
			lst.add(0, htmlGsentence);
			for (int i = 0;i<sysList.size();i++ ) {
				 Gsentence sysGsentence = new Gsentence(i+1,sysList.get(i).getTitle());
				 lst.add(i+1, sysGsentence);
			}
			
			scrollText.setList(lst);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_banner1:
			// The banner's Gadvert is read from the tag set by refreshBannerAD; without a tag the
			// tap does nothing.
			final Gadvert advert1 = (Gadvert) fl_banner1.getTag();
    		if(advert1 != null){
    			advertGoto(advert1);
	    	}
			break;
		case R.id.fl_banner2:
			final Gadvert advert2 = (Gadvert) fl_banner2.getTag();
    		if(advert2 != null){
    			advertGoto(advert2);
	    	}
			break;
		case R.id.suggest://咨询台
			startActivity(new Intent(mActivity, SuggestActivity.class));
			break;
		case R.id.information_plaza:// 信息广场
			startActivity(new Intent(mActivity, PlazaActivity.class));
			break;
		case R.id.dynamic:// 我的动态
			if(tphoneuser != null){
				startActivity(new Intent(mActivity, DynamicActivity.class));
			}else{
				// Request code 18 makes onActivityResult reload the user after login.
				startActivityForResult(new Intent(mActivity, LoginActivity.class), 18);
			}
			break;
		case R.id.top_right_view:
			// Resets the icon to its non-red form before opening the messages screen.
			mTopBar.setupRightView(R.drawable.personal_information, this);
			startActivity(new Intent(mActivity,SystemMessageActivity.class));
			break;
		case R.id.ll_city:
			startActivityForResult(new Intent(mActivity,CitySelect2Activity.class), 19);
			break;
		case R.id.city:
			startActivityForResult(new Intent(mActivity,CitySelect2Activity.class), 19);
			break;
		case R.id.tab_zx:
			if (mMainTips != null && mMainTips.getNewEntityInterTips()!= null) {
				// Stores the newest news id as seen, so the next displayMainTips hides this dot
				// until the server reports a larger id.
				sPref.edit().putInt(is_new_zx_key, mMainTips.getNewEntityInterTips().getMaxNewsID()).commit();
				tab_zx_red.setVisibility(View.GONE);
			}
			startActivity(new Intent(mActivity,NewsActivity.class));
			break;
		case R.id.tab_sp:
			FirstentityPiazzaActivity.launch(mActivity, 0, "");
			break;
		case R.id.tab_dz:
			if(tphoneuser != null){
				// For user type 2: with a second-entity id and either no entity loaded or state 0,
				// it opens the admin screen; otherwise it opens shop editing.
				if (tphoneuser.getUserType()==2) {
					if (tphoneuser.getSecondEntityID()!=0 && (sGsecondentity == null || sGsecondentity.getState()==0)){
						startActivity(new Intent(mActivity, com.welbeno.aileguang.admin.MainActivity.class));
					} else {
						// A toast is shown when the entity state lies outside 0 to 3 or the entity
						// is missing. For example, state 5 shows the toast and then opens the
						// editor.
						if (sGsecondentity!=null &&(sGsecondentity.getState() < 0 || sGsecondentity.getState() > 3)) {
							Toast.makeText(mActivity, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
						}
						if (sGsecondentity == null) {
							Toast.makeText(mActivity, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
						}
						startActivity(new Intent(mActivity, EditShopInformationActivity.class));
					}
				} else {
					// Other user types get the authority prompt, also with request code 18.
					startActivityForResult(new Intent(mActivity, AuthorityPromptActivity.class), 18);
				}
				
			}else{
				startActivityForResult(new Intent(mActivity, LoginActivity.class), 18);
			}
			
			break;
		case R.id.tab_ed:
			if (mMainTips != null && mMainTips.getNewEntityInterTips()!= null) {
				sPref.edit().putInt(is_new_ed_key, mMainTips.getNewEntityInterTips().getMaxEBagID()).commit();
				tab_ed_red.setVisibility(View.GONE);
			}
			GroupListActivity.launch(mActivity);
			break;
		case R.id.tab_hd:
			if (mMainTips != null && mMainTips.getNewEntityInterTips()!=null) {
				sPref.edit().putInt(is_new_hd_key, mMainTips.getNewEntityInterTips().getMaxInterID()).commit();
				tab_hd_red.setVisibility(View.GONE);
			}
			startActivity(new Intent(mActivity,InteractionTypeActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		
		// The adapter index is taken as position minus 2, so the first recommend row is expected
		// at list position 2.
		final Gadvert advert = (Gadvert) mAdapter.getItem(position - 2);
		if (advert != null) {
			advertGoto(advert);
		}
	}
	
	private void readMySecondEntity() {
		tphoneuser = UserManager.getInstance().getUser(mActivity);
		// The request is sent only for a logged-in user with a non-empty session key.
		if (tphoneuser!=null&&!tphoneuser.getSessionkey().equals("")) {
			ApiFactory.getApi(mActivity).getMySecondEntity(mActivity, tphoneuser.getUserID(), tphoneuser.getSessionkey(),
					new Response.Listener<ApiResponse<Gsecondentity>>() {

						@Override
						public void onResponse(ApiResponse<Gsecondentity> res) {
							// Whatever the first object is, even null, replaces the cached entity
							// and is also passed to SecondEntityManager.
							sGsecondentity = res.getFirstObject();
							SecondEntityManager.getInstance().storeUser(mActivity,sGsecondentity);
						}
					}, ApiRequest.getErrorListener(mActivity));
		}
	}
	
	private void checkVersion(final boolean isTip) {
		// With isTip set and no network, only a toast is shown and no check is made.
		if(isTip && !NetworkUtils.isConnected(mActivity)){
			Toast.makeText(mActivity, R.string.msg_no_network, Toast.LENGTH_SHORT).show();
		}else{
			mCheckVersionHelper.checkVersion(mActivity, new CheckVersionHelper.Callback() {
				
				@Override
				public boolean onCheckVersionFinish(VersionData mVersion) {
					if (mVersion != null) {
						// The hint is shown only for a user-requested check, when no version data
						// came back or no newer version exists.
						if (isTip && !mCheckVersionHelper.isHasNewVersion()) {
							Validator.onError(mActivity, getString(R.string.check_version_hint));
						}
					} else if (isTip) {
						Validator.onError(mActivity, getString(R.string.check_version_hint));
					}
					return false;
				}
			});
		}
	}
	
	private void displayMainTips(MainTips bean){
		if (bean!=null) {
			// The tab host is notified before local processing, so it sees every reply this method
			// receives.
			refreshTabRedPointListener.Refresh(bean);
			// All dots and the message icon are reset first, so only conditions true for this
			// reply leave anything highlighted.
			tab_zx_red.setVisibility(View.GONE);
			tab_dz_red.setVisibility(View.GONE);
			tab_ed_red.setVisibility(View.GONE);
			tab_hd_red.setVisibility(View.GONE);
			
			mTopBar.setupRightView(R.drawable.personal_information, this);
			is_new_zx_key = "is_new_zx";
			is_new_ed_key = "is_new_ed";
			// Only the interaction key is city-specific. For example, with areaID 2 it reads
			// "2is_new_hd", so each city remembers its own last seen id.
			is_new_hd_key = areaID+"is_new_hd";
			int new_zx = sPref.getInt(is_new_zx_key, 0);
			int new_ed = sPref.getInt(is_new_ed_key, 0);
			int new_hd = sPref.getInt(is_new_hd_key, 0);
			
			mMainTips = bean;
			if(mMainTips.getNewEntityInterTips()!= null){
				// A dot shows when the server's newest id exceeds the stored one. For example,
				// stored 40 and server 42 shows it; equal ids hide it.
				boolean hasNewZX = mMainTips.getNewEntityInterTips().getMaxNewsID() > new_zx;
				tab_zx_red.setVisibility(hasNewZX?View.VISIBLE:View.GONE);
				boolean hasNewED = mMainTips.getNewEntityInterTips().getMaxEBagID() > new_ed;
				tab_ed_red.setVisibility(hasNewED?View.VISIBLE:View.GONE);
				boolean hasNewHD = mMainTips.getNewEntityInterTips().getMaxInterID() > new_hd;
				tab_hd_red.setVisibility(hasNewHD?View.VISIBLE:View.GONE);
			}
			final String maxInformationIDKey = areaID+"maxInformationID";
			final String maxThirdentityIDKey = "maxThirdentityID";
			final String maxChatIDKey = "maxChatID";
			// System-message ids are also tracked per city, using areaID as a key prefix.
			final String maxSystemMessageIDKey = areaID+"maxSystemMessageID";
			final String maxDiscussIDKey = "maxDiscussID";
			final int maxInformationID = sPref.getInt(maxInformationIDKey, 0);
			final int maxThirdentityID = sPref.getInt(maxThirdentityIDKey, 0);
			final int maxChatID = sPref.getInt(maxChatIDKey, 0);
			final int maxSystemMessageID = sPref.getInt(maxSystemMessageIDKey, 0);
			final int maxDiscussID = sPref.getInt(maxDiscussIDKey, 0);
			
			Log.i("HTTP","attention_maxInformationID="+maxInformationID+",maxThirdentityID="+maxThirdentityID+",maxChatID="+maxChatID+",maxSystemMessageID="+maxSystemMessageID+",maxDiscussID ="+maxDiscussID);
			if(tphoneuser != null){
				if(bean.getSystemTips()!= null){
					// The icon turns red for a system id newer than the stored one, or for any
					// positive friend-tip id.
					final boolean isSystemMsgNew = bean.getSystemTips().getMaxSystemID() > maxSystemMessageID || bean.getSystemTips().getMaxFriendTipID()>0;
					if (isSystemMsgNew) {
						mTopBar.setupRightView(R.drawable.personal_information_red, this);
					}
					if (tphoneuser.getUserType() == 2) {
						// The tab_dz dot is recalculated only for user type 2; for others it stays
						// hidden from the reset above.
						tab_dz_red.setVisibility(( bean.getSystemTips().getMaxDiscussid() > maxDiscussID || bean.getSystemTips().getMaxChatID()>0 )?View.VISIBLE:View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Chooses among three layouts: a looping pager with dots for two or more adverts, one static
	 * image for exactly one, and everything hidden for none or null.
	 */
	private void refreshTopAD(List<Gadvert> topAD) {
		if (topAD!=null && topAD.size()>0) {
			if (topAD.size() > 1) {
				imagesViewPagerWrapper.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
				pointGroup.setVisibility(View.VISIBLE);
				singleTopAd.setVisibility(View.GONE);
				viewPager.setScrollable(topAD.size()>1);
				final List<String> topAdUrls = new ArrayList<String>();
				for (int i = 0; i < topAD.size(); i++) {
					String url = topAD.get(i).getPhotoURL();
					url = Utils.getAdvertUrl(url);
					topAdUrls.add(url);
				}
				// The pager is rebuilt only when the URL list differs from the last one built.
				// Otherwise the existing pages stay and the loop is restarted, since onPause had
				// stopped it.
				if (hasNewAd(topAdUrlList,topAdUrls)) {
					initViewPager(topAdUrls);
					topAdUrlList = new ArrayList<String>();
					topAdUrlList.addAll(topAdUrls);
				}else{
					mHandler.sendEmptyMessageDelayed(0, 5000);
				}
			}else {
				imagesViewPagerWrapper.setVisibility(View.GONE);
				viewPager.setVisibility(View.GONE);
				pointGroup.setVisibility(View.GONE);
				singleTopAd.setVisibility(View.VISIBLE);
				// The single image is requested at the carousel's current pixel size, which is 0
				// before layout.
				ImageLoaderManager.displayImage(mActivity,singleTopAd,
						Utils.getAdvertUrl(topAD.get(0).getPhotoURL()),R.drawable.default_image_topad, viewPager.getWidth(), viewPager.getHeight());
				final Gadvert bean = topAD.get(0);
				singleTopAd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						advertGoto(bean);
					}
				});
			}
		}else{
			imagesViewPagerWrapper.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			pointGroup.setVisibility(View.GONE);
			singleTopAd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns true when either list is null, when sizes differ, or when any position holds a
	 * different URL. For example, [a, b] against [b, a] counts as new.
	 */
	private boolean hasNewAd(List<String> mPhotos,List<String> mPhotos2) {
		if (mPhotos == null || mPhotos2 == null || mPhotos.size() != mPhotos2.size()) {
			return true;
		}
		for (int i = 0; i < mPhotos.size(); i++) {
			if (!mPhotos.get(i).equals(mPhotos2.get(i))) {
				return true;
			}
		}
		return false;
	}
	
	private void initViewPager(List<String> mPhotos) {
		// Drops any pending tick so that the old loop cannot advance the pager while it is being
		// rebuilt.
		mHandler.removeMessages(0);
		viewPager.removeAllViews();
		final ArrayList<ImageView> imageList = new ArrayList<ImageView>();
		pointGroup.removeAllViews();
		ImageView image;
		for (int i = 0; i < mPhotos.size(); i++) {
			image = new ImageView(mActivity);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoaderManager.displayImage(mActivity,image, mPhotos.get(i),R.drawable.default_image_topad, viewPager.getWidth(),viewPager.getHeight());
			imageList.add(image);

			ImageView point = new ImageView(mActivity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 10;
			point.setLayoutParams(params);
			// One dot is created per photo, and only the first starts active; lastPosition is
			// reset to match.
			if (i == 0) {
				point.setBackgroundResource(R.drawable.dot_active);
				lastPosition = 0;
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
			image = new ImageView(mActivity);
			image.setBackgroundResource(R.drawable.default_sbgg_gg);
			imageList.add(image);
		}
		// With a single page, that image is added three more times to make four pages; scrolling
		// is disabled and the first tick comes after 3 s.
		if (imageList.size() == 1) {
			for (int i = 0; i < 3; i++) {
				image = new ImageView(mActivity);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoaderManager.displayImage(mActivity,image,mPhotos.get(0), R.drawable.default_image_topad,viewPager.getWidth(), viewPager.getHeight());
				imageList.add(image);
			}
			viewPager.setAdapter(new AutoScrollPagerAdapter(imageList));
			viewPager.getAdapter().notifyDataSetChanged();
			viewPager.setScrollable(false);
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 3000);
			viewPager.setCurrentItem(-1);
			viewPager.setScrollable(false);
		}else{
			viewPager.setAdapter(new AutoScrollPagerAdapter(imageList));
			viewPager.setScrollable(true);
			mHandler.removeMessages(0);
			mHandler.sendEmptyMessageDelayed(0, 5000);
			isRunning = true;
			viewPager.setCurrentItem(0);
		}
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Page changes are ignored while the carousel is stopped.
				if (!isRunning) return;
				if(!viewPager.canScroll()){
					viewPager.setCurrentItem(-1);
					return;
				}
				// Maps the pager position onto a dot index. For example, with 3 images, position 4
				// selects dot 1.
				int i = position % imageList.size();
				if (pointGroup.getChildAt(i) != null) {
					pointGroup.getChildAt(lastPosition).setEnabled(false);
					pointGroup.getChildAt(lastPosition).setBackgroundResource(R.drawable.dot);
					pointGroup.getChildAt(i).setEnabled(true);
					pointGroup.getChildAt(i).setBackgroundResource(R.drawable.dot_active);
					lastPosition = i;
				}
				
				// Any page change, manual or automatic, restarts the 5 s wait before the next
				// auto-advance.
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessageDelayed(0, 5000);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
	}
	
	/**
	 * Banners need at least two adverts; only the first two are shown, and fewer than two hides
	 * both banner images.
	 */
	private void refreshBannerAD(List<Gadvert> bannerAD) {
		if (bannerAD != null && bannerAD.size()>=2) {
			banner_1.setVisibility(View.VISIBLE);
			banner_2.setVisibility(View.VISIBLE);
			// The adverts are stored as view tags so that onClick can find them without keeping
			// separate fields.
			fl_banner1.setTag(bannerAD.get(0));
			fl_banner2.setTag(bannerAD.get(1));
			fl_banner1.setOnClickListener(this);
			fl_banner2.setOnClickListener(this);
			String url1 = Utils.getAdvertUrl(bannerAD.get(0).getPhotoURL());
			String url2 = Utils.getAdvertUrl(bannerAD.get(1).getPhotoURL());
			// 828 x 207 follows BANNER_RATIO, since 207 / 828 = 0.25.
			ImageLoaderManager.displayImage(mActivity,banner_1,url1,R.drawable.default_image_bannerad,828,207);
			ImageLoaderManager.displayImage(mActivity,banner_2,url2,R.drawable.default_image_bannerad,828,207);
		}else {
			banner_1.setVisibility(View.GONE);
			banner_2.setVisibility(View.GONE);
		}

	}
	
	protected void refreshKeywordAD(List<Gadvert> list) {
		if (list !=null) {
			addView_keywordAD(list);
		} else {
			ll_zx.setVisibility(View.GONE);
		}
	}

	private void addView_keywordAD(List<Gadvert> list) {
		if (list != null && list.size()>0) {
			// Child 0 of ll_zx is kept and all rows added by earlier calls are removed, so
			// repeated refreshes do not stack rows.
			ll_zx.removeViews(1, ll_zx.getChildCount()-1);
			int rowSize = 4;//每次显示个个数
			// Integer division into rows of four drops any remainder. For example, 10 adverts give
			// 2 rows, and adverts 8 and 9 are not shown; fewer than 4 hides the block.
			int num = list.size()/rowSize;
			if (num < 1) {
				ll_zx.setVisibility(View.GONE);
				Log.e("TAG", "关键字广告数量不足"+rowSize+"条，仅有【"+list.size()+"】条！");
			} else {
				for (int i = 0;i<num;i++){
					View v = LayoutInflater.from(mActivity).inflate(R.layout.main_keywordad, null);
					FrameLayout item_1 = (FrameLayout) v.findViewById(R.id.item_1);
					FrameLayout item_2 = (FrameLayout) v.findViewById(R.id.item_2);
					FrameLayout item_3 = (FrameLayout) v.findViewById(R.id.item_3);
					FrameLayout item_4 = (FrameLayout) v.findViewById(R.id.item_4);
					Gadvert ad1 = list.get(i*rowSize);
					Gadvert ad2 = list.get(i*rowSize + 1);
					Gadvert ad3 = list.get(i*rowSize + 2);
					Gadvert ad4 = list.get(i*rowSize + 3);
					keywordAD_onclick(item_1,ad1,1);
					keywordAD_onclick(item_2,ad2,2);
					keywordAD_onclick(item_3,ad3,3);
					keywordAD_onclick(item_4,ad4,4);
					ll_zx.addView(v);
				}
				ll_zx.setVisibility(View.VISIBLE);
			}
		}else{
			ll_zx.setVisibility(View.GONE);
		}
	}

	/**
	 * The index picks which photo view inside the cell gets the image; any value other than 1, 2
	 * or 3 uses photo_4. A null advert leaves the cell untouched.
	 */
	private void keywordAD_onclick(FrameLayout fl,Gadvert ad,int index) {
    	if(ad != null){
			DynamicHeightImageView iv;
			if (index == 1) {
				iv = (DynamicHeightImageView)(fl.findViewById(R.id.photo_1));
			}else if (index == 2) {
				iv = (DynamicHeightImageView)(fl.findViewById(R.id.photo_2));
			}else if(index == 3) {
				iv = (DynamicHeightImageView)(fl.findViewById(R.id.photo_3));
			}else{
				iv = (DynamicHeightImageView)(fl.findViewById(R.id.photo_4));
			}
			iv.setHeightRatio(KEYWORDAD_RATIO);// 堵拍广告尺寸 6：5
    		fl.setTag(ad);
    		fl.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Gadvert bean = (Gadvert) v.getTag();
					advertGoto(bean);
				}
			});
    		String url = Utils.getAdvertUrl(ad.getPhotoURL());
    		// 200 x 240 follows KEYWORDAD_RATIO, since 240 / 200 = 1.2.
    		ImageLoaderManager.displayImage(mActivity,iv,url,R.drawable.default_image_keywordad,200,240);
    	}
	}
	
	/**
	 * 广告的点击事件跳转
	 */
	private void advertGoto(final Gadvert bean) {
		// The click count is sent before dispatch, so it is recorded even for types that navigate
		// nowhere.
		if (bean == null) return;
        int type = bean.getAdType();
        updateAdvertisementViewCount(bean.getAdvertisementID());// 统计该广告的点击量
        switch (type) {
		case 0://转到搜索结果页
			if (bean.getParameter() != null)
				SearchResultActivity.launch(mActivity, bean.getParamater());
			break;
		case 1://根据对象 ID 转到不同的界面
			// Types 1 to 6 parse the parameter as an int id. A parse failure is caught and
			// printed, and no screen opens.
			try {
				NewsDetailActivity.launch(mActivity,
						Integer.parseInt(bean.getParameter()),"");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2://根据对象 ID 转到不同的界面
			try {
				FirstentityPiazzaActivity.launch(mActivity,
						Integer.parseInt(bean.getParameter()),"",bean.getRemarks());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 3://根据对象 ID 转到不同的界面
			try {
				SecondEntityDetailActivity.launch(mActivity,
						Integer.parseInt(bean.getParameter()), "", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4://根据对象 ID 转到不同的界面
			try {
				ThirdEntityDetailActivity.launch(mActivity,
						Integer.parseInt(bean.getParameter()), "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 5://根据对象 ID 转到不同的界面
			try {
				Intent mIntent = new Intent(mActivity, PlazaInformationDetailActivity.class);
				mIntent.putExtra("informationID", Integer.parseInt(bean.getParameter()));
				startActivity(mIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 6://根据对象 ID 转到不同的界面
			try {
				InteractionDetailActivity.launch(mActivity,
						Integer.parseInt(bean.getParameter()),"");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 7://用系统浏览器打开链接
			// Type 7 hands the parameter to the system as a URI to view.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getParameter())));
			break;

		default:
			break;
		}
	}
	
	public void updateAdvertisementViewCount(int advertisementid) {
            // Fire-and-forget request: the reply is ignored, and only failures go to the shared
            // error listener.
            ApiFactory.getApi(mActivity).updateAdvertisementViewCount(mActivity, advertisementid,"", new Response.Listener<ApiResponse<Data>>() {
                       @Override
                       public void onResponse(ApiResponse<Data> response) {
                       }
             }, ApiRequest.getErrorListener(mActivity));

    }

	@Override
	public List<Gadvert> onLoadCache(Pager pager) {
		// Returns every cached recommend row; the pager is not used, so the cache is not split
		// into pages.
		List<Gadvert> list = mGadvertDao.findAllByFlag(FlagRecommend);
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		// A newer page request replaces any request still in flight.
		VolleyManager.cancelRequest(mRequest);
		// 推荐栏目，按区域分页拉取
		mRequest = ApiFactory.getApi(mActivity).getRecommendInfoByPage(mActivity,RECOMMENDAD_PAGESIZE, pager.pageNumber, areaID, "", new Response.Listener<ApiResponse<Gadvert>>(){
			@Override
			public void onResponse(ApiResponse<Gadvert> res) {
				// The refresh spinner is stopped on any reply, and the list is updated only when
				// handleResponse accepts it.
				mPullToRefreshListView.onRefreshComplete();
				if(ApiRequest.handleResponse(mActivity, res)){
					mListController.onRefreshUI(res.getList());
				}
			}
		}, ApiRequest.getErrorListener(mActivity));
		
		// Loading page 1, for example on pull-to-refresh, also reloads the header adverts, tips
		// and user count.
		if (pager.pageNumber == 1) {
			getAdvertAndSystemTips();
			refreshUserCount();
		}
	}

	@Override
	public void onSaveData(List<Gadvert> data) {
		if(data != null){
			// The cache keeps only the latest saved page set; all recommend rows are replaced, and
			// a null list leaves them untouched.
			mGadvertDao.deleteByFlag(FlagRecommend);
			for(Gadvert gadvert : data){
				gadvert.setFlag(FlagRecommend);
			}
			mGadvertDao.insertAll(data);
		}
	}
	// 广告的本地缓存
	class SaveADCacheTask extends AsyncTask<MainTips, Void, Void> {
		@Override
		protected Void doInBackground(MainTips...params) {
			// Clears all three header flags before inserting, so a category missing from the reply
			// ends up with no cached rows.
			mGadvertDao.deleteByFlag(FlagTop);
			mGadvertDao.deleteByFlag(FlagBanner);
			mGadvertDao.deleteByFlag(FlagKeyword);
			final MainTips bean = params[0];
			if (bean.getTopAD() != null){
				for(Gadvert gadvert : params[0].getTopAD()){
					// The flag is set on each advert object before insertion so that
					// LoadADCacheTask can split the rows again.
					gadvert.setFlag(FlagTop);
				}
				mGadvertDao.insertAll(params[0].getTopAD());
			}
			if (bean.getBannerAD() != null){
				for(Gadvert gadvert : params[0].getBannerAD()){
					gadvert.setFlag(FlagBanner);
				}
				mGadvertDao.insertAll(params[0].getBannerAD());
			}
			if (bean.getKeywordAD() != null){
				for(Gadvert gadvert : params[0].getKeywordAD()){
					gadvert.setFlag(FlagKeyword);
				}
				mGadvertDao.insertAll(params[0].getKeywordAD());
			}
			return null;
		}
	}
	
	// 广告的本地缓存的获取
	class LoadADCacheTask extends AsyncTask<Integer, Integer, List<Gadvert>> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Gadvert> doInBackground(Integer... params) {
			// The three flag groups are read off the UI thread into one list; onPostExecute splits
			// them again by flag.
			List<Gadvert> list = new ArrayList<Gadvert>();
			list.addAll(mGadvertDao.findAllByFlag(FlagTop));
			list.addAll(mGadvertDao.findAllByFlag(FlagKeyword));
			list.addAll(mGadvertDao.findAllByFlag(FlagBanner));
			return list;
		}

		@Override
		protected void onPostExecute(List<Gadvert> list) {
			super.onPostExecute(list);
			if (list != null) {
				List<Gadvert> topList = new ArrayList<Gadvert>();
				List<Gadvert> bannerList = new ArrayList<Gadvert>();
				List<Gadvert> keywordList = new ArrayList<Gadvert>();
				for(Gadvert advert : list){
					if(advert.getFlag().equals(FlagTop)){
						topList.add(advert);
					}else if(advert.getFlag().equals(FlagKeyword)){
						keywordList.add(advert);
					}else if(advert.getFlag().equals(FlagBanner)){
						bannerList.add(advert);
					}
				}
				// Empty groups go through the same refresh methods, which hide their header areas.
				refreshTopAD(topList);
				refreshKeywordAD(keywordList);
				refreshBannerAD(bannerList);
			}
		}
	}
	
	/**
	 * Formats a byte count as whole MiB with "m" from 1,048,576 up, as whole KiB with "k" from 0
	 * up, and as "0k" when negative. For example, 3,500,000 gives "3m", 1,500 gives "1k", and 500
	 * gives "0k".
	 */
	public static String formatSize(long size) {
		String suffix = null;
		if (size >= 1024 * 1024) {
			suffix = "m";
			size = (int)(size/1024/1024);
		} else if (size >= 0) {
			suffix = "k";
			size = (int)(size/1024);
		}else{
			suffix = "k";
			size = 0;
		}

		return size+suffix;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 18:// 个人信息页面，登陆界面
			tphoneuser = UserManager.getInstance().getUser(mActivity);
			break;
		case 19:// 修改城市
			if (resultCode == Activity.RESULT_OK) {
				// A confirmed city change reruns initData, which re-reads the area id and reloads
				// the cache, the list and the user count.
				initData();
			}
			break;
		default:
			break;
		}
	}
}
