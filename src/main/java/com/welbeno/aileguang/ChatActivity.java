/*
 * Runs a one-to-one chat screen between the logged-in user and one target user. Stored messages
 * are read from a local message DAO into a ChatAdapter. A new message is inserted locally first,
 * then sent to the server, and the local row is updated with the server's state, time and message
 * ID. While the screen is resumed, a Handler holding a weak reference polls the server, storing
 * pulled messages and then rerunning initData to reload the list. SharedPreferences pass the
 * friend's title and type between screens, and onPause saves a per-area max chat ID.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.ChatAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfriendDao;
import com.welbeno.aileguang.dao.GmessageDao;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.Gmessage;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.KeyboardDetectorLinearLayout;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, KeyboardDetectorLinearLayout.IKeyboardChanged, AdapterView.OnItemLongClickListener {
    /**
     * Starts at 0 and is replaced in onCreate by the "areaid" preference, defaulting to 2; it only
     * builds the max-chat-ID key written in onPause.
     */
    private int areaID = 0;
    /**
     * Passed unchanged to the add-friend API; nothing in this class assigns another value.
     */
    private String systemMessageID = "0";
    private String title;

    private PullToRefreshListView mPullToRefreshListView;
    private MyTopBar mTopBar;
    private KeyboardDetectorLinearLayout mWrapper;
    private ListView mListView;
    private ChatAdapter mAdapter;
    private EditText mInput;
    private ImageView mSendBtn;

    private Dialog mReSendDialog;

    private String mAvatar;
    private String mTargetUserUrl;
    private int mTargetUserId;
    private int mUid;
    private GmessageDao mMessageDao;
    private GfriendDao mFriendDao;
    private ApiRequest<?> mRequest;
    /**
     * Only one poll request is kept: pull and onPause both cancel the previous one through this
     * field.
     */
    private ApiRequest<?> mPullRequest;

    private InputMethodManager imm;
    private Handler mHandler;
    /**
     * Milliseconds between the end of one poll (response or error) and the start of the next, so
     * polls chain rather than run at a fixed rate.
     */
    public static final int PULL_INTERVAl = 3000;

    private Guser user;
    private Gfriend friend;

    /**
     * Request code for FriendsInfoActivity; onActivityResult does not check it and finishes on any
     * RESULT_OK.
     */
    private static final int CHAT_ACTIVITY = 1;

    /**
     * Server code treated as success by forceAddFriend, so an existing friendship does not close
     * the screen.
     */
    private static final int FRIEND_ALREADY_EXSIT = 310;
    private static final String TAG = "ChatActivity:";

    private SharedPreferences sPref;
    private SharedPreferences.Editor editor;

    /**
     * When true, initData calls the add-friend API, and getUserInfo skips its own loading
     * indicator.
     */
    private boolean forceAddFriend = false;

    /**
     * Each launch overload stores the target ID under "extra_id"; onCreate reads a missing ID as
     * -1.
     */
    public static void launch(Context ctx, int uid, String title) {
        Intent intent = new Intent(ctx, ChatActivity.class);
        intent.putExtra("extra_id", uid);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    /**
     * The "targetUrl" extra becomes the target avatar in initData, until FindFriendTask finds a
     * stored friend photo.
     */
    public static void launch(Context ctx, int uid, String title, String targetUserUrl) {
        Intent intent = new Intent(ctx, ChatActivity.class);
        intent.putExtra("extra_id", uid);
        intent.putExtra("title", title);
        intent.putExtra("targetUrl", targetUserUrl);
        ctx.startActivity(intent);
    }

    /**
     * Sets "forceAddFriend", so opening the chat also sends an add-friend request.
     */
    public static void launch(Context ctx, int targetId, String title, boolean forceAddFriend) {
        Intent intent = new Intent(ctx, ChatActivity.class);
        intent.putExtra("extra_id", targetId);
        intent.putExtra("title", title);
        intent.putExtra("forceAddFriend", forceAddFriend);
        ctx.startActivity(intent);
    }

    /**
     * Does nothing when logged out. On a handled response with a friend, it sets the title only if
     * the remark is non-empty and stores the friend's user type under "friend_type".
     */
    private void getUserInfo(long uid) {
        if (user != null) {
            if (forceAddFriend == false) {
                startLoading();
            }
            ApiFactory.getApi(this).getPhoneUserByPhoneUserIDandFriendID(this, user.getUserID() + "",
                    uid + "", user.getSessionkey(), new Response.Listener<ApiResponse<Gfriend>>() {
                        @Override
                        public void onResponse(ApiResponse<Gfriend> res) {
                            stopLoading();
                            if (ApiRequest.handleResponse(ChatActivity.this, res)) {
                                friend = res.getFirstObject();
                                if (friend != null) {
                                    //setup title
                                    if (friend.getFriendRemark() != null && !friend.getFriendRemark().equals("")) {
                                        mTopBar.setTitleText(Utils.titleFormat(friend.getFriendRemark()));
                                    }
                                    editor = sPref.edit();
                                    editor.putInt("friend_type", friend.getUserType());
                                    editor.commit();
                                }
                            }
                        }
                    }, ApiRequest.getErrorListener(this, mLoadingDialog));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // user may be null when nobody is logged in; then mUid stays 0 and mAvatar stays null.
        user = UserManager.getInstance().getUser(ChatActivity.this);
        if (user != null) {
            mUid = user.getUserID();
            mAvatar = user.getProfilePhotoURL();
        }

        // Read before getUserInfo and initData, which both use this ID.
        mTargetUserId = getIntent().getIntExtra("extra_id", -1);
        title = getIntent().getStringExtra("title");

        mTargetUserUrl = getIntent().getStringExtra("targetUrl");
        forceAddFriend = getIntent().getBooleanExtra("forceAddFriend", false);

        if (friend == null) {
            getUserInfo(mTargetUserId);
        }

        mMessageDao = DaoFactory.create(this, GmessageDao.class);
        mFriendDao = DaoFactory.create(this, GfriendDao.class);

        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sPref.edit();

        areaID = sPref.getInt("areaid", 2);
        // Clears any title left by another screen, so onResume only applies a title written after
        // this screen opened.
        editor.putString("frend_title", null);
        editor.putInt("friend_type", 0);
        editor.commit();

        imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

        initViews();

        initData();
        // Created after initData, so any pull is triggered from onResume rather than during
        // onCreate.
        mHandler = new PullHandler(this);

    }

    /**
     * Applies a friend title that another screen stored under "frend_title".
     */
    @Override
    protected void onResume() {
        super.onResume();
        String frend_title = sPref.getString("frend_title", null);
        // Runs only when both the friend record and a stored title exist.
        if (friend != null && frend_title != null) {
            // The stored title becomes the remark, and the fallbacks below apply only if it is
            // empty.
            friend.setFriendRemark(frend_title);
            if (friend.getFriendRemark() != null && !friend.getFriendRemark().equals("")) {
                title = friend.getFriendRemark();
            } else if (friend.getSecondEntityName() != null && !friend.getSecondEntityName().equals("")) {
                if (friend.getNickName() != null && !friend.getNickName().equals("")) {
                    title = friend.getNickName() + "(" + friend.getSecondEntityName() + ")";
                } else {
                    title = friend.getSecondEntityName();
                }
            } else {
                title = friend.getNickName();
            }
            mTopBar.setTitleText(Utils.titleFormat(title));
        }
        // Starts polling at once with message 0, and each pull reschedules the next one.
        mHandler.sendEmptyMessage(0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the in-flight poll and removes any queued message 0, which ends the polling
        // chain until the next onResume.
        VolleyManager.cancelRequest(mPullRequest);
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        DialogKit.dismiss(mReSendDialog);

        // The key is the area number followed by "maxChatID", for example "2maxChatID" when areaID
        // is 2.
        String maxChatIDKey = areaID + "maxChatID";
        editor.putInt(maxChatIDKey, GsystemTips.MAXCHATID);
        editor.commit();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.setupRightView(R.drawable.ic_user, this);
        mTopBar.setTitleText(Utils.titleFormat(title));

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Pull gestures are turned off, so the list acts as a plain ListView inside the wrapper.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setOnItemLongClickListener(this);

        // The adapter is given mUid, which is 0 when no user is logged in.
        mAdapter = new ChatAdapter(this, mUid);
        mAdapter.notifyDataSetChanged();
        mListView.setAdapter(mAdapter);

        mWrapper = (KeyboardDetectorLinearLayout) findViewById(R.id.wrapper);
        // Key presses are not watched; the layout reports keyboard show and hide, and
        // onKeyboardShown scrolls to the newest message.
        mWrapper.addKeyboardStateChangedListener(this);

        mSendBtn = (ImageView) findViewById(R.id.sendBtn);
        mSendBtn.setOnClickListener(this);

        mInput = (EditText) findViewById(R.id.input);
    }

    /**
     * Also rerun after every successful pull, so it repeats the friend lookup, the avatar setup
     * and the forced add-friend call each time.
     */
    private void initData() {
	    new FindFriendTask().execute(mTargetUserId);
        mAdapter.setSelfAvatar(mAvatar);
        if (mTargetUserUrl != null && !mTargetUserUrl.equals("")) {
            mAdapter.setTargetAvatar(mTargetUserUrl);
        }
        if (forceAddFriend) {
            forceAddFriend();
        }
        // Reloads the whole stored conversation from the DAO; the pager argument is unused.
        onLoadData(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                // Hides the soft keyboard before validating and sending.
                imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
                send();
                break;
            case R.id.top_right_view:
                goToUserHomePage();
                break;
        }
    }

    /**
     * If no user is logged in, opens LoginActivity and keeps the chat open. Otherwise a failed
     * response with any code except 310 shows an error and finishes the screen.
     */
    private void forceAddFriend() {
        if (user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            startLoading();
            ApiFactory.getApi(this).addFriendByChat(this, user.getUserID() + "",
                    mTargetUserId + "", user.getSessionkey(),
                    systemMessageID,
                    new Response.Listener<ApiResponse<Void>>() {
                        @Override
                        public void onResponse(ApiResponse<Void> res) {
                            stopLoading();
                            if (!ApiRequest.handleResponse(ChatActivity.this, res, false) && res.getCode().intValue() != FRIEND_ALREADY_EXSIT) {
                                Validator.onError(ChatActivity.this, "异常错误！");
                                finish();
                            }
                        }
                    }, ApiRequest.getErrorListener(this, mLoadingDialog));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter indices are one less than list positions, so position 1 maps to the first
        // message.
        Gmessage bean = (Gmessage) mAdapter.getItem(position - 1);
        if (bean != null) {
            // 98: message failed to send
            if (bean.getState() == Gmessage.STATE_FAIL) {
                mReSendDialog = DialogKit.showReSendMessage(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Resends the same stored row, so no duplicate entry is created.
                        reSend(bean);
                    }
                });
                return true;
            }
        }
        return false;
    }

    private void goToUserHomePage() {
        // Does nothing for the -1 used when no target ID was passed, or for any other non-positive
        // ID.
        if (mTargetUserId > 0) {
            FriendsInfoActivity.launch(this, mTargetUserId, CHAT_ACTIVITY);
        }
    }

    private void send() {
        String msg = mInput.getText().toString().trim();
        // Empty input after trimming and input over 100 characters each show a toast and leave the
        // text box as it is.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), getString(R.string.send_msg_is_empty), Toast.LENGTH_SHORT).show();
            return;
        } else if (msg.length() > 100) {
            Toast.makeText(getApplicationContext(), getString(R.string.send_msg_too_long), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Newlines are removed after the length check, so they count toward the 100 limit;
            // "hi\nyou" is sent as "hiyou".
            msg = msg.replace("\n", "");
            mInput.setText("");
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sDateFormat.format(new Date(System.currentTimeMillis()));
        final Gmessage bean = GmessageDao.create(msg, mUid, mTargetUserId, mAvatar, time);
        // The local row ID is the key that refreshMessage and the DAO updates later use to find
        // this message.
        final long id = mMessageDao.insert(bean);
        bean.set_id(id);
        List<Gmessage> list = new ArrayList<Gmessage>();
        list.add(bean);
        // The one-item list goes to doSend, which passes it to mAdapter.refresh once the server
        // answers, before the row is looked up by ID.
        mAdapter.computeDateAndVisibility(list, true, bean);

        scrollToBottom();

        doSend(bean, id, false, list);
    }

    /**
     * Used for a failed message that is already in the adapter. The state is set to sending both
     * in memory and in storage, and doSend gets a null list so the row is not added again.
     */
    private void reSend(Gmessage data) {
        final long id = data.get_id();
        // 99: message is being sent
        data.setState(Gmessage.STATE_SENDING);
        mMessageDao.updateMessageState(id, Gmessage.STATE_SENDING);
        mAdapter.notifyDataSetChanged();

        doSend(data, id, true, null);
    }

    private void doSend(Gmessage data, final long id, boolean isRetry, final List<Gmessage> mList) {
        // A first send stamps the current time on the row when the response arrives; a resend
        // keeps the original time.
        final boolean updateTime = !isRetry;
        String sessionKey = "";
        // When logged out, the request carries an empty session key.
        if (user != null) {
            sessionKey = user.getSessionkey();
        }
        mRequest = ApiFactory.getApi(this).sendMessageBySenderIDandReceiverID(this, data.getSenderID() + "",
                data.getReceiverID() + "", data.getMessageContent(), sessionKey,
                new Response.Listener<ApiResponse<Gmessage>>() {
                    @Override
                    public void onResponse(ApiResponse<Gmessage> res) {
                        if (ApiRequest.handleResponse(ChatActivity.this, res)) {
                            Gmessage o = res.getFirstObject();
                            // A handled response with no message object leaves the row unchanged,
                            // still in its sending state.
                            if (o != null) {
                                if (mList != null) {
                                    mAdapter.refresh(mList, true);
                                }
                                refreshMessage(id, o, updateTime);
                            }
                        } else {
                            // On any failure the adapter row is marked 98 (failed) so a long press
                            // can offer a resend, and the stored row is marked failed as well.
                            if (mList != null) {
                                mAdapter.refresh(mList, true);
                            }
                            // A blank message carries only the failed state; refreshMessage copies
                            // its message ID only when positive.
                            Gmessage o = new Gmessage();
                            o.setState(Gmessage.STATE_FAIL);
                            refreshMessage(id, o, updateTime);
                            mMessageDao.updateMessageState(id, Gmessage.STATE_FAIL);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors follow the same path as a rejected response, and also
                        // show a network toast.
                        if (mList != null) {
                            mAdapter.refresh(mList, true);
                        }
                        Gmessage o = new Gmessage();
                        o.setState(Gmessage.STATE_FAIL);
                        refreshMessage(id, o, updateTime);
                        mMessageDao.updateMessageState(id, Gmessage.STATE_FAIL);
                        error.printStackTrace();
                        Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Searches the adapter data for the row whose local ID matches and stops at the first match.
     * It copies the state, stamps the time when asked, copies a positive server message ID, then
     * saves the row on a background task.
     */
    private void refreshMessage(long id, Gmessage newMsg, boolean updateTime) {
        List<Gmessage> list = mAdapter.getData();
        if (list != null && newMsg != null) {
            for (Gmessage item : list) {
                if (item != null && item.get_id() == id) {
                    item.setState(newMsg.getState());
                    if (updateTime) {
                        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm");
                        String time = sDateFormat.format(new Date(System
                                .currentTimeMillis()));
                        item.setAddTimeString(time);
                    }
                    if (newMsg.getMessageID() > 0) {
                        item.setMessageID(newMsg.getMessageID());
                    }
                    new UpdateMessageTask().execute(item);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 每隔3s，查询一下消息
     */
    public void pull() {
        // Cancels any earlier poll so that at most one is in flight.
        VolleyManager.cancelRequest(mPullRequest);
        String sessionKey = "";
        if (user != null) {
            sessionKey = user.getSessionkey();
        }
        // Asks for messages sent by the target user to the current user.
        mPullRequest = ApiFactory.getApi(this).getMessageBySenderIDandReceiverID(this,
                mTargetUserId + "",
                mUid + "", sessionKey,
                new Response.Listener<ApiResponse<Gmessage>>() {
                    @Override
                    public void onResponse(ApiResponse<Gmessage> res) {
                        if (ApiRequest.handleResponse(ChatActivity.this, res)) {
                            final List<Gmessage> list = res.getList();
                            if (list != null && list.size() > 0) {
                                // Only a non-empty list is stored; UpdateTask then rebuilds the
                                // screen through initData.
                                new UpdateTask().execute(res.getList());
                            }
                        }
                        // The next poll is scheduled after each response, handled or not, and the
                        // error path below does the same.
                        mHandler.sendEmptyMessageDelayed(0, PULL_INTERVAl);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ApiRequest.getErrorListener(ChatActivity.this).onErrorResponse(error);
                        mHandler.sendEmptyMessageDelayed(0, PULL_INTERVAl);
                    }
                });
    }

    public void scrollToBottom() {
        // The 300 ms delay and selecting index getCount() move the list to its last row once it
        // has been filled.
        mListView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mListView.setSelection(mListView.getCount());
            }
        }, 300);
    }


    /**
     * Loads every stored message between mUid and mTargetUserId, then computes date visibility
     * before refreshing the adapter.
     */
    public void onLoadData(Pager pager) {
        List<Gmessage> list = mMessageDao.findListByOwnerIdAndTargetId(mUid, mTargetUserId);
        mAdapter.computeDateAndVisibility(list, false, null);
        mAdapter.refresh(list);
        scrollToBottom();
    }

    @Override
    public void onKeyboardShown() {
        scrollToBottom();
    }

    @Override
    public void onKeyboardHidden() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK returned to this screen closes the chat as well.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    //get friend information from chat activity
    class FindFriendTask extends AsyncTask<Integer, Integer, Gfriend> {
        @Override
        protected Gfriend doInBackground(Integer... params) {
            return mFriendDao.findByUid(params[0]);
        }

        @Override
        protected void onPostExecute(Gfriend Gfriend) {
            super.onPostExecute(Gfriend);
            if (mAdapter != null && Gfriend != null) {
                mAdapter.setTargetAvatar(Gfriend.getProfilePhotoURL());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores pulled messages under mUid in the background, then reruns initData on the main thread
     * so the list is read again from storage.
     */
    private class UpdateTask extends AsyncTask<List<Gmessage>, Integer, Void> {
        @Override
        protected Void doInBackground(List<Gmessage>... params) {
            mMessageDao.insertMessages(params[0], mUid);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            initData();
        }
    }

    /**
     * Writes a message changed by refreshMessage back to storage off the main thread, keyed by its
     * local ID.
     */
    class UpdateMessageTask extends AsyncTask<Gmessage, Integer, Void> {
        @Override
        protected Void doInBackground(Gmessage... params) {
            Gmessage bean = params[0];
            if (bean != null) {
                mMessageDao.updateSendMessage(bean.get_id(), bean);
            }
            return null;
        }
    }

    /**
     * Holds the activity through a WeakReference so queued poll messages do not keep a destroyed
     * activity alive; every message triggers one pull.
     */
    static class PullHandler extends Handler {
        private final WeakReference<ChatActivity> mActivity;

        public PullHandler(ChatActivity activity) {
            mActivity = new WeakReference<ChatActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatActivity activity = mActivity.get();
            // Skips the pull when the activity is gone or finishing, which stops the polling
            // chain.
            if (activity != null && !activity.isFinishing()) {
                activity.pull();
            }
        }
    }

}
