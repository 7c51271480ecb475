/*
 * Lists the signed-in admin's information items, merging server pages with local rows that are
 * waiting for upload or uploading, and lets the admin start or pause those uploads. Local rows
 * live in a DAO table: UploadState -1 marks cached server rows, and any other value marks a local
 * upload. A ListController drives loading through onLoadCache, onLoadData and onSaveData, while a
 * drawer holds the sort order and status filter that are sent with each page request. The upload
 * service is bound in onStart and unbound in onStop, and its queue callbacks update row state and
 * progress in the adapter.
 */
package com.welbeno.aileguang.admin;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.adapter.PlazaAdminAdapter;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinformationMyDao;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GinformationType;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.service.UploadService;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The ListController.Callback methods supply cached, fetched and saved rows, and the
 * UploadQueueListener methods receive events from the bound upload service.
 */
public class PlazaAdminActivity extends BaseActivity implements AdapterView.OnItemClickListener, TopBar.BackAware,
        ListController.Callback<GinformationMy>, View.OnClickListener, UploadQueue.UploadQueueListener {

    private static final String TAG = PlazaAdminActivity.class.getSimpleName();

    private MyTopBar mTopBar;

    private DrawerLayout mDrawerLayout;

    private PlazaAdminAdapter mAdapter;

    private ListController<GinformationMy> mListController;

    /**
     * Holds the latest page request so that onPause and the next onLoadData can cancel it before
     * it updates the list.
     */
    private ApiRequest<?> mRequest;
    /**
     * Read in onCreate and again in onResume; the add button uses it to choose which screen opens.
     */
    private Guser guser;

    private GinformationMyDao mGinformationMyDao;

    private List<GinformationType> mListType;

    protected Dialog mTypeDialog;

    private View mMenuFrame;

    /**
     * Status filter sent with each page request: -1 means all statuses, and 0 to 3 are the ids set
     * in the filter dialog.
     */
    private int typeid = -1;

    /**
     * Sort order sent with each page request: 1 selects the letter sort, and any other value
     * selects the time sort; it is saved in preferences under the key in sort.
     */
    private int orderid = 0;

    private SharedPreferences sPref;

    /**
     * Preferences key under which orderid is saved; initViews reads it and the two sort rows write
     * it.
     */
    public static String sort = "sort_myinformation";

    private RelativeLayout time_sort_layout, letter_sort_layout, filter_type_layout;

    private ImageView time_sort, letter_sort;

    private TextView tv_type, tv_firstentity;

    /**
     * Set by drawer choices and cleared when the drawer closes, so a list reload happens at most
     * once per open/close.
     */
    private boolean isChange = false;

    private PullToRefreshListView mPullToRefreshListView;

    private ListView mListView;

    private View firstentitys;

    private int uId;


    @Override
    protected void onCreate(Bundle saveStateBundle) {
        super.onCreate(saveStateBundle);
        setContentView(R.layout.activity_admin_plaza);
        // Local table shared by the cache, pending-upload and filter queries below, all keyed on
        // the UploadState column.
        mGinformationMyDao = DaoFactory.create(this, GinformationMyDao.class);
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        guser = UserManager.getInstance().getUser(this);
        if (guser != null) {
            uId = guser.getUserID();
        }
        initViews();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the activity returns to the foreground, for example after the
        // add screen closes.
        mListController.initData();
        guser = UserManager.getInstance().getUser(this);

    }

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; upload calls check it
     * before use.
     */
    private UploadService mUploadService = null;

    /**
     * Set from bindService's return in onStart and cleared in onStop. It stays true after a
     * disconnect, so onStop still unbinds.
     */
    private boolean mServiceBound = false;

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            UploadService.LocalBinder b = (UploadService.LocalBinder) binder;
            mUploadService = b.getService();
            // Registering here routes queue callbacks to this activity; onStop removes the
            // registration before unbinding.
            mUploadService.registerListener(PlazaAdminActivity.this);
            mServiceBound = true;
        }

        public void onServiceDisconnected(ComponentName name) {
            mUploadService = null;
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // 绑定上传服务
        Intent intent = new Intent(this, UploadService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the return value records
        // whether a bind was made.
        mServiceBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onStop() {
        super.onStop();
        // 停止下拉刷新并解绑
        mPullToRefreshListView.onRefreshComplete();
        // Unbinds only after a bind was made. The listener is removed first so no callbacks
        // reach the stopped activity.
        if (mServiceBound) {
            if (mUploadService != null) {
                mUploadService.unregisterListener(PlazaAdminActivity.this);
            }
            unbindService(mConnection);
            mServiceBound = false;
        }
    }


    private void toggleSlidingMenu() {
        // Opens the drawer that holds menu_frame; the top bar's right button calls it.
        mDrawerLayout.openDrawer(mMenuFrame);
    }

    private void initViews() {
        // 导航栏右侧操作按钮
        mTopBar = new MyTopBar(this);
        mTopBar.setupRightView(R.drawable.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSlidingMenu();
            }
        });
        mTopBar.setTitleText(getString(R.string.admin_information_plaza));
        findViewById(R.id.add).setOnClickListener(this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // BOTH enables pulling from the top and from the bottom of the list.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new PlazaAdminAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        // setCallback below routes the controller's load, cache and save requests to the Callback
        // methods of this activity.
        mListController = new ListController<>(this, mPullToRefreshListView, mAdapter);
        mListController.setEmptyView(Utils.getEmptyView(PlazaAdminActivity.this,
                getString(R.string.admin_information_empty_data)));
        mListController.setCallback(this);

        // 侧滑菜单
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMenuFrame = findViewById(R.id.menu_frame);
        mDrawerLayout.setDrawerListener(
                new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_launcher, R.string.app_name, R.string.app_name) {
                    @Override
                    public void onDrawerClosed(View view) {
                        // Reloads only when a sort or filter choice changed while the drawer was
                        // open, then clears the flag so a plain open and close does not reload.
                        if (isChange) {
                            mListController.initData();
                            isChange = false;
                        }
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {

                    }

                });
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // drawer background are consumed instead of reaching the list beneath.
        mMenuFrame.setOnClickListener(null);


        firstentitys = findViewById(R.id.firstentitys);
        firstentitys.setVisibility(View.GONE);
        firstentitys.setOnClickListener(this);

        // 侧滑栏内容
        TextView title_right = (TextView) findViewById(R.id.title_right);
        // The drawer heading copies the text of the top bar title.
        title_right.setText(((TextView) mTopBar.getCenterView()).getText());
        time_sort_layout = (RelativeLayout) findViewById(R.id.time_sort_layout);
        letter_sort_layout = (RelativeLayout) findViewById(R.id.letter_sort_layout);
        filter_type_layout = (RelativeLayout) findViewById(R.id.filter_type_layout);
        time_sort = (ImageView) findViewById(R.id.time_sort);
        letter_sort = (ImageView) findViewById(R.id.letter_sort);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_firstentity = (TextView) findViewById(R.id.tv_firstentity);
        time_sort_layout.setOnClickListener(this);
        letter_sort_layout.setOnClickListener(this);
        filter_type_layout.setOnClickListener(this);

        // Restores the saved order. An unset key yields 0, and any value but 1 shows time sort as
        // checked.
        orderid = sPref.getInt(sort, 0);
        if (orderid == 1) {
            letter_sort.setSelected(true);
            letter_sort.setImageResource(R.drawable.checked);
            time_sort.setSelected(false);
            time_sort.setImageResource(R.drawable.unchecked);
        } else {
            letter_sort.setSelected(false);
            letter_sort.setImageResource(R.drawable.unchecked);
            time_sort.setSelected(true);
            time_sort.setImageResource(R.drawable.checked);
        }

    }

    private void initData() {

    }

    private void getInformationType() {
        ApiFactory.getApi(this).getInformationType(this, "",
                new Response.Listener<ApiResponse<GinformationType>>() {
                    @Override
                    public void onResponse(ApiResponse<GinformationType> res) {
                        if (ApiRequest.handleResponse(PlazaAdminActivity.this, res)) {
                            mListType = res.getList();
                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any page request still in flight, so its listener does not touch the list after
        // the pause.
        VolleyManager.cancelRequest(mRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_sort_layout:
                // Acts only when the other option is selected, so tapping the row that is already
                // checked neither saves nor triggers a reload.
                if (letter_sort.isSelected()) {
                    letter_sort.setSelected(false);
                    letter_sort.setImageResource(R.drawable.unchecked);
                    time_sort.setSelected(true);
                    time_sort.setImageResource(R.drawable.checked);
                    // commit writes the preference synchronously before orderid changes.
                    sPref.edit().putInt(sort, 0).commit();
                    orderid = 0;
                    isChange = true;
                }
                break;
            case R.id.letter_sort_layout:
                if (time_sort.isSelected()) {
                    letter_sort.setSelected(true);
                    letter_sort.setImageResource(R.drawable.checked);
                    time_sort.setSelected(false);
                    time_sort.setImageResource(R.drawable.unchecked);
                    sPref.edit().putInt(sort, 1).commit();
                    orderid = 1;
                    isChange = true;
                }
                break;
            case R.id.filter_type_layout:
                // Rebuilds the four fixed statuses (ids 0 to 3) on each tap, replacing whatever
                // mListType held.
                mListType = new ArrayList<GinformationType>();
                GinformationType g0 = new GinformationType();
                g0.setInformationTypeName(getString(R.string.admin_no_publish));
                g0.setInformationTypeID(0);
                mListType.add(g0);
                GinformationType g1 = new GinformationType();
                g1.setInformationTypeName(getString(R.string.admin_no_examine));
                g1.setInformationTypeID(1);
                mListType.add(g1);
                GinformationType g2 = new GinformationType();
                g2.setInformationTypeName(getString(R.string.admin_normal));
                g2.setInformationTypeID(2);
                mListType.add(g2);
                GinformationType g3 = new GinformationType();
                g3.setInformationTypeName(getString(R.string.admin_forbidden));
                g3.setInformationTypeID(3);
                mListType.add(g3);
                if (mListType != null && mListType.size() > 0) {
                    // One extra slot is added for "all" at index 0, so with four statuses the
                    // dialog shows five entries and status i sits at i + 1.
                    String[] items = new String[mListType.size() + 1];
                    items[0] = getString(R.string.type_all);
                    for (int i = 0, l = mListType.size(); i < l; i++) {
                        items[i + 1] = mListType.get(i).getInformationTypeName();
                    }
                    mTypeDialog = DialogKit.showListDialog(this, items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Maps the dialog row back to a status: row 3 gives mListType.get(2),
                            // id 2, and row 0 resets typeid to -1.
                            if (which != 0) {
                                GinformationType g = mListType.get(which - 1);
                                typeid = g.getInformationTypeID();
                                tv_type.setText(g.getInformationTypeName());
                            } else {
                                typeid = -1;
                                tv_type.setText(getString(R.string.type_all));
                            }
                            // The reload is deferred to onDrawerClosed.
                            isChange = true;

                        }
                    }, -1);
                    mTypeDialog.show();
                }
                break;
            case R.id.add:
                // A second entity id of 0 sends the user to the shop-edit screen with a prompt,
                // instead of to the add screen.
                if (guser.getSecondEntityID() == 0) {
                    Toast.makeText(this, R.string.admin_improve_information,
                            Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, EditShopInformationActivity.class));
                } else {
                    startActivity(new Intent(this, AddInformationActivity.class));
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the refreshable list are offset by one header row, so position 1 maps to
        // adapter item 0.
        GinformationMy bean = (GinformationMy) mAdapter.getItem(position - 1);
        if (bean != null) {
            // Rows with a state above -1 are local uploads: state 1 offers to stop, other states
            // offer to start, and server rows (-1) open the detail editor instead.
            if (bean.getUploadState() > -1) {
                if (bean.getUploadState() == 1) {
                    showEndDialog(bean);
                } else {
                    if (!Utils.isNetworkAvaiable(this)) {
                        Validator.onError(this, getString(R.string.admin_network_error));
                    } else {
                        // On mobile data a data-usage warning is shown, and on other networks a
                        // plain confirmation.
                        if (Utils.is3GActive(this)) {
                            showStartDialog(bean);
                        } else {
                            showStartDialogWifi(bean);
                        }
                    }
                }
            } else {
                Intent mIntent = new Intent(this, PlazaAdminInformationDetailActivity.class);
                mIntent.putExtra("informationID", bean.getInformationID());
                mIntent.putExtra("informationName", bean.getInformationName());
                mIntent.putExtra("extra_edit", true);
                startActivity(mIntent);
            }
        }

    }

    /**
     * Does nothing when the service is not connected; the tap simply has no effect.
     */
    private void startUpload(GinformationMy goods) {
        if (mServiceBound) {
            if (mUploadService != null) {
                mUploadService.executeRequest(goods);
            }
        }
    }

    private void endUpload(GinformationMy goods) {
        if (mServiceBound) {
            if (mUploadService != null) {
                mUploadService.pause(goods);
            }
        }
    }


    /**
     * Asks before uploading over mobile data; only the positive button starts the upload.
     */
    private void showStartDialog(final GinformationMy goods) {
        DialogKit.showSimpleDialog(this, R.string.admin_good_wifi_no,
                R.string.admin_good_wifi_no_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startUpload(goods);
                    }
                }, R.string.admin_good_wifi_no_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void showStartDialogWifi(final GinformationMy goods) {
        DialogKit.showSimpleDialog(this, R.string.admin_good_upload_no_hit, android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startUpload(goods);
            }
        }, android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void showEndDialog(final GinformationMy goods) {
        // Confirming pauses the running upload through the service.
        DialogKit.showSimpleDialog(this, R.string.admin_good_upload_no, android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                endUpload(goods);
            }
        }, android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Returns the cached server rows (UploadState -1, as onSaveData stores them). The pager is not
     * used, so the cache is never paged.
     */
    @Override
    public List<GinformationMy> onLoadCache(Pager pager) {
        List<GinformationMy> list = mGinformationMyDao.findListByFields(null, "UploadState=?", new String[]{"-1"}, null);
        return list;
    }

    /**
     * Builds page one. The current user's local upload rows come first, followed by the server
     * rows, so 2 pending rows and 10 fetched rows give 12 rows. The user id falls back to 0 when
     * no user is signed in.
     */
    private void refresh(List<GinformationMy> list) {
        int userid = 0;
        Guser guser = UserManager.getInstance().getUser(this);
        if (guser != null) {
            userid = guser.getUserID();
        }
        if (list != null && list.size() > 0) {
            for (GinformationMy my : list) {
                // Marks fetched rows as server rows, so taps open the detail editor and onSaveData
                // caches them.
                my.setUploadState(-1);
            }
            List<GinformationMy> upload = mGinformationMyDao.findListByFields(null, "UploadState!=? and Userid=?", new String[]{"-1", String.valueOf(userid)}, null);
            upload.addAll(list);
            mListController.onRefreshUI(upload);
        } else {
            List<GinformationMy> upload = mGinformationMyDao.findListByFields(null, "UploadState!=? and Userid=?", new String[]{"-1", String.valueOf(userid)}, null);
            mListController.onRefreshUI(upload);
        }
    }

    @Override
    public void onLoadData(final Pager pager) {
        Guser guser = UserManager.getInstance().getUser(this);
        if (guser != null) {
            String sessionKey = guser.getSessionkey();
            // Cancels the previous page request so that two responses cannot both update the list.
            VolleyManager.cancelRequest(mRequest);
            mRequest = ApiFactory.getApi(this).getMyInformationWithPage(this,
                    "" + guser.getSecondEntityID(), "" + pager.pageSize, "" + pager.pageNumber, "" + typeid, "" + orderid,
                    sessionKey,
                    new Response.Listener<ApiResponse<GinformationMy>>() {
                        @Override
                        public void onResponse(ApiResponse<GinformationMy> res) {
                            // Stops the pull spinner whatever the outcome of the response.
                            mPullToRefreshListView.onRefreshComplete();
                            if (ApiRequest.handleResponse(PlazaAdminActivity.this, res)) {
                                List<GinformationMy> data = res.getList();
                                // Page one is rebuilt with the local upload rows merged in, while
                                // later pages pass only the filtered server rows to the
                                // controller.
                                if(pager.pageNumber == 1){
                                    refresh(filter(data));
                                }else{
                                    mListController.onRefreshUI(filter(data));
                                }
                            }
                        }
                    }, ApiRequest.getErrorListener(this));
        }
    }

    @Override
    public void onSaveData(List<GinformationMy> data) {
        if (data != null) {
            mGinformationMyDao.deleteByFields("UploadState=? ", new String[]{"-1"});
            List<GinformationMy> list_net = new ArrayList<GinformationMy>();
            for (GinformationMy ginformationMy : data) {
                if (ginformationMy.getUploadState() == -1) {
                    list_net.add(ginformationMy);
                }
            }
            mGinformationMyDao.insertAll(list_net);
        }
    }

    /**
     * Removes server rows that duplicate a local upload row, so an item being uploaded is not
     * listed twice. Example: with local rows of ids {5} and fetched ids {4, 5, 6}, the result
     * holds 4 and 6. When no local rows exist, the input list itself is returned, even if null.
     */
    private List<GinformationMy> filter(List<GinformationMy> list_net) {
        List<GinformationMy> list = new ArrayList<GinformationMy>();
        // This query is not limited to the current user, unlike the one in refresh.
        List<GinformationMy> list_sqlite = mGinformationMyDao.findListByFields(null, "UploadState!=? ", new String[]{"-1"}, null);
        if (list_sqlite == null || list_sqlite.size() == 0) {
            list = list_net;
        } else {
            if (list_net != null && list_net.size() > 0) {
                if (list_sqlite != null && list_sqlite.size() > 0) {
                    for (GinformationMy tmp : list_net) {
                        boolean exist = false;
                        for (GinformationMy tmp1 : list_sqlite) {
                            // A row counts as a duplicate if its id matches or its trimmed
                            // Distinctno matches.
                            if (tmp.getInformationID() == tmp1.getInformationID() || tmp.getDistinctno().trim().equals(tmp1.getDistinctno().trim())) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            list.add(tmp);
                        }
                    }
                }
            }

        }

        return list;
    }

    @Override
    public void onQueueStart() {

    }

    @Override
    public void onQueueStop() {

    }

    @Override
    public void onQueueChanged(int total, int running) {

    }

    @Override
    public void onRequestStart(UploadObject uploadObject) {
        if (uploadObject != null) {
            if (uploadObject instanceof GinformationMy) {
                GinformationMy tmp = (GinformationMy) uploadObject;
                // Sets state 1 on the reported object and redraws, so the row shows as uploading
                // and a tap offers to stop.
                tmp.setUploadState(1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestCancel(UploadObject uploadObject) {
        if (uploadObject != null) {
            if (uploadObject instanceof GinformationMy) {
                GinformationMy tmp = (GinformationMy) uploadObject;
                tmp.setUploadState(0);
                // Saves state 0 to the table so that after a reload the row can be started again.
                mGinformationMyDao.update(tmp.get_id(), mGinformationMyDao.objectToValues(tmp));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestProgress(UploadObject uploadObject, long progress, long total) {
        GinformationMy ginformation = null;
        if (uploadObject != null) {
            if (uploadObject instanceof GinformationMy) {
                ginformation = (GinformationMy) uploadObject;
            }
        }
        if (ginformation != null) {
            Log.d(TAG, "onRequestProgress:" + ginformation.getInformationName() + " progress:" + progress + " total:" + total);
            int i = 0;
            Date date = new Date();
            long now = date.getTime();
            ginformation.setUploadState(1);
            if (total > 0) {
                // Float division keeps the percentage from truncating to 0: 512 of 2048 gives 25.
                // With a total of 0 the percentage stays 0.
                i = (int) ((float) progress / (float) total * 100);
            }
            // 限制刷新频率，最多每100毫秒一次（完成时除外）
            if (progress == total || now - time > 100) {
                List<GinformationMy> list = mAdapter.getData();
                for (GinformationMy tmp : list) {
                    // Finds the adapter row by its local _id and updates that row.
                    if (tmp.get_id() == ginformation.get_id()) {
                        // Caps the shown value at 99, so a finished transfer stays at 99 until
                        // onRequestFinish reloads the list.
                        tmp.setProgress(i == 100 ? 99 : i);
                        mAdapter.notifyDataSetChanged();
                        time = now;
                        // Returns after the first match; time advances only when a row was
                        // redrawn.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Milliseconds of the last progress redraw; it starts at 0, so the first callback always
     * redraws.
     */
    long time = 0;

    @Override
    public void onRequestFinish(UploadObject uploadObject, boolean success, String error) {
        if (!success) {
            // A failed upload deletes its local row, and both outcomes then reload the list from
            // the cache and the server.
            mGinformationMyDao.delete(uploadObject.get_id());
        }
        mListController.initData();
    }

}
