/*
 * Pages through the goods of one exhibition, filtered either by industry or by keyword, in a
 * pull-to-refresh grid. onCreate picks the Mode from the intent extras, then initViews wires a
 * ListController to the grid and adapter and registers this activity as its callback. As that
 * callback, onLoadData receives a Pager, sends one Volley request per page through Api and hands
 * the accepted list back to onRefreshUI. The exhibition name in the title comes separately from
 * the local TexhibitionDao via LoadDataTask. Nothing is cached locally, since onLoadCache and
 * onSaveData do nothing.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.GoodsAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitionDao;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

/**
 * 展会 展品浏览 结果
 * 
 */
public class ExhibitionGoodsResultActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		AdapterView.OnItemClickListener, ListController.Callback<Tgoods> {

	public static final String EXTRA_INDUSTRY_ID = "extra_industry_id";
	public static final String EXTRA_INDUSTRY_NAME = "extra_industry_name";
	public static final String EXTRA_KEYWORD = "extra_keyword";

	public static void launch(Context context, int id, int industryId, String industryName,
			String keyword) {
		Intent intent = new Intent(context, ExhibitionGoodsResultActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(EXTRA_INDUSTRY_ID, industryId);
		intent.putExtra(EXTRA_INDUSTRY_NAME, industryName);
		intent.putExtra(EXTRA_KEYWORD, keyword);
		context.startActivity(intent);
	}

	/**
	 * Chosen once in onCreate; both the subtitle text and the request built in onLoadData branch
	 * on it.
	 */
	private enum Mode {
		BY_INDUSTRY, BY_KEYWORD
	}

	private Api mApi;
	private TexhibitionDao mTexhibitionDao;
	public Mode mMode = Mode.BY_INDUSTRY;
	private int mExhibitionId;
	private int mIndustryId;
	private String mIndustryName;
	private String mKeyword;

	private MyTopBar mTopBar;
	private TextView mTitle;
	private TextView mSubtitle;
	private PullToRefreshGridView mPullToRefreshGridView;
	private GridView mGridView;

	private GoodsAdapter mAdapter;

	private ListController<Tgoods> mListController;
	private ApiRequest<?> mRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_goods_result);

		mExhibitionId = getIntent().getIntExtra("extra_id", -1);
		mIndustryId = getIntent().getIntExtra(EXTRA_INDUSTRY_ID, -1);
		mIndustryName = getIntent().getStringExtra(EXTRA_INDUSTRY_NAME);
		mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);

		if (mExhibitionId <= 0) {
			Toast.makeText(getApplicationContext(), "无效的展位ID", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Industry wins: any id other than -1, including 0, selects BY_INDUSTRY even when a
		// keyword is also given. Only with id -1 does a non-null keyword select BY_KEYWORD, and
		// with neither the screen closes. Example: launch(c, 8, -1, null, "lamp") gives
		// BY_KEYWORD.
		if (mIndustryId != -1) {
			mMode = Mode.BY_INDUSTRY;
		} else {
			if (mKeyword != null) {
				mMode = Mode.BY_KEYWORD;
			} else {
				Toast.makeText(getApplicationContext(), "无效的行业ID或关键词", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
		}

		mApi = ApiFactory.getApi(this);
		mTexhibitionDao = DaoFactory.create(this, TexhibitionDao.class);

		initViews();
		initData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancelling the pending page request keeps its listener from touching the grid after the
		// screen is hidden, and the refresh indicator is reset so it does not stay spinning.
		VolleyManager.cancelRequest(mRequest);
		mPullToRefreshGridView.onRefreshComplete();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);

		mTitle = (TextView) findViewById(R.id.title);
		mSubtitle = (TextView) findViewById(R.id.subtitle);

		mPullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridView);
		mGridView = mPullToRefreshGridView.getRefreshableView();

		mAdapter = new GoodsAdapter(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(this);

		mListController = new ListController<Tgoods>(this, mPullToRefreshGridView, mAdapter);
		mListController.setCallback(this);

		if (mMode == Mode.BY_INDUSTRY) {
			mSubtitle.setText(String.format("展品类型: %s", mIndustryName));
		} else if (mMode == Mode.BY_KEYWORD) {
			mSubtitle.setText(String.format("搜索关键词: %s", mKeyword));
		}
	}

	private void initData() {
		// Only the title lookup waits on withExhibition; the first page request below starts at
		// once and does not depend on it.
		withExhibition(mExhibitionId, new Runnable() {
			@Override
			public void run() {
				new LoadDataTask().execute(mExhibitionId);
			}
		});
		mListController.initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Tgoods item = (Tgoods) mAdapter.getItem(position);
		if (item != null) {
			GoodsActivity.launch(this, item.getGoodsID(), item.getGoodsName());
		}
	}

	@Override
	public void onSaveData(List<Tgoods> data) {
		// ignore
	}

	@Override
	public List<Tgoods> onLoadCache(Pager pager) {
		return null;
	}

	@Override
	public void onLoadData(Pager pager) {
		Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
			@Override
			public void onResponse(ApiResponse<Tgoods> res) {
				// The refresh indicator is reset before the response is checked, so it stops even
				// for rejected responses; only when handleResponse accepts it is the list given to
				// the controller.
				mPullToRefreshGridView.onRefreshComplete();
				if (ApiRequest.handleResponse(ExhibitionGoodsResultActivity.this, res)) {
					mListController.onRefreshUI(res.getList());
				}
			}
		};
		// Drops any request still running for an earlier page before the new one is stored in
		// mRequest, which onStop also cancels.
		VolleyManager.cancelRequest(mRequest);
		if (mMode == Mode.BY_INDUSTRY) {
			// Every numeric argument is sent as a string: industry 5, exhibition 8, page size 20
			// and page 1 become "5", "8", "20" and "1".
			mRequest = mApi.getGoodsByIndustryIDandExhibitionIDWithPage(this, "" + mIndustryId, ""
					+ mExhibitionId, "" + pager.pageSize, "" + pager.pageNumber, listener,
					ApiRequest.getErrorListener(this));
		} else {
			mRequest = mApi.getGoodsByKeyWordandExhibitionIDWithPage(this, mKeyword, ""
					+ mExhibitionId, "" + pager.pageSize, "" + pager.pageNumber, listener,
					ApiRequest.getErrorListener(this));
		}
	}

	class LoadDataTask extends AsyncTask<Integer, Integer, Texhibition> {

		@Override
		protected Texhibition doInBackground(Integer... params) {
			return mTexhibitionDao.findByExhibitionId(params[0]);
		}

		@Override
		protected void onPostExecute(Texhibition result) {
			super.onPostExecute(result);

			// When no exhibition is stored the title keeps the text from the layout.
			if (result != null) {
				mTitle.setText(String.format("展会名称: %s", result.getExhibitionName()));
			}
		}
	}
}
