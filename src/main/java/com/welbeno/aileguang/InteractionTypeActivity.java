/*
 * Shows a pull-to-refresh list of interaction types under a header holding an auto-rotating ad
 * banner and a count label, and opens the matching screen when a row or banner page is tapped.
 * Both the list and the banner load first from local DAO caches and are then replaced by network
 * responses, which are written back to those caches. The list side is driven by ListController,
 * which calls back onLoadCache, onLoadData and onSaveData. Each list refresh also refetches the
 * banner ads. Two main-thread handlers share the activity's state: one refreshes the count label
 * while only cached data is shown, the other advances the banner every five seconds.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.AutoScrollPagerAdapter;
import com.welbeno.aileguang.adapter.InteractionTypeAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GadvertDao;
import com.welbeno.aileguang.dao.GinteractiontypeDao;
import com.welbeno.aileguang.gzhdemo.view.LoopViewPager;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Gadvert;
import com.welbeno.aileguang.model.GinteractionTypeList;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractionTypeActivity extends BaseActivity implements TopBar.BackAware,
        View.OnClickListener, AdapterView.OnItemClickListener,
        ListController.Callback<Ginteractiontype>{

    /**
     * Flag stamped on every banner ad row this screen saves, so its cached ads can be read and
     * replaced apart from other ad rows in the same table.
     */
    private final String FlagInfoAD = "40";
    private final double BANNER_RATIO = 0.5;
    /**
     * Passed to the ad request in getAdvert as its first numeric argument.
     */
    private static final int TOP_AD_COUNT = 5;

    // UI
    private MyTopBar mTopBar;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private InteractionTypeAdapter mAdapter;
    private ListController<Ginteractiontype> mListController;
    LinearLayout pointGroup;
    LoopViewPager viewPager;
    private TextView emptyData;
    private TextView text_count;
    ArrayList<ImageView> imageList;
    private SharedPreferences sPref;
    private ImageView top_right_view_red;

    private Guser guser;
    /**
     * Kept so a newer list request or onPause can cancel an older one still in flight.
     */
    private ApiRequest<?> mRequest;
    private ApiRequest<?> mRequestForBannerAD;

    private GinteractiontypeDao mGinteractiontypeDao;
    private GadvertDao mGadvertDao;

    /**
     * Read once in onCreate from the "areaid" preference, defaulting to 2, and sent with both the
     * list and the ad requests.
     */
    private int areaID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_type);

        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A change to the stored area is not seen until the activity is created again.
        areaID = sPref.getInt("areaid", 2);

        mGinteractiontypeDao = DaoFactory.create(this, GinteractiontypeDao.class);
        guser = UserManager.getInstance().getUser(this);
        mGadvertDao = DaoFactory.create(this, GadvertDao.class);

        // Views must exist before initData, since the cache task and the list controller both
        // write into them.
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both requests are cancelled here, so the refresh indicator is ended directly, because a
        // cancelled request never reaches the onRefreshComplete call in its listener.
        VolleyManager.cancelRequest(mRequest);
        VolleyManager.cancelRequest(mRequestForBannerAD);
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the once-a-second count loop started in onLoadCache, which otherwise keeps
        // reposting itself.
        textCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {

        // top bar
        mTopBar = new MyTopBar(this);
        mTopBar.setTitleText(getString(R.string.tab_hd));

        findViewById(R.id.top_right_view).setOnClickListener(this);
        top_right_view_red = (ImageView) findViewById(R.id.top_right_view_red);

        // list view header
        View header = getLayoutInflater().inflate(R.layout.block_header_interaction_type, null);

        // view pager
        viewPager = (LoopViewPager) header.findViewById(R.id.viewpager);
        viewPager.setHeightRatio(0.5);
        viewPager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mTopAD is set only from the network response, so while the banner shows cached
                // ads only, clicks on it do nothing, and so does the placeholder page shown when
                // it has no ads.
                if (mTopAD != null && position < mTopAD.size()) {
                    Gadvert bean = mTopAD.get(position);
                    advertGoto(bean);
                }
            }
        });

        pointGroup = (LinearLayout) header.findViewById(R.id.point_group);
        emptyData = (TextView) header.findViewById(R.id.emptyData);
        text_count = (TextView) header.findViewById(R.id.text_count);

        // pull to refresh list view
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Only pulling down from the top triggers a refresh; there is no pull-up paging.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new InteractionTypeAdapter(this);
        // The header is added before setAdapter, so it becomes a list row of its own and shifts
        // the positions of the adapter's items.
        mListView.addHeaderView(header);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mListController = new ListController<>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);
        // No empty view is given; the header with the banner stays visible when the list is empty.
        mListController.setEmptyView(null);

    }

    private void initData() {
        // Cancels any earlier cache load so that only one task writes the banner from cache.
        TaskUtils.cancelTaskInterrupt(mLoadADCacheTask);
        mLoadADCacheTask = new LoadADCacheTask();
        mLoadADCacheTask.execute();
        // Cached banner ads are shown first, then the list controller starts its load, and
        // getAdvert asks the server for fresh ads.
        mListController.initData();
        getAdvert();
    }

    @Override
    public List<Ginteractiontype> onLoadCache(Pager pager) {
        // The whole cached table is returned as one page; the pager argument is not used.
        final List<Ginteractiontype> list = mGinteractiontypeDao.findAll();
        // Shows the cached count and reposts itself every second
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                // The count sent is always the size of the list read at cache-load time; the loop
                // is stopped when a network result arrives.
                Message msg = textCountHandler.obtainMessage(1, list.size());
                textCountHandler.sendMessage(msg);
                textCountHandler.postDelayed(this, 1000);
            }
        };
        // Clears any count loop left from an earlier cache load so that only one runs, then run()
        // sends the first count at once and schedules the next one a second later.
        textCountHandler.removeCallbacksAndMessages(null);
        runable.run();
        return list;
    }

    @Override
    public void onLoadData(Pager pager) {
        // Only the newest list request may deliver, so a refresh started while another is pending
        // replaces it.
        VolleyManager.cancelRequest(mRequest);
        // When nobody is logged in the request goes out with user id 0 and an empty session key.
        int userid = guser == null ? 0 : guser.getUserID();
        String sessionkey = guser == null ? "" : guser.getSessionkey();
        mRequest = ApiFactory.getApi(this).getInteractionPageInfo(
                this,
                userid,
                areaID,
                sessionkey,
                new Response.Listener<ApiResponse<GinteractionTypeList>>() {
                    @Override
                    public void onResponse(final ApiResponse<GinteractionTypeList> res) {
                        mPullToRefreshListView.onRefreshComplete();
                        // On failure, handleResponse decides what the user sees, and the list,
                        // count and red dot keep their earlier state.
                        if (ApiRequest.handleResponse(InteractionTypeActivity.this, res)) {
                            GinteractionTypeList list = res.getObject();
                            mListController.onRefreshUI(list.getList());
                            // The network count replaces the cached one, so the loop that keeps
                            // posting the cached size is stopped before the label is set.
                            textCountHandler.removeCallbacksAndMessages(null);
                            text_count.setText(list.getList().size() + "");
                            // An isRead value of 1 shows the red dot on the top-right button; any
                            // other value hides it.
                            if (list.getIsRead() == 1)
                                top_right_view_red.setVisibility(View.VISIBLE);
                            else
                                top_right_view_red.setVisibility(View.GONE);
                        }
                    }
                },
                ApiRequest.getErrorListener(this)
        );
        // Each list load, such as a pull-to-refresh, also refetches the banner ads.
        getAdvert();
    }

    @Override
    public void onSaveData(List<Ginteractiontype> data) {
        // A null result leaves the cache as it was; otherwise the table is emptied and refilled,
        // so it mirrors the latest list exactly.
        if (data != null) {
            mGinteractiontypeDao.deleteAll();
            mGinteractiontypeDao.insertAll(data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows too, so the position is shifted by two to turn it into
        // an adapter index before the lookup.
        Ginteractiontype item = (Ginteractiontype) mAdapter.getItem(position - 2);
        if (item != null) {
            InteractionActivity.launch(
                    this,
                    item.getInteractionTypeID(),
                    item.getInteractionTypeName(),
                    item.getPhotoURL(),
                    item.getInteractionCount());
        }

    }

    @Override
    public void onClick(View v) {
        // The user is read again on each click because they may have logged in or out since
        // onCreate, and the refreshed field is also used by later requests.
        guser = UserManager.getInstance().getUser(this);
        switch (v.getId()) {
            case R.id.top_right_view:
                if(guser != null) {
                    startActivity(new Intent(this, MyInteractionActivity.class));
                    // The red dot is hidden as soon as the user opens their own interactions,
                    // without waiting for the server's isRead value.
                    top_right_view_red.setVisibility(View.GONE);
                }else{
                    Utils.toLogin(this);
                }
                break;
        }
    }
    private List<Gadvert> mTopAD;

    /**
     * Only "what" 1 is handled; its obj is the list size from onLoadCache, and it is written to
     * the count label as text.
     */
    private Handler textCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                text_count.setText(msg.obj +"");
            }
        }
    };

    /**
     * Each ad's photo path is turned into a full URL in list order, so page i of the banner shows
     * ad i. Swiping is allowed only when there are at least two ads.
     */
    private void refreshTopAD(List<Gadvert> adList) {
        List<String> topAdUrls = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            topAdUrls.add(Utils.getAdvertUrl(adList.get(i).getPhotoURL()));
        }
        viewPager.setScrollable(adList.size() > 1);
        initViewPager(topAdUrls);
    }

    /**
     * Index of the dot now lit; onPageSelected dims this dot before lighting the new one.
     */
    protected int lastPosition;
    //启动视图切换效果
    private boolean isRunning = false;
    /**
     * Rebuilds the banner from scratch: one image page and one indicator dot per URL, and a single
     * placeholder page with no dots when the list is empty.
     */
    private void initViewPager(List<String> mPhotos) {
        //轮播集合
        imageList = new ArrayList<>();

        //移除轮播指示点容器里的所有子View
        pointGroup.removeAllViews();
        //初始化数据和轮播指示点
        for (int i = 0; i < mPhotos.size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderManager.displayImage(this, image, mPhotos.get(i), R.drawable.default_image_topad, 720, 720);
            imageList.add(image);

            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            point.setLayoutParams(params);

            // The first dot starts lit and enabled and all others dimmed, matching the reset of
            // lastPosition to 0 and the pager being set to item 0 below.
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

        // With no ads, the placeholder is the only page, so imageList has size 1 and the
        // single-page branch below turns auto-scroll off.
        if (mPhotos.size() == 0) {
            ImageView image = new ImageView(this);
            image.setBackgroundResource(R.drawable.default_image_topad);
            imageList.add(image);
        }


        viewPager.setAdapter(new AutoScrollPagerAdapter(imageList));
        // One page means no rotation: pending ticks are dropped and isRunning is cleared, so both
        // handlers return early. With two or more pages, the first tick is scheduled five seconds
        // out.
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
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When the adapter has a single page, any scroll puts the pager back on item -1,
                // as in the single-page setup above.
                if (viewPager.getAdapter().getCount() == 1) {
                    viewPager.setCurrentItem(-1);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if(!isRunning) return;
                if (viewPager.getAdapter().getCount() == 1) {
                    viewPager.setCurrentItem(-1);
                } else {
                    //判断position的取余,避免角标越界
                    int i = position % imageList.size();
                    if (pointGroup.getChildAt(i) != null) {
                        //将之前点亮点变成暗点
                        pointGroup.getChildAt(lastPosition).setEnabled(false);
                        pointGroup.getChildAt(lastPosition).setBackgroundResource(R.drawable.dot);
                        //将当前位置点亮
                        lastPosition = i;
                        pointGroup.getChildAt(i).setEnabled(true);
                        pointGroup.getChildAt(i).setBackgroundResource(R.drawable.dot_active);
                    }
                    //切换轮播图的回调
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each tick moves to the next page and wraps to 0 after the last one; for example, with 3
     * pages current item 2 gives 3, which equals the count, so the pager goes to 0. Each tick then
     * schedules the next one while isRunning stays true.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(!isRunning) return;
            if (viewPager != null && viewPager.getAdapter() != null) {
                int page = viewPager.getCurrentItem() + 1;
                if (viewPager.getAdapter().getCount() != 1) {
                    page = page == viewPager.getAdapter().getCount() ? 0 : page;
                    viewPager.setCurrentItem(page);
                    if (isRunning) {
                        mHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                }
            }
        }
    };

    private LoadADCacheTask mLoadADCacheTask;

    /**
     * Reads the cached banner ads off the main thread and hands them to refreshTopAD. An empty
     * result still rebuilds the banner with the placeholder page.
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
                refreshTopAD(list);
            }
        }
    }

    /**
     * Replaces the cached ads for this screen: old rows with the flag are deleted even when the
     * new list is null, then each new ad is tagged with the flag and inserted.
     */
    class SaveADCacheTask extends AsyncTask<List<Gadvert>, Void, Void> {

        @Override
        protected Void doInBackground(List<Gadvert>... params) {
            mGadvertDao.deleteByFlag(FlagInfoAD);
            List<Gadvert> adList = params[0];
            if (adList != null) {
                for (Gadvert gadvert : params[0])
                    gadvert.setFlag(FlagInfoAD);
                mGadvertDao.insertAll(params[0]);
            }
            return null;
        }
    }

    private void getAdvert() {
        // Only the newest ad request may deliver, since getAdvert runs from both initData and
        // onLoadData.
        VolleyManager.cancelRequest(mRequestForBannerAD);
        String sessionkey = "";
        if (guser != null)
            sessionkey = guser.getSessionkey();
        mRequestForBannerAD = ApiFactory.getApi(this).getAdvertisementList2(
                this,
                TOP_AD_COUNT,
                1,
                areaID,
                4,
                0,
                sessionkey,
                new Response.Listener<ApiResponse<Gadvert>>() {
                    @Override
                    public void onResponse(ApiResponse<Gadvert> res) {
                        if (ApiRequest.handleResponse(InteractionTypeActivity.this, res)) {
                            Log.i("Log", "list=" + res.getList() + ",size=" + res.getList().size());
                            // Only network ads are stored in mTopAD, which is what banner clicks
                            // read; the same list is then drawn and saved to the cache in the
                            // background.
                            mTopAD = res.getList();
                            refreshTopAD(mTopAD);
                            new SaveADCacheTask().execute(mTopAD);
                        }
                    }
                },
                ApiRequest.getErrorListener(this));
    }

    /**
     * Counts a view for the ad on the server and then opens a screen chosen by the ad type, 0 to
     * 7; any other type only counts the view.
     */
    private void advertGoto(Gadvert bean) {
        if (bean != null) {
            int type = bean.getAdType();
            updateAdvertisementViewCount(bean.getAdvertisementID());
            switch (type) {
                case 0:
                    if (bean.getParameter() != null)
                        SearchResultActivity.launch(this, bean.getParamater());
                    break;

                case 1:
                    // For types 1 to 6 the parameter must be an integer id; if parsing or
                    // launching throws, the stack trace is printed and nothing opens.
                    try {
                        NewsDetailActivity.launch(this, Integer.parseInt(bean.getParameter()), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        FirstentityPiazzaActivity.launch(this, Integer.parseInt(bean.getParameter()), "",bean.getRemarks());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    try {
                        SecondEntityDetailActivity.launch(this, Integer.parseInt(bean.getParameter()), "",0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        ThirdEntityDetailActivity.launch(this, Integer.parseInt(bean.getParameter()), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        Intent mIntent = new Intent(this, PlazaInformationDetailActivity.class);
                        mIntent.putExtra("informationID", Integer.parseInt(bean.getParameter()));
                        startActivity(mIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        InteractionDetailActivity.launch(this, Integer.parseInt(bean.getParameter()), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    // Type 7 treats the parameter as a URI and hands it to whatever activity
                    // handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getParameter()));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    public void updateAdvertisementViewCount(final int advertisementid) {
        // The result of the view-count call is ignored on success; errors go to the shared error
        // listener.
        ApiFactory.getApi(this).updateAdvertisementViewCount(this, advertisementid, "", new Response.Listener<ApiResponse<Data>>() {
            @Override
            public void onResponse(ApiResponse<Data> response) {

            }
        }, ApiRequest.getErrorListener(this));
    }

}
