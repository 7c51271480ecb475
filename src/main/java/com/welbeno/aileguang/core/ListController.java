/*
 * Drives a pull-to-refresh list: it pages through data with a Pager, asks a Callback for each page
 * and pushes results into the adapter. initData can schedule the refreshing header after 300 ms.
 * With caching on, it then loads a cached list in the background, shows it and starts a first-page
 * network load. onRefreshUI, given network results, cancels the pending header, shows the empty
 * view or trims pull-from-end when a page is empty, and passes first-page or non-empty results to
 * the Callback for saving on a worker thread. Pull gestures reset or advance the pager and reload.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.Collections;
import java.util.List;

public class ListController<T> implements PullToRefreshBase.OnRefreshListener2 {
    protected final PullToRefreshBase<?> mPullToRefreshView;
    protected final BaseListAdapter<T> mAdapter;
    protected final Activity mActivity;
    /** 分页器 */
    protected Pager mPager = new Pager(1, 24);
    /** 下拉模式 */
    protected PullToRefreshBase.Mode mPullToRefreshMode;
    /** 调用者 */
    protected Callback<T> mCallback;
    /** 空View */
    private View mEmptyView;
    /** 是否使用缓存*/
    private boolean mUseCache = true;
    /** 缓存获取任务*/
    protected LoadCacheTask mLoadCacheTask;
    /** 缓存储存任务 */
    protected SaveCacheTask mSaveCacheTask;
    /** 加载中头部, 300ms 内结果未到才显示 */
    private final Runnable mShowRefreshing = new Runnable() {
        @Override
        public void run() {
            mPullToRefreshView.setRefreshing();
        }
    };

    public ListController(Activity activity, PullToRefreshBase<?> pullToRefreshBase,
            BaseListAdapter<T> adapter) {
        if (activity == null) {
            throw new IllegalArgumentException("arg[0] activity cann't be null");
        }

        if (pullToRefreshBase == null) {
            throw new IllegalArgumentException(
                    "arg[1] pullToRefreshBase cann't be null");
        }

        if (adapter == null) {
            throw new IllegalArgumentException("arg[2] adapter cann't be null");
        }
        mActivity = activity;
        mAdapter = adapter;
        mPullToRefreshView = pullToRefreshBase;
        // Registers this controller so that pull gestures call onPullDownToRefresh and
        // onPullUpToRefresh.
        mPullToRefreshView.setOnRefreshListener(this);

        // The mode at construction; setPullMode(true) restores it after an empty page has dropped
        // pull-from-end.
        mPullToRefreshMode = mPullToRefreshView.getMode();
        setupEmptyView();
    }

    public void initData() {
        initData(true);
    }

    public void initData(boolean showRefreshing) {
        onInitData(showRefreshing);
    }

    public void onInitData(boolean showRefreshing) {
        if (showRefreshing) {
            // Posted rather than run, so the header appears only if onRefreshUI with network
            // results has not removed it within 300 ms.
            mPullToRefreshView.postDelayed(mShowRefreshing, 300);
        }

        if(mUseCache){
            // The pager is reset before the cache read so the Callback loads the cache for page 1;
            // with caching off, onPullDownToRefresh resets it instead.
            mPager.resetPage();
            mLoadCacheTask = new LoadCacheTask();
            mLoadCacheTask.execute();
        }else{
            onPullDownToRefresh(null);
        }
    }

    public void onRefreshUI(List<T> list) {
        onRefreshUI(list, true);
    }

    public void onRefreshUI(List<T> list, boolean isNotCache) {
        if (isNotCache) {
            // 结果已到, 不再显示加载中头部
            mPullToRefreshView.removeCallbacks(mShowRefreshing);
        }
        // Only network results (isNotCache true) show the empty view, and only on page 1, or drop
        // pull-from-end; an empty cached result is just passed on as an empty list.
        if (list == null || list.size() == 0) {
            if(isNotCache){
                if (mPager.pageNumber == 1) {
                    showEmptyView(true);
                }
                setPullMode(false);
            }
            list = Collections.emptyList();
        }

        mAdapter.refresh(list, mPager.mAppend);

        // Only network results that are non-empty or from page 1 are saved. For example, an empty
        // page 3 is skipped, but an empty page 1 still reaches onSaveData, and cached results are
        // never written back.
        if (mUseCache && isNotCache && (!list.isEmpty() || isFirstPage())) {
            mSaveCacheTask = new SaveCacheTask();
            mSaveCacheTask.execute(list);
        }
    }

    public List<T> onLoadCache() {
        return mCallback != null ? mCallback.onLoadCache(mPager) : null;
    }

    private boolean isFirstPage(){
        return mPager.pageNumber == 1;
    }

    private void setPullMode(boolean hasMore) {
        if (hasMore) {
            if (mPullToRefreshView.getMode() != mPullToRefreshMode) {
                mPullToRefreshView.setMode(mPullToRefreshMode);
            }
        } else {
            // 如果是 BOTH/PULL_FROM_END 模式去除末尾 只保留 TOP
            if (mPullToRefreshMode == PullToRefreshBase.Mode.BOTH
                    || mPullToRefreshMode == PullToRefreshBase.Mode.PULL_FROM_END) {
                // Only BOTH and PULL_FROM_END are narrowed; other modes stay unchanged when no
                // more data exists.
                mPullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
    }

    private void showEmptyView(boolean visiable) {
        if (mEmptyView != null) {
            if (visiable) {

                View targetView = mPullToRefreshView.getRefreshableView();
                // The AdapterView then shows mEmptyView by itself whenever its adapter is empty;
                // refreshable views of other types never get it.
                if (targetView != null && targetView instanceof AdapterView<?>) {
                    ((AdapterView<?>) targetView).setEmptyView(mEmptyView);
                }
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    private void setupEmptyView() {
        TextView emptyView = new TextView(mActivity);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, 20, 0, 0);
        emptyView.setText(R.string.empty_data);
        emptyView.setTextColor(mActivity.getResources().getColor(R.color.text_lite));
        setEmptyView(emptyView);
    }

    public void onLoadData() {
        // Before each request the original pull mode returns and the empty view is hidden, so the
        // state left by an earlier empty page does not linger.
        setPullMode(true);
        showEmptyView(false);
        if (mCallback != null) {
            // Nothing loads until setCallback has been called.
            mCallback.onLoadData(mPager);
        }
    }

    public void onSaveCache(List<T> list) {
        if (mCallback != null) {
            mCallback.onSaveData(list);
        }
    }

    public BaseListAdapter<T> getAdapter() {
        return mAdapter;
    }

    public void setCallback(Callback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mPager.resetPage();
        onLoadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPager.nextPage();
        onLoadData();
    }

    public void setPager(Pager pager){
        mPager = pager;
    }

    public Pager getPager(){
        return mPager;
    }

    public void setUseCache(boolean isUseCache){
        mUseCache = isUseCache;
    }

    public interface Callback<T> {
        public void onLoadData(Pager pager);

        /**
         * 加载缓存
         */
        public List<T> onLoadCache(Pager pager);

        /**
         * 保存缓存
         */
        public void onSaveData(List<T> list);
    }

    class LoadCacheTask extends AsyncTask<Void, Integer, List<T>> {
        @Override
        protected List<T> doInBackground(Void... params) {
            // Runs on a worker thread, so the Callback's onLoadCache must not touch views.
            return onLoadCache();
        }

        @Override
        protected void onPostExecute(List<T> list) {
            // Back on the main thread, this shows the cached list without cancelling the header
            // and then starts the network load, so with caching on every initData is followed by a
            // page-1 request.
            onRefreshUI(list, false);
            onPullDownToRefresh(null);
        }
    }

    class SaveCacheTask extends AsyncTask<List<T>, Integer, Void> {
        @Override
        protected Void doInBackground(List<T>... params) {
            if(params != null && params.length > 0){
                // onSaveData runs on a worker thread with the list that was given to onRefreshUI.
                onSaveCache(params[0]);
            }
            return null;
        }
    }
}
