/*
 * Shows a paged, pull-to-refresh grid of recommended exhibitors for one exhibition, whose ID comes
 * from the launch intent. ListController receives this activity as its callback: onLoadCache reads
 * the saved list for the exhibition from the DAO under a fixed tag, onLoadData requests a page and
 * hands the results to onRefreshUI, and onSaveData writes lists back under the same tag. Tapping a
 * cell opens that exhibitor's detail page, and the top-right view opens a filter screen whose
 * result reloads the list.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welbeno.aileguang.adapter.TexhibitorRecommendAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitorDao;
import com.welbeno.aileguang.model.Texhibitor;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

public class RecommendEnterpriseActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener, ListController.Callback<Texhibitor> {
    /**
     * Identifies the filter screen's reply in onActivityResult.
     */
    private static final int REQUEST_CODE_FILTER = 32;
    private int mExhibitionId;
    /**
     * The latest page request. It is kept so it can be cancelled when another page is requested or
     * the screen stops.
     */
    private ApiRequest<?> mRequest;
    private Api mApi;
    private MyTopBar mTopBar;
    private ListController<Texhibitor> mListController;
    private TexhibitorRecommendAdapter mAdapter;
    private TexhibitorDao mTexhibitorDao;
    /**
     * Industry chosen in the filter. It stays 0 until the filter returns a positive ID and is
     * passed back to the filter on each launch.
     */
    private int mIndustryId;
    private PullToRefreshGridView mPullToRefreshGridView;
    private GridView mGridView;

    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, RecommendEnterpriseActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_recommend_enterprise);
        mExhibitionId = getIntent().getIntExtra("extra_id", -1);
        // A missing or non-positive ID closes the screen before any API, DAO or view is set up.
        if (mExhibitionId <= 0) {
            Toast.makeText(getApplicationContext(), "无效的展位ID", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mApi = ApiFactory.getApi(this);
            mTexhibitorDao = DaoFactory.create(this, TexhibitorDao.class);
            initViews();
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending request and ends any refresh animation so the grid is not left in
        // the refreshing state.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshGridView.onRefreshComplete();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mPullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridView);
        mGridView = mPullToRefreshGridView.getRefreshableView();

        mAdapter = new TexhibitorRecommendAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);

        // Ties the grid and adapter together. Setting the callback routes cache, load and save
        // steps back into this activity.
        mListController = new ListController<Texhibitor>(this, mPullToRefreshGridView, mAdapter);
        mListController.setCallback(this);
    }

    private void initData() {
        // Also called after a positive filter result, to load the list again.
        mListController.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right_view:
                ExhibitionFilterActivity.launch(this, mExhibitionId, mIndustryId, REQUEST_CODE_FILTER);
                break;
            default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK && data != null) {
            int industryId = data.getIntExtra("extra_id", -1);
            // Only a positive industry ID triggers a reload. -1 means the extra was missing.
            if (industryId > 0) {
                mIndustryId = industryId;
                initData();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item, for any position the adapter cannot resolve, is skipped.
        Texhibitor item = (Texhibitor) mAdapter.getItem(position);
        if (item != null) {
            ExhibitorDetailActivity.launch(this, item.getExhibitorID(), item.getExhibitionID());
        }
    }

    @Override
    public List<Texhibitor> onLoadCache(Pager pager) {
        // The pager is not used: the cache keeps one list per exhibition under this tag.
        return mTexhibitorDao.findListByExhibitionIdAndTag(mExhibitionId, "key_recommend_enterprise");
    }

    @Override
    public void onLoadData(Pager pager) {
        Response.Listener<ApiResponse<Texhibitor>> listener = new Response.Listener<ApiResponse<Texhibitor>>() {
            @Override
            public void onResponse(ApiResponse<Texhibitor> res) {
              // The refresh animation ends on both the success path and the error path.
              mPullToRefreshGridView.onRefreshComplete();
                if (ApiRequest.handleResponse(RecommendEnterpriseActivity.this, res)) {
                    mListController.onRefreshUI(res.getList());
                }
            }
        };

        // Cancelling the previous request first keeps an older page's reply from reaching
        // onRefreshUI after a newer request is made.
        VolleyManager.cancelRequest(mRequest);
        // The shared error listener is wrapped so the refresh completes before the usual error
        // handling runs.
        final Response.ErrorListener errorListener = ApiRequest.getErrorListener(this);
        // Page size and number are sent as strings; for example, pageSize 20 and pageNumber 2
        // become "20" and "2".
        mRequest = mApi.getIsRecommendExhibitorByExhibitionIDWithPage(this, mExhibitionId + "", pager.pageSize + "",
                pager.pageNumber + "", listener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mPullToRefreshGridView.onRefreshComplete();
                        errorListener.onErrorResponse(error);
                    }
                });
    }

    @Override
    public void onSaveData(List<Texhibitor> data) {
        // A null list is skipped, but an empty list is still passed to the DAO.
        if (data != null) {
            mTexhibitorDao.insertOrUpdateByExhibitionIdAndTag(data, mExhibitionId, "key_recommend_enterprise");
        }
    }
}
