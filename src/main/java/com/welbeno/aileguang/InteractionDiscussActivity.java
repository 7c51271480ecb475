/*
 * Shows the discussion comments for one interaction, whose id comes from the launching intent, and
 * lets the signed-in user post a comment or reply and delete their own comments. ListController
 * drives the list through the Callback methods: onLoadCache reads rows from the local DAO,
 * onLoadData requests a page from the server and hands the result back through onRefreshUI, and
 * onSaveData replaces the cached rows for this interaction. Tapping a row stores a reply target in
 * touserid, tonickname and mToFriendMark. submit sends those fields with the post and resets them
 * after the server accepts it. Long-pressing a row checks ownership and asks for confirmation
 * before deleting it.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.InteractionDiscussAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinteractiondiscussDao;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Ginteractiondiscuss;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

public class InteractionDiscussActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ListController.Callback<Ginteractiondiscuss> {
    private MyTopBar mTopBar;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    /**
     * Holds only the latest page request, so it can be cancelled before the next page load and in
     * onPause; the delete and submit requests are not kept here.
     */
    private ApiRequest<?> mRequest;
    /**
     * Stays -1 when the intent carries no "extra_id".
     */
    private int mId; //查询id
    /**
     * mUserId stays 0 and mSessionKey stays empty when no user is signed in at onCreate, and both
     * are sent as they are with page requests.
     */
    private int mUserId; //当前用户id
    private String mSessionKey = "";
    private ListController<Ginteractiondiscuss> mListController;
    private InteractionDiscussAdapter mAdapter;
    private GinteractiondiscussDao mGinteractiondiscussDao;
    private Button mSubmit;
    private EditText mDiscussText;

    /**
     * Starts at 0, is set when a row is tapped, and goes back to 0 after a successful post.
     */
    private int touserid; //回复的对象的user id
    private String mToFriendMark;
    private String tonickname; //回复对象的nickname
    private String mEntityName;

    /**
     * The "extra_id" key must match the key that onCreate reads.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, InteractionDiscussActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_discuss);
        mGinteractiondiscussDao = DaoFactory.create(this, GinteractiondiscussDao.class);
        mId = getIntent().getIntExtra("extra_id", -1);
        Guser user = UserManager.getInstance().getUser(this);
        if (user != null) {
            mUserId = user.getUserID();
            mSessionKey = user.getSessionkey();
        }
        // initViews must run first because it creates the ListController that initData uses.
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pending page response from updating the list after the screen is paused, and
        // clears any refresh spinner left running.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshListView.onRefreshComplete();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // The pull-to-refresh wrapper adds a header row to this ListView, so list positions are
        // one higher than adapter indexes.
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new InteractionDiscussAdapter(this);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListController = new ListController<>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);

        mSubmit = (Button) findViewById(R.id.submit);
        mSubmit.setOnClickListener(this);
        mDiscussText = (EditText) findViewById(R.id.discussText);
    }

    private void initData() {
        mListController.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Subtracting 1 skips the header row. For example, tapping the first comment gives
        // position 1, which is adapter index 0.
        Ginteractiondiscuss item = (Ginteractiondiscuss) mAdapter.getItem(position - 1); // header view
        if (item != null) {
            touserid = item.getUserID();
            tonickname = item.getNickName();
            mToFriendMark = item.getFriendMark();
            // Uses the friend mark for the reply hint when it is non-empty, and the nickname
            // otherwise.
            if (mToFriendMark != null && !mToFriendMark.equals("")){
                mDiscussText.setHint(Utils.toReplyText(mToFriendMark));
            } else {
                mDiscussText.setHint(Utils.toReplyText(item.getNickName()));
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // Returns true only when a user is signed in, which marks the long click as consumed;
        // otherwise false is returned after the login toast.
        boolean result = false;
        final Guser user = UserManager.getInstance().getUser(this);
        if (user != null) {
            final Ginteractiondiscuss item = (Ginteractiondiscuss) mAdapter.getItem(position - 1);// header view
            // Only the author's own comments offer deletion; any other row shows the no-permission
            // toast.
            if (item != null && item.getUserID() == user.getUserID()) {
                DialogKit.showSimpleDialog(this, R.string.is_delete, android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passes the adapter index, not the list position, so remove() in
                        // delete_sure targets the right row.
                        delete_sure(user, item.getInteractionDiscussID(), position-1);
                    }
                }, android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
            else {
                Toast.makeText(this, "您没有权限删除此评论！", Toast.LENGTH_LONG).show();
            }
            result = true;
        }
        else {
            Toast.makeText(this, "请登录。。。", Toast.LENGTH_LONG).show();
        }
        return result;
    }

    /**
     * position is an adapter index. The row is removed only after handleResponse accepts the
     * server reply.
     */
    private void delete_sure(Guser user, int interactionDiscussID, final int position) {
        startLoading();
        ApiFactory.getApi(this).deleteInteractionDiscussByID(this, interactionDiscussID, user.getSessionkey(), new Response.Listener<ApiResponse<Void>>() {
            @Override
            public void onResponse(ApiResponse<Void> res) {
                stopLoading();
                if (ApiRequest.handleResponse(InteractionDiscussActivity.this, res)) {
                    Toast.makeText(InteractionDiscussActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
                    mAdapter.remove(position);
                }
            }
        }, ApiRequest.getErrorListener(this, mLoadingDialog));
    }

    @Override
    public List<Ginteractiondiscuss> onLoadCache(Pager pager) {
        List<Ginteractiondiscuss> list;
        list = mGinteractiondiscussDao.findListByFields(null, "InteractionID=?", new String[]{String.valueOf(mId)}, null);
        return list;
    }

    @Override
    public void onLoadData(Pager pager) {
        // Cancels the previous page request so only the latest page's response reaches the list.
        VolleyManager.cancelRequest(mRequest);
        // Page size and page number are sent as strings.
        mRequest = ApiFactory.getApi(this).getInteractionDiscussByPage(this, mUserId, mId, "" + pager.pageSize, "" + pager.pageNumber, mSessionKey, new Response.Listener<ApiResponse<Ginteractiondiscuss>>() {
            @Override
            public void onResponse(ApiResponse<Ginteractiondiscuss> res) {
                // Ends the refresh spinner before checking the result, so it stops even when
                // handleResponse rejects the reply.
                mPullToRefreshListView.onRefreshComplete();
                if (ApiRequest.handleResponse(InteractionDiscussActivity.this, res)) {
                    mListController.onRefreshUI(res.getList());
                }
            }
        }, ApiRequest.getErrorListener(this));
    }

    @Override
    public void onSaveData(List<Ginteractiondiscuss> data) {
        // A null list leaves the cache untouched. Otherwise this interaction's cached rows are
        // deleted and replaced with the new list.
        if (data != null) {
            mGinteractiondiscussDao.deleteByFields("InteractionID=?", new String[]{String.valueOf(mId)});
            mGinteractiondiscussDao.insertAll(data);
        }
    }

    private void submit() {
        final Guser user = UserManager.getInstance().getUser(this);
        if (user == null) {
            Toast.makeText(this, "请登录。。。", Toast.LENGTH_LONG).show();
        }
        else {
            // Text is trimmed first, so input of only spaces counts as empty and is rejected.
            final String text = mDiscussText.getText().toString().trim();
            if (text.equals("")) {
                Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_LONG).show();
            } else {
                startLoading();
                // touserid is whatever the last tapped row set, or 0 if no row was tapped since
                // the last post.
                ApiFactory.getApi(this).addInteractionDicuessByInterID(this, mId, user.getUserID(), touserid, text, user.getSessionkey(), new Response.Listener<ApiResponse<Data>>() {
                    @Override
                    public void onResponse(ApiResponse<Data> res) {
                        stopLoading();
                        if (ApiRequest.handleResponse(InteractionDiscussActivity.this, res)) {
                            Data data = res.getFirstObject();
                            if (data != null) {
                                Ginteractiondiscuss tmp = new Ginteractiondiscuss();
                                // The new comment id is parsed from data.getResult();
                                // Integer.parseInt throws if that text is not a decimal integer.
                                tmp.setInteractionDiscussID(Integer.parseInt(data.getResult()));
                                tmp.setInteractionID(mId);
                                tmp.setNickName(user.getNickName());
                                tmp.setUserID(user.getUserID());
                                tmp.setToUserID(touserid);
                                tmp.setToNickName(tonickname);
                                tmp.setToFriendMark(mToFriendMark);
                                tmp.setDiscussContent(text);
                                // The new comment is cached locally as well as shown, so
                                // onLoadCache includes it until onSaveData replaces the cache.
                                mGinteractiondiscussDao.insert(tmp);
                                // Builds a new list with the new comment first and the existing
                                // rows after it, so the post appears at the top without a reload.
                                List<Ginteractiondiscuss> list = new ArrayList<>();
                                list.add(tmp);
                                list.addAll(mAdapter.getData());
                                mAdapter.refresh(list);
                                mDiscussText.setText("");
                                mDiscussText.setHint("");
                                // Clears the reply target so the next post is not sent as a reply
                                // to the same user.
                                touserid = 0;
                                tonickname = "";
                                mToFriendMark = "";
                                mEntityName = "";
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(this, mLoadingDialog));
            }
        }
    }
}
