/*
 * Shows a pull-to-refresh grid of recommended goods for one exhibition, which can be narrowed to
 * one industry picked on a filter screen. The exhibition id must arrive as a positive "extra_id"
 * int extra; otherwise the activity finishes before any view or DAO is set up. Paging goes through
 * a ListController, and this activity supplies its callbacks: onLoadCache reads rows stored under
 * the exhibition id and a fixed tag, onLoadData requests one page from the API, and onSaveData
 * writes a list back under the same key. The one outstanding request is kept in mRequest so that a
 * new page load or onStop can cancel it.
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
import com.welbeno.aileguang.adapter.GoodsAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TgoodsDao;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.util.List;

/**
 * 展会推荐商品
 */
public class RecommendGoodsActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener, ListController.Callback<Tgoods> {
    /**
     * onActivityResult acts only on a result that carries this request code.
     */
    private static final int REQUEST_CODE_FILTER = 0x20;
    private Api mApi;
    /**
     * Set once from the launching intent; onCreate rejects values of zero or below.
     */
    private int mExhibitionId;
    /**
     * Zero, the default, means no industry filter, and getIndustryId then sends an empty string.
     */
    private int mIndustryId;
    private MyTopBar mTopBar;
    private PullToRefreshGridView mPullToRefreshGridView;
    private GridView mGridView;
    private GoodsAdapter mAdapter;
    private ListController<Tgoods> mListController;
    private TgoodsDao mTgoodsDao;
    /**
     * Latest page request, kept so it can be cancelled before a new one is sent and when the
     * activity stops.
     */
    private ApiRequest<?> mRequest;

    /**
     * The id travels as the "extra_id" int extra that onCreate reads back.
     */
    public static void launch(Context context, int exhibitionId) {
        Intent intent = new Intent(context, RecommendGoodsActivity.class);
        intent.putExtra("extra_id", exhibitionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_recommend_goods);

        // -1 is the fallback when the extra is missing, so a missing id and a non-positive id both
        // take the finish path below.
        mExhibitionId = getIntent().getIntExtra("extra_id", -1);
        if (mExhibitionId <= 0) {
            Toast.makeText(getApplicationContext(), "无效的展位ID", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mApi = ApiFactory.getApi(this);
            mTgoodsDao = DaoFactory.create(this, TgoodsDao.class);

            initViews();
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Volley does not deliver a response for a cancelled request, so the listener that
        // normally ends the refresh will not run, and the indicator is ended here directly.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshGridView.onRefreshComplete();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mPullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridView);
        // The adapter and the item listener go on the inner GridView, while the controller gets
        // the pull-to-refresh wrapper.
        mGridView = mPullToRefreshGridView.getRefreshableView();
        mAdapter = new GoodsAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);

        mListController = new ListController<Tgoods>(this, mPullToRefreshGridView, mAdapter);
        mListController.setCallback(this);
    }

    private void initData() {
        mListController.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right_view:
                // The current industry is passed along, and the chosen one comes back through
                // onActivityResult with REQUEST_CODE_FILTER.
                ExhibitionFilterActivity.launch(this, mExhibitionId, mIndustryId, REQUEST_CODE_FILTER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FILTER && resultCode == RESULT_OK && data != null) {
            // Only a positive industry id replaces the filter and reloads; a cancelled filter or
            // an id of zero or below leaves the list as it is.
            int industryId = data.getIntExtra("extra_id", -1);
            if (industryId > 0) {
                mIndustryId = industryId;
                initData();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tgoods goods = mAdapter.getItem(position);
        if (goods != null) {
            GoodsActivity.launch(this, goods.getGoodsID(), goods.getGoodsName());
        }
    }

    @Override
    public List<Tgoods> onLoadCache(Pager pager) {
        // The industry filter plays no part in the cache key, only the exhibition id and the fixed
        // tag.
        return mTgoodsDao.findListByExhibitionIdAndTag(mExhibitionId, "key_recommend_goods");
    }

    @Override
    public void onLoadData(Pager pager) {
        Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
            @Override
            public void onResponse(ApiResponse<Tgoods> res) {
                // The refresh indicator ends on every response, including ones that handleResponse
                // rejects.
                mPullToRefreshGridView.onRefreshComplete();
                if (ApiRequest.handleResponse(RecommendGoodsActivity.this, res)) {
                    mListController.onRefreshUI(res.getList());
                }
            }
        };

        // Cancelling the previous page load keeps a late response from refreshing the grid after a
        // newer request has been sent.
        VolleyManager.cancelRequest(mRequest);
        // Every numeric argument is sent as a string; for example exhibition 12, page size 20 and
        // page 1 become "12", "20" and "1".
        mRequest = mApi.getIsRecommendGoodsByIndustryIDandExhibitionIDWithPage(this, getIndustryId(), mExhibitionId + "", pager.pageSize + "", pager.pageNumber + "", listener, ApiRequest.getErrorListener(this));
    }

    private String getIndustryId() {
        // Maps the unset filter to an empty string; 0 gives "" while 7 gives "7".
        return mIndustryId <= 0 ? "" : mIndustryId + "";
    }

    @Override
    public void onSaveData(List<Tgoods> data) {
        // Nothing is written for a null list.
        if (data != null) {
            mTgoodsDao.insertOrUpdateByExhibitionIdAndTag(data, mExhibitionId, "key_recommend_goods");
        }
    }
}
