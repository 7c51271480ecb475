/*
 * Shows a paged, pull-to-refresh list of the collocations that belong to the user whose id arrives
 * in the "viewuserid" intent extra. The activity implements the ListController callbacks.
 * onLoadCache reads rows from the local DAO, onLoadData fetches one page from the API and passes
 * it to onRefreshUI, and onSaveData writes a list back to the DAO. Comparing viewuserid with the
 * logged-in user's id picks the title, whether the add button shows, and the empty-list message.
 * Tapping a row opens the detail screen. When the detail or add screen returns RESULT_OK, the list
 * is reloaded through initData.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.CollocationBrowserItemAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GcollocationDao;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

public class CollocationBrower extends BaseActivity implements
		ListController.Callback<CollocationInfo>, AdapterView.OnItemClickListener,
		CollocationBrowserItemAdapter.CBIAdapterCallBack {

	/**
	 * These request codes tell onActivityResult which child screen returned. Both reload the list,
	 * and the add case also scrolls back to the first row.
	 */
	private final static int REQUEST_DETAIL = 10;
	private final static int REQUEST_ADD = 11;

	private Guser muser;
	/**
	 * Falls back to 0 when the extra is absent. It is compared with muser.getUserID() to decide
	 * whether the list is the user's own.
	 */
	private int viewuserid;

	private List<CollocationInfo> mList;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private CollocationBrowserItemAdapter mAdapter;
	private ListController<CollocationInfo> mListController;
	private Context mcontext;
	private GcollocationDao mcollocationdao;
	private int curpage = 1;
	private MyTopBar mtopbar;
	private ApiRequest<CollocationInfo> mRequest;
	private LinearLayout ll_main;
	private RelativeLayout rl_main;
	private ErrorPageClass errorpage;

	/**
	 * Stores the target user id under the same "viewuserid" key that onCreate reads back.
	 */
	public static void ShowCollocationBrower(Context mcontext, int viewuserid) {
		Intent intent = new Intent(mcontext, CollocationBrower.class);
		intent.putExtra("viewuserid", viewuserid);
		mcontext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collocationbrower);
		UserManager usermanager = UserManager.getInstance();
		muser = usermanager.getUser(this);
		viewuserid = this.getIntent().getIntExtra("viewuserid", 0);
		mcontext = this;
		// muser and viewuserid must already be set here, because initview compares them to choose
		// the title and hide the add button.
		initview();
		initdata();
	}

	private void initview() {
		mtopbar = new MyTopBar(this);
		mtopbar.getLeftView().setVisibility(View.VISIBLE);
		mtopbar.getRightView().setVisibility(View.VISIBLE);
		mtopbar.getLeftView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CollocationBrower.this.finish();
			}

		});

		// The add button opens the editor with a new, empty CollocationInfo under "model". Its
		// result comes back under REQUEST_ADD.
		mtopbar.setupRightView(getString(R.string.collocation_title_add), new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(CollocationBrower.this,
								WardrobeCollocationEdtActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("model",
								new CollocationInfo());
						intent.putExtras(bundle);
						startActivityForResult(intent, REQUEST_ADD);
					}

				});

		// On the user's own list the add button stays visible. On another user's list it is hidden
		// and a different title is shown.
		if (viewuserid == muser.getUserID()) {
			mtopbar.setTitleText(getString(R.string.my_collcation_title));
		} else {
			mtopbar.setTitleText(getString(R.string.his_collcation_title));
			mtopbar.getRightView().setVisibility(View.GONE);
		}

		mList = new ArrayList<CollocationInfo>();
		mcollocationdao = DaoFactory.create(this, GcollocationDao.class);

		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_collocation_main);
		// BOTH turns on both pull-down and pull-up gestures on the list.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new CollocationBrowserItemAdapter(this);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mAdapter.SetCallBack(this);

		// list controller
		mListController = new ListController<CollocationInfo>(this,
				mPullToRefreshListView, mAdapter);
		mListController.setCallback(this);

		LayoutInflater.from(this).inflate(R.layout.activity_collocationbrower, null);
		ll_main = (LinearLayout) findViewById(R.id.ll_collocationbrower_main);
		rl_main = (RelativeLayout) findViewById(R.id.rl_collocationbrower_main);
		// The error page is attached to ll_main. onLoadData switches between it and rl_main
		// depending on whether the adapter ends up empty.
		errorpage = new ErrorPageClass(ll_main,
				ErrorPageClass.PageType.pgCollocationBrower);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the existing rows each time the activity comes back to the foreground, without
		// fetching again.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void initdata() {
		// Also called from onActivityResult, so a RESULT_OK from a child screen restarts loading
		// through the controller.
		mListController.initData();
	}

	@Override
	public List<CollocationInfo> onLoadCache(Pager pager) {
		// Cached rows are keyed by the pair (logged-in user id, viewed user id), the same pair
		// onSaveData writes. The pager argument is not used here. Each item gets
		// strclothesphotoToList, just as server items do in onLoadData.
		List<CollocationInfo> alist = new ArrayList<CollocationInfo>(mcollocationdao.findbyuserid(
				muser.getUserID(), viewuserid));
		for (int i = 0; i < alist.size(); i++) {
			alist.get(i).strclothesphotoToList();
		}
		return alist;
	}

	@Override
	public void onLoadData(Pager pager) {
		// mRequest keeps the newest list request so that it can be cancelled before another one
		// starts.
		VolleyManager.cancelRequest(mRequest);
		mRequest = ApiFactory
				.getApi(mcontext)
				.GetCollocationList(this, viewuserid, muser.getUserID(),
						pager.getPageSize(), pager.getPageNumber(),
						muser.getSessionkey(),
						new Response.Listener<ApiResponse<CollocationInfo>>() {
							@Override
							public void onResponse(
									ApiResponse<CollocationInfo> response) {
								// The refresh indicator is stopped before the response is checked,
								// so it also stops when handleResponse rejects the response.
								mPullToRefreshListView.onRefreshComplete();
								if (ApiRequest.handleResponse(mcontext, response)) {
									// mList is replaced by this response's page, not appended to,
									// before it is handed to the controller.
									mList = response.getList();
									for (int i = 0; i < mList.size(); i++) {
										mList.get(i).strclothesphotoToList();
									}
									mListController.onRefreshUI(mList);

									// The empty check reads the adapter count after onRefreshUI,
									// so it reflects what the controller put into the adapter, not
									// only this page.
									if (mAdapter.getCount() > 0) {
										errorpage.HidePage();
										rl_main.setVisibility(View.VISIBLE);
									} else {
										String s = "";
										// The empty message depends on whether the list is the
										// user's own or another user's.
										if (muser.getUserID() == viewuserid) {
											s = getString(R.string.collocationbrower_null);
										} else {
											s = getString(R.string.collocationbrower_null1);
										}
										rl_main.setVisibility(View.GONE);
										errorpage.ShowError(s);
									}
								}
							}
						}, ApiRequest.getErrorListener(mcontext, mLoadingDialog));
	}

	// save items to db
	@Override
	public void onSaveData(List<CollocationInfo> data) {
		// Writes under the same (user id, viewed user id) pair that onLoadCache reads.
		mcollocationdao.update(data, muser.getUserID(), viewuserid);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		// The list position is shifted down by one before the adapter lookup, so position 1 maps
		// to adapter item 0.
		showdetail((CollocationInfo) mAdapter.getItem(index - 1));
	}

	@Override
	public void onItemClick(CollocationInfo node) {
		showdetail(node);
	}

	private void showdetail(CollocationInfo node) {
		Intent intent = new Intent(this, CollocationDetail.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", (CollocationInfo) node);
		// viewuserid goes along so the detail screen can decide whether the collocation is the
		// viewer's own.
		intent.putExtra("viewuserid", viewuserid);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_DETAIL);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with other codes, and any result other than RESULT_OK, leave the list as it is.
		switch (requestCode) {
		case REQUEST_DETAIL: {
			if (resultCode == RESULT_OK) {
				initdata();
			}
		}
			break;
		case REQUEST_ADD: {
			if (resultCode == RESULT_OK) {
				initdata();
				mListView.setSelection(0);
			}
		}
			break;
		}
	}

}
