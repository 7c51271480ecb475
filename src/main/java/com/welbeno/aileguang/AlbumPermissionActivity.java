/*
 * Shows the user's friends as a selectable list and returns the chosen IDs to the caller. The
 * incoming ID string seeds FriendsChooseAdapter. ListController drives loading through the three
 * Callback methods: it reads cached friends from GfriendDao, fetches fresh data from the server,
 * and saves that fetch back to the cache. Both the top-left button and the back key finish with
 * RESULT_OK and the adapter's current IDs, so leaving the screen always returns a selection.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.FriendsChooseAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfriendDao;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class AlbumPermissionActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		ListController.Callback<Gfriend> {
	private static String EXTRA_USERIDS = "userids";

	/**
	 * Viewer IDs handed in by the caller, used only to seed the adapter.
	 */
	private String userIds;

	private Guser guser;
	private GfriendDao mFriendDao;

	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ListController<Gfriend> mListController;
	private FriendsChooseAdapter mAdapter;
	private MyTopBar mTopBar;
	/**
	 * The in-flight friend request, kept so it can be cancelled on stop or before a new load.
	 */
	private ApiRequest<?> mRequest;

	public static void launchForResult(Activity activity, String userIds, int requestCode) {
		Intent intent = new Intent(activity, AlbumPermissionActivity.class);
		intent.putExtra(EXTRA_USERIDS, userIds);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_permission);
		userIds = getIntent().getStringExtra(EXTRA_USERIDS);

		guser = UserManager.getInstance().getUser(this);
		mFriendDao = DaoFactory.create(this, GfriendDao.class);

		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels any pending fetch and ends the pull-to-refresh spinner, which the cancelled
		// response would otherwise have ended.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.albumpermission_title));
		mTopBar.getLeftView().setOnClickListener(this);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// Only pull-down refresh is enabled; there is no pull-up paging.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView = mPullToRefreshListView.getRefreshableView();

		mAdapter = new FriendsChooseAdapter(this, userIds);
		mListView.setAdapter(mAdapter);

		mListController = new ListController<Gfriend>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
	}

	private void initData() {
		mListController.initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			setPermission();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not cancel: it returns the current selection just like the top-left button.
		setPermission();
	}

	private void setPermission() {
		Intent intent = new Intent();
		// The adapter owns the selection state, so its IDs are returned, not the original userIds.
		intent.putExtra(EXTRA_USERIDS, mAdapter.getUserIds());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public List<Gfriend> onLoadCache(Pager pager) {
		// Returns the friends cached under the current user's ID; the pager is not consulted.
		return mFriendDao.findListByOwnerId(guser.getUserID());
	}

	@Override
	public void onLoadData(Pager pager) {
		// Cancelling the previous request first keeps only one fetch running, so an older response
		// cannot overwrite a newer list.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory.getApi(this).getFriendByPhoneUserID(this, guser.getUserID() + "", guser.getSessionkey(),
				new Response.Listener<ApiResponse<Gfriend>>() {
					@Override
					public void onResponse(ApiResponse<Gfriend> res) {
						// The spinner is stopped before the response is checked, so it also ends
						// when handleResponse reports a failure.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(AlbumPermissionActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getErrorListener(this));
	}

	@Override
	public void onSaveData(List<Gfriend> data) {
		mFriendDao.updateListByOwnerId(data, guser.getUserID());
	}
}
