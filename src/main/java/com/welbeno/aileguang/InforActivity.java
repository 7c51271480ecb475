/*
 * Shows a paged information list whose header is a looping banner of ads, for the area stored in
 * the "areaid" preference. onCreateView keeps one root view across recreation. onActivityCreated
 * builds everything on first creation and later only reloads when the area changed. initData shows
 * cached banner ads from the database, starts the ListController (which calls back onLoadCache,
 * onLoadData and onSaveData), and requests fresh ads whose response replaces both the banner and
 * its cache. mHandler advances the banner every 5 seconds while isRunning, which onResume sets and
 * onPause clears. Tapping a banner opens a screen chosen by the ad's type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.AutoScrollPagerAdapter;
import com.welbeno.aileguang.adapter.InforAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GadvertDao;
import com.welbeno.aileguang.dao.GinforDao;
import com.welbeno.aileguang.gzhdemo.view.LoopViewPager;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gadvert;
import com.welbeno.aileguang.model.Ginfor;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯广场
 */
public class InforActivity extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, ListController.Callback<Ginfor> {
    private static final String TAG = "InforActivity:";
    private Activity mActivity;
    private View rootView;
    private Context mContext;
    /**
     * Empty when no user is logged in; otherwise the user's session key, refreshed by initData and
     * sent with both requests.
     */
    private String sessionKey = "";
    private boolean isRefresh = false;
    private ApiRequest<?> mRequest;
    private ApiRequest<?> mRequestForBannerAD;
    /**
     * Read from the "areaid" preference with default 2; a change is detected by comparing against
     * this copy when the view is attached again.
     */
    private int areaID = 0;
    /**
     * Snapshot of the logged-in user, compared in onResume to detect a login or an account switch.
     */
    private Guser tUser;
    private GsystemTips mGsystemTips;
    private SharedPreferences sPref;
    private SharedPreferences sPref_xml;
    private static final int orderID = 0;
    private static final int typeID = 0;

    private MyTopBar mTopBar;
    private TextView titleText;
    private int mUid;
    private TextView emptyData;
    private GadvertDao mGadvertDao;
    private GinforDao mGinforDao;
    /**
     * Number of banner ads requested by getAdvert.
     */
    private static final int TOP_AD_COUNT = 5;
    private ArrayList<String> list;
    /**
     * Flag stamped on cached ad rows so findAllByFlag and deleteByFlag touch only this screen's
     * banner cache.
     */
    private final String FlagInfoAD = "50";
    private final double BANNER_RATIO = 0.25;

    private LoopViewPager viewPager;
    /**
     * Banner pages, rebuilt by initViewPager; onPageSelected maps pager positions onto it by
     * modulo.
     */
    ArrayList<ImageView> imageList;
    // 底部点的容器
    private LinearLayout pointGroup;
    // 上一个被选中点的位置
    protected int lastPosition;
    private static final int LEFT_IMGAE_INDEX = 0;
    private static final int CENTER_IMAGE_INDEX = 1;
    private static final int RIGHT_INAGME_INDEX = 2;

    /**
     * Drives paging and caching of the list and calls this fragment back through
     * ListController.Callback.
     */
    private ListController<Ginfor> mListController;

    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private InforAdapter mAdapter;
    private List<Gadvert> mTopAD;
    /**
     * Preference key under which onPause stores the current maximum information ID for this area.
     */
    private String maxInformationIDKey;
    private SharedPreferences.Editor editor;// 用来保存资讯列表的最大值
    /**
     * Held so a new initData can cancel a cache load that is still pending.
     */
    private LoadADCacheTask mLoadADCacheTask;

