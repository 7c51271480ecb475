/*
 * Search screen that joins a list of past keywords, stored through GkeywordsHisDao, with
 * hot-search tags fetched from the server. Tapping a tag or a history row copies its text into the
 * top bar's center view and calls search. search stores the keyword with the current time and
 * opens SearchResultActivity; the search button uses whatever text is already typed. The history
 * list is driven by a ListController whose callbacks here only read the local table in
 * onLoadCache, newest AddTime first, while onLoadData and onSaveData are empty. Long-pressing a
 * row, or using either clear-all control, asks for confirmation through DialogKit before deleting
 * from the database and the adapter.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.KeywordsHisAdapter;
import com.welbeno.aileguang.adapter.TagsGlabelAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GkeywordsHisDao;
import com.welbeno.aileguang.model.GkeywordsHis;
import com.welbeno.aileguang.model.Glabel;
import com.welbeno.aileguang.model.Gsearchkeywords;
import com.welbeno.aileguang.ui.FloatingLayout;
import com.welbeno.aileguang.ui.MyTopBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.Pager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements
        TopBar.BackAware,
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        ListController.Callback<GkeywordsHis> {
    private MyTopBar mTopBar;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    private KeywordsHisAdapter mAdapter;
    /**
     * Loads history rows through this activity's callbacks and is reloaded on every resume.
     */
    private ListController<GkeywordsHis> mListController;
    private GkeywordsHisDao mGkeywordsHisDao;
    private Button mDeleteAll;
    private ImageView mSearch;
    /**
     * Holds the most recent confirmation dialog.
     */
    private Dialog mDialog;
    private FloatingLayout mTagView;
    private TagsGlabelAdapter mTagAdapter;
    /**
     * Container around the tag view: shown after a successful hot-word response, hidden otherwise.
     */
    private View mTagWrapper;
    /**
     * Hot-word request, cancelled in onPause and before a new one is sent.
     */
    private ApiRequest<?> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mGkeywordsHisDao = DaoFactory.create(this, GkeywordsHisDao.class);

        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending hot-word request. Tags are requested only from onCreate, so onResume
        // does not ask for them again.
        VolleyManager.cancelRequest(mRequest);
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means keywords saved by search appear when the user returns
        // from the results screen.
        mListController.initData(false);
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top bar's right view and the deleteAll button open the same clear-all
                // confirmation.
                deleteAll();
            }
        });
        // Clears the center view; the click handlers cast this same view to EditText, so it has to
        // be one.
        TextView et = (TextView) mTopBar.getCenterView();
        et.setText("");

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Pull gestures are turned off, and the list changes through the controller's reloads and
        // the delete handlers.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new KeywordsHisAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);

        mListController = new ListController<GkeywordsHis>(this, mPullToRefreshListView, mAdapter);
        mListController.setCallback(this);

        mDeleteAll = (Button) findViewById(R.id.deleteAll);
        mDeleteAll.setOnClickListener(this);
        mSearch = (ImageView) findViewById(R.id.search);
        mSearch.setOnClickListener(this);

        mTagWrapper = findViewById(R.id.tagWrapper);
        mTagView = (FloatingLayout) findViewById(R.id.tagView);
        mTagAdapter = new TagsGlabelAdapter(this, R.layout.item_tag_search);
        mTagView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Glabel glabel = mTagAdapter.getItem(position);
                if (glabel != null) {
                    EditText et = (EditText) mTopBar.getCenterView();
                    et.setText(glabel.getLabelName());
                    Utils.editTextCursor(et);
                    search();
                }
            }
        });
    }

    private void initData() {
        initServerKeys();
    }

    private void initServerKeys() {
        VolleyManager.cancelRequest(mRequest);
        mRequest = ApiFactory.getApi(this).getSearchKey(this, 4, "", new Response.Listener<ApiResponse<Gsearchkeywords>>() {
            @Override
            public void onResponse(ApiResponse<Gsearchkeywords> res) {
                if (ApiRequest.handleResponse(SearchActivity.this, res, false)) {
                    List<Gsearchkeywords> list = res.getList();
                    List<Glabel> tags = new ArrayList<>();
                    // Each keyword becomes a Glabel with its name and id, so the tag adapter can
                    // show it.
                    for (Gsearchkeywords gsk : list) {
                        Glabel glabel = new Glabel();
                        glabel.setLabelName(gsk.getName());
                        glabel.setLabelID(gsk.getId());
                        tags.add(glabel);
                    }
                    mTagAdapter.refresh(tags);
                    // Padding and adapter are set only after the data arrives, so the tag view
                    // stays empty until then.
                    mTagView.setItemPadding(8);
                    mTagView.setAdapter(mTagAdapter);
                    mTagWrapper.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏服务器热词
                    mTagWrapper.setVisibility(View.GONE);
                }
            }
        }, ApiRequest.getErrorListener(this, mTagWrapper));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteAll:
                deleteAll();
                break;
            case R.id.search:
                search();
                break;
        }
    }

    public void search() {
        TextView et = (TextView) mTopBar.getCenterView();
        // After trimming, input of only spaces becomes "" and ends in the empty-field toast.
        String key = et.getText().toString().trim();
        if (key != null && !key.equals("")) {
            GkeywordsHis tmp = new GkeywordsHis();
            tmp.setKey(key);
            // The fixed-width, year-first pattern keeps the AddTime desc order in onLoadCache
            // chronological.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String currentTime = df.format(new Date());
            tmp.setAddTime(currentTime);
            // The row is saved before results open, so it is in the table when onResume reloads
            // the list.
            mGkeywordsHisDao.insertOrUpdate(tmp);

            SearchResultActivity.launch(this, key);
        } else {
            Toast.makeText(SearchActivity.this, "搜索框不能为空！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list header takes position 0, so position 1 maps to adapter item 0.
        GkeywordsHis his = mAdapter.getItem(position - 1); // 去除头部
        if (his != null) {
            EditText et = (EditText) mTopBar.getCenterView();
            et.setText(his.getKey());
            Utils.editTextCursor(et);
            search();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Same header offset as onItemClick; returning true only when a row was found consumes the
        // long press.
        GkeywordsHis his = mAdapter.getItem(position - 1);
        boolean deleteAble = false;
        if (his != null) {
            deleteAble = true;
            // The adapter index, already shifted by one, is the one the confirmed delete removes.
            deleteGkeywordsHis(his, position - 1);
        }

        return deleteAble;
    }

    private void deleteGkeywordsHis(final GkeywordsHis gkeywordsHis, final int position) {
        mDialog = DialogKit.showDeleteMyView(this, new DialogInterface.OnClickListener() { // 删除
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (gkeywordsHis != null) {
                            // The row is removed by its database id and then from the adapter at
                            // the stored index, so the list updates without a reload.
                            mGkeywordsHisDao.delete(gkeywordsHis.get_id());
                            mAdapter.remove(position);
                        }
                    }
                });
    }

    private void deleteAll() {
        mDialog = DialogKit.showDeleteMySearchAll(this, new DialogInterface.OnClickListener() { // 清空
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mGkeywordsHisDao.deleteAll();
                        mAdapter.refresh(null);
                    }
                });
    }

    @Override
    public List<GkeywordsHis> onLoadCache(Pager pager) {
        // Loads all rows with no filter, newest AddTime first; the pager is unused, so the whole
        // history loads at once.
        List<GkeywordsHis> list = mGkeywordsHisDao.findListByFields(null, null, null, "AddTime desc");
        return list;
    }

    /**
     * History comes only from the local table, so nothing is fetched here.
     */
    @Override
    public void onLoadData(Pager pager) {
    }

    /**
     * search writes history rows itself, so nothing is stored here.
     */
    @Override
    public void onSaveData(List<GkeywordsHis> data) {
    }
}
