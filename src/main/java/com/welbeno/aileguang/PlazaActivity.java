/*
 * Shows the information plaza: a pull-to-refresh list of information items with a side drawer for
 * choosing sort order, an information type and a "my attention" filter. onCreate reads the user,
 * the DAOs and the preferences, then builds the drawer before the list controller, then starts
 * loading the list and fetches the type list from the server. The ListController drives the list
 * through onLoadCache, onLoadData and onSaveData, which read the "sort" and "my_attention"
 * preferences that the drawer handlers write. An item tap opens its detail screen with up to three
 * photo URLs. onPause saves a maximum information ID for the current area under an area-specific
 * key.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.PlazaAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinformationDao;
import com.welbeno.aileguang.dao.GinformationTypeDao;
import com.welbeno.aileguang.model.Ginformation;
import com.welbeno.aileguang.model.GinformationType;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：信息广场
 */
public class PlazaActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, TopBar.BackAware, ListController.Callback<Ginformation>,
        View.OnClickListener {

    private static final String TAG = "PlazaActivity:";

    /**
     * Slot indexes passed to Utils.getPhoneInformationPlazaEntiryUrl to pick the left, center and
     * right photo of an item's photo URL.
     */
    private static final int LEFT_IMGAE_INDEX = 0;
    private static final int CENTER_IMAGE_INDEX = 1;
    private static final int RIGHT_INAGME_INDEX = 2;

    private static final int QUERY_ALL = 0;
    private static final int TIME_SORT = 0;
    private static final int LETTER_SORT = 1;
    /**
     * Values sent as the follow flag to getSystemTips: "1" when the "my_attention" preference is
     * on, "0" otherwise.
     */
    private static final String MY_ATTENTION = "1";
    private static final String UN_MY_ATTENTION = "0";

    /**
     * User ID sent when the attention filter is off, in place of the logged-in user's ID.
     */
    private static final int UNATTENTION = 0;

    private MyTopBar mTopBar;

    private TextView titleText;
    private ImageView timeImageView;
    private RelativeLayout timeSortLayout;
    private ImageView letterImageView;
    private RelativeLayout letterSortLayout;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout filter_type_layout;
    private TextView tv_type;
    private LinearLayout myAttentionLayout;
    private ImageView myAttentionImageView;
    private String myfollow;
    /**
     * Holds the sort order as a string: "0" for time order (TIME_SORT), "1" for letter order
     * (LETTER_SORT). onLoadData re-reads it from the "sort" preference, so the preference is what
     * persists.
     */
    private String sort = "0";

    private ListView mListView;
    private GinformationDao mGinformationDao;
    private GinformationTypeDao mGinformationTypeDao;
    private ListController<Ginformation> mListController;
    private ApiRequest<?> mRequest;
    private PullToRefreshListView mPullToRefreshListView;
    PlazaAdapter mAdapter;
    private GsystemTips mGsystemTips;

    private SharedPreferences sPref;
    private SharedPreferences.Editor editor;
    private SharedPreferences sPref_xml;

    private Guser tUser;
    private int mUid;
    /**
     * Type chosen in the filter dialog; 0 matches the "all" entry that refreshInformationType puts
     * first.
     */
    private int typeID = 0;
    private String sessionKey = "";
    /**
     * allItems and allItemsID are parallel lists: index i holds the name and the ID of the same
     * type, so a dialog index maps straight to a type ID.
     */
    private List<String> allItems = new ArrayList<String>();
    private List<Integer> allItemsID = new ArrayList<Integer>();
    private List<GinformationType> mList = new ArrayList<GinformationType>();
    protected Dialog mTypeDialog;
    /**
     * Dialog index of the chosen type; -1 means none has been chosen yet.
     */
    private int mPosition = -1;
    private ArrayList<String> list;
    private String[] items;
    private View mMenuFrame;

    /**
     * Set true once refreshSystemTips has stored a server value, so onPause does not overwrite it.
     */
    private boolean isRefresh = false;
    private int areaID = 0;
    /**
     * Preference key combining the area ID and a fixed suffix, e.g. area 2 gives
     * "2maxInformationID", so each area keeps its own value.
     */
    private String maxInformationIDKey;

    @Override
    protected void onCreate(Bundle saveStateBundle) {
        super.onCreate(saveStateBundle);
        setContentView(R.layout.activity_plaza);
        tUser = UserManager.getInstance().getUser(this);
        mGinformationDao = DaoFactory.create(this, GinformationDao.class);
        mGinformationTypeDao = DaoFactory.create(this, GinformationTypeDao.class);
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Area 2 is used when no "areaid" preference is stored; maxInformationIDKey below depends
        // on this value.
        areaID = sPref.getInt("areaid", 2);
        editor = sPref.edit();

        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
        maxInformationIDKey = areaID + "maxInformationID";
        // initViews must run before initData, because initData calls mListController.initData() on
        // the controller that initViews creates.
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the type lists from the local cache so the filter dialog has entries before the server
     * answers. Because saveInformationType stores the list after the "all" entry was added, the
     * cached list already starts with it.
     */
    private void loadInformationTypeCache() {
        List<GinformationType> list = mGinformationTypeDao.findAll();
        for (int i = 0; list != null && i < list.size(); i++) {
            allItemsID.add(list.get(i).getInformationTypeID());
            allItems.add(list.get(i).getInformationTypeName());
        }
    }

    /**
     * Inserts an "all" entry with ID 0 at the front of the given list and rebuilds both parallel
     * lists from it. For example, a server list [A(3), B(5)] gives names ["all", A, B] and IDs [0,
     * 3, 5]. The insert changes the caller's list, so the list passed on to saveInformationType
     * also holds the "all" entry.
     */
    private void refreshInformationType(List<GinformationType> list) {
        allItemsID.clear();
        allItems.clear();
        GinformationType mGinformationType = new GinformationType();
        mGinformationType.setInformationTypeName(getString(R.string.all_sort));
        mGinformationType.setInformationTypeID(0);
        list.add(0, mGinformationType);
        for (int i = 0; list != null && i < list.size(); i++) {
            allItemsID.add(list.get(i).getInformationTypeID());
            allItems.add(list.get(i).getInformationTypeName());
        }
    }

    /**
     * Replaces the whole cached type table with the given list; a null list leaves the cache as it
     * was.
     */
    private void saveInformationType(List<GinformationType> list) {
        if (list != null) {
            mGinformationTypeDao.deleteAll();
            mGinformationTypeDao.insertAll(list);
        }
    }

    /**
     * The click handlers set up here call mListController, which initViews creates after this
     * method returns. They only run on user taps, which come after onCreate finishes.
     */
    private void setUpSlidingMenu() {
        loadInformationTypeCache();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMenuFrame = findViewById(R.id.menu_frame);
        // Consume touches so they don't reach the content below the menu
        mMenuFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        titleText = (TextView) findViewById(R.id.title_right);
        titleText.setText(getString(R.string.information_plaza));
        timeImageView = (ImageView) findViewById(R.id.time_sort);

        timeSortLayout = (RelativeLayout) findViewById(R.id.time_sort_layout);
        timeSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "timeImageView.isSelected()=" + timeImageView.isSelected());
                // Only reacts when time order is not already selected, so tapping the checked
                // option again does not reload the list.
                if (!timeImageView.isSelected()) {
                    timeImageView.setSelected(true);
                    timeImageView.setImageResource(R.drawable.checked);
                    sort = Integer.toString(TIME_SORT);
                    // Persists the choice, because onLoadData reads the sort order back from the
                    // "sort" preference rather than from the field.
                    editor.putInt("sort", 0);
                    editor.commit();
                    letterImageView.setSelected(false);
                    letterImageView.setImageResource(R.drawable.unchecked);
                    mListController.initData();
                }
            }

        });
        letterImageView = (ImageView) findViewById(R.id.letter_sort);

        letterSortLayout = (RelativeLayout) findViewById(R.id.letter_sort_layout);
        letterSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the time-sort handler: it only acts when letter order is not already
                // selected, then marks it checked and clears the other option.
                if (!letterImageView.isSelected()) {
                    letterImageView.setSelected(true);
                    letterImageView.setImageResource(R.drawable.checked);
                    sort = Integer.toString(LETTER_SORT);
                    editor.putInt("sort", 1);
                    editor.commit();
                    timeImageView.setSelected(false);
                    timeImageView.setImageResource(R.drawable.unchecked);
                    mListController.initData();
                }
            }

        });
        tv_type = (TextView) findViewById(R.id.tv_type);
        if (allItems.size() > 0 && mPosition != -1) {
            tv_type.setText(allItems.get(mPosition));
        }
        filter_type_layout = (RelativeLayout) findViewById(R.id.filter_type_layout);
        filter_type_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Copies the current type names on every tap, so the dialog shows whatever the
                // cache or the latest server response put in allItems.
                items = new String[allItems.size()];
                for (int i = 0; i < allItems.size(); i++) {
                    items[i] = allItems.get(i);
                }

                mTypeDialog = DialogKit.showListDialog(PlazaActivity.this, items,
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A non-negative index selects the type at that position in the
                                // parallel lists. A negative index only resets the label, and
                                // typeID and mPosition stay as they were. The list is reloaded in
                                // both cases.
                                if (which >= 0) {
                                    tv_type.setText(items[which]);
                                    typeID = allItemsID.get(which);
                                    mPosition = which;
                                    Log.i("Log", "mPosition=" + mPosition);
                                } else {
                                    tv_type.setText(getString(R.string.type_all));
                                }
                                mListController.initData();
                            }
                        }, -1);
                mTypeDialog.show();
            }

        });

        myAttentionImageView = (ImageView) findViewById(R.id.my_attention_imageview1);
        myAttentionLayout = (LinearLayout) findViewById(R.id.myattention);
        // The attention toggle is shown only to a logged-in user, because it filters by the user's
        // own ID.
        if (tUser != null) {
            myAttentionLayout.setVisibility(View.VISIBLE);
        } else {
            myAttentionLayout.setVisibility(View.GONE);
        }
        myAttentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored "my_attention" flag and commits it before refreshSystemTips and
                // the list reload, since both read the flag from the preferences.
                if (sPref.getBoolean("my_attention", false)) {
                    editor.putBoolean("my_attention", false);
                    myAttentionImageView.setImageResource(R.drawable.my_unattention);
                } else {
                    editor.putBoolean("my_attention", true);
                    myAttentionImageView.setImageResource(R.drawable.my_attention);
                }
                editor.commit();
                refreshSystemTips();
                mListController.initData();
            }
        });

        // Restores the toggle icon from the stored flag when the drawer is built.
        if (sPref.getBoolean("my_attention", false)) {
            myAttentionImageView.setImageResource(R.drawable.my_attention);
        } else {
            myAttentionImageView.setImageResource(R.drawable.my_unattention);
        }

    }

    private void toggleSlidingMenu() {
        mDrawerLayout.openDrawer(mMenuFrame);
    }

    /* Init views. */
    private void initViews() {
        setUpSlidingMenu();
        mTopBar = new MyTopBar(this);
        mTopBar.setupRightView(R.drawable.more, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Syncs both sort checkmarks with the stored "sort" preference each time the
                // drawer is opened, so the drawer always shows the order the list was loaded with.
                if (sPref.getInt("sort", 0) == 1) {
                    timeImageView.setSelected(false);
                    timeImageView.setImageResource(R.drawable.unchecked);
                    letterImageView.setSelected(true);
                    letterImageView.setImageResource(R.drawable.checked);
                    sort = Integer.toString(LETTER_SORT);
                } else {
                    timeImageView.setSelected(true);
                    timeImageView.setImageResource(R.drawable.checked);
                    letterImageView.setSelected(false);
                    letterImageView.setImageResource(R.drawable.unchecked);
                    sort = Integer.toString(TIME_SORT);
                }
                toggleSlidingMenu();
            }
        });
        mTopBar.setTitleText(getString(R.string.information_plaza));
        // Replaces the title just set with a text configured under
        // "RIGHTMENU_PAGE_INFOSQUARE_TITLE", falling back to the same string resource when that
        // key is missing.
        mTopBar.setTitleText(sPref_xml.getString("RIGHTMENU_PAGE_INFOSQUARE_TITLE",
                getString(R.string.information_plaza)));

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Both pull directions are enabled, so the list can be refreshed from the top and pulled
        // up from the bottom.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new PlazaAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // The controller takes this activity as its callback, so list loading goes through
        // onLoadCache, onLoadData and onSaveData below.
        mListController = new ListController<Ginformation>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // The list load starts before sessionKey is set. getInformationType, which sends
        // sessionKey, is called only after it is set.
        mListController.initData();
        if (tUser == null) {
            sessionKey = "";
        } else {
            sessionKey = tUser.getSessionkey();
        }
        getInformationType();
    }

    /**
     * Requests the information types from the server. A handled response with entries replaces the
     * in-memory lists and the cache.
     */
    private void getInformationType() {
        ApiFactory.getApi(PlazaActivity.this).getInformationType(this, sessionKey,
                new Response.Listener<ApiResponse<GinformationType>>() {

                    @Override
                    public void onResponse(ApiResponse<GinformationType> res) {
                        if (ApiRequest.handleResponse(PlazaActivity.this, res)) {
                            Log.i("Log", "list=" + res.getList() + ",size=" + res.getList().size());
                            // With an empty response, the cached types stay; with none cached,
                            // only the "all" entry is shown and cached.
                            if (res.getList().size() > 0) {
                                mList = res.getList();
                                refreshInformationType(mList);
                                saveInformationType(mList);
                            } else if (allItems.isEmpty()) {
                                refreshInformationType(mList);
                                saveInformationType(mList);
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(PlazaActivity.this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending list request and stops the refresh indicator, so neither outlives
        // the visible screen.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshListView.onRefreshComplete();
        // Unless refreshSystemTips stored a server value during this activity's life, writes
        // GsystemTips.MAXINFORMATIONID under the area key instead.
        if (!isRefresh) {
            editor.putInt(maxInformationIDKey, GsystemTips.MAXINFORMATIONID);
            editor.commit();
        }
    }

    /*
     * 获取最新info,更新info_id
     */
    private void refreshSystemTips() {
        // With attention on, the request carries the logged-in user's ID and follow flag "1";
        // otherwise it carries user ID 0 and "0".
        if (sPref.getBoolean("my_attention", false)) {
            myfollow = MY_ATTENTION;
            mUid = UserManager.getInstance().getUserId(this);
        } else {
            myfollow = UN_MY_ATTENTION;
            mUid = UNATTENTION;
        }

        ApiFactory.getApi(PlazaActivity.this).getSystemTips(PlazaActivity.this, "" + mUid, myfollow, areaID,
                sessionKey, new Response.Listener<ApiResponse<GsystemTips>>() {

                    @Override
                    public void onResponse(ApiResponse<GsystemTips> res) {
                        if (ApiRequest.handleResponse(PlazaActivity.this, res, false)) {
                            mGsystemTips = res.getFirstObject();
                            // Only a non-null tips object updates the stored maximum ID and sets
                            // isRefresh; an empty or failed response leaves both unchanged.
                            if (mGsystemTips != null) {
                                int maxInformationID = mGsystemTips.getMaxInformationID();
                                Log.i("Log", "maxInformationID=" + maxInformationID);
                                editor.putInt(maxInformationIDKey, maxInformationID);
                                editor.commit();
                                isRefresh = true;
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(PlazaActivity.this));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list puts a header view at position 0, so adapter indexes are one
        // lower, e.g. tapping the first row gives position 1 and item 0.
        Ginformation item = (Ginformation) mAdapter.getItem(position - 1);
        if (item != null) {
            list = new ArrayList<String>();
            // Up to three photo URLs are built from the item's photo URL. Null ones are skipped,
            // so the list passed on holds zero to three URLs in left, center, right order.
            String photoLeftEntiryUrl = Utils.getPhoneInformationPlazaEntiryUrl(item.getPhotoURL(), LEFT_IMGAE_INDEX);
            String photoCenterEntiryUrl = Utils.getPhoneInformationPlazaEntiryUrl(item.getPhotoURL(),
                    CENTER_IMAGE_INDEX);
            String photoRightEntiryUrl = Utils.getPhoneInformationPlazaEntiryUrl(item.getPhotoURL(),
                    RIGHT_INAGME_INDEX);

            if (photoLeftEntiryUrl != null) {
                list.add(photoLeftEntiryUrl);
            }
            if (photoCenterEntiryUrl != null) {
                list.add(photoCenterEntiryUrl);
            }

            if (photoRightEntiryUrl != null) {
                list.add(photoRightEntiryUrl);
            }
            Log.i("HTTP", "LEFT URL=" + photoLeftEntiryUrl + ",center url" + photoCenterEntiryUrl
                    + ", photoRightEntiryUrl =" + photoRightEntiryUrl);
            Intent mIntent = new Intent(PlazaActivity.this, PlazaInformationDetailActivity.class);
            mIntent.putExtra("informationID", item.getInformationID());
            mIntent.putExtra("informationName", item.getInformationName());
            mIntent.putStringArrayListExtra("urlArrayList", list);
            startActivity(mIntent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unhandled, so they are not consumed.
        return false;
    }

    @Override
    public List<Ginformation> onLoadCache(Pager pager) {
        // Ignores the pager and returns every cached item, i.e. the list the last onSaveData
        // stored.
        List<Ginformation> list = mGinformationDao.findAll();
        return list;
    }

    @Override
    public void onLoadData(Pager pager) {
        // Cancels the previous request first, then recomputes the user ID and the sort order from
        // the stored "my_attention" and "sort" preferences, with time order as the default.
        VolleyManager.cancelRequest(mRequest);
        if (sPref.getBoolean("my_attention", false)) {
            mUid = UserManager.getInstance().getUserId(this);
        } else {
            mUid = UNATTENTION;
        }
        sort = Integer.toString(sPref.getInt("sort", TIME_SORT));
    }

    @Override
    public void onSaveData(List<Ginformation> data) {
        // Replaces the whole cached item table with the given data; null leaves the cache
        // untouched.
        if (data != null) {
            mGinformationDao.deleteAll();
            mGinformationDao.insertAll(data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        }
    }

}