    /**
     * Inflates the root only once; later calls return the same view, and isFirstCreate tells
     * onActivityCreated whether to build state or just check for an area change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (rootView == null) {
            isFirstCreate = true;
            rootView = inflater.inflate(R.layout.activity_infor, container, false);
        } else {
            isFirstCreate = false;
        }
        // A view can have only one parent, so the reused root is detached from its previous
        // container before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        Log.i("Test", "Infor:onCreateView ");
        return rootView;
    }
    /**
     * Written by onCreateView and read by onActivityCreated, which runs after it.
     */
    private boolean isFirstCreate = false;// 是否是第一次创建
    /**
     * First creation fetches the user, DAOs and preferences, builds the views, then loads data;
     * initViews must run first because initData uses mListController and the banner views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();
        if (isFirstCreate) {
            tUser = UserManager.getInstance().getUser(mActivity);
            mGadvertDao = DaoFactory.create(mActivity, GadvertDao.class);
            mGinforDao = DaoFactory.create(mActivity, GinforDao.class);
            sPref= PreferenceManager.getDefaultSharedPreferences(mActivity);
            areaID= sPref.getInt("areaid", 2);
            editor=sPref.edit();
            sPref_xml =PullParseXML.getInstance().getSharedPreferences(mActivity);
            // Per-area key: areaID 2 gives "2maxInforID". It is rebuilt whenever the area
            // changes.
            maxInformationIDKey=areaID+"maxInforID";

            Log.i("Test", "Infor:onActivityCreated ");
            initViews();

            initData();
        }else {
            // On reattach, data is reloaded only if the area preference changed meanwhile, with
            // the per-area key rebuilt to match.
            if (areaID!= sPref.getInt("areaid", 2)){
                areaID= sPref.getInt("areaid", 2);
                maxInformationIDKey=areaID+"maxInforID";
                tUser = UserManager.getInstance().getUser(mActivity);
                initData();
            }

        }
    }
    /**
     * Restarts the banner timer and reloads when the user changed: a different logged-in user ID,
     * or someone logged in where none was. With a single banner page the handler does not
     * reschedule, so the loop stops after one message.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRunning=true;
        mHandler.sendEmptyMessageDelayed(0, 5000);
        Log.i("Test", "Infor:onResume");
        if((null != tUser && tUser.getUserID() != UserManager.getInstance().getUserId(mActivity))
                || (tUser == null && UserManager.getInstance().getUser(mActivity) != null)){
            areaID= sPref.getInt("areaid", 2);
            tUser = UserManager.getInstance().getUser(mActivity);
            initData();
        }
    }


    /**
     * Cancels both in-flight requests, stops the refresh spinner and saves the maximum information
     * ID; clearing isRunning makes any pending banner message a no-op that does not reschedule.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i("Test", "Infor:onPause");
        VolleyManager.cancelRequest(mRequest);
        VolleyManager.cancelRequest(mRequestForBannerAD);
        mPullToRefreshListView.onRefreshComplete();
        // The global GsystemTips.MAXINFORMATIONID is stored under this area's key unless isRefresh
        // is set.
        if (!isRefresh) {
            editor.putInt(maxInformationIDKey,GsystemTips.MAXINFORMATIONID);
            editor.commit();
        }
        isRunning = false;
    }

    private void initViews() {
        // 标题栏
        mTopBar = new MyTopBar(mActivity);
        // The right button is shown but its click does nothing.
        mTopBar.setupRightView(R.drawable.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTopBar.setTitleText(getString(R.string.information_plaza));
        // Replaces the title just set with the configured text, falling back to the same string
        // resource.
        mTopBar.setTitleText(sPref_xml.getString("RIGHTMENU_PAGE_INFOSQUARE_TITLE", getString(R.string.information_plaza)));
        View header = mActivity.getLayoutInflater().inflate(R.layout.block_bannerad_top, null);
        viewPager = (LoopViewPager) header.findViewById(R.id.viewpager);
        // 设置比例
        viewPager.setHeightRatio(0.25);
        // 容器
        pointGroup = (LinearLayout) header.findViewById(R.id.point_group);
        viewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index mTopAD, which is set only by the network response. Banners shown
                // from the local cache ignore clicks until that response arrives, and so does the
                // placeholder page shown when it has no ads.
                if (mTopAD != null && position < mTopAD.size()) {
                    Gadvert bean = mTopAD.get(position);
                    advertGoto(bean);
                }
            }
        });
        emptyData = (TextView) header.findViewById(R.id.emptyData);
        mPullToRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        mListView = mPullToRefreshListView.getRefreshableView();
        // Header is added before setAdapter, which older Android versions require for header
        // views.
        mListView.addHeaderView(header);
        mAdapter = new InforAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListController = new ListController<Ginfor>(mActivity, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);
        // The empty state is instead shown by emptyData in the banner header, toggled in
        // onLoadData.
        mListController.setEmptyView(null);
    }

    /**
     * Both loads run asynchronously: the database cache fills the banner quickly and the network
     * response in getAdvert replaces it when it arrives.
     */
    private void initData() {
        if (tUser == null) {
            sessionKey = "";
        } else {
            sessionKey = tUser.getSessionkey();
        }
        TaskUtils.cancelTaskInterrupt(mLoadADCacheTask);
        mLoadADCacheTask = new LoadADCacheTask();
        mLoadADCacheTask.execute();
        mListController.initData();
        getAdvert();
    }

