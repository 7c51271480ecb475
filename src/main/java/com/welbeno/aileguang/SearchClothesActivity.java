/*
 * Shows a search over one user's clothes as a grid of three photos per row, and opens a detail
 * screen when a photo is tapped. The launcher passes the owner id, a starting search term and a
 * list of clothes. onCreate reads these and the signed-in user before building views, and then
 * runs the first search. Each search (the first one or the top bar's right button) sends the owner
 * id, the viewer id, the trimmed text and the session key, and redraws the grid from the reply.
 * Tapping a cell maps its tag back to an index in the last result list.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchClothesActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {

    /**
     * Top bar whose centre view is used as the search EditText and whose right view starts a
     * search.
     */
    private MyTopBar mTopBar;
    private LinearLayout ll_goods;
    private String searchName;
    private List<Clothes> mClothesList = new ArrayList<Clothes>();
    /**
     * Id of the user whose clothes are searched; compared with viewUserid to tell whether the
     * viewer owns them.
     */
    private int userId;
    private static final String EXTRA_LIST = "extra_list";
    /**
     * Last non-empty search result; cell tags index into this list.
     */
    private List<ClothesDetail> mClothesDetailList = new ArrayList<ClothesDetail>();
    private Guser tphoneuser;
    /**
     * Id of the signed-in viewer; stays 0 when nobody is signed in.
     */
    private int viewUserid;
    private LinearLayout ll_empty;
    private ApiRequest<?> mRequest;
    private InputMethodManager imm;

    /**
     * The list is cast to Serializable to go into the bundle, so callers must pass a List
     * implementation that is Serializable, such as ArrayList.
     */
    public static void launch(Context mContext, int userId, String searchName, List<Clothes> mList) {
        Intent intent = new Intent(mContext, SearchClothesActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("extra_id", userId);
        intent.putExtra("extra_name", searchName);
        bundle.putSerializable(EXTRA_LIST, (Serializable) mList);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_clothespress);
        Bundle bundle = getIntent().getExtras();
        // A missing id reads as 0.
        userId = getIntent().getIntExtra("extra_id", 0);
        searchName = getIntent().getStringExtra("extra_name");
        // Copies the passed list so later changes by the caller don't reach this screen.
        mClothesList = new ArrayList<Clothes>((List<Clothes>) bundle.getSerializable(EXTRA_LIST));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Must run before initView, because initView picks the hint by comparing viewUserid with
        // userId.
        tphoneuser = UserManager.getInstance().getUser(this);
        if (tphoneuser != null) {
            viewUserid = tphoneuser.getUserID();
        } else {
            // The login screen is opened, but this activity keeps going; the search below does
            // nothing because no user is found.
            startActivity(new Intent(SearchClothesActivity.this, LoginActivity.class));
        }
        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a search still in flight so its reply doesn't update this screen after it leaves
        // the foreground.
        VolleyManager.cancelRequest(mRequest);
    }

    private void hideInput() {
        // Hiding the keyboard needs the token of the focused view, so nothing happens when no view
        // has focus.
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    private void initView() {
        mTopBar = new MyTopBar(this);
        mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                search();
            }
        });
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        // Chooses the "my" hint when the viewer owns the wardrobe and the "its" hint otherwise.
        if (viewUserid == userId) {
            ((EditText) mTopBar.getCenterView()).setHint(R.string.clothespress_search_my_hint);
        } else {
            ((EditText) mTopBar.getCenterView()).setHint(R.string.clothespress_search_its_hint);
        }
        ((EditText) mTopBar.getCenterView()).setText(searchName);
        ll_goods = (LinearLayout) findViewById(R.id.ll_goods);
    }

    private void search() {
        hideInput();
        // Leading and trailing spaces are trimmed, so a query of only spaces counts as empty.
        String searchKey = ((EditText) mTopBar.getCenterView()).getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            //空的搜索条件
            Toast.makeText(this, R.string.clothespress_search_warn, Toast.LENGTH_LONG).show();
            return;
        }
        else if(Utils.containsEmoji(searchKey))
        {
            Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
            return;
        }
        getClothesPhotoLikeName();
    }

    private void initData() {
        // The first search uses the prefilled term directly and skips the empty and emoji checks
        // that search() applies.
        getClothesPhotoLikeName();
    }

    private void getClothesPhotoLikeName() {
        tphoneuser = UserManager.getInstance().getUser(this);
        // Sends the request only when a user with a session key exists; otherwise nothing is shown
        // and no loading indicator starts.
        if (tphoneuser != null && tphoneuser.getSessionkey() != null) {
            startLoading();
            mRequest = ApiFactory.getApi(this).getClothesPhotoLikeName(this, userId + "",
                    viewUserid + "", ((EditText) mTopBar.getCenterView()).getText().toString().trim(), tphoneuser.getSessionkey(),
                    new Response.Listener<ApiResponse<ClothesDetail>>() {
                        @Override
                        public void onResponse(ApiResponse<ClothesDetail> res) {
                            stopLoading();
                            // Only a response accepted by handleResponse updates the screen.
                            if (ApiRequest.handleResponse(SearchClothesActivity.this, res)) {
                                List<ClothesDetail> list = res.getList();
                                if (list != null && list.size() > 0) {
                                    ll_empty.setVisibility(View.GONE);
                                    refreshUI(list);
                                } else {
                                    // An empty result clears the grid and shows the empty view,
                                    // while mClothesDetailList keeps the previous results.
                                    ll_empty.setVisibility(View.VISIBLE);
                                    ll_goods.removeAllViews();
                                }

                            }

                        }
                    }, ApiRequest.getErrorListener(SearchClothesActivity.this, mLoadingDialog));
        }
    }

    private void refreshUI(List<ClothesDetail> list) {
        if (list != null) {
            mClothesDetailList = list;
            ll_goods.removeAllViews();
            ll_goods.setVisibility(View.GONE);

            // Rounds up by adding a row. For example, 7 items give 7/3+1 = 3 rows (items 0-2, 3-5
            // and 6). 6 items also give 3 rows, and the third row has no items, so it stays GONE.
            int rowCounts = list.size() / 3 + 1;
            for (int i = 0; i < rowCounts; i++) {

                // The grid is hidden above and shown again once any row exists, so an empty list
                // leaves it hidden.
                ll_goods.setVisibility(View.VISIBLE);
                View view = getLayoutInflater().inflate(R.layout.item_search_clothespress, null);
                ll_goods.addView(view);
                // Each row starts hidden and becomes visible only when at least one of its three
                // cells gets an item.
                view.setVisibility(View.GONE);
                FrameLayout ll_item1_photo = (FrameLayout) view.findViewById(R.id.ll_item1_photo);
                FrameLayout ll_item2_photo = (FrameLayout) view.findViewById(R.id.ll_item2_photo);
                FrameLayout ll_item3_photo = (FrameLayout) view.findViewById(R.id.ll_item3_photo);
                DynamicHeightImageView photo_item1 = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
                DynamicHeightImageView photo_item2 = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
                DynamicHeightImageView photo_item3 = (DynamicHeightImageView) view.findViewById(R.id.item3_photo);
                // Unfilled cells are INVISIBLE rather than GONE, so they still take up space and a
                // short last row keeps its column widths.
                ll_item1_photo.setVisibility(View.INVISIBLE);
                ll_item2_photo.setVisibility(View.INVISIBLE);
                ll_item3_photo.setVisibility(View.INVISIBLE);
                if ((i * 3 + 0) < list.size()) {
                    view.setVisibility(View.VISIBLE);
                    ll_item1_photo.setVisibility(View.VISIBLE);
                    // A ratio of 1.0 makes each photo square.
                    photo_item1.setHeightRatio(1.0);
                    ImageLoaderManager.displayImage(this, photo_item1,
                            Utils.getClothesImgUrlSmall(list.get(i * 3 + 0).getClothesPhotoName()), R.drawable.default_sbgg_sp,
                            300, 300);
                    // The tag holds the item's index in the full list (row*3 + column), which
                    // onClick reads back.
                    ll_item1_photo.setTag(i * 3 + 0);
                    ll_item1_photo.setOnClickListener(this);
                }

                if ((i * 3 + 1) < list.size()) {
                    view.setVisibility(View.VISIBLE);
                    ll_item2_photo.setVisibility(View.VISIBLE);
                    photo_item2.setHeightRatio(1.0);
                    ImageLoaderManager.displayImage(this, photo_item2,
                            Utils.getClothesImgUrlSmall(list.get(i * 3 + 1).getClothesPhotoName()), R.drawable.default_sbgg_sp,
                            300, 300);
                    ll_item2_photo.setTag(i * 3 + 1);
                    ll_item2_photo.setOnClickListener(this);
                }

                if (i * 3 + 2 < list.size()) {
                    view.setVisibility(View.VISIBLE);
                    ll_item3_photo.setVisibility(View.VISIBLE);
                    photo_item3.setHeightRatio(1.0);
                    ImageLoaderManager.displayImage(this, photo_item3,
                            Utils.getClothesImgUrlSmall(list.get(i * 3 + 2).getClothesPhotoName()), R.drawable.default_sbgg_sp,
                            300, 300);
                    ll_item3_photo.setTag(i * 3 + 2);
                    ll_item3_photo.setOnClickListener(this);
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item1_photo:
            case R.id.ll_item2_photo:
            case R.id.ll_item3_photo:
                if (mClothesDetailList != null) {
                    // The owner's screen gets the clothes list passed at launch; anyone else's
                    // gets an empty list.
                    if (viewUserid == userId) {
                        WardrobeDressshow.Show(SearchClothesActivity.this,
                               mClothesDetailList.get((Integer)v.getTag()), mClothesList, userId);
                    } else {
                        //不是自己的衣物
                        WardrobeDressshow.Show(SearchClothesActivity.this,
                                mClothesDetailList.get((Integer)v.getTag()), new ArrayList<Clothes>(), userId);
                    }
                }
                break;
        }
    }
}
