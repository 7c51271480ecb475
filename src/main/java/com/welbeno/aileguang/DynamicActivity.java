/*
 * Fragment that lists the signed-in user's GnewPublish items in a pull-to-refresh list that loads
 * in pages. It inflates its root view once and reuses it when its view is recreated. Full setup
 * runs only on the first creation, and after that the list reloads only when the stored area id or
 * the signed-in user changes. As ListController's callback, it reads cached rows from
 * GnewPublishDao, asks the API for a page and replaces the cache with saved data. Without a user
 * the list is not set up. A successful login result builds it, and any other activity result logs
 * the user out and tells the logout listener.
 */
package com.welbeno.aileguang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.NewPublishAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.TabHostInterface;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GnewPubEntityDao;
import com.welbeno.aileguang.dao.GnewPubInfoDao;
import com.welbeno.aileguang.dao.GnewPublishDao;
import com.welbeno.aileguang.model.GnewPublish;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class DynamicActivity extends Fragment implements  AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,ListController.Callback<GnewPublish>, View.OnClickListener{

    /**
     * Request code for the login screen. onActivityResult checks for it to tell a finished login
     * apart from other results.
     */
    private static final int LOGIN_USER = 18;

    private Activity mActivity;
    private Context mContext;

    private MyTopBar mTopBar;

    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private ListController<GnewPublish> mListController;
    private NewPublishAdapter mAdapter;
    private View header;
    private ApiRequest<?> mRequest;
    private LinearLayout emptyView;	//没有数据的时候用到的view
    List<GnewPublish> mList;

    private GnewPubEntityDao mEntityDao;
    private GnewPubInfoDao mInfoDao;
    private GnewPublishDao mGnewPublishDao;

    private TextView login; //登陆按钮
    private LinearLayout ll_shopUser;

    private SharedPreferences sPref,sPref_xml;
    private SharedPreferences.Editor editor;
    private Guser tUser;

    private TabHostInterface.LoginOutListener loginOutListener;

    private View rootView;
    /**
     * True only on the onCreateView call that inflated rootView. onActivityCreated uses it to
     * choose between full setup and a possible refresh.
     */
    private boolean isFirstCreate = false;

    /**
     * Area id read at setup, with 2 as the default when the preference is missing. It is kept so
     * that a later return to the fragment can spot a change.
     */
    private int areaID = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_dynamic, container, false);
            isFirstCreate = true;
        }else{
            isFirstCreate = false;
        }
        // The reused view may still be attached to the container of an earlier view, and a view
        // with a parent cannot be added again without an IllegalStateException, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        mContext = mActivity.getApplicationContext();
        if(isFirstCreate){
            sPref = PreferenceManager.getDefaultSharedPreferences(mActivity);
            tUser = UserManager.getInstance().getUser(mActivity);
            editor = sPref.edit();
            areaID = sPref.getInt("areaid", 2);
            sPref_xml = PullParseXML.getInstance().getSharedPreferences(mActivity);
            initViews();
        }else if(areaID != sPref.getInt("areaid", 2)){
            areaID = sPref.getInt("areaid", 2);
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads when no user was cached or UserManager now reports a different user id, as after
        // switching accounts. If the user is still null, initData does nothing.
        if(tUser == null || tUser.getUserID() != UserManager.getInstance().getUserId(mActivity)){
            tUser = UserManager.getInstance().getUser(mActivity);
            initData();
        }

    }

    @SuppressLint("InflateParams")
    private void initViews(){

        // The header is inflated with no parent, and the annotation above covers that. The
        // empty-state view lives inside this header, so it shows within the list.
        header = mActivity.getLayoutInflater().inflate(R.layout.block_header_dynamic, null);
        emptyView = (LinearLayout) header.findViewById(R.id.layout_empty);

        mTopBar = new MyTopBar(mActivity);
        // The title comes from the XML-backed preferences and falls back to the dynamic string
        // resource when the key is missing.
        mTopBar.setTitleText(sPref_xml.getString("RIGHTMENU_DYNAMIC_TITLE", getString(R.string.dynamic)));

        mPullToRefreshListView = (PullToRefreshListView) mActivity.findViewById(R.id.listView);

        ll_shopUser = (LinearLayout) mActivity.findViewById(R.id.ll_shopUser);  // 登陆或注册按钮

        // DAOs, adapter and controller are created only when a user exists, so mGnewPublishDao and
        // mListController stay null for a visitor.
        if (tUser != null)
        {
            ll_shopUser.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mEntityDao = DaoFactory.create(mActivity, GnewPubEntityDao.class);
            mInfoDao = DaoFactory.create(mActivity, GnewPubInfoDao.class);
            mGnewPublishDao = DaoFactory.create(mActivity, GnewPublishDao.class);
            // The publish DAO gets the entity and info DAOs before the callbacks can use it for
            // reads or writes.
            mGnewPublishDao.init(mEntityDao,mInfoDao);
            // BOTH enables pulling down to refresh and pulling up to load more pages.
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            mListView = mPullToRefreshListView.getRefreshableView();
            mAdapter = new NewPublishAdapter(mActivity);
            // The header is added before setAdapter, which older ListView versions require, and it
            // is marked not selectable.
            mListView.addHeaderView(header, null, false);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
            mListView.setOnItemLongClickListener(this);
            mListController = new ListController<GnewPublish>(mActivity, mPullToRefreshListView, mAdapter);
            mListController.setCallback(this);
            mAdapter.notifyDataSetChanged();
        }
        initData();
    }

    /**
     * Does nothing without a user. A null controller means setup ran while no one was signed in,
     * so initViews is run. That builds the controller because tUser is now set, then calls back
     * here, so the loop ends.
     */
    private void initData(){

        if(tUser != null){
            if(mListController == null){
                // signed in after the list was set up without a user
                initViews();
            }else{
                mListController.initData();
            }
        }
    }

    public void setLoginOutListener(TabHostInterface.LoginOutListener loginOutListener) {
        this.loginOutListener = loginOutListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any request in flight so its response cannot update the list while the fragment
        // is paused.
        VolleyManager.cancelRequest(mRequest);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    }

    @Override
    public List<GnewPublish> onLoadCache(Pager pager) {
        // Ignores the pager and returns every cached row.
        List<GnewPublish> list = mGnewPublishDao.findAll();
        return list;
    }

    @Override
    public void onLoadData(Pager pager) {

        // Drops the previous request so that only the newest page's response reaches the list.
        VolleyManager.cancelRequest(mRequest);

        // A fresh user is read here and hides the field. If no one is signed in, no request is
        // sent.
        Guser tUser = UserManager.getInstance().getUser(mActivity);
        if(tUser != null){
            // Every value is sent as a string. For example, pageSize 10 and pageNumber 2 go out as
            // "10" and "2", together with the session key.
            mRequest = ApiFactory.getApi(mActivity).getThirdEntityDynamic2(mActivity, "" + tUser.getUserID(), "" + pager.pageSize,
                    "" + pager.pageNumber, tUser.getSessionkey(), new Response.Listener<ApiResponse<GnewPublish>>() {
                        @Override
                        public void onResponse(ApiResponse<GnewPublish> res) {

                            // The refresh spinner stops on every response, whatever its code.
                            mPullToRefreshListView.onRefreshComplete();
                            if (ApiRequest.handleResponse(mActivity, res, false))
                            {

                                mListController.onRefreshUI(res.getList());
                                emptyView.setVisibility(View.GONE);
                            }
                            //增加处理当没有数据的返回9999
                            else if(res.getCode() == 9999){
                                mListController.onRefreshUI(res.getList());
                                emptyView.setVisibility(View.VISIBLE);
                                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        }
                    },
                    ApiRequest.getErrorListener(mActivity));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Returns false so a long press is not consumed.
        return false;
    }

    @Override
    public void onSaveData(List<GnewPublish> data) {
        // A null list leaves the cache as it is. Otherwise the whole table is replaced, so the
        // cache holds only the data passed in last.
        if(data != null){
            mGnewPublishDao.deleteAll();
            mGnewPublishDao.insertAll(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.login: //登陆
                startActivityForResult(new Intent(mActivity, LoginActivity.class), LOGIN_USER);
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, the views are built again so the list is set up for the new
        // user.
        if (requestCode == LOGIN_USER && resultCode == Activity.RESULT_OK) {
            initViews();
            return;
        }
        // Every other result, a cancelled login or any other request code, logs out the user and
        // the secondary entity and then notifies the listener.
        UserManager.getInstance().logout(mActivity);
        SecondEntityManager.getInstance().logout(mActivity);
        loginOutListener.LoginOut();
    }
}