    /**
     * Maps each ad to its image URL through Utils.getAdvertUrl, in list order, so page i shows ad
     * i; swiping is allowed only with more than one ad.
     */
    private void refreshTopAD(List<Gadvert> adList) {
        List<String> topAdUrls = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            String tempAdUrl = adList.get(i).getPhotoURL();
            tempAdUrl = Utils.getAdvertUrl(tempAdUrl);
            topAdUrls.add(tempAdUrl);
        }
        viewPager.setScrollable(adList.size() > 1);
        initViewPager(topAdUrls);
    }

    private boolean isRunning = false;
    /**
     * Each message advances the banner one page and wraps at the end: with 3 pages, item 2 becomes
     * 3, which resets to 0. A single page never reschedules, which ends the loop.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (isRunning) {
                if (viewPager != null) {
                    if (viewPager.getAdapter() != null) {
                        int currentItem = viewPager.getCurrentItem();
                        currentItem++;
                        // Only rescheduling inside this branch keeps a one-page banner from
                        // looping.
                        if (viewPager.getAdapter().getCount() != 1) {// 因为如果只有一张图,我们需要禁止该viewpager往后切换
                            if (currentItem == viewPager.getAdapter().getCount()) {
                                currentItem = 0;
                            }
                            viewPager.setCurrentItem(currentItem);
                            // 需要重新发消息
                            if (isRunning) {
                                mHandler.sendEmptyMessageDelayed(0, 5000);
                            }
                        }
                    }
                }
            }
        }

    };

    /**
     * Creates one full-bleed image and one dot per URL, with the first dot active, then installs a
     * new adapter and either stops or restarts the 5-second timer depending on page count.
     */
    private void initViewPager(List<String> mPhotos) {

        imageList = new ArrayList<ImageView>();
        pointGroup.removeAllViews();
        // 初始化图片资源
        for (int i = 0; i < mPhotos.size(); i++) { // 有图片资源
            // 添加图片
            ImageView image = new ImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads asynchronously into the view, showing the default banner drawable until the
            // image arrives.
            ImageLoaderManager.displayImage(mActivity,image,mPhotos.get(i),R.drawable.default_sbgg_gg,720,720);
            imageList.add(image);

            // 添加点
            ImageView point = new ImageView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            point.setLayoutParams(params);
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
        // With no ads a single placeholder page is shown and no dots are added.
        if (mPhotos.size() == 0) {
            ImageView image = new ImageView(mActivity);
            image.setBackgroundResource(R.drawable.default_sbgg_gg);
            imageList.add(image);
        }

        AutoScrollPagerAdapter adapter = new AutoScrollPagerAdapter(imageList);
        viewPager.setAdapter(adapter);

        // 判断数据数量如果只有一个,则禁止滚动

        if (imageList.size() == 1) {
            mHandler.removeMessages(0);
            isRunning = false;
            viewPager.setCurrentItem(-1);
        } else {
            viewPager.setScrollable(true);
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5000);
            isRunning = true;
            viewPager.setCurrentItem(0);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 当页面滑动的时候调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当只有一张图片的时候禁止滑动
                if (viewPager.getAdapter().getCount() == 1) {
                    viewPager.setCurrentItem(-1);
                }
            }

            // 当某一个页面被选中的时候调用
            @Override
            public void onPageSelected(int position) {
                if (isRunning) {
                    // 当只有一张图片的时候禁止滑动
                    if (viewPager.getAdapter().getCount() == 1) {
                        viewPager.setCurrentItem(-1);
                    } else {
                        // Folds the pager position onto a page index: position 5 with 3 images
                        // gives dot 2.
                        position = position % imageList.size();
                        // 当前显示的页面变色
                        if (pointGroup.getChildAt(position) != null) {
                            // 取消上一个被选中点的设置
                            pointGroup.getChildAt(lastPosition).setEnabled(false);
                            pointGroup.getChildAt(lastPosition).setBackgroundResource(R.drawable.dot);
                            // 设置当前被选中的点的变色
                            lastPosition = position;
                            pointGroup.getChildAt(position).setEnabled(true);
                            pointGroup.getChildAt(position).setBackgroundResource(R.drawable.dot_active);
                        }
                        // Restarts the 5-second wait so a manual swipe gets a full interval before
                        // the next auto-advance.
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                }
            }

            // 当页面状态发生变化的时候调用
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Cancels the previous banner request first, so overlapping calls from initData and page-1
     * loads leave only the newest one live. Success stores the list in mTopAD for click lookup,
     * redraws the banner and rewrites the cache in the background.
     */
    private void getAdvert() {
        VolleyManager.cancelRequest(mRequestForBannerAD);
        mRequestForBannerAD = ApiFactory.getApi(mActivity).getAdvertisementList2(mActivity,
                TOP_AD_COUNT, 1, areaID, 5, 0, sessionKey,
                new Response.Listener<ApiResponse<Gadvert>>() {
                    @Override
                    public void onResponse(ApiResponse<Gadvert> res) {
                        if (ApiRequest.handleResponse(mActivity, res)) {
                            Log.i("Log", "list=" + res.getList() + ",size=" + res.getList().size());
                            mTopAD = res.getList();
                            // 刷新topAD数据
                            refreshTopAD(mTopAD);
                            // Runs on a background thread; it stamps the flag onto the same
                            // Gadvert objects that mTopAD holds.
                            new SaveADCacheTask().execute(mTopAD);
                        }
                    }
                }, ApiRequest.getErrorListener(mActivity));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads this screen's cached ads off the main thread and shows them on the UI thread; a null
     * result leaves the banner unchanged.
     */
    class LoadADCacheTask extends AsyncTask<Integer, Integer, List<Gadvert>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Gadvert> doInBackground(Integer... params) {
            List<Gadvert> adList = mGadvertDao.findAllByFlag(FlagInfoAD);
            return adList;
        }

        @Override
        protected void onPostExecute(List<Gadvert> list) {
            super.onPostExecute(list);
            if (list != null) {
                // 刷新topAD数据
                refreshTopAD(list);
            }
        }
    }

    /**
     * Replaces the banner cache: deletes every row with this screen's flag, then inserts the new
     * list stamped with that flag. A null list only clears the cache.
     */
    class SaveADCacheTask extends AsyncTask<List<Gadvert>, Void, Void> {
        @Override
        protected Void doInBackground(List<Gadvert>[] params) {
            // 更新之前,先删除缓存数据
            mGadvertDao.deleteByFlag(FlagInfoAD);
            List<Gadvert> adList = params[0];
            if (adList != null) {
                for (Gadvert gadvert : params[0]) {
                    gadvert.setFlag(FlagInfoAD);
                }
                // 广告作为缓存,需要跟进flag表示插入对应的数据下面对不
                mGadvertDao.insertAll(params[0]);
            }
            return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Reports the view first, then opens a screen by ad type: 0 search with the raw parameter, 1
     * to 6 detail screens with the parameter parsed as an int ID, 7 the parameter as a URI in an
     * ACTION_VIEW intent. Other types only report the view.
     */
    private void advertGoto(Gadvert bean) {
        if (bean != null) {
        int type = bean.getAdType();
        updateAdvertisementViewCount(bean.getAdvertisementID());
            switch (type) {
                case 0:
                if(bean.getParameter()!=null)
                    SearchResultActivity.launch(mActivity, bean.getParamater());
                    break;
                case 1:
                    // A non-numeric parameter throws NumberFormatException, which is caught and
                    // printed, so the tap opens nothing.
                    try {
                        NewsDetailActivity.launch(mActivity, Integer.parseInt(bean.getParameter()), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        FirstentityPiazzaActivity.launch(mActivity, Integer.parseInt(bean.getParameter()),
                                "", bean.getRemarks());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        SecondEntityDetailActivity.launch(mActivity, Integer.parseInt(bean.getParameter()),
                                "", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        ThirdEntityDetailActivity.launch(mActivity, Integer.parseInt(bean.getParameter()),
                                "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5: {
                    try {
                        Intent mIntent = new Intent(mActivity, PlazaInformationDetailActivity.class);
                        mIntent.putExtra("informationID", Integer.parseInt(bean.getParameter()));// 进入资讯详细界面
                        startActivity(mIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                    break;
                case 6:
                    try {
                        InteractionDetailActivity.launch(mActivity, Integer.parseInt(bean.getParameter()), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    // 7 转向链接
                    Intent h5Intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getParameter()));
                    startActivity(h5Intent);
                    break;
            }
        }
    }

    /**
     * Reports one view of an ad; the response is ignored and errors go to the shared error
     * listener.
     */
    public void updateAdvertisementViewCount(int advertisementid) {
        ApiFactory.getApi(mActivity)
                .updateAdvertisementViewCount(mActivity, advertisementid, "",
                        new Response.Listener<ApiResponse<Data>>() {
                    @Override
                    public void onResponse(ApiResponse<Data> response) {
                        }
                },ApiRequest.getErrorListener(mActivity));
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;

    }

    /**
     * Returns the whole cached list regardless of the requested page.
     */
    @Override
    public List<Ginfor> onLoadCache(Pager pager) {
        List<Ginfor> list = mGinforDao.findAll();
        return list;
    }

    /**
     * Requests one page using pager.pageSize and pager.pageNumber for the current area and
     * session, cancelling any previous list request. Loading page 1 also refreshes the banner, so
     * pull-to-refresh reloads ads too.
     */
    @Override
    public void onLoadData(Pager pager) {
        VolleyManager.cancelRequest(mRequest);
        mRequest = ApiFactory.getApi(mActivity).getInformationWithPage(mActivity, "" + mUid,
                "" + pager.pageSize, "" + pager.pageNumber, "0", "0", areaID, sessionKey,
                new Response.Listener<ApiResponse<Ginfor>>() {
                    @Override
                    public void onResponse(ApiResponse<Ginfor> res) {
                        // Called before the success check so the spinner stops even when the
                        // response is rejected.
                        mPullToRefreshListView.onRefreshComplete();
                        if (ApiRequest.handleResponse(mActivity, res)) {
                            mListController.onRefreshUI(res.getList());
                            // The empty-state text inside the header is shown only while the
                            // adapter has no rows.
                            emptyData.setVisibility((mAdapter.getCount() > 0) ? View.GONE
                                    : View.VISIBLE);
                        }
                    }
                }, ApiRequest.getErrorListener(mActivity));
        if (pager.pageNumber == 1) {
            getAdvert();
        }
    }

    /**
     * Replaces the whole list cache with the given data; null leaves the cache untouched.
     */
    @Override
    public void onSaveData(List<Ginfor> data) {
        if (data != null) {
            // 先删除
            mGinforDao.deleteAll();
            // 后插入
            mGinforDao.insertAll(data);
        }
    }

}
