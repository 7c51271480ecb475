/*
 * Shows the shop-owner home screen and closes it in onResume unless the signed-in user's type is
 * 2. On creation, a background task reads the cached shop record from the local database and shows
 * it, or shows the loading indicator if there is none. Either way it then asks the server for the
 * current record. Each server result is drawn by refreshUI and saved over the cache by a second
 * background task. refreshUI also fetches center info to choose the top-bar message icon, and sets
 * the red dots from stored message IDs. Clicks lead to goods, shop editing, friends, publishing
 * screens, a shop preview or a browser map.
 */
package com.welbeno.aileguang.admin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.FriendsActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.SystemMessageActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GshopentityDao;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gshopentity;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.MyCenterInfo;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TaskUtils;

/**
 * 管理员资料页
 */
public class MainActivity extends BaseActivity implements TopBar.BackAware,
        View.OnClickListener {
    private MyTopBar mTopBar;
    private UserManager mUserManager;
    /**
     * Signed-in user taken from UserManager in onCreate; its IDs and session key are sent with
     * every request, and its type and shop ID gate the screen and the publishing buttons.
     */
    private Guser tphoneuser;
    private GshopentityDao mGshopentityDao;
    /**
     * Each cache task field holds the most recently started task, so it can be handed to
     * TaskUtils.cancelTaskInterrupt before a replacement is started.
     */
    private SaveEntityCacheTask mSaveEntityCacheTask;
    private LoadEntityCacheTask mLoadEntityCacheTask;

    private LinearLayout myGoodsLayout;
    private LinearLayout shopInformationLayout;
    private LinearLayout myInformationLayout;
    private ImageView friendRedImageView;
    private ImageView goodsRedImageView;
    private SharedPreferences sPref_xml;
    private SharedPreferences.Editor editor;


    private TextView goods_text;
    private TextView shop_text;
    private TextView information_text;

    private String shopNameTitle = "";
    /**
     * True from initData until the first onPause; while it is true, a server response also calls
     * stopLoading, matching the startLoading done when the cache was empty.
     */
    private boolean initFresh = false;
    private static final int ID = 1000;

    private int maxChatID;
    /**
     * Read from preferences in displaySystemTips each time a shop record is drawn.
     */
    private int maxDiscussID;
    private SharedPreferences sPref;
    private static final int COMMAND_STATE = 0;
    private LinearLayout ll_myfrends, ll_userinfo;
    private Button img_submitcommodity, img_submitinfo;
    private TextView tv_today, tv_total, tv_frends;
    //店铺
    private ImageView logoImageView, viplogo, webshoplogo;
    private TextView enname;
    private TextView toptext;
    private LinearLayout ll_map;
    private TextView mapaddress;
    private ImageView maplogo;
    /**
     * Written by refreshUI and read by the map click: the full address for the map in the isMap
     * state, or the web URL in the isUrl state.
     */
    private String addressStr;
    private AddressState addState = AddressState.isNone;
    /**
     * Read once in onCreate, with 2 when the preference is missing; it prefixes the preference key
     * for the last seen system message ID, so area 2 uses "2maxSystemMessageID".
     */
    private int areaID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserManager = UserManager.getInstance();
        tphoneuser = mUserManager.getUser(this);
        mGshopentityDao = DaoFactory.create(this, GshopentityDao.class);
        setContentView(R.layout.activity_admin_shopkeeper_area);
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored area ID is read before initViews and initData, because loadmycenterinfo later
        // builds its preference key from it.
        areaID = sPref.getInt("areaid", 2);
        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
        editor = sPref.edit();
        initViews();
        // initData starts the cache load; onResume runs after onCreate and also requests the
        // server record.
        initData();
    }

    @Override
    protected void onResume() {
        // Requests the server record on every resume, so the counters and badges update when
        // returning from the edit or publish screens.
        getMyShopEntity();
        super.onResume();
        // Only users with type 2 may stay on this screen; any other user type closes it right
        // after resuming.
        if (tphoneuser.getUserType() != 2) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Later server responses no longer call stopLoading, because the loading indicator belongs
        // only to the first load.
        initFresh = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Initialize views.
     */
    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.setTitleText(getString(R.string.tab_dz));
        // Starts with the plain message icon; loadmycenterinfo replaces it with the red one when
        // there are unseen messages.
        mTopBar.setupRightView(R.drawable.personal_information, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SystemMessageActivity.class));
            }
        });

        //新店铺页面
        myGoodsLayout = (LinearLayout) findViewById(R.id.goods_layout);
        myGoodsLayout.setOnClickListener(this);
        shopInformationLayout = (LinearLayout) findViewById(R.id.shop_layout);
        shopInformationLayout.setOnClickListener(this);
        myInformationLayout = (LinearLayout) findViewById(R.id.information_layout);
        myInformationLayout.setOnClickListener(this);
        friendRedImageView = (ImageView) findViewById(R.id.friend_ic_red);
        goodsRedImageView = (ImageView) findViewById(R.id.goods_ic_red);

        ll_myfrends = (LinearLayout) findViewById(R.id.ll_myfrends);
        ll_myfrends.setOnClickListener(this);
        img_submitcommodity = (Button) findViewById(R.id.img_submitcommodity);
        img_submitinfo = (Button) findViewById(R.id.img_sumbitinfo);
        img_submitcommodity.setOnClickListener(this);
        img_submitinfo.setOnClickListener(this);
        tv_today = (TextView) findViewById(R.id.tv_taday);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_frends = (TextView) findViewById(R.id.tv_frends);

        enname = (TextView) findViewById(R.id.user_name);
        enname.setOnClickListener(this);
        logoImageView = (ImageView) findViewById(R.id.logo_image);
        logoImageView.setOnClickListener(this);
        viplogo = (ImageView) findViewById(R.id.viplogo);
        webshoplogo = (ImageView) findViewById(R.id.webShopLogo);
        mapaddress = (TextView) findViewById(R.id.tv_address);
        maplogo = (ImageView) findViewById(R.id.img_map);
        ll_map = (LinearLayout) findViewById(R.id.ll_map);
        ll_map.setOnClickListener(this);
        ll_userinfo = (LinearLayout) findViewById(R.id.ll_userinfo);
        //需要动态的设定enname的maxwidth
        final float scale = getResources().getDisplayMetrics().density;
        ViewTreeObserver vto2 = enname.getViewTreeObserver();
        // Removed after the first pass: setMaxWidth asks for another layout, which would call it again.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                enname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int w = ll_userinfo.getWidth();
                // Limits the name to the container width minus 100dp in pixels, rounded to the
                // nearest pixel. For example, at density 2 and a width of 720, 720 - 200.5 = 519.5
                // becomes 519.
                enname.setMaxWidth((int) (w - (100f * scale + 0.5f)));
            }
        });
    }

    private void initData() {
        // Hands any earlier load task to TaskUtils.cancelTaskInterrupt before starting a new one;
        // the task's onPostExecute then triggers the server request.
        TaskUtils.cancelTaskInterrupt(mLoadEntityCacheTask);
        mLoadEntityCacheTask = new LoadEntityCacheTask();
        mLoadEntityCacheTask.execute();
        initFresh = true;
    }

    /**
     * 从服务器上获取我的店铺详情
     */
    private void getMyShopEntity() {
        // With no user, no request is made and the screen keeps whatever the cache showed.
        if (tphoneuser != null) {
            ApiFactory.getApi(this)
                    .getMyShopEntity(this, tphoneuser.getUserID() + "", tphoneuser.getSecondEntityID() + "", tphoneuser.getSessionkey(), new Response.Listener<ApiResponse<Gshopentity>>() {
                        @Override
                        public void onResponse(ApiResponse<Gshopentity> res) {
                            if (initFresh) {
                                stopLoading();
                            }
                            if (ApiRequest.handleResponse(MainActivity.this, res)) {
                                Gshopentity bean = res.getObject();
                                // Marks the record with the type value that both cache tasks use
                                // in their "Type=?" query, so the saved row can be found and
                                // replaced later.
                                bean.setType(Gshopentity.TYPE_GSHOPENTITY);
                                refreshUI(bean);
                                // The previous save task, if any, goes to
                                // TaskUtils.cancelTaskInterrupt before a new save is started with
                                // this response's record.
                                TaskUtils.cancelTaskInterrupt(mSaveEntityCacheTask);
                                mSaveEntityCacheTask = new SaveEntityCacheTask();
                                mSaveEntityCacheTask.execute(bean);
                            }
                        }
                    }, ApiRequest.getErrorListener(this, mLoadingDialog));
        }

    }

    /**
     * Called with both the cached record and each server record, so it must fully overwrite every
     * view it sets, including hiding badges that no longer apply.
     */
    private void refreshUI(Gshopentity bean) {
        if (bean != null) {
            String url = Utils.getSecondEntityUrl(bean.getLogo());
            ImageLoaderManager.displayImage(this, logoImageView, url, R.drawable.default_avator2, 180, 180);
            enname.setText(bean.getSecondEntityName());
            //当日和总广播 浏览量
            int mTodayCount = bean.getTodayCount();
            int mTotalCount = bean.getViewCount();
            int mFrendCount = bean.getFriendCount();
            tv_today.setText(String.valueOf(mTodayCount));
            tv_total.setText(String.valueOf(mTotalCount));
            tv_frends.setText(String.valueOf(mFrendCount));
            //webshop and viplevel
            if (bean.getWebUrlType() > 0 && bean.getWebUrl() != null && !bean.getWebUrl().equals("")) {
                webshoplogo.setImageResource(Utils.getWebShopLogByWebURLType(bean.getWebUrlType()));
                webshoplogo.setVisibility(View.VISIBLE);
            } else {
                webshoplogo.setVisibility(View.GONE);
            }
            if (bean.getVIPLevel() > 0) {
                int viplevel = bean.getVIPLevel();
                // The VIP level becomes the level of the badge drawable, so a level-aware drawable
                // can pick the image for that level.
                viplogo.getDrawable().setLevel(viplevel);
                viplogo.setVisibility(View.VISIBLE);
            } else {
                viplogo.setVisibility(View.GONE);
            }

            String address = bean.getAreaName();
            // The shown address joins the area name and street address, for example area "X" and
            // street "Y" give "XY". The map string below also puts the province and city names in
            // front.
            if (bean.getAddress() != null) address += bean.getAddress();
            if (!address.equals("")) {
                //储存用于地图的完整地址
                addressStr = bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAddress();
                addState = AddressState.isMap;
                maplogo.setVisibility(View.VISIBLE);
                mapaddress.setText(address);
                mapaddress.setVisibility(View.VISIBLE);
            } else {
                maplogo.setVisibility(View.GONE);
                if (bean.getWebUrlType() > 0 && bean.getWebUrl() != null && !bean.getWebUrl().equals("")) {
                    addState = AddressState.isUrl;
                    addressStr = bean.getWebUrl();
                    mapaddress.setText(bean.getWebUrl());
                    mapaddress.setVisibility(View.VISIBLE);
                } else {
                    addState = AddressState.isNone;
                    mapaddress.setVisibility(View.GONE);
                }
            }

            // Runs after every drawn record, so the message icon is checked for the cached and the
            // server copy alike.
            loadmycenterinfo();

            displaySystemTips(bean);
        }
    }

    /**
     * 显示我的中心提示信息
     */
    private void loadmycenterinfo() {
        // Errors are not reported here because the error listener is null. A null response or a
        // failed handleResponse check leaves the current icon as it is.
        ApiFactory.getApi(this).getMyCenterInfo(this, tphoneuser.getSessionkey(), String.valueOf(tphoneuser.getUserID()), String.valueOf(tphoneuser.getSecondEntityID()), "1", tphoneuser.getAreaID(), new Response.Listener<ApiResponse<MyCenterInfo>>() {
            @Override
            public void onResponse(ApiResponse<MyCenterInfo> response) {
                if (response == null) return;
                if (ApiRequest.handleResponse(MainActivity.this, response)) {
                    MyCenterInfo obj = response.getObject();
                    //获取后台系统消息最大ID
                    GsystemTips sysObj = JSON.parseObject(obj.getSystemTips(), GsystemTips.class);
                    String maxSystemMessageIDKey = areaID + "maxSystemMessageID";
                    int maxSystemMessageID = sPref.getInt(maxSystemMessageIDKey, 0);
                    // The icon turns red when the server's highest system message ID is above the
                    // stored one for this area, for example 7 against 5, or when any friend tip ID
                    // is positive. This method only reads the stored ID and never writes it.
                    if (sysObj != null && (sysObj.getMaxSystemID() > maxSystemMessageID || sysObj.getMaxFriendTipID() > 0)) {
                        mTopBar.setupRightView(R.drawable.personal_information_red, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MainActivity.this, SystemMessageActivity.class));
                            }
                        });
                    } else {
                        mTopBar.setupRightView(R.drawable.personal_information, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MainActivity.this, SystemMessageActivity.class));
                            }
                        });
                    }
                }
            }
        }, null);
    }

    /**
     * 显示系统提示消息图标
     *
     * @param bean
     */
    private void displaySystemTips(Gshopentity bean) {
        // The stored chat ID is read but not used in the test; the friend dot depends only on the
        // record's chat ID being positive.
        String maxChatIDKey = "maxChatID";
        String maxDiscussIDKey = "maxDiscussID";
        maxChatID = sPref.getInt(maxChatIDKey, 0);
        maxDiscussID = sPref.getInt(maxDiscussIDKey, 0);
        if (bean.getMaxCharID() > 0) {
            friendRedImageView.setVisibility(View.VISIBLE);
        } else {
            friendRedImageView.setVisibility(View.INVISIBLE);
        }
        // The goods dot appears when the record's highest discussion ID is above the stored one,
        // for example 12 against 10. INVISIBLE keeps the dot's space in the layout.
        if (bean.getMaxDiscussID() > maxDiscussID) {
            goodsRedImageView.setVisibility(View.VISIBLE);
        } else {
            goodsRedImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_layout:
                Intent i = new Intent(this, MyGoodsActivity.class);
                startActivity(i);
                break;
            case R.id.shop_layout:
                Intent i2 = new Intent(this, EditShopInformationActivity.class);
                startActivity(i2);
                break;
            case R.id.information_layout:
                Intent i3 = new Intent(this, PlazaAdminActivity.class);
                startActivity(i3);
                break;

            case R.id.ll_myfrends:
                Intent it = new Intent(MainActivity.this, FriendsActivity.class);
                startActivity(it);
                break;
            case R.id.img_sumbitinfo:
                // A shop ID of 0 means no shop record yet: the user sees a hint and is sent to
                // fill in shop details instead of publishing.
                if (tphoneuser.getSecondEntityID() == 0) {
                    Toast.makeText(this, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, EditShopInformationActivity.class);
                    startActivity(intent);
                } else {
                    Intent shop_details_intent = new Intent(this, AddInformationActivity.class);
                    startActivity(shop_details_intent);
                }
                break;
            case R.id.img_submitcommodity:
                //判断是否已有店铺
                if (tphoneuser.getSecondEntityID() == 0) {
                    Toast.makeText(this, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, EditShopInformationActivity.class);
                    startActivity(intent);
                } else {
                    Intent i1 = new Intent(this, AddGoodsActivity.class);
                    startActivity(i1);
                }
                break;

            case R.id.logo_image:
                previewShop();
                break;
            case R.id.user_name:
                previewShop();
                break;
            case R.id.ll_map:
                // Only the isMap state with a non-empty address opens a browser map; clicks in the
                // isUrl and isNone states do nothing.
                switch (addState) {
                    case isMap:
                        if (addressStr != null && !addressStr.equals("")) {
                            Utils.startMapByBrowser(this, addressStr);
                        }
                        break;
                    case isUrl:
                        break;
                    case isNone:
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The logo and the name both open this. It shows the shop detail page when the locally held
     * shop entity is missing or has state 0, and the shop edit page for any other state.
     */
    private void previewShop() {
        Gsecondentity sGsecondentity = SecondEntityManager.getInstance().getUser(this);
        if (sGsecondentity == null || sGsecondentity.getState() == 0) {
            SecondEntityDetailActivity.launch(this, tphoneuser.getSecondEntityID(), shopNameTitle, 0);
        } else {
            Intent it = new Intent(this, EditShopInformationActivity.class);
            startActivity(it);
        }
    }

    /**
     * Keeps a single cached row of this type: every row with the type is deleted, then the given
     * record is inserted. This runs on a worker thread and uses only the first argument.
     */
    class SaveEntityCacheTask extends AsyncTask<Gshopentity, Void, Void> {

        @Override
        protected Void doInBackground(Gshopentity... datas) {
            mGshopentityDao.deleteByFields("Type=?", new String[]{String.valueOf(Gshopentity.TYPE_GSHOPENTITY)});
            mGshopentityDao.insert(datas[0]);
            return null;
        }
    }

    class LoadEntityCacheTask extends AsyncTask<Integer, Integer, Gshopentity> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Gshopentity doInBackground(Integer... params) {
            int type = Gshopentity.TYPE_GSHOPENTITY;
            return mGshopentityDao.findOneByFields(null, "Type=?", new String[]{String.valueOf(type)}, null);
        }

        @Override
        protected void onPostExecute(Gshopentity bean) {
            super.onPostExecute(bean);
            if (bean != null) {
                refreshUI(bean);
            } else {
                startLoading();
            }
            getMyShopEntity();
        }
    }

    /**
     * What the address line currently shows, and so what a click on it does: a map address, a web
     * URL, or nothing.
     */
    private enum AddressState {
        isMap, isUrl, isNone
    }
}
