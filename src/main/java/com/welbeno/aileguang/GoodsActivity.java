/*
 * Shows a product's details, fetched by id: name, maker, contact, a clickable phone number, an
 * HTML introduction and a swipeable photo gallery with a page indicator. launch passes the id and
 * an optional name. onCreate closes the screen at once when the id is missing or not positive, and
 * otherwise binds the views and calls initData. initData shows the passed name right away and
 * requests the full record, whose first object is stored in mBean and drawn by onRefreshUI.
 * Tapping a photo opens ImagesActivity at that photo.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welbeno.aileguang.adapter.ImagesPagerAdapter;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsActivity extends BaseFragmentActivity implements
        TopBar.BackAware, View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String EXTRA_NAME = "extra_name";

    private MyTopBar mTopBar;

    private TextView mFactory;
    private TextView mContact;
    private TextView mContactPhone;
    private TextView mInfo;
    private TextView mTitle;

    private TextView mItem1Title;

    private SimpleIndicator mImagesIndicator;
    private ImageViewPager mImagesViewPager;
    private LinearLayout mImagesIndicatorWrapper;
    private FrameLayout mImagesViewPagerWrapper;
    
    private Api mApi;
    private int mGoodsId;
    private String mGoodsName;
    private Tgoods mBean;
    private ImagesPagerAdapter mImagesPagerAdapter;
    /**
     * The detail request in flight. onStop cancels it, and onRestart checks it together with a
     * null mBean to find a load that started but never finished.
     */
    private Request<?> mRequest;
    
    /**
     * Absolute photo URLs shown in the gallery. It stays null until details with photos arrive,
     * and image taps do nothing while it is null.
     */
    private ArrayList<String> mPhotos;

    public static void launch(Context context, int id, String name) {
        Intent intent = new Intent(context, GoodsActivity.class);
        // The id uses the literal key "extra_id", which onCreate reads back with the same literal;
        // only the name key has a constant.
        intent.putExtra("extra_id", id);
        intent.putExtra(EXTRA_NAME, name);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        // A missing id reads as -1, so it fails the check below along with any value up to 0, e.g.
        // 0 shows the toast and finishes. The views are then never bound.
        mGoodsId = getIntent().getIntExtra("extra_id", -1);
        mGoodsName = getIntent().getStringExtra(EXTRA_NAME);
        if (mGoodsId <= 0) {
            Toast.makeText(getApplicationContext(), "商品不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mApi = ApiFactory.getApi(this);
            initViews();
            initData();
        }
        
    }

    @Override
    protected void onStop() {
        super.onStop();
        VolleyManager.cancelRequest(mRequest);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Details not yet shown, e.g. because onStop cancelled their request, are asked for again.
        if (mRequest != null && mBean == null) {
            initData();
        }
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mContact = (TextView) findViewById(R.id.contact);
        mContactPhone = (TextView) findViewById(R.id.contactPhoto);
        mFactory = (TextView) findViewById(R.id.factory);
        mItem1Title = (TextView) findViewById(R.id.item1_title);
        mImagesIndicator = (SimpleIndicator) findViewById(R.id.imagesIndicator);
        mImagesIndicatorWrapper = (LinearLayout) findViewById(R.id.imagesIndicatorWrapper);
        mImagesViewPager = (ImageViewPager) findViewById(R.id.imagesViewPager);
        mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
        mImagesViewPager.setOnItemClickListener(this);
        
        mImagesViewPagerWrapper = (FrameLayout) findViewById(R.id.imagesViewPagerWrapper);
        mInfo = (TextView) findViewById(R.id.info);
        mTitle = (TextView) findViewById(R.id.title);
    }

    private void initData() {
        // The name from the launching screen fills the title while loading, and onRefreshUI later
        // replaces it with the server's name.
        if (mGoodsName != null) {
            mTitle.setText(mGoodsName);
        }
        startLoading();
        Response.Listener<ApiResponse<Tgoods>> listener = new Response.Listener<ApiResponse<Tgoods>>() {
            @Override
            public void onResponse(ApiResponse<Tgoods> res) {
                stopLoading();
                if (ApiRequest.handleResponse(GoodsActivity.this, res)) {
                    mBean = res.getFirstObject();
                    // Only the first object of the response is used. A successful response without
                    // one leaves the screen showing just the passed name.
                    if (mBean != null) {
                        onRefreshUI();
                    }
                }
            }
        };
        // Any earlier request is cancelled before a new one is stored, so a repeat call from
        // onRestart never leaves two loads running.
        VolleyManager.cancelRequest(mRequest);
        mRequest = mApi.getGoodsByGoodsID(this, "" + mGoodsId, listener, 
                ApiRequest.getErrorListener(this, mLoadingDialog));
    }
    

    private void onRefreshUI() {
        if (mBean != null) {
            String goodsName = mBean.getGoodsName();
            mTitle.setText(goodsName);
            mItem1Title.setVisibility(View.VISIBLE);
            // The secondary title is cut with TextUtil.truncate2 at 14 with a ".." suffix, while
            // the top title keeps the full name.
            mItem1Title.setText(TextUtil.truncate2(goodsName, 14, ".."));
            Utils.setTextIfNotEmpty(mFactory, "生产商", mBean.getExhibitorName());
            Utils.setTextIfNotEmpty(mContact, "联系人", mBean.getContact());
            
            final String phoneNumber = mBean.getContactCellPhone();
            // The phone view becomes an underlined dial link only for a non-empty number.
            // Otherwise it keeps its layout text and gets no click listener.
            if (!TextUtils.isEmpty(phoneNumber)) {
                Utils.underlineText(mContactPhone);
                mContactPhone.setText(phoneNumber);
                mContactPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.makePhoneCall(GoodsActivity.this, phoneNumber);
                    }
                });
            }
            
            if (!TextUtils.isEmpty(mBean.getIntroduction())) {
                // The introduction is stored as HTML and rendered with Html.fromHtml. An empty one
                // shows the empty string resource instead.
                mInfo.setText(Html.fromHtml(mBean.getIntroduction()));
            } else {
                mInfo.setText(R.string.empty);
            }

            // Each converted entry is rewritten in place into a full URL using the exhibitor id,
            // then the list is copied into mPhotos.
            List<String> photos = Utils.convertStringToStringList(mBean.getGoodsPhotoURL());
            if (photos != null && photos.size() > 0) {
                int l = photos.size();
                for(int i = 0; i < l; i++){
                    photos.set(i, Utils.getEbGoodsUrl(photos.get(i), mBean.getExhibitorID()));
                }
                mPhotos = new ArrayList<String>(photos);
                mImagesPagerAdapter = new ImagesPagerAdapter(this, getSupportFragmentManager(), mPhotos);
                mImagesViewPager.setAdapter(mImagesPagerAdapter);
                // The indicator is sized to the adapter's page count, so the page indexes from
                // onPageSelected map one to one onto its entries.
                mImagesIndicator.initView(mImagesPagerAdapter.getCount());
            }
            
        }
    }

    /**
     * Only page selection is acted on, moving the indicator to the new page index; scroll
     * callbacks are ignored.
     */
    private ViewPager.OnPageChangeListener mImageViewPagerChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mImagesIndicator.onChange(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tapped position is passed as the starting index into the same mPhotos list that the
        // gallery pages show.
        if (mPhotos != null) {
            ImagesActivity.launch(this, mPhotos, position);
        }
    }
}
