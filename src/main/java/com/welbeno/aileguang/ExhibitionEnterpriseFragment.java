/*
 * Lists the exhibitors of one exhibition area, optionally filtered by a search keyword, using
 * values passed as fragment arguments by newInstance. As a ListController.Callback it provides
 * cached rows in onLoadCache, fetches a page from the API in onLoadData and persists rows in
 * onSaveData. Network results are handed back through mListController.onRefreshUI. The local table
 * is read and written only when the keyword is empty, so search results never come from or go into
 * the cache. Loading is started in onResume and the pending request is cancelled in onPause.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.TexhibitorAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.LoadingInterface;
import com.welbeno.aileguang.core.Refreshable;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitorDao;
import com.welbeno.aileguang.model.Texhibitor;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.utils.Pager;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionEnterpriseFragment extends Fragment implements
		AdapterView.OnItemClickListener, ListController.Callback<Texhibitor>, Refreshable {
	/**
	 * All values go into the arguments bundle, which survives when the pager adapter recreates the
	 * fragment.
	 */
	public static Fragment newInstance(Context context, int position,
			int exhibitionID, int areaID, String keyword) {
		ExhibitionEnterpriseFragment f = new ExhibitionEnterpriseFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putInt("exhibitionID", exhibitionID);
		args.putInt("areaID", areaID);
		args.putString("keyword", keyword);
		f.setArguments(args);
		return f;
	}

	private int mExhibitionID = 0;
	private int mAreaID = 0;
	private int mPosition = 0;
	private String mKeyword = null;

	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private TexhibitorAdapter mAdapter;
	private ListController<Texhibitor> mListController;

	private TexhibitorDao mTexhibitorDao;
	private Api mApi;
	private ApiRequest<?> mRequest;

	private boolean mIsFirstLoading = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing arguments default to 0, or to null for the keyword, and a null keyword means no
		// search.
		Bundle arg = getArguments();
		mPosition = arg != null ? arg.getInt("position") : 0;
		mExhibitionID = arg != null ? arg.getInt("exhibitionID") : 0;
		mAreaID = arg != null ? arg.getInt("areaID") : 0;
		mKeyword = arg != null ? arg.getString("keyword") : null;

		mApi = ApiFactory.getApi(getActivity());

		mTexhibitorDao = DaoFactory.create(getActivity(), TexhibitorDao.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("initData----------------------------");
		// Passes true only on the first resume; later resumes, such as returning from the detail
		// screen, pass false. This relies on onCreateView having built mListController, which the
		// fragment lifecycle guarantees.
		mListController.initData(mIsFirstLoading);
		mIsFirstLoading = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the pending exhibitor request while the page is paused.
		VolleyManager.cancelRequest(mRequest);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_exhibition_enterprise,
				container, false);
		Activity ctx = getActivity();

		mPullToRefreshListView = (PullToRefreshListView) v
				.findViewById(R.id.listView);
		// The pull-to-refresh wrapper holds the real ListView, and the adapter and click listener
		// are attached to that inner view.
		mListView = mPullToRefreshListView.getRefreshableView();
		mAdapter = new TexhibitorAdapter(ctx);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		mListController = new ListController<>(ctx, mPullToRefreshListView,
				mAdapter);
		mListController.setCallback(this);

		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("onActivityCreated");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Activity ctx = getActivity();
		// Subtracts 1 because PullToRefreshListView adds a header row at index 0.
		Texhibitor bean = (Texhibitor) mAdapter.getItem(position - 1);
		if (bean != null && ctx != null) {
			ExhibitorDetailActivity.launch(ctx, bean.getExhibitorID(),
					mExhibitionID);
		}
	}

	public String getKeyword() {
		return mKeyword;
	}

	public void setKeyword(String keyword) {
		mKeyword = keyword;
	}

	private int getAreaId() {
		return mAreaID;
	}

	@Override
	public List<Texhibitor> onLoadCache(Pager pager) {
		List<Texhibitor> list = null;
		// With no keyword, returns the cached rows for this exhibition and area; a search returns
		// an empty list instead.
		if (TextUtils.isEmpty(getKeyword())) {
			list = mTexhibitorDao.findListByExhibitionIdAndAreaId(mExhibitionID, getAreaId());
			System.out.println("list: " + list);
		} else { // 点击搜索不加载缓存
			list = new ArrayList<Texhibitor>();
		}
		return list;
	}

	private void stopLoading() {
		// Skips a detached or finishing activity and any activity that does not implement
		// LoadingInterface.
		FragmentActivity activity = getActivity();
		if (activity != null && !activity.isFinishing()
				&& activity instanceof LoadingInterface) {
			((LoadingInterface) activity).stopLoading();
		}
	}

	@Override
	public void onLoadData(Pager pager) {
		Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
			@Override
			public void onResponse(ApiResponse<Texhibitor> res) {
				// The reply can arrive after the fragment is detached. getActivity is then null,
				// so the UI refresh is skipped, but the loading and pull states are still ended.
				Context ctx = getActivity();
				stopLoading();
				mPullToRefreshListView.onRefreshComplete();
				if (ctx != null) {
					if (ApiRequest.handleResponse(ctx, res)) {
						mListController.onRefreshUI(res.getList());
					}
				}
			}
		};
		Context ctx = getActivity();
		if (ctx != null) {
			// Cancels the previous request so an older page cannot arrive after a newer one.
			VolleyManager.cancelRequest(mRequest);
			final Response.ErrorListener errorListener = ApiRequest.getErrorListener(ctx);
			// Every parameter is sent as a string, and the pager's size and number select the
			// page.
			mRequest = mApi.getExhibitorByExhibitionIDandKeyWordWithPage(ctx, mExhibitionID + "",
					getAreaId() + "", getKeyword(), pager.pageSize + "", pager.pageNumber + "",
					listener, new Response.ErrorListener() {
						// Ends the loading and pull-to-refresh states before handing the error to
						// the shared error listener.
						@Override
						public void onErrorResponse(VolleyError error) {
							stopLoading();
							mPullToRefreshListView.onRefreshComplete();
							errorListener.onErrorResponse(error);
						}
					});
		}
	}

	@Override
	public void onSaveData(List<Texhibitor> data) {
		// Saves only unfiltered results, keyed by exhibition and area, which matches what
		// onLoadCache reads.
		if (TextUtils.isEmpty(getKeyword())) {
			mTexhibitorDao.insertOrUpdateByExhibitionIdAndAreaId(data, mExhibitionID, getAreaId());
		}
	}

	@Override
	public void onRefresh() {
		// Reloads through the controller without the first-load flag.
		mListController.initData();
	}
}
