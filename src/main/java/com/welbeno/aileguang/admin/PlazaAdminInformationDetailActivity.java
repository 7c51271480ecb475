/*
 * Shows one information post for its owner, reading a cached copy first and then fetching a fresh
 * one from the server. LoadCacheTask reads the local row off the main thread; its onPostExecute
 * shows the row if there is one and then always calls getInformation. A successful response goes
 * through refreshUI and is written back to the cache by SaveCacheTask, so the next visit can draw
 * at once. In edit mode a top-bar button opens a dialog to edit the post (this screen closes when
 * that returns RESULT_OK) or to delete it after confirmation. Photos come from a comma-separated
 * field, are laid out three to a row, and open an image viewer at the tapped index.
 */
package com.welbeno.aileguang.admin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.AutoImagesActivity;
import com.welbeno.aileguang.BaseFragmentActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GinformationDetailDao;
import com.welbeno.aileguang.model.GinformationDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;

public class PlazaAdminInformationDetailActivity extends BaseFragmentActivity implements TopBar.BackAware,
        View.OnClickListener, Utils.NetErrorPage {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_EDIT = "extra_edit";
    /**
     * Comes from the "informationID" extra (0 when absent). It is the cache key and the API
     * parameter, and refreshUI stamps it onto every bean it shows.
     */
    private int mInformationID;
    /**
     * Only when true does the top bar show the right-hand button that opens the edit/delete
     * dialog.
     */
    private boolean _edit;
    private ImageView image_head;
    private TextView text_name;
    private ImageView img_net_store;
    private LinearLayout address_layout;
    private ImageView img_address;
    private TextView address;
    private TextView content_text;
    private LinearLayout ll_photo;
    private DynamicHeightImageView item1_photo;
    private DynamicHeightImageView item2_photo;
    private DynamicHeightImageView item3_photo;
    private TextView add_time;
    /**
     * Set by refreshUI and null until the first successful draw; the click handlers and the dialog
     * check for null before using it.
     */
    private GinformationDetail mGinformationDetail;
    private MyTopBar mTopBar;
    /**
     * Full photo URLs in display order; the Integer tag on each photo cell is an index into this
     * list.
     */
    private ArrayList<String> mPhotos;
    /**
     * Divider shown only when the content text is hidden.
     */
    private View while_line;
    public static final int ACTIVITY_RESULT_OK = 1;
    private GinformationDetailDao mGinformationDetailDao;
    private LoadCacheTask mLoadCacheTask;

    @Override
    protected void onCreate(Bundle saveStateBundle) {
        super.onCreate(saveStateBundle);
        setContentView(R.layout.activity_information_detail);
        mInformationID = getIntent().getIntExtra("informationID", 0);
        _edit = getIntent().getBooleanExtra(EXTRA_EDIT, false);
        mGinformationDetailDao = DaoFactory.create(this, GinformationDetailDao.class);
        // initViews must come before initData, because the cache task's onPostExecute calls
        // refreshUI, which writes to the view fields bound here.
        initViews();
        initData();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.getCenterView().setVisibility(View.GONE);

        // The top bar's right view is cast to ImageButton here, so this path relies on MyTopBar
        // supplying one.
        if (_edit) {
            ImageButton moreImageButton = (ImageButton) mTopBar.getRightView();
            moreImageButton.setImageResource(R.drawable.more);
            moreImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUpDialogView(PlazaAdminInformationDetailActivity.this);
                }
            });
            moreImageButton.setVisibility(View.VISIBLE);
        }
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
        image_head = (ImageView) findViewById(R.id.image_head);
        text_name = (TextView) findViewById(R.id.text_name);
        img_net_store = (ImageView) findViewById(R.id.img_net_store);

        address_layout = (LinearLayout) findViewById(R.id.address_layout);
        img_address = (ImageView) findViewById(R.id.img_address);
        address = (TextView) findViewById(R.id.address);

        content_text = (TextView) findViewById(R.id.content_text);
        item1_photo = (DynamicHeightImageView) findViewById(R.id.item1_photo);
        item2_photo = (DynamicHeightImageView) findViewById(R.id.item2_photo);
        item3_photo = (DynamicHeightImageView) findViewById(R.id.item3_photo);
        add_time = (TextView) findViewById(R.id.add_time);
        while_line = findViewById(R.id.while_line);
    }

    private void initData() {
        // Starts the load chain: cache read in the background, then on the main thread a draw or a
        // spinner, then the network request.
        mLoadCacheTask = new LoadCacheTask();
        mLoadCacheTask.execute(mInformationID);
    }

    /**
     * This method is used to get information detail.
     */
    private void getInformation() {
        // Paired with stopLoading in the listener. When the cache was empty, LoadCacheTask has
        // already called startLoading once before this.
        startLoading();
        Response.Listener<ApiResponse<GinformationDetail>> listener = new Response.Listener<ApiResponse<GinformationDetail>>() {

            @Override
            public void onResponse(ApiResponse<GinformationDetail> res) {
                stopLoading();
                // The body is used only when handleResponse returns true.
                if (ApiRequest.handleResponse(
                        PlazaAdminInformationDetailActivity.this, res)) {
                    GinformationDetail obj = res.getFirstObject();

                    if (obj != null) {
                        refreshUI(obj);

                        // Caching happens after the UI is drawn, so the disk write does not delay
                        // what the user sees.
                        new SaveCacheTask().execute(obj);
                    } else {
                        // A success response with no object shows the error view instead of
                        // leaving the screen blank.
                        Utils.displayErrorView(
                                PlazaAdminInformationDetailActivity.this,
                                R.string.error_title_information);
                    }
                }
            }

        };

        // With no logged-in user the same request is sent with an empty session key.
        Guser tUser = UserManager.getInstance().getUser(
                PlazaAdminInformationDetailActivity.this);
        if (tUser != null) {
            ApiFactory.getApi(PlazaAdminInformationDetailActivity.this)
                    .getMyInformationDetail(
                            PlazaAdminInformationDetailActivity.this,
                            Integer.toString(mInformationID),
                            tUser.getSessionkey(), listener,
                            ApiRequest.getNetErrorListener(this, mLoadingDialog));
        } else {
            ApiFactory.getApi(PlazaAdminInformationDetailActivity.this)
                    .getMyInformationDetail(
                            PlazaAdminInformationDetailActivity.this,
                            Integer.toString(mInformationID), "", listener,
                            ApiRequest.getNetErrorListener(this, mLoadingDialog));
        }
    }

    /**
     * This method is used to refresh UI.
     *
     * @param bean GinformationDetail info
     */
    protected void refreshUI(GinformationDetail bean) {
        if (bean != null) {
            // Stamping the intent's ID keeps the cache key, the SaveCacheTask delete and the edit
            // launch all on the same ID.
            bean.setInformationID(mInformationID);
            mGinformationDetail = bean;

            // The logo loads at 180x180, with default_head as the placeholder.
            String logoUrl = Utils.getPhoneSecondEntiryUrl(bean.getLogo());
            ImageLoaderManager.displayImage(this, image_head, logoUrl,
                    R.drawable.default_head, 180, 180);
            image_head.setOnClickListener(this);
            text_name.setText(bean.getSecondEntityName());
            text_name.setOnClickListener(this);

            // -1 means this URL type has no web-shop icon, so the icon is hidden.
            int resId = Utils.getWebShopLogByWebURLType(bean
                    .getWebUrlType());
            if (resId != -1) {
                img_net_store.setImageResource(resId);
                img_net_store.setVisibility(View.VISIBLE);
            } else {
                img_net_store.setVisibility(View.GONE);
            }

            // If area plus address trims to nothing, the web URL is shown instead. No map click is
            // attached in that case, so the map link only works for real addresses.
            if ((bean.getAreaName() + bean.getAddress()).trim().equals("")) {
                img_address.setVisibility(View.GONE);
                address.setText(bean.getWebUrl());
            } else {
                img_address.setVisibility(View.VISIBLE);
                address.setText(bean.getAreaName() + bean.getAddress());
                address_layout.setOnClickListener(this);
            }

            if (bean.getContent() == null || bean.getContent().equals("")) {
                content_text.setVisibility(View.GONE);
            } else {
                content_text.setVisibility(View.VISIBLE);
                content_text.setText(bean.getContent());
            }
            mPhotos = new ArrayList<String>();
            // One URL is built per comma-separated entry. Each is made from the whole photo string
            // plus index i, for example "a.jpg,b.jpg" gives indices 0 and 1.
            String urlList = bean.getPhotoURL() == null ? null : bean.getPhotoURL().trim();
            if (urlList != null && !urlList.equals("")) {
                String[] mUrl = urlList.split(",");
                for (int i = 0; i < mUrl.length; i++) {
                    mPhotos.add(Utils.getPhoneInformationPlazaEntiryUrl(bean.getPhotoURL(), i));
                }
            }

            // Clearing first stops rows from piling up, because refreshUI can run twice: once from
            // the cache and once from the network.
            ll_photo.removeAllViews();

            ll_photo.setVisibility(View.GONE);

            // Integer division plus one always yields one extra row slot. For example, 0 photos
            // gives 1 row, 3 gives 2 and 4 gives 2. A row stays GONE unless at least one of its
            // cells gets a photo, so with 3 photos the second row (indices 3 to 5) is never shown.
            int rowCounts = mPhotos.size() / 3 + 1;
            for (int i = 0; i < rowCounts; i++) {
                // The divider depends only on the content text, so every pass of the loop sets the
                // same value.
                if (content_text.getVisibility() == View.GONE) {
                    while_line.setVisibility(View.VISIBLE);

                } else {
                    while_line.setVisibility(View.GONE);
                }
                ll_photo.setVisibility(View.VISIBLE);
                View view = this.getLayoutInflater().inflate(
                        R.layout.item_hd_detail_photo, null);

                ll_photo.addView(view);
                // 隐藏及控制显示行数
                view.setVisibility(View.GONE);

                FrameLayout ll_item1_photo = (FrameLayout) view
                        .findViewById(R.id.ll_item1_photo);
                FrameLayout ll_item2_photo = (FrameLayout) view
                        .findViewById(R.id.ll_item2_photo);
                FrameLayout ll_item3_photo = (FrameLayout) view
                        .findViewById(R.id.ll_item3_photo);
                DynamicHeightImageView photo_item1 = (DynamicHeightImageView) view
                        .findViewById(R.id.item1_photo);
                DynamicHeightImageView photo_item2 = (DynamicHeightImageView) view
                        .findViewById(R.id.item2_photo);
                DynamicHeightImageView photo_item3 = (DynamicHeightImageView) view
                        .findViewById(R.id.item3_photo);
                // INVISIBLE rather than GONE keeps each empty cell's space, so a partial row such
                // as 4 photos (one cell in row two) stays aligned to thirds.
                ll_item1_photo.setVisibility(View.INVISIBLE);
                ll_item2_photo.setVisibility(View.INVISIBLE);
                ll_item3_photo.setVisibility(View.INVISIBLE);
                if (i * 3 + 0 < mPhotos.size()) {
                    view.setVisibility(View.VISIBLE);
                    ll_item1_photo.setVisibility(View.VISIBLE);
                    photo_item1.setHeightRatio(1.0);
                    ImageLoaderManager.displayImage(this, photo_item1,
                            mPhotos.get(i * 3 + 0), R.drawable.default_sbgg_sp,
                            300, 300);
                    // The tag stores the absolute photo index, which onClick passes to the image
                    // viewer. For example, the second cell of row 1 gets 1*3+1 = 4.
                    ll_item1_photo.setTag(i * 3 + 0);
                    ll_item1_photo.setOnClickListener(this);
                }
                if (i * 3 + 1 < mPhotos.size()) {
                    view.setVisibility(View.VISIBLE);
                    ll_item2_photo.setVisibility(View.VISIBLE);
                    photo_item2.setHeightRatio(1.0);
                    ImageLoaderManager.displayImage(this, photo_item2,
                            mPhotos.get(i * 3 + 1), R.drawable.default_sbgg_sp,
                            300, 300);
                    ll_item2_photo.setTag(i * 3 + 1);
                    ll_item2_photo.setOnClickListener(this);
                }
                if (i * 3 + 2 < mPhotos.size()) {
                    view.setVisibility(View.VISIBLE);
                    ll_item3_photo.setVisibility(View.VISIBLE);
                    photo_item3.setHeightRatio(1.0);
                    ImageLoaderManager.displayImage(this, photo_item3,
                            mPhotos.get(i * 3 + 2), R.drawable.default_sbgg_sp,
                            300, 300);
                    ll_item3_photo.setTag(i * 3 + 2);
                    ll_item3_photo.setOnClickListener(this);
                }
            }
            // The server's add time is shown after formatting by Utils.formatServerDate.
            String dateString = Utils.formatServerDate(bean.getAddTime());
            add_time.setText(dateString);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_name:
            case R.id.image_head:
                if (mGinformationDetail != null) {
                    SecondEntityDetailActivity.launch(this,
                            mGinformationDetail.getSecondEntityID(), mGinformationDetail.getSecondEntityName(), 0);
                }
                break;
            // This case acts only when the view's tag is a GinformationDetail; instanceof is false
            // for a null tag.
            case R.id.rl_store:
                if (v.getTag() instanceof GinformationDetail) {
                    GinformationDetail bean = (GinformationDetail) v.getTag();
                    if (bean != null) {
                        SecondEntityDetailActivity.launch(this, bean.getSecondEntityID(), bean.getSecondEntityName(), 0);
                    }
                }
                break;
            case R.id.address_layout:
                // Uses the address as it is displayed, so it matches the text the user tapped.
                Utils.startMapByBrowser(this, address.getText().toString().trim());
                break;
            case R.id.ll_item1_photo:
            case R.id.ll_item2_photo:
            case R.id.ll_item3_photo:
                if (mPhotos != null) {
                    // The Integer cast relies on the tag set in refreshUI for the cell that was
                    // tapped.
                    AutoImagesActivity.launch(this, mPhotos, (Integer) v.getTag());
                }
                break;
            default:
                break;
        }
    }

    /**
     * This method is used to setup dialog of edit and delete information.
     *
     * @param context
     *            context
     */
    private void setUpDialogView(Context context) {

        View outerView = LayoutInflater.from(context).inflate(
                R.layout.wheel_information, null);
        final WheelView.MyDialog dialog = new WheelView.MyDialog(context, outerView);

        // The dialog opens only after a detail has loaded; before that the user sees a
        // load-failure message.
        if (mGinformationDetail != null) {

            TextView information_edit = (TextView) outerView
                    .findViewById(R.id.information_edit);
            information_edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mGinformationDetail != null) {
                        // Request code 1 matches onActivityResult, which closes this screen when
                        // the editor returns RESULT_OK.
                        AddInformationActivity.launch(
                                PlazaAdminInformationDetailActivity.this,
                                mGinformationDetail.getInformationID(),
                                mGinformationDetail,
                                1);
                    }
                    dialog.dismiss();
                }
            });

            TextView information_del = (TextView) outerView
                    .findViewById(R.id.information_del);
            information_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the session check. Without a logged-in user
                    // the login screen opens instead of the delete flow.
                    dialog.dismiss();

                    Guser guser = UserManager.getInstance().getUser(
                            PlazaAdminInformationDetailActivity.this);
                    if (guser != null) {
                        PlazaAdminInformationDetailActivity.this.delete(guser
                                .getSessionkey());
                    } else {
                        Utils.toLogin(PlazaAdminInformationDetailActivity.this);
                    }
                }
            });
            TextView good_cancel = (TextView) outerView
                    .findViewById(R.id.cancel);
            good_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else {
            Validator.onError(this, getString(R.string.admin_load_data_fail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with RESULT_OK has an effect, closing this screen; every other result is
        // ignored, and super is not called.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;

                default:
                    break;
            }
        }
    }

    private void delete(final String sessionKey) {
        // The server delete runs only from the OK button; cancel just closes the dialog.
        DialogKit.showSimpleDialog(this, R.string.is_delete,
                android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ApiFactory
                                .getApi(PlazaAdminInformationDetailActivity.this)
                                .deleteInformation(
                                        PlazaAdminInformationDetailActivity.this,
                                        mInformationID,
                                        sessionKey,
                                        new Response.Listener<ApiResponse<Void>>() {

                                            @Override
                                            public void onResponse(
                                                    ApiResponse<Void> res) {
                                                if (ApiRequest
                                                        .handleResponse(
                                                                PlazaAdminInformationDetailActivity.this,
                                                                res)) {
                                                    // Validator.onError is used here to show the success
                                                    // message, and then the screen closes.
                                                    Validator.onError(PlazaAdminInformationDetailActivity.this,
                                                            PlazaAdminInformationDetailActivity.this
                                                            .getString(R.string.admin_delete_sucessfully));
                                                    finish();
                                                }
                                            }

                                        },
                                        ApiRequest
                                                .getErrorListener(PlazaAdminInformationDetailActivity.this));
                    }

                }, android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
    }

    /**
     * This method is used to display net error page.
     */
    @Override
    public void displayNetErrorPage() {
        // Rebuilds the screen from scratch: a fresh layout, views bound again, and the whole
        // cache-then-network load repeated.
        setContentView(R.layout.activity_information_detail);
        initViews();
        initData();
    }

    /**
     * Replaces any cached row for this ID with params[0]. Only the first argument is stored.
     */
    class SaveCacheTask extends AsyncTask<GinformationDetail, Void, Void> {
        @Override
        protected Void doInBackground(GinformationDetail... params) {
            // Deletes by the activity's ID, which equals the bean's ID because refreshUI stamped
            // it before the task ran.
            mGinformationDetailDao.deleteByInformationId(mInformationID);
            mGinformationDetailDao.insert(params[0]);
            return null;
        }
    }

    /**
     * A cache hit is drawn at once, a miss shows the loading spinner, and either way
     * getInformation then fetches fresh data.
     */
    class LoadCacheTask extends AsyncTask<Integer, Integer, GinformationDetail> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected GinformationDetail doInBackground(Integer... params) {
            return mGinformationDetailDao.findByInformationId(params[0]);
        }

        @Override
        protected void onPostExecute(GinformationDetail result) {
            super.onPostExecute(result);
            if (result != null) {
                refreshUI(result);
            } else {
                startLoading();
            }
            getInformation();
        }
    }
}
