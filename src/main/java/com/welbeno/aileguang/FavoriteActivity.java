/*
 * Lists the current user's favorites in a pull-to-refresh list, using the local favorites table as
 * a cache. ListController drives three callbacks: onLoadCache returns every stored row, onLoadData
 * fetches one page from the server, and onSaveData replaces the stored rows with the data it
 * receives. A page request is sent only when a user was found in onCreate, and it authenticates
 * with the user ID and session key; onStop cancels any request still in flight.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.GfavoriteAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfavoriteDao;
import com.welbeno.aileguang.model.Gfavorite;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class FavoriteActivity extends BaseActivity implements TopBar.BackAware, ListController.Callback<Gfavorite> {

	/**
	 * Sent as the sort parameter; QUERY_ALL is the initial value of typeID, sent as the type
	 * filter.
	 */
	private static final String TIME_SORT = "0";
	private static final int QUERY_ALL = 0;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private GfavoriteAdapter mAdapter;
	private ApiRequest<?> mRequest;
	private ListController<Gfavorite> mListController;

	/**
	 * User snapshot taken once in onCreate; when it is null, onLoadData sends no request.
	 */
	private Guser tUser;
	private MyTopBar mTopBar;
	private int typeID = QUERY_ALL;
	private GfavoriteDao mGfavoriteDao;
	private int mUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);

		tUser = UserManager.getInstance().getUser(this);
		mUid = UserManager.getInstance().getUserId(this);

		mGfavoriteDao = DaoFactory.create(this, GfavoriteDao.class);
		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.collecting_goods));
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();

		// The adapter receives the same DAO that caches favorites.
		mAdapter = new GfavoriteAdapter(this, mGfavoriteDao);

		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

		mListController = new ListController<Gfavorite>(this, mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
		// The empty view's action opens SearchResultActivity with an empty keyword.
		View emptyView = Utils.getEmptyView(this, R.drawable.default_goods,
				getString(R.string.favorite_empty), getString(R.string.click_to),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						SearchResultActivity.launch(FavoriteActivity.this, "");
					}
				});
		mListController.setEmptyView(emptyView);
	}

	private void initData() {
		mListController.initData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	@Override
	public List<Gfavorite> onLoadCache(Pager pager) {
		List<Gfavorite> list = mGfavoriteDao.findAll();
		return list;
	}

	@Override
	public void onLoadData(Pager pager) {
		// The previous page request is cancelled before a new one replaces mRequest, so only one
		// is in flight.
		VolleyManager.cancelRequest(mRequest);
		if (tUser != null) {
			mRequest = ApiFactory.getApi(this).getFavoriteByPhoneUserIDWithPage(this, "" + mUid,
					"" + pager.pageSize, "" + pager.pageNumber, TIME_SORT, "" + typeID,
					tUser.getSessionkey(), new Response.Listener<ApiResponse<Gfavorite>>() {
						@Override
						public void onResponse(ApiResponse<Gfavorite> res) {
							mPullToRefreshListView.onRefreshComplete();
							if (ApiRequest.handleResponse(FavoriteActivity.this, res)) {
								mListController.onRefreshUI(res.getList());
							}
						}
					}, ApiRequest.getErrorListener(this));
		}
	}

	@Override
	public void onSaveData(List<Gfavorite> data) {
		// A null list leaves the cache unchanged. Otherwise all rows are deleted before the
		// insert, so the table mirrors exactly the data given, and an empty list clears it.
		if (data != null) {
			mGfavoriteDao.deleteAll();
			mGfavoriteDao.insertAll(data);
		}
	}

}
