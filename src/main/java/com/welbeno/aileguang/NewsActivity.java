/*
 * Shows a pull-to-refresh list of news items and opens the detail screen for a tapped item. The
 * list is run by a ListController that is given the views and adapter and calls back into this
 * activity. onLoadCache reads the items stored through GnewsDao, onLoadData fetches a page from
 * the server and hands it to the controller, and onSaveData replaces the stored items. The pending
 * page request is kept in one field so it can be cancelled.
 */
package com.welbeno.aileguang;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.NewsAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GnewsDao;
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class NewsActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener, AdapterView.OnItemClickListener, ListController.Callback<Gnews> {

	private MyTopBar mTopBar;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private NewsAdapter mAdapter;

	/**
	 * Last page request started by onLoadData, kept so a newer load or onPause can cancel it.
	 */
	private ApiRequest<?> mRequest;
	private GnewsDao mGnewsDao;
	private ListController<Gnews> mListController;
	private SharedPreferences sPref_xml;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		mGnewsDao = DaoFactory.create(this, GnewsDao.class);
		sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancelling keeps a late response from touching the list after the screen leaves, and the
		// refresh indicator is stopped because that response may never arrive.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshListView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		// 设置title名称
		mTopBar.setTitleText(sPref_xml.getString("NEWS_PAGE_TITLE",
		        getString(R.string.tab_zx)));

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		mListView = mPullToRefreshListView.getRefreshableView();

		mAdapter = new NewsAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		// The controller is built from the views set up above, so initViews must run before
		// initData in onCreate.
		mListController = new ListController<Gnews>(this,
				mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);
	}

	private void initData() {
		mListController.initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position counts the pull-to-refresh header row, so one is subtracted to get the
		// adapter index: tapping position 1 reads adapter item 0.
		Gnews data = (Gnews) mAdapter.getItem(position - 1);
		if (data != null) {
			NewsDetailActivity.launch(this, data.getNewsID(), data.getTitle());
		}
	}

	@Override
	public List<Gnews> onLoadCache(Pager pager) {
		// The pager is ignored here; the cache is every stored item, not one page.
		return mGnewsDao.findAll();
	}

	@Override
	public void onLoadData(Pager pager) {
		// Only the newest page request may deliver, so an earlier one still in flight is dropped
		// first.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory.getApi(NewsActivity.this).getNewsWithPage(
				NewsActivity.this, pager.pageSize + "",
				pager.pageNumber + "",
				new Response.Listener<ApiResponse<Gnews>>() {
					@Override
					public void onResponse(ApiResponse<Gnews> res) {
						// The indicator is stopped before the response is checked, so it also ends
						// when handleResponse rejects the result.
						mPullToRefreshListView.onRefreshComplete();
						if (ApiRequest.handleResponse(NewsActivity.this, res)) {
							mListController.onRefreshUI(res.getList());
						}
					}
				}, ApiRequest.getErrorListener(this));
	}

	@Override
	public void onSaveData(List<Gnews> data) {
		if (data != null) {
			// Stored items are replaced, not merged; a null list leaves the cache as it was, while
			// an empty list clears it.
			mGnewsDao.deleteAll();
			mGnewsDao.insertAll(data);
		}
	}
}
