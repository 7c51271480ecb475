/*
 * Shows the signed-in user's friend list in a pull-to-refresh list and lets the user chat with,
 * add or delete friends. A ListController drives loading and is fed through this activity's
 * callback methods. onLoadCache reads the locally stored friends for mUid, onLoadData fetches them
 * from the server, and onSaveData hands a list to the DAO for storage. Fetched friends are
 * reordered by calculationTipsFriends before they go to the controller's onRefreshUI. The list
 * reloads on every resume, and onStop cancels the pending fetch and resets the refresh indicator.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.FriendsAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfriendDao;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivity extends BaseActivity implements TopBar.BackAware,
        View.OnClickListener, AdapterView.OnItemClickListener,
        ListController.Callback<Gfriend>, AdapterView.OnItemLongClickListener {

    private static final String TAG = "FriendsActivity:";

    private MyTopBar mTopBar;
    private Guser tUser;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;

    private ListController<Gfriend> mListController;
    private GfriendDao mFriendDao;

    /**
     * Id of the signed-in user. It is the owner key for each local friend query and the master id
     * sent with server calls.
     */
    private int mUid;
    /**
     * Holds only the latest friend-list fetch, so onLoadData and onStop can cancel it. Delete
     * requests are not stored here.
     */
    private ApiRequest<?> mRequest;
    /**
     * Delete confirmation dialog, kept so onStop can dismiss it.
     */
    private Dialog mDialog;
    private FriendsAdapter mAdapter;
    private SharedPreferences sPref_xml;
    private int areaID = 0;
    private SharedPreferences sPref;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        mUid = UserManager.getInstance().getUserId(this);
        tUser = UserManager.getInstance().getUser(this);
        mFriendDao = DaoFactory.create(this, GfriendDao.class);
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        areaID = sPref.getInt("areaid", 2);

        editor = sPref.edit();

        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate refreshes the list after returning from
        // FriendsAddActivity or a chat, where friends or unread counts may have changed.
        initData();
    }

    private static final String maxChatIDKey = "maxChatID";

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current GsystemTips.MAXCHATID in the default preferences. commit writes
        // synchronously, so the value is stored before onPause returns.
        editor.putInt(maxChatIDKey, GsystemTips.MAXCHATID);
        editor.commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled Volley request never calls its listener. The refresh indicator is therefore
        // ended here directly, or it would keep spinning once onLoadData's response is dropped.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshListView.onRefreshComplete();
        DialogKit.dismiss(mDialog);
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.setupRightView(getString(R.string.add), this);
        mTopBar.setupRightView(R.drawable.friend_add, this);
        // The title text comes from the XML-backed preferences under this key, and falls back to
        // the my_friend string when the key is absent.
        mTopBar.setTitleText(sPref_xml.getString(
                "RIGHTMENU_PAGE_MYFRIEND_TITLE",
                getString(R.string.my_friend)));
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Only a pull down from the top triggers a refresh, so there is no load-more at the
        // bottom.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new FriendsAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

        // The controller holds the pull-to-refresh view and the adapter together, and calls back
        // into this activity for the cache, network and save steps.
        mListController = new ListController<Gfriend>(this,
                mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);

    }

    private void initData() {
        mListController.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_right_view:
            toAdd();
            break;
        default:
            break;
        }
    }

    private void toAdd() {
        startActivity(new Intent(this, FriendsAddActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The pull-to-refresh list puts a header row before the adapter's rows, so list position 1
        // is adapter index 0.
        Gfriend item = (Gfriend) mAdapter.getItem(position - 1);
        if (item != null) {
            // The unread count is cleared in memory and redrawn at once, then the DAO marks the
            // friend as read for mUid.
            item.setNewMessageCount(0);
            mAdapter.notifyDataSetChanged();
            mFriendDao.markAsRead(item, mUid);
            String title;
            // The chat title prefers a non-empty remark, then a non-empty second entity name, then
            // the nickname. For example, remark "" with entity name "Shop" gives "Shop".
            if (item.getFriendRemark() != null
                    && !(item.getFriendRemark().equals(""))) {
                title = item.getFriendRemark();
            } else if (item.getSecondEntityName() != null
                    && !(item.getSecondEntityName().equals(""))) {
            	title = item.getSecondEntityName();
            } else {
               title = item.getNickName();
            }
            ChatActivity.launch(FriendsActivity.this,
                    item.getSlavePhoneUserID(), title);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Uses the same header offset as onItemClick. Returning true consumes the long press, so
        // no normal click follows it.
        Gfriend item = (Gfriend) mAdapter.getItem(position - 1);
        boolean result = false;
        if (item != null) {
            deleteFriend(item, position - 1);
            result = true;
        }
        return result;
    }

    private void deleteFriend(final Gfriend friend, final int position) {
        // The friend and its adapter index are captured at the moment of the long press and used
        // only once the user confirms.
        mDialog = DialogKit.showDeleteFriends(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (friend != null) {
                    doDeleteFriend(friend.getSlavePhoneUserID(), position);
                }
            }
        });

    }

    private void doDeleteFriend(int friendUid, final int position) {
        startLoading();

        // Ids are sent as strings built by concatenation, and the session key comes from the tUser
        // read in onCreate.
        ApiFactory.getApi(this).deleteFriendByMasterPhoneUserIDandSlavePhoneUserID(
                this, "" + mUid, "" + friendUid, tUser.getSessionkey(),
                new Response.Listener<ApiResponse<Void>>() {
                    @Override
                    public void onResponse(ApiResponse<Void> res) {
                        // Loading stops before the result check, so it ends on both outcomes. The
                        // row is removed by the index captured at the long press, and only when
                        // the server reports success.
                        stopLoading();
                        if (ApiRequest.handleResponse(FriendsActivity.this, res)) {
                            mAdapter.remove(position);
                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }

    @Override
    public List<Gfriend> onLoadCache(Pager pager) {
        // The pager is not used, and the whole stored list for mUid is returned at once.
        return mFriendDao.findListByOwnerId(mUid);
    }

    @Override
    public void onLoadData(Pager pager) {
        // Cancelling the previous fetch first means only the newest response can update the list.
        VolleyManager.cancelRequest(mRequest);
        // The user is read again here, so the session key sent is the current one and not the one
        // held in the tUser field.
        Guser tUser = UserManager.getInstance().getUser(this);
        mRequest = ApiFactory
                .getApi(this)
                .getFriendByPhoneUserID(this, "" + mUid, tUser.getSessionkey(),
                        new Response.Listener<ApiResponse<Gfriend>>() {
                            @Override
                            public void onResponse(ApiResponse<Gfriend> res) {
                                // The indicator is ended before the success check, so a failed
                                // response also stops the spinner.
                                mPullToRefreshListView.onRefreshComplete();
                                if (ApiRequest.handleResponse(
                                        FriendsActivity.this, res)) {
                                    calculationTipsFriends(res.getList());
                                }
                            }
                        }, ApiRequest.getErrorListener(this));
    }

    @Override
    public void onSaveData(List<Gfriend> data) {
        mFriendDao.updateListByOwnerId(data, mUid);
    }

    // Moves friends with unread messages to the top, keeping relative order.
    private void calculationTipsFriends(List<Gfriend> calList) {
        List<Gfriend> redList = new ArrayList<Gfriend>();
        List<Gfriend> comList = new ArrayList<Gfriend>();

        // For example, unread counts [0, 2, 0, 1] for A, B, C, D leave redList as [B, D] and
        // comList as [A, C].
        for (int i = 0; i < calList.size(); i++) {
            Gfriend obj = calList.get(i);

            if (calList.get(i).getNewMessageCount() > 0) {
                redList.add(obj);
            } else {
                comList.add(obj);
            }
        }
        // The caller's list is rewritten in place, so it ends as B, D, A, C, and that same list
        // object goes to the controller.
        calList.clear();
        for (Gfriend redObj : redList) {
            calList.add(redObj);
        }
        for (Gfriend comObj : comList) {
            calList.add(comObj);
        }
        mListController.onRefreshUI(calList);
    }
}
