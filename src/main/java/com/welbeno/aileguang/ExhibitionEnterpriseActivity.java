/*
 * Shows an exhibition's areas as a horizontal strip of tabs above a ViewPager that holds one
 * exhibitor list page per area, with a keyword search box. On create, LoadAreaTask reads cached
 * areas from the local database off the main thread and builds the tabs if any exist; otherwise it
 * shows the loading indicator. After that cache read it requests the areas from the API, and a
 * successful reply rebuilds the tabs only if the area IDs differ, then saves the list through
 * SaveAreaTask. Tab clicks and page swipes both go through setCurrentTab, which keeps the
 * highlighted tab and the current page in step. Search writes the keyword into every PageData and
 * makes the pager recreate its pages.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.EnterpriseTabAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.dao.TexhibitionareaDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.Texhibitionarea;
import com.welbeno.aileguang.ui.FixedListView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionEnterpriseActivity extends BaseFragmentActivity implements
		TopBar.BackAware, View.OnClickListener {

	/**
	 * The ID goes under "extra_id", which onCreate reads with -1 as the missing value.
	 */
	public static void launch(Context context, int exhibitionID) {
		Intent intent = new Intent(context, ExhibitionEnterpriseActivity.class);
		intent.putExtra("extra_id", exhibitionID);
		context.startActivity(intent);
	}

	private int mExhibitionID;

	private MyTopBar mTopBar;
	private HorizontalScrollView mTabsScrollView;
	private FixedListView mTabs;
	private EnterpriseTabAdapter mTabAdapter;
	private EditText mSearchInput;
	private ImageButton mSearchBtn;
	private ViewPager mViewPager;
	private View mLastSelectedTabView = null;
	private Texhibitionarea mTab = null;
	private String mKeyword = null;

	private TexhibitionareaDao mAreaDao;
	private Api mApi;
	private PagerAdapter mPagerAdapter = null;
	private LoadAreaTask mLoadAreaTask;
	private List<PageData> mPageDatas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_enterprise);

		// -1 means no ID was passed. The toast-and-finish branch skips every initialisation below,
		// so no field is set up.
		mExhibitionID = getIntent().getIntExtra("extra_id", -1);
		if (mExhibitionID == -1) {
			Toast.makeText(getApplicationContext(), "展会ID不能为空",
					Toast.LENGTH_SHORT).show();
			finish();
		} else {
			mApi = ApiFactory.getApi(this);
			mAreaDao = new TexhibitionareaDao(MyDatabase.getInstance(this)
					.getOpenHelper());
			initViews();
			initData();
		}
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);

		mTabsScrollView = (HorizontalScrollView) findViewById(R.id.tabsScrollView);

		mTabs = (FixedListView) findViewById(R.id.tabs);
		mTabs.setOnItemClickListener(mTabClickListener);
		mTabAdapter = new EnterpriseTabAdapter(this);

		mSearchInput = (EditText) findViewById(R.id.searchInput);
		mSearchBtn = (ImageButton) findViewById(R.id.searchBtn);
		mSearchBtn.setOnClickListener(this);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		// ViewPager raises limits below 1 to its default of 1, so the neighbouring pages are still
		// created.
		mViewPager.setOffscreenPageLimit(0);
	}

	/**
	 * Returns null for an index outside the strip's current children.
	 */
	private View getTabView(int position) {
		if (position >= 0 && position < mTabs.getChildCount()) {
			return mTabs.getChildAt(position);
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.searchBtn:
			searchIt();
			break;

		}
	}

	private void initData() {
		TaskUtils.cancelTaskInterrupt(mLoadAreaTask);
		mLoadAreaTask = new LoadAreaTask();
		mLoadAreaTask.execute(mExhibitionID);
	}

	/**
	 * Falls back to 0 while no tab has been selected yet.
	 */
	private int getAreaId() {
		return mTab != null ? mTab.getExhibitionAreaID() : 0;
	}

	/**
	 * Trims the text and stores it in mKeyword as a side effect.
	 */
	private String getKeyword() {
		mKeyword = mSearchInput.getText().toString().trim();
		return mKeyword;
	}

	private void getAreas() {
		Response.Listener<ApiResponse<Texhibitionarea>> listener = new Response.Listener<ApiResponse<Texhibitionarea>>() {

			@Override
			public void onResponse(ApiResponse<Texhibitionarea> res) {
				// Called before the result is checked, so the indicator that LoadAreaTask started
				// on an empty cache is dismissed even when the reply is rejected.
				stopLoading();
				if (ApiRequest.handleResponse(ExhibitionEnterpriseActivity.this,
						res)) {
					List<Texhibitionarea> list = res.getList();
					if (list != null) {
						refreshTabs(list);
						// Persists the server list off the main thread, so the next visit can
						// build tabs from the cache.
						new SaveAreaTask().execute(list);
					}
				}
			}

		};
		mApi.getAreaByExhibitionID(this, mExhibitionID + "", listener,
				ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	private void refreshTabs(List<Texhibitionarea> list) {
		// Compares only the area IDs, in order. A server list that matches the cached one leaves
		// the adapter, the pages and the selected tab untouched.
		if (!isSameTabList(mTabAdapter.getData(), list)) {
			mTabAdapter.refresh(list);
			mTabs.setAdapter(mTabAdapter);

			setupTabs(list);
			if (list != null && list.size() > 0) {
				// Selects position 0. This takes effect only if the strip already has a child view
				// at index 0.
				setCurrentTab(null, 0);
			}
		}
	}

	/**
	 * Returns true only when both lists are non-null, have the same size and show the same ID at
	 * each index; a position where either item is null is skipped. For example, [3,5] against
	 * [3,5] is true, [3,5] against [3,7] is false at index 1, and a null old list (the first load)
	 * is false.
	 */
	private boolean isSameTabList(List<Texhibitionarea> old,
			List<Texhibitionarea> target) {
		boolean r = false;
		if (old != null && target != null && target.size() == old.size()) {
			for (int i = 0; i < target.size(); i++) {
				Texhibitionarea oldItem = old.get(i);
				Texhibitionarea targetItem = target.get(i);
				if (oldItem != null && targetItem != null) {
					int oldId = oldItem.getExhibitionAreaID();
					int targetId = targetItem.getExhibitionAreaID();
					if (oldId != targetId) {
						return r;
					}
				}
			}
			r = true;
		}
		return r;
	}

	private void setupTabs(List<Texhibitionarea> list) {
		if (list != null && list.size() > 0) {
			// Each page starts with the current search text, so a keyword typed before the tabs
			// arrived still applies.
			String keyword = getKeyword();
			mPageDatas = new ArrayList<PageData>();
			for (Texhibitionarea item : list) {
				mPageDatas.add(new PageData(item.getExhibitionAreaID(), keyword));
			}
			mPagerAdapter = new PagerAdapter(this, getSupportFragmentManager(),
					mPageDatas);
			mViewPager.setAdapter(mPagerAdapter);
		}
	}

	private AdapterView.OnItemClickListener mTabClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			setCurrentTab(view, position);
		}
	};
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			setCurrentTab(null, position);
			View targetView = getTabView(position);
			if (targetView != null) {
				int x = targetView.getLeft();
				int width = targetView.getWidth();
				int boxWidth = mTabsScrollView.getWidth();
				int dx = x - (boxWidth / 2 - width / 2);
				mTabsScrollView.smoothScrollTo(dx <= 0 ? 0 : dx, 0);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	};

	/**
	 * Both tab clicks and page changes land here. When no view is given, the tab view is looked up
	 * by position, and nothing happens if none is found. The previous view is deselected before
	 * the new one is selected. The pager is moved only when the area differs from mTab, and mTab
	 * is assigned after that check, so the comparison is against the previous selection.
	 */
	private void setCurrentTab(View view, int position) {
		System.out.println("setCurrentTab: " + view + " at " + position);
		if (view == null && (mTabs != null) && (position >= 0)
				&& (position < mTabs.getChildCount())) {
			view = mTabs.getChildAt(position);
		}
		if (view != null) {
			Texhibitionarea tab = (Texhibitionarea) mTabAdapter
					.getItem(position);
			if (mLastSelectedTabView != null) {
				mLastSelectedTabView.setSelected(false);
			}
			view.setSelected(true);
			mLastSelectedTabView = view;
			if (tab != null && !tab.equals(mTab)) {
				onTabChanged(position);
			}
			mTab = tab;
		}
	}

	private void onTabChanged(int position) {
		// Bounds-checks against the page count before moving the pager.
		if (position >= 0 && position < mPagerAdapter.getCount()) {
			mViewPager.setCurrentItem(position);
		}
	}

	private void searchIt() {
		onRefreshData();
	}

	/**
	 * Tracks live fragments by position in mFragments: instantiateItem adds them and destroyItem
	 * removes them, so getFragment returns only pages that currently exist.
	 */
	public class PagerAdapter extends FragmentStatePagerAdapter {
		private Context mContext;
		private List<PageData> mList;
		private SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

		public PagerAdapter(Context context, FragmentManager fm,
				List<PageData> list) {
			super(fm);
			this.mContext = context;
			this.mList = list;
			this.mContext = context;
		}

		@Override
		public Fragment getItem(int position) {
			// Reads the PageData when the page is created, so a keyword set by onRefreshData is
			// used once the page is rebuilt.
			PageData info = mList.get(position);
			return ExhibitionEnterpriseFragment.newInstance(mContext, position,
					mExhibitionID, info.exhibitionAreaID, info.keyword);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment f = (Fragment) super.instantiateItem(container, position);
			mFragments.put(position, f);
			return f;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			mFragments.remove(position);
		}

		public Fragment getFragment(int position) {
			if (position >= 0 && position < getCount()) {
				return mFragments.get(position);
			}
			return null;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and recreate every page. This is
			// how a new keyword reaches the fragments, which only receive it through their
			// arguments.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		@Override
		public float getPageWidth(int position) {
			return 1f;
		}

		public List<PageData> getData() {
			return mList;
		}
	}

	/**
	 * Edits the keyword in place in the same list the adapter holds. Before any tabs exist the
	 * adapter is null and the search does nothing.
	 */
	private void onRefreshData() {
		if (mPagerAdapter != null) {
			List<PageData> pageDatas = mPagerAdapter.getData();
			String keyword = getKeyword();
			if (pageDatas != null) {
				for (int i = 0, l = pageDatas.size(); i < l; i++) {
					pageDatas.get(i).keyword = keyword;
				}
				mPagerAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Mutable per-page holder; onRefreshData changes its keyword in place.
	 */
	static class PageData {
		int exhibitionAreaID;
		String keyword;

		public PageData(int exhibitionAreaID, String keyword) {
			this.exhibitionAreaID = exhibitionAreaID;
			this.keyword = keyword;
		}
	}

	class LoadAreaTask extends AsyncTask<Integer, Integer, List<Texhibitionarea>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Texhibitionarea> doInBackground(Integer... params) {
			int exhibitionID = params[0];
			// Runs on a background thread; only the database read happens here.
			return mAreaDao.findAllByExhibitionId(exhibitionID);
		}

		@Override
		protected void onPostExecute(List<Texhibitionarea> result) {
			super.onPostExecute(result);
			if (result != null && result.size() > 0) {
				refreshTabs(result);
			} else {
				startLoading();
			}
			getAreas();
		}
	}

	class SaveAreaTask extends AsyncTask<List<Texhibitionarea>, Void, Void> {
		@Override
		protected Void doInBackground(List<Texhibitionarea>... params) {
			// Stores the list under the activity's exhibition ID, off the main thread.
			mAreaDao.insertOrUpdateAll(mExhibitionID, params[0]);
			return null;
		}
	}

}
