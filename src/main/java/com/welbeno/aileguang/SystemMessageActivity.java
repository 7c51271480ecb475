/*
 * Shows a paged, pull-to-refresh list of system and friend messages backed by a local cache table,
 * and sends each tap to a friend profile, a chat or an external link. The activity is its own
 * ListController callback: onLoadCache reads the cache, onLoadData requests a server page and
 * onSaveData replaces the cache. Loading restarts on every onResume. onPause cancels the pending
 * request and stores the highest known system message id under a key built from the area id.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.GsystemMessageAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GsystemmessageDao;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Gsystemmessage;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.SystemTips;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

/**
 * 系统消息 包括了朋友信息
 */
public class SystemMessageActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener,
		ListController.Callback<Gsystemmessage> {
	private MyTopBar mTopBar;

	private SharedPreferences sPref;
	private SharedPreferences sPref_xml;
	private SharedPreferences.Editor editor;
	private static final int CHAT_ACTIVITY = 1;
	private static final int SYSTEM_MESSAGE_ACTIVITY = 2;

	private static final int SYSTEM_INFORMATION_TYPE = 0;
	private static final int FRIEND_INFORMATION_TYPE = 1;
	private ListController<Gsystemmessage> mListController;
	private PullToRefreshListView mPullToRefreshListView;
	private GsystemMessageAdapter mAdapter;
	private ListView mListView;
	/**
	 * After onCreate this is never null, only empty when nobody is logged in; onItemClick treats
	 * empty as logged out.
	 */
	private String sessionKey;
	private int mUid;
	private GsystemmessageDao mGsystemmessageDao;
	private int areaID = 0;
	private ApiRequest<?> mRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemmessage);
		mUid = UserManager.getInstance().getUserId(this);
		mGsystemmessageDao = DaoFactory.create(this, GsystemmessageDao.class);
		Guser tUser = UserManager.getInstance().getUser(this);
		if (tUser != null) {
			sessionKey = tUser.getSessionkey();
		} else {
			sessionKey = "";
		}
		// These XML-backed preferences must be ready before initViews, which reads the page title
		// from them and falls back to a string resource.
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		initViews();
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The area id is 2 when the "areaid" preference has never been written; it goes with each
		// page request and prefixes the saved max-id key.
		areaID = sPref.getInt("areaid", 2);
		editor = sPref.edit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here instead of in onCreate reloads the list every time the screen comes back
		// into view.
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling the pending request stops a late response from updating the list after pause,
		// and onRefreshComplete resets the pull indicator.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
		String maxSystemMessageIDKey = areaID + "maxSystemMessageID";
		// The larger of the two max ids is saved; for example, with areaID 2 the key is
		// "2maxSystemMessageID", and values 15 and 12 store 15.
		int i = GsystemTips.MAXSYSTEM > SystemTips.MAX_SYSTEMID ? GsystemTips.MAXSYSTEM : SystemTips.MAX_SYSTEMID;
		editor.putInt(maxSystemMessageIDKey, i);
		editor.commit();

	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(sPref_xml.getString("RIGHTMENU_PAGE_SYSTEMMESSAGE_TITLE",
				this.getString(R.string.system_information)));
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new GsystemMessageAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		mListController = new ListController<Gsystemmessage>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);

	}

	private void initData() {
		mListController.initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ListView positions count the pull-to-refresh header row, so one is subtracted to index
		// the adapter's data.
		Gsystemmessage bean = (Gsystemmessage) mAdapter.getData().get(position - 1);
		// Message type 1 with a non-empty session key takes the friend branch, which picks the
		// target screen by matching the title against string resources; every other message opens
		// its URL.
		if (bean.getMessageType() == 1 && sessionKey != null && !sessionKey.equals("")) {
			int mTargetUserId = bean.getMasterUserID();
			String systemMessageID = Integer.toString(bean.getSystemMessageID());
			if (this.getResources().getString(R.string.friend_information).equals(bean.getTitle())) {
				// For a friend-information title, state 0 opens the profile with the flag true and
				// state 1 opens a chat; a user id of 0 or below opens nothing.
				if (mTargetUserId > 0 && bean.getStateB() == 0) {
					FriendsInfoActivity.launch(this, mTargetUserId, 2, true,
							systemMessageID);
				}
				if (mTargetUserId > 0 && bean.getStateB() == 1) {
					ChatActivity.launch(this, mTargetUserId, bean.getMasterName(), bean.getMasterPhotoUrl());
					return;
				}
			} else if (this.getResources().getString(R.string.pass_verified).equals(bean.getTitle())) {
				ChatActivity.launch(this, mTargetUserId, bean.getMasterName(), bean.getMasterPhotoUrl());
				return;
			} else if (this.getResources().getString(R.string.reject_requestion).equals(bean.getTitle())) {
				FriendsInfoActivity.launch(this, mTargetUserId, 2, false, systemMessageID);
				return;
			} else {
				FriendsInfoActivity.launch(this, mTargetUserId, 2, false, systemMessageID);
				return;
			}

		} else {
			if (bean.getURL() != null && !bean.getURL().equals("")) {
				// Any exception from parsing the URL or starting the view intent, such as no app
				// able to open the link, is caught, so the tap has no effect.
				try {
					Uri mUri = Uri.parse(bean.getURL());
					Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
					startActivity(intent);
				} catch (Exception e) {
					String content = e.toString();
				}
			}

		}

	}

	private void goToUserHomePage(Gsystemmessage bean) {
		int mTargetUserId = bean.getMasterUserID();
		if (mTargetUserId > 0) {
			FriendsInfoActivity.launch(this, mTargetUserId, 1);
		}
	}

	@Override
	public List<Gsystemmessage> onLoadCache(Pager pager) {
		List<Gsystemmessage> list = mGsystemmessageDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		VolleyManager.cancelRequest(mRequest);
		final Guser tUser = UserManager.getInstance().getUser(this);
		// Page size, page number and user id are sent as strings; the area id and session key read
		// in onCreate go with every page.
		mRequest = ApiFactory.getApi(this).getSystemMessageWithPage(this, "" + pager.pageSize, "" + pager.pageNumber, "" + mUid,
				areaID, sessionKey, new Response.Listener<ApiResponse<Gsystemmessage>>() {

					@Override
					public void onResponse(ApiResponse<Gsystemmessage> res) {
						// The refresh indicator is reset on every response, but the list is
						// updated only when handleResponse accepts it.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(SystemMessageActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getErrorListener(this));

	}

	@Override
	public void onSaveData(List<Gsystemmessage> data) {
		// A null list leaves the cache untouched; otherwise the whole table is cleared and
		// refilled, so the cache holds only the last saved list.
		if (data != null) {
			mGsystemmessageDao.deleteAll();
			mGsystemmessageDao.insertAll(data);
		}
	}
}
