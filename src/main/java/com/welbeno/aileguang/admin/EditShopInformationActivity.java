/*
 * Edits or first registers a shop profile. Each run loads the profile cached by
 * SecondEntityManager, asks ApiFactory for cities, goods assortments, markets and the server copy
 * of the profile, and fills the form from whatever has arrived. Picking and editing fields opens
 * SelectListActivity, EditActivity or EditAddressActivity, and onActivityResult writes the chosen
 * values back into views and shared fields. Shop photos sit in a grid driven by index-aligned
 * lists of entities, bitmaps and remote names; a placeholder entry holds the add-photo tile.
 * Submit checks the fields, sends everything from an AsyncTask, saves the returned shop ID and the
 * profile locally, then finishes.
 */
package com.welbeno.aileguang.admin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.EditActivity;
import com.welbeno.aileguang.EditAddressActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SelectListActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ListController;
import com.welbeno.aileguang.core.LocationChooser;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gfirstentity;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gshopentity;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.simplehttp.SimpleHttpException;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.BitmapUtils;
import com.otech.yoda.utils.Pager;
import com.otech.yoda.utils.TaskUtils;
import com.otech.yoda.utils.TextUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen class. BackAware covers the top bar back arrow, ListController.Callback exposes the photo
 * entity list, and the single onClick handles the form rows by view id.
 */
public class EditShopInformationActivity extends BaseActivity
        implements TopBar.BackAware, ListController.Callback<Gsecondentity> ,View.OnClickListener{
    private static final int QUERY_ALL = 0;

    private MyTopBar mTopBar;
    private TextView areaTextView;
    private TextView marketTextView;
    private LinearLayout forbidLayout;
    private LinearLayout rejectLayout;
    private LinearLayout unCheckLayout;
    private TextView forbidTextView;
    private TextView rejectTextView;
    private TextView uncheckTextView;
    private RelativeLayout market_layout;
    private RelativeLayout area_layout;
    private RelativeLayout goods_layout;
    private RelativeLayout rl_description;
    private RelativeLayout rl_contact;
    private RelativeLayout rl_phone;
    private RelativeLayout rl_qq;
    private TextView contactText;
    private TextView phonenumText;
    private TextView descriptionText;
    private TextView marketText;
    private TextView goodsText;
    private TextView descriptionLabel;
    private ImageView userPhoto;
    private TextView phonenumTextView;
    private TextView qqTextView;
    private Button submit;
    private TextView goodsTextView;
    private TextView shopNameText;
    private TextView mLocationTextView;
    /**
     * Assortment names and IDs are parallel lists filled by refreshAssortmentType, so index i of
     * one matches index i of the other; the picker's 1-based result is mapped back through both.
     */
    private ArrayList<String> allAssortmentItems = new ArrayList<String>();
    private List<Integer> allAssortmentItemsID = new ArrayList<Integer>();
    /**
     * Market names and IDs for the current areaID, kept index-aligned by refreshFirstEntityType
     * and rebuilt whenever markets are fetched.
     */
    private List<String> allGfirstentityItems = new ArrayList<String>();
    private List<Integer> allGfirstentityItemsID = new ArrayList<Integer>();
    /**
     * Local image files sent with the submit request; onPhotoChoosed leaves it holding only the
     * newest chosen file, and the delete handlers remove a file by its path.
     */
    private List<File> photoArrayList=new ArrayList<File>();
    /**
     * Logged-in user, possibly null; a non-zero second entity ID selects the existing-shop paths,
     * while zero selects the register paths.
     */
    private Guser mTphoneuser;
    /**
     * Width in dp left for the photo grid after the 80 dp side column and 32 dp padding, for
     * example 360 - 80 - 32 = 248, which is at least 234 and so picks three tiles per row.
     */
    private int imagelayoutSize;
    /**
     * Names array shared by the goods and market pickers; onActivityResult reads it for both, so
     * it must still hold the list that was last launched.
     */
    private String[] items;
    private String[] cityItems;
    /**
     * Selected assortment ID, where 0 means none chosen; submit refuses to continue while it is 0.
     */
    private int typeAssortmentID = 0;
    private int typeGfirstentityID = 0;
    /**
     * Profile state codes used for the banners: 1 forbidden, 2 awaiting check, 3 rejected; any
     * other value hides all three banners.
     */
    private static final int UNCHECK_STATE = 2;
    private static final int FORBID_STATE = 1;
    protected Dialog marketDialog;
    protected Dialog areaDialog;
    protected Dialog mGoodsDialog;

    protected LocationChooser mLocationChooser;

    /**
     * Four entries for province, city, district and street, set from the address editor or the
     * location dialog and read at submit to fill the address fields.
     */
    protected LocationBean[] mLocations;
    /**
     * Only the city request is kept here, so getCityList can cancel an earlier one before issuing
     * the next.
     */
    private ApiRequest<?> mRequest;
    private CollocationPhotoChooser mPhotoChooser;
    private UploadShopInformationTask mUploadShopInformationTask;
    /**
     * Tells onPhotoChoosed what a newly chosen image is for: 1 stores it as the licence photo, 2
     * adds it to the shop photos. Every assignment in this class sets 2.
     */
    private int uploadID = 0;
    private static final int UPLOAD_IAMGE_IMAGEVIEW_ID = 1;
    private static final int UPLOAD_IAMGE_LAYOUT_ID = 2;
    /**
     * Width threshold in dp that separates the three-column grid from the two-column grid.
     */
    private static final int THREE_IMAGE_SIZE = 234;
    private static final int LEFT_LAYOUT_SIZE = 80;
    private static final int PADDING = 32;

    /**
     * Request codes for the launched screens. Their string forms are also the extra keys holding
     * results, for example "60" for the shop name and "651" and "652" for the two address values.
     */
    private static final int REQUEST_CODE_CHOOSE_GOODS = 57;
    private static final int REQUEST_CODE_CHOOSE_AREA = 58;
    private static final int REQUEST_CODE_CHOOSE_MARKET = 59;
    private static final int REQUEST_CODE_EDIT_SHOPNAME = 60;
    private static final int REQUEST_CODE_EDIT_CONTACT = 61;
    private static final int REQUEST_CODE_EDIT_PHONE = 62;
    private static final int REQUEST_CODE_EDIT_QQ = 63;
    private static final int REQUEST_CODE_EDIT_DESCRIP = 64;
    private static final int REQUEST_CODE_EDIT_ADDRESS = 65;
    private static final int REJECT_STATE = 3;
    /**
     * Current profile. It is replaced by the server response, reread from SecondEntityManager in
     * refreshUI and in the area click handler, and rebuilt from the form in saveMySecondEntity.
     */
    private Gsecondentity sGsecondentity;
    ImageLoaderManager mImageLoaderManager;
    protected View mlocationRow;
    private boolean hideLeftView = false;
    /**
     * Photo grid model: one entity per tile, in display order. An entity whose append marker
     * equals the add-photo string, or "defImage" on the register screen, is the placeholder tile,
     * not a photo.
     */
    List<Gsecondentity> list = new ArrayList<Gsecondentity>();
    /**
     * Bitmaps kept index-aligned with list; a tile with no remote name draws the bitmap at its own
     * index.
     */
    List<Bitmap> bitmaplist = new ArrayList<Bitmap>();
    List<Bitmap> bitmapTemplist = new ArrayList<Bitmap>();
    /**
     * Remote photo names by tile index. It starts with 10 slots, but the delete handlers swap in
     * split arrays of other lengths, which is why readers check the bounds first.
     */
    String [] urlList = new String[10];
    String [] urlTempList = new String[10];
    String [] urlTrimList = new String[10];
    List<Gsecondentity> tempList = new ArrayList<Gsecondentity>();
    private int widthSize;
    /**
     * Screen size from Utils, where index 0 is the width in pixels.
     */
    private int[] winSize;
    /**
     * Store of optional label and hint texts; each lookup falls back to a string resource when the
     * key is absent.
     */
    private SharedPreferences sPref_xml;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_edit_shop_information);
        mLocationChooser = new LocationChooser(this);
        winSize = Utils.getWindowSize(this);
        // The width is turned into dp so that it can be compared with the dp constants used for
        // the grid.
        widthSize = Utils.px2dip(this, winSize[0]);
        imagelayoutSize = widthSize-LEFT_LAYOUT_SIZE-PADDING;
        mPhotoChooser = new CollocationPhotoChooser(this);
        mImageLoaderManager=ImageLoaderManager.getInstance(this);
        mTphoneuser = UserManager.getInstance().getUser(this);
        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Starting area, 2 when nothing is stored; refreshUI later replaces it with the cached
        // profile's area.
        areaID = sPref.getInt("areaid", 2);
        hideLeftView = getIntent().getBooleanExtra("HIDE_RETURN", false);
        // Views must exist before initData, because refreshUI writes straight into them.
        initViews();
        initData();

    }

    private void initViews() {

        userPhoto = (ImageView) findViewById(R.id.userPhoto);
        userPhoto.setOnClickListener(this);

        unCheckLayout = (LinearLayout) findViewById(R.id.uncheck);
        forbidLayout = (LinearLayout) findViewById(R.id.forbid);
        rejectLayout = (LinearLayout) findViewById(R.id.reject);
        uncheckTextView = (TextView) findViewById(R.id.uncheck_text);
        forbidTextView = (TextView) findViewById(R.id.forbid_text);
        rejectTextView = (TextView) findViewById(R.id.reject_text);
        // The three banner texts are HTML markup from Utils, rendered with Html.fromHtml.
        String uncheckHtml = Utils.unCheckText(this);
        String forbidHtml = Utils.forbidText(this);
        String rejectHtml = Utils.rejectText(this);
        uncheckTextView.setText(Html.fromHtml(uncheckHtml));
        forbidTextView.setText(Html.fromHtml(forbidHtml));
        rejectTextView.setText(Html.fromHtml(rejectHtml));

        shopNameText = (TextView) findViewById(R.id.shopname);
        shopNameText.setOnClickListener(this);

        rl_contact=(RelativeLayout) findViewById(R.id.rl_contact);

        rl_contact.setOnClickListener(this);

        contactText = (TextView) findViewById(R.id.contact);

        rl_phone=(RelativeLayout) findViewById(R.id.rl_phone);

        rl_phone.setOnClickListener(this);

        phonenumTextView = (TextView) findViewById(R.id.phonenum);

        rl_qq=(RelativeLayout) findViewById(R.id.rl_qq);

        rl_qq.setOnClickListener(this);

        qqTextView = (TextView) findViewById(R.id.qq);

        rl_description=(RelativeLayout) findViewById(R.id.rl_description);

        rl_description.setOnClickListener(this);

        descriptionText = (TextView) findViewById(R.id.description);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);

        mTopBar = new MyTopBar(this);

        mTopBar.getRightView().setVisibility(View.GONE);
        mTopBar.setTitleText("");
        mTopBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the top bar is allowed only after a shop has been created;
                // otherwise a toast asks the user to complete the profile.
                if (mTphoneuser != null && mTphoneuser.getSecondEntityID() != 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (hideLeftView) {
            mTopBar.getLeftView().setVisibility(View.GONE);
        }
        goodsTextView = (TextView) findViewById(R.id.goods);
        goodsTextView.setHint(sPref_xml.getString("STOREINFO_PAGE_GOODSTYPE_PLACEHOLDER", getString(R.string.admin_goods_hint)));

        goods_layout = (RelativeLayout) findViewById(R.id.goods_layout);

        goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until assortments have loaded. Otherwise it copies the names into
                // an array and preselects the row whose ID equals typeAssortmentID. For example,
                // IDs [5, 7, 9] with a selected ID of 7 open the picker on row 1, and no match
                // passes -1.
                if (mAssortmentList == null || mAssortmentList.size() == 0) {
                    return;
                }
                items = new String[allAssortmentItems.size()];
                for (int i = 0; i < allAssortmentItems.size(); i++) {
                    items[i] = allAssortmentItems.get(i);
                }
                for (int i = 0; i < allAssortmentItemsID.size(); i++) {
                    if (typeAssortmentID == allAssortmentItemsID.get(i)) {
                        SelectListActivity.launch(EditShopInformationActivity.this, getString(R.string.admin_goods), items, i, REQUEST_CODE_CHOOSE_GOODS);
                        return;
                    }
                }
                SelectListActivity.launch(EditShopInformationActivity.this, getString(R.string.admin_goods), items, -1, REQUEST_CODE_CHOOSE_GOODS);
            }
        });

        areaTextView = (TextView) findViewById(R.id.area);
        area_layout = (RelativeLayout) findViewById(R.id.area_layout);

        area_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached profile is reread on every tap. Once it has a shop name, the area can
                // no longer be changed here, which matches the greyed-out area text set in
                // refreshUI.
                sGsecondentity = SecondEntityManager.getInstance().getUser(EditShopInformationActivity.this);
                if (mCityList == null || mCityList.size() == 0 || (sGsecondentity != null && sGsecondentity.getSecondEntityName() != null)) {
                    return;
                }
                cityItems = new String[mCityList.size()];
                for (int i = 0; i < mCityList.size(); i++) {
                    cityItems[i] = mCityList.get(i).getAreaName();
                }

                // Preselects the city whose ID equals areaID, or passes -1 when none matches.
                for (int i = 0; i < mCityList.size(); i++) {
                    if (areaID == mCityList.get(i).getAreaID()) {
                        SelectListActivity.launch(EditShopInformationActivity.this, getString(R.string.admin_stay_area), cityItems, i, REQUEST_CODE_CHOOSE_AREA);
                        return;
                    }
                }
                SelectListActivity.launch(EditShopInformationActivity.this, getString(R.string.admin_stay_area), cityItems, -1, REQUEST_CODE_CHOOSE_AREA);

            }
        });

        marketTextView = (TextView) findViewById(R.id.market);
        marketTextView.setHint(sPref_xml.getString("STOREINFO_PAGE_MARKET_PLACEHOLDER", getString(R.string.admin_market_hint)));
        market_layout = (RelativeLayout) findViewById(R.id.market_layout);
        market_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the goods picker, but for markets of the current area, matched on
                // typeGfirstentityID.
                if (mFirstEntityList == null || mFirstEntityList.size() == 0) {
                    return;
                }
                items = new String[allGfirstentityItems.size()];
                for (int i = 0; i < allGfirstentityItems.size(); i++) {
                    items[i] = allGfirstentityItems.get(i);
                }
                for (int i = 0; i < allGfirstentityItemsID.size(); i++) {
                    if (typeGfirstentityID == allGfirstentityItemsID.get(i)) {
                        SelectListActivity.launch(EditShopInformationActivity.this, getString(R.string.admin_market), items, i, REQUEST_CODE_CHOOSE_MARKET);
                        return;
                    }
                }
                SelectListActivity.launch(EditShopInformationActivity.this, getString(R.string.admin_market), items, -1, REQUEST_CODE_CHOOSE_MARKET);
            }
        });

        mlocationRow=findViewById(R.id.locationRow);

        mlocationRow.setOnClickListener(this);

        mLocationTextView = (TextView) findViewById(R.id.address);
        uploadLayout = (LinearLayout) findViewById(R.id.upload_layout);
        // An existing shop gets the editable multi-photo grid; a new registrant gets the
        // single-tile register layout.
        if(mTphoneuser != null && mTphoneuser.getSecondEntityID() != 0){
            displayShopImage();

        }else{
            displayRegisterShopImage();
        }
        goodsText = (TextView) findViewById(R.id.goods_text);
        goodsText.setText(sPref_xml.getString("STOREINFO_PAGE_GOODSTYPE_TITLE", getString(R.string.admin_goods)));

        marketText = (TextView) findViewById(R.id.market_text);
        marketText.setText(sPref_xml.getString("STOREINFO_PAGE_MARKET_TITLE", getString(R.string.admin_market)));

        phonenumText = (TextView) findViewById(R.id.phonenum_text);
        phonenumText.setText(sPref_xml.getString("STOREINFO_PAGE_CELLPHONE_TITLE", getString(R.string.admin_phone_number)));

        descriptionLabel = (TextView) findViewById(R.id.description_label);
        descriptionLabel.setText(sPref_xml.getString("STOREINFO_PAGE_STOREDESC_TITLE", getString(R.string.admin_shop_description)));
    }

    private void initData() {
        // Cities load even without a user. The other calls send the user's session key, so they
        // run only when a user is stored.
        getCityList();
        if (mTphoneuser != null) {
            // refreshUI runs before the requests so the cached profile shows at once, and so
            // areaID is set before getFirstEntityName asks for that area's markets.
            refreshUI();
            getAssortmentType();
            getMySecondEntity();
            getFirstEntityName();
        }
    }



    private void refreshUI() {
        sGsecondentity = SecondEntityManager.getInstance().getUser(this);
        if (sGsecondentity != null) {
            // The cached profile's area replaces the one from preferences, so markets are looked
            // up for the shop's own area.
            areaID = sGsecondentity.getEntityAreaID();
            if (sGsecondentity.getState() == FORBID_STATE) {
                forbidLayout.setVisibility(View.VISIBLE);
                unCheckLayout.setVisibility(View.GONE);
                rejectLayout.setVisibility(View.GONE);
            } else if (sGsecondentity.getState() == REJECT_STATE) {//驳回状态置出
                forbidLayout.setVisibility(View.GONE);
                unCheckLayout.setVisibility(View.GONE);
                rejectLayout.setVisibility(View.VISIBLE);
            } else if (sGsecondentity.getState() == UNCHECK_STATE) {
                forbidLayout.setVisibility(View.GONE);
                unCheckLayout.setVisibility(View.VISIBLE);
                rejectLayout.setVisibility(View.GONE);
            } else {
                forbidLayout.setVisibility(View.GONE);
                unCheckLayout.setVisibility(View.GONE);
                rejectLayout.setVisibility(View.GONE);
            }

            if (sGsecondentity.getAssortmentName() != null) {
                goodsTextView.setText(sGsecondentity.getAssortmentName());
            }
            // A stored area name greys out the area row; the click handler blocks changes in the
            // same case.
            if (sGsecondentity.getEntityAreaName() != null) {
                areaTextView.setText(sGsecondentity.getEntityAreaName());
                areaTextView.setClickable(false);
                areaTextView.setTextColor(getResources().getColor(R.color.text_status));
            }
            if (sGsecondentity.getSecondEntityName() != null) {
                shopNameText.setHint("");
            }
            // Set without a null check, so a profile with no name clears the view.
            shopNameText.setText(sGsecondentity.getSecondEntityName());
            if (sGsecondentity.getContact() != null) {
                contactText.setText(sGsecondentity.getContact());
            }
            if (sGsecondentity.getPhoneNumber() != null) {
                phonenumTextView.setText(sGsecondentity.getPhoneNumber());
            }
            if (sGsecondentity.getQQ() != null) {
                qqTextView.setText(sGsecondentity.getQQ());
            }
            // A blank web address from the profile leaves the earlier value untouched.
            if(sGsecondentity.getWebUrl()!=null&&!sGsecondentity.getWebUrl().equals("")){
                net_address = sGsecondentity.getWebUrl();
            }
            if (sGsecondentity.getIntroduction() != null) {
                descriptionText.setText(sGsecondentity.getIntroduction());
            }
            if (sGsecondentity.getFirstEntityName() != null) {
                marketTextView.setText(sGsecondentity.getFirstEntityName());
            }
            // Only an existing shop rebuilds the grid from the stored names. shopphotoname keeps
            // the full comma-separated string in both cases, so the submit button can turn on.
            if (sGsecondentity.getShowPhotosURL() != null &&!(sGsecondentity.getShowPhotosURL().equals(""))) {
                if(mTphoneuser != null && mTphoneuser.getSecondEntityID() != 0){
                    displayShopImage(sGsecondentity.getShowPhotosURL());
                }
                shopphotoname = sGsecondentity.getShowPhotosURL();
            }
            businessphotoname=sGsecondentity.getBusinessLicensePhotoURL();
            if (sGsecondentity.getProvinceName() != null && !(sGsecondentity.getProvinceName().equals(""))) {
                provinceName=sGsecondentity.getProvinceName();
                cityName=sGsecondentity.getCityName();
                areaName=sGsecondentity.getAreaName();
                streetAddress=sGsecondentity.getAddress();
                // The address is kept as four parts joined by "-", for example "P-C-D-S"; the
                // address result handler and showLocationDialog split it on "-" again.
                String location= sGsecondentity.getProvinceName()+"-"+sGsecondentity.getCityName()+"-"+sGsecondentity.getAreaName()+"-"+sGsecondentity.getAddress();
                address = location;
            }
            setAddress();
            // Matches the stored IDs against whatever lists have loaded so far. If they are still
            // empty, the assortment and market response handlers do the same matching once they
            // arrive.
            for (int i = 0; i < allAssortmentItemsID.size(); i++) {
                if (sGsecondentity.getAssortmentID() == allAssortmentItemsID.get(i)) {
                    goodsTextView.setText(allAssortmentItems.get(i));
                    typeAssortmentID = sGsecondentity.getAssortmentID();
                }
            }

            for (int i = 0; i < allGfirstentityItemsID.size(); i++) {
                if (sGsecondentity.getFirstEntityID() == allGfirstentityItemsID.get(i)) {
                    marketTextView.setText(allGfirstentityItems.get(i));
                    typeGfirstentityID = sGsecondentity.getFirstEntityID();
                }
            }
        }
        if (hideLeftView) {
            mTopBar.getLeftView().setVisibility(View.GONE);
        }
        // Rechecks the required fields now that the views hold the loaded values.
        setButtonEnable();
    }

    /*
 * 显示注册者商铺照的空白图
 */
    private void displayRegisterShopImage(){

        // The placeholder is seeded only when the list is empty, so a redraw after a photo was
        // added keeps that photo.
        if(list!=null&&list.size()<=0){
            Gsecondentity sGsecondentity=new Gsecondentity();
            sGsecondentity.setAppend("defImage");
            list.add(sGsecondentity);

            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.shop_information_image);
                bitmaplist.add(bmp);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        calculationRegisterImageDisplay();
    }

    private void getMySecondEntity() {
        // The loading indicator stays up until the profile arrives; on success the result is
        // cached and then shown through refreshUI.
        startLoading();
        ApiFactory.getApi(this).getMySecondEntity(
                this,
                mTphoneuser.getUserID(),
                mTphoneuser.getSessionkey(),
                new Response.Listener<ApiResponse<Gsecondentity>>() {
                    @Override
                    public void onResponse(ApiResponse<Gsecondentity> res) {
                        stopLoading();
                        if (ApiRequest.handleResponse(EditShopInformationActivity.this, res)) {
                            sGsecondentity = res.getFirstObject();
                            SecondEntityManager.getInstance().storeUser(EditShopInformationActivity.this, sGsecondentity);
                            refreshUI();
                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }

    private void getCityList() {
        // Cities are requested with an empty session key.
        String sessionkey = "";
        VolleyManager.cancelRequest(mRequest);
        mRequest = ApiFactory.getApi(this).getCityArea(
                this,
                sessionkey,
                new Response.Listener<ApiResponse<GrecentCity>>() {
                    @Override
                    public void onResponse(ApiResponse<GrecentCity> res) {
                        if (ApiRequest.handleResponse(EditShopInformationActivity.this, res)) {
                            // Stores the cities for the area picker; on failure the earlier list
                            // stays in place.
                            mCityList = res.getList();

                        }
                    }
                }, ApiRequest.getErrorListener(this, mLoadingDialog));
    }

    private void saveMySecondEntity() {
        // Builds a fresh profile from the submitted field values and caches it. Values not set
        // here, such as state, are not copied from the earlier object.
        sGsecondentity = new Gsecondentity();
        sGsecondentity.setEntityAreaID(areaID);
        sGsecondentity.setSecondEntityName(shopName);
        sGsecondentity.setAssortmentID(typeAssortmentID);
        sGsecondentity.setFirstEntityID(typeGfirstentityID);
        sGsecondentity.setContact(contact);
        sGsecondentity.setPhoneNumber(phonenum);
        sGsecondentity.setQQ(qq);
        sGsecondentity.setProvinceName(provinceName);
        sGsecondentity.setCityName(cityName);
        sGsecondentity.setAreaName(areaName);
        sGsecondentity.setAddress(streetAddress);
        sGsecondentity.setBusinessLicensePhotoURL(businessphotoname);
        sGsecondentity.setIntroduction(description);
        sGsecondentity.setShowPhotosURL(shopphotoname);
        sGsecondentity.setWebUrl(net_address);
        SecondEntityManager.getInstance().storeUser(this, sGsecondentity);
    }

    private void getFirstEntityName() {
        // Fetches the markets for the current areaID, and again whenever the area changes in
        // onActivityResult.
        ApiFactory.getApi(this).getFirstEntity(
                this,
                areaID, "",
                new Response.Listener<ApiResponse<Gfirstentity>>() {

                    @Override
                    public void onResponse(ApiResponse<Gfirstentity> res) {
                        if (ApiRequest.handleResponse(EditShopInformationActivity.this, res)) {
                            if (!ApiRequest.handleResponse(EditShopInformationActivity.this, res)) {
                                return;
                            }
                            mFirstEntityList = res.getList();
                            // An empty result shows a toast but still reaches
                            // refreshFirstEntityType, which clears the old area's markets.
                            if (mFirstEntityList == null || mFirstEntityList.size() == 0) {
                                Toast.makeText(EditShopInformationActivity.this, getString(R.string.admin_no_market), Toast.LENGTH_SHORT).show();
                            }
                            refreshFirstEntityType(mFirstEntityList);
                            for (int i = 0; i < allGfirstentityItemsID.size(); i++) {
                                // judgeActivityResutID stays below 0 until the first activity
                                // result arrives, so the profile's market is applied only while
                                // the user has not yet returned from any picker or editor.
                                if (sGsecondentity != null && sGsecondentity.getFirstEntityID() == allGfirstentityItemsID.get(i) && judgeActivityResutID<0) {
                                    marketTextView.setText(allGfirstentityItems.get(i));
                                    typeGfirstentityID = sGsecondentity.getFirstEntityID();
                                }
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }

    private void refreshFirstEntityType(List<Gfirstentity> list) {
        // The lists are cleared first so a new area never mixes with the old one; a null list
        // leaves both empty.
        allGfirstentityItemsID.clear();
        allGfirstentityItems.clear();
        for (int i = 0; list != null && i < list.size(); i++) {
            allGfirstentityItemsID.add(list.get(i).getFirstEntityID());
            allGfirstentityItems.add(list.get(i).getFirstEntityName());
        }
    }

    /*
     * 显示用户商铺照
     */
    private void displayShopImage(){
        if(list!=null&&list!=null&&list.size()<=0){
            Gsecondentity sGsecondentity=new Gsecondentity();
            sGsecondentity.setAppend("最后一个");
            list.add(sGsecondentity);

            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.shop_information_image);
                bitmaplist.add(bmp);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Always redraws the grid, whether or not a placeholder was added.
        calculationImageDisplay();
    }

    /*
     * 显示网络商铺照
     */
    private void  displayShopImage(String url){
        // Both lists are cleared so that entities and bitmaps are rebuilt in step from the name
        // string.
        list.clear();
        bitmaplist.clear();

        String tempUrl = null;
        urlTrimList=url.split(",");
        // Skips blank names. The first non-empty name becomes tempUrl and is shown as the avatar,
        // and the loop then breaks, so tempUrl ends up holding one name. For example,
        // ",a.jpg,b.jpg" gives tempUrl "a.jpg".
        for(int i=0;i<urlTrimList.length;i++){
            if(urlTrimList[i] == null ||(urlTrimList[i]!=null&&urlTrimList[i].equals(""))){
                continue;
            }else {
              if(tempUrl==null){
                  tempUrl = urlTrimList[i];
                  ImageLoaderManager.displayImage(this, userPhoto, Utils.getPhoneSecondEntiryUrlSmall(tempUrl), R.drawable.default_avator2,200,200);
                  break;
              }else {
                  tempUrl = tempUrl+","+urlTrimList[i];
              }

            }
        }

        // One entity per name, and the same name is written to urlList at the matching index so
        // the grid can load its thumbnail.
        urlTempList=tempUrl.split(",");
        for(int i=0;i<urlTempList.length;i++){
            Gsecondentity sGsecondentity=new Gsecondentity();
            sGsecondentity.setAppend("");
            sGsecondentity.setShowPhotosURL(urlTempList[i]);
            urlList[i]=urlTempList[i];
            list.add(i,sGsecondentity);
        }

        //添加图标的占位实体
        if(list!=null&&list.size()<=9){
            Gsecondentity nGsecondentity=new Gsecondentity();
            nGsecondentity.setAppend(getString(R.string.admin_last_image));
            urlList[urlTempList.length]=getString(R.string.admin_last_image);
            list.add(nGsecondentity);
        }

        // One blank bitmap per entry, the placeholder included, keeps bitmaplist index-aligned
        // with list; real photos are drawn from urlList.
        for(int i=0;i<list.size();i++){
            creatTempBitmap();
        }

        calculationImageDisplay();
    }


    /*
     * 创建临时空白图片
     */
    private void creatTempBitmap(){
        // Decodes the shared blank tile image and adds it to the end of bitmaplist.
        Bitmap bmp;
        bmp = BitmapFactory.decodeResource(getResources(),R.drawable.shop_information_image);
        bitmaplist.add(bmp);
    }

    /*
     * 计算注册者商铺照显示排列的行列
     */
    private void calculationRegisterImageDisplay(){
        // Draws one row and uses only its third tile, fed from entry 0 of list and bitmaplist.
        uploadLayout.removeAllViews();

        View v = LayoutInflater.from(this).inflate(R.layout.item_shop_information,null);
        FrameLayout item1 = (FrameLayout) v.findViewById(R.id.layout_image_1);
        FrameLayout item2 = (FrameLayout) v.findViewById(R.id.layout_image_2);
        FrameLayout item3 = (FrameLayout) v.findViewById(R.id.layout_image_3);

        ImageView delImageView3 = (ImageView) v.findViewById(R.id.image_3_del);
        ImageView nImageView3 = (ImageView) v.findViewById(R.id.image_3);

        item1.setVisibility(View.INVISIBLE);
        item2.setVisibility(View.INVISIBLE);
        item3.setVisibility(View.INVISIBLE);

        Gsecondentity ge3 = list.get(0);
        Bitmap bit3 = bitmaplist.get(0);

        // A name in urlList[0] shows the remote thumbnail with a delete button.
        String url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[0]);

        if (url1 != null) {
            ImageLoaderManager.displayImage(this, nImageView3, url1,R.drawable.shop_information_image,200,200);
            delImageView3.setVisibility(View.VISIBLE);
            item_register_delOnClick(delImageView3, ge3, bit3);
        } else {
            nImageView3.setImageBitmap(bit3);
            delImageView3.setVisibility(View.INVISIBLE);
            // A local photo gets a delete button; the "defImage" placeholder instead opens the
            // photo chooser when tapped.
            if (ge3 != null&&!ge3.getAppend().equals("defImage")) {
                delImageView3.setVisibility(View.VISIBLE);
                item_register_delOnClick(delImageView3, ge3, bit3);
            } else {
                item_onclick(item3, ge3);
            }
        }
        item3.setVisibility(View.VISIBLE);

        uploadLayout.addView(v);
    }

    /*
     * 计算商铺照片的行数
     */
    private void calculationImageDisplay(){


        // The available width picks three-wide rows or two-wide rows.
        if(imagelayoutSize >= THREE_IMAGE_SIZE) {
            // Nothing is redrawn unless the list has between 1 and 10 entries.
            if (list != null && list.size() > 0 && list.size() <= 10) {
                uploadLayout.removeAllViews();
                // Counts full rows and leftover tiles, for example 7 entries give 2 full rows and
                // 1 leftover.
                int num = list.size() / 3;
                int remainder = list.size() % 3;
                for (int i = 0; i < num; i++) {
                    View v = LayoutInflater.from(this).inflate(R.layout.item_shop_information, null);

                    FrameLayout item3 = (FrameLayout) v.findViewById(R.id.layout_image_3);

                    Gsecondentity ge1 = list.get(i * 3);
                    Gsecondentity ge2 = list.get(i * 3 + 1);
                    Gsecondentity ge3 = list.get(i * 3 + 2);
                    Bitmap bit1 = null;
                    Bitmap bit2 = null;
                    Bitmap bit3 = null;
                    // Bitmaps are read only when some exist, so tiles can fall back to null
                    // images.
                    if (bitmaplist != null && bitmaplist.size() > 0) {
                        bit1 = bitmaplist.get(i * 3);
                        bit2 = bitmaplist.get(i * 3 + 1);
                        bit3 = bitmaplist.get(i * 3 + 2);
                    }
                    String url1 = null;
                    // urlList may have been replaced by a shorter split array, so each index is
                    // checked before use.
                    if (i * 3 < urlList.length) {
                        url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[i * 3]);
                    }
                    String url2 = null;
                    if (i * 3 + 1 < urlList.length) {
                        url2 = Utils.getPhoneSecondEntiryUrlSmall(urlList[i * 3 + 1]);
                    }
                    String url3 = null;
                    if (i * 3 + 2 < urlList.length) {
                        url3 = Utils.getPhoneSecondEntiryUrlSmall(urlList[i * 3 + 2]);
                    }
                    ImageView delImageView1 = (ImageView) v.findViewById(R.id.image_1_del);
                    ImageView delImageView2 = (ImageView) v.findViewById(R.id.image_2_del);
                    ImageView delImageView3 = (ImageView) v.findViewById(R.id.image_3_del);

                    ImageView nImageView1 = (ImageView) v.findViewById(R.id.image_1);
                    ImageView nImageView2 = (ImageView) v.findViewById(R.id.image_2);
                    ImageView nImageView3 = (ImageView) v.findViewById(R.id.image_3);
                    if (url1 != null) {
                        ImageLoaderManager.displayImage(this, nImageView1, url1,R.drawable.shop_information_image,200,200);
                    } else {
                        nImageView1.setImageBitmap(bit1);
                    }
                    if (url2 != null) {
                        ImageLoaderManager.displayImage(this, nImageView2, url2,R.drawable.shop_information_image,200,200);
                    } else {
                        nImageView2.setImageBitmap(bit2);
                    }

                    // The placeholder is always the last entry, so in a full row only the third
                    // tile can be it. That tile opens the chooser and hides its delete button.
                    if (ge3.getAppend().equals(getString(R.string.admin_last_image))) {
                        item_onclick(item3, ge3);
                        delImageView3.setVisibility(View.INVISIBLE);
                    } else {
                        delImageView3.setVisibility(View.VISIBLE);
                        if (url3 != null) {
                            ImageLoaderManager.displayImage(this, nImageView3, url3,R.drawable.shop_information_image,200,200);
                        } else {
                            nImageView3.setImageBitmap(bit3);
                        }
                    }
                    // Delete handlers are attached to all three tiles; the placeholder's delete
                    // view is hidden, and its handler ignores entries with no photo name.
                    item_delOnClick(delImageView1, ge1);
                    item_delOnClick(delImageView2, ge2);
                    item_delOnClick(delImageView3, ge3);
                    uploadLayout.addView(v);
                }

                if (remainder > 0) {
                    View v = LayoutInflater.from(this).inflate(R.layout.item_shop_information, null);

                    FrameLayout item1 = (FrameLayout) v.findViewById(R.id.layout_image_1);
                    FrameLayout item2 = (FrameLayout) v.findViewById(R.id.layout_image_2);
                    FrameLayout item3 = (FrameLayout) v.findViewById(R.id.layout_image_3);

                    ImageView delImageView1 = (ImageView) v.findViewById(R.id.image_1_del);
                    ImageView delImageView2 = (ImageView) v.findViewById(R.id.image_2_del);
                    ImageView delImageView3 = (ImageView) v.findViewById(R.id.image_3_del);

                    ImageView nImageView1 = (ImageView) v.findViewById(R.id.image_1);
                    ImageView nImageView2 = (ImageView) v.findViewById(R.id.image_2);
                    ImageView nImageView3 = (ImageView) v.findViewById(R.id.image_3);

                    // All three tiles start hidden, and only the ones used are shown again.
                    item1.setVisibility(View.INVISIBLE);
                    item2.setVisibility(View.INVISIBLE);
                    item3.setVisibility(View.INVISIBLE);

                    // When full rows exist, leftover tiles fill from the left: entry num*3 goes in
                    // tile 1 and, if there are two leftovers, entry num*3+1 in tile 2.
                    if (list.size() >= 3) {
                        Gsecondentity ge1 = list.get(num * 3);
                        Bitmap bit1 = null;
                        if (bitmaplist != null && bitmaplist.size() > 0) {
                            bit1 = bitmaplist.get(num * 3);
                        }
                        String url1 = null;
                        if (num * 3 < urlList.length) {
                            url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 3]);
                        }
                        if (ge1.getAppend().equals(getString(R.string.admin_last_image))) {
                            item_onclick(item1, ge1);
                            delImageView1.setVisibility(View.INVISIBLE);
                        } else {
                            delImageView1.setVisibility(View.VISIBLE);
                            if (url1 != null) {
                                ImageLoaderManager.displayImage(this, nImageView1, url1,R.drawable.shop_information_image,200,200);
                            } else {
                                nImageView1.setImageBitmap(bit1);
                            }
                        }
                        item_delOnClick(delImageView1, ge1);
                        item1.setVisibility(View.VISIBLE);
                        // With 10 entries the single leftover tenth tile hides the whole row, so
                        // at most nine tiles show; for example, nine photos plus the placeholder
                        // hide the add tile.
                        if(num * 3==9){
                            item1.setVisibility(View.GONE);
                            item2.setVisibility(View.GONE);
                            item3.setVisibility(View.GONE);
                        }
                        if (remainder > 1) {
                            Gsecondentity ge2 = list.get(num * 3 + 1);
                            Bitmap bit2 = null;
                            if (bitmaplist != null && bitmaplist.size() > 0) {
                                bit2 = bitmaplist.get(num * 3 + 1);
                            }
                            String url2 = null;
                            if (num * 3 + 1 < urlList.length) {
                                url2 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 3 + 1]);
                            }
                            if (ge2.getAppend().equals(getString(R.string.admin_last_image))) {
                                item_onclick(item2, ge2);
                                delImageView2.setVisibility(View.INVISIBLE);
                            } else {
                                delImageView2.setVisibility(View.VISIBLE);
                                if (url2 != null) {
                                    ImageLoaderManager.displayImage(this, nImageView2, url2,R.drawable.shop_information_image,200,200);
                                } else {
                                    nImageView2.setImageBitmap(bit2);
                                }
                            }
                            item_delOnClick(delImageView2, ge2);
                            item2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With fewer than three entries the tiles are right-aligned: two entries
                        // use tiles 2 and 3, and one entry uses tile 3 alone.
                        if (remainder > 1) {
                            Gsecondentity ge1 = list.get(num * 3);
                            Bitmap bit1 = null;
                            if (bitmaplist != null && bitmaplist.size() > 0) {
                                bit1 = bitmaplist.get(num * 3);
                            }
                            String url1 = null;
                            if (num * 3 < urlList.length) {
                                url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 3]);
                            }
                            if (ge1.getAppend().equals(getString(R.string.admin_last_image))) {
                                item_onclick(item2, ge1);
                                delImageView2.setVisibility(View.INVISIBLE);
                            } else {
                                delImageView2.setVisibility(View.VISIBLE);
                                if (url1 != null) {
                                    ImageLoaderManager.displayImage(this, nImageView2, url1,R.drawable.shop_information_image,200,200);
                                } else {
                                    nImageView2.setImageBitmap(bit1);
                                }
                            }
                            item_delOnClick(delImageView2, ge1);
                            item2.setVisibility(View.VISIBLE);

                            Gsecondentity ge2 = list.get(num * 3 + 1);
                            Bitmap bit2 = bitmaplist.get(num * 3 + 1);
                            String url2 = null;
                            if (num * 3 + 1 < urlList.length) {
                                url2 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 3 + 1]);
                            }
                            if (ge2.getAppend().equals(getString(R.string.admin_last_image))) {
                                item_onclick(item3, ge2);
                                delImageView3.setVisibility(View.INVISIBLE);
                            } else {
                                delImageView3.setVisibility(View.VISIBLE);
                                if (url2 != null) {
                                    ImageLoaderManager.displayImage(this, nImageView3, url2,R.drawable.shop_information_image,200,200);
                                } else {
                                    nImageView3.setImageBitmap(bit2);
                                }
                            }
                            item_delOnClick(delImageView3, ge2);
                            item3.setVisibility(View.VISIBLE);
                        } else {
                            Gsecondentity ge1 = list.get(num * 3);
                            Bitmap bit1 = null;
                            if (bitmaplist != null && bitmaplist.size() > 0) {
                                bit1 = bitmaplist.get(num * 3);
                            }
                            String url1 = null;
                            if (num * 3 < urlList.length) {
                                url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 3]);
                            }
                            if (ge1.getAppend().equals(getString(R.string.admin_last_image))) {
                                item_onclick(item3, ge1);
                                delImageView3.setVisibility(View.INVISIBLE);
                            } else {
                                delImageView3.setVisibility(View.VISIBLE);
                                if (url1 != null) {
                                    ImageLoaderManager.displayImage(this, nImageView3, url1,R.drawable.shop_information_image,200,200);
                                } else {
                                    nImageView3.setImageBitmap(bit1);
                                }
                            }
                            item_delOnClick(delImageView3, ge1);
                            item3.setVisibility(View.VISIBLE);
                        }
                    }

                    uploadLayout.addView(v);
                }
                uploadLayout.setVisibility(View.VISIBLE);
            }
        }else{
            if (list != null && list.size() > 0 && list.size() <= 10) {
                uploadLayout.removeAllViews();
                // Two-column form of the same layout, for example 5 entries give 2 full rows and 1
                // leftover.
                int num = list.size() / 2;
                int remainder = list.size() % 2;
                for (int i = 0; i < num; i++) {
                    View v = LayoutInflater.from(this).inflate(R.layout.item_shop_information2, null);
                    FrameLayout item2 = (FrameLayout) v.findViewById(R.id.layout_image_2);
                    Gsecondentity ge1 = list.get(i * 2);
                    Gsecondentity ge2 = list.get(i * 2 + 1);
                    Bitmap bit1 = null;
                    Bitmap bit2 = null;
                    if (bitmaplist != null && bitmaplist.size() > 0) {
                        bit1 = bitmaplist.get(i * 2);
                        bit2 = bitmaplist.get(i * 2 + 1);
                    }
                    String url1 = null;
                    if (i * 2 < urlList.length) {
                        url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[i * 2]);
                    }
                    String url2 = null;
                    if (i * 2 + 1 < urlList.length) {
                        url2 = Utils.getPhoneSecondEntiryUrlSmall(urlList[i * 2 + 1]);
                    }
                    ImageView delImageView1 = (ImageView) v.findViewById(R.id.image_1_del);
                    ImageView delImageView2 = (ImageView) v.findViewById(R.id.image_2_del);

                    ImageView nImageView1 = (ImageView) v.findViewById(R.id.image_1);
                    ImageView nImageView2 = (ImageView) v.findViewById(R.id.image_2);
                    if (url1 != null) {
                        ImageLoaderManager.displayImage(this, nImageView1, url1,R.drawable.shop_information_image,200,200);
                    } else {
                        nImageView1.setImageBitmap(bit1);
                    }

                    // Only the second tile of a full row can be the placeholder, because the
                    // placeholder is the last entry.
                    if (ge2.getAppend().equals(getString(R.string.admin_last_image))) {
                        item_onclick(item2, ge2);
                        delImageView2.setVisibility(View.INVISIBLE);
                    } else {
                        delImageView2.setVisibility(View.VISIBLE);
                        if (url2 != null) {
                            ImageLoaderManager.displayImage(this, nImageView2, url2,R.drawable.shop_information_image,200,200);
                        }else {
                            nImageView2.setImageBitmap(bit2);
                        }
                    }
                    item_delOnClick(delImageView1, ge1);
                    item_delOnClick(delImageView2, ge2);
                    // When a full row holds the tenth entry, its second tile is hidden, which
                    // keeps the grid to nine visible tiles.
                    if(i*2+1==9){
                        item2.setVisibility(View.GONE);
                    }
                    uploadLayout.addView(v);
                }
                if (remainder > 0) {
                    View v = LayoutInflater.from(this).inflate(R.layout.item_shop_information2, null);
                    FrameLayout item1 = (FrameLayout) v.findViewById(R.id.layout_image_1);
                    FrameLayout item2 = (FrameLayout) v.findViewById(R.id.layout_image_2);
                    ImageView delImageView1 = (ImageView) v.findViewById(R.id.image_1_del);
                    ImageView delImageView2 = (ImageView) v.findViewById(R.id.image_2_del);

                    ImageView nImageView1 = (ImageView) v.findViewById(R.id.image_1);
                    ImageView nImageView2 = (ImageView) v.findViewById(R.id.image_2);

                    item1.setVisibility(View.INVISIBLE);
                    item2.setVisibility(View.INVISIBLE);

                    // With at least one full row the leftover goes left into tile 1; a lone entry
                    // goes into tile 2.
                    if (list.size() >= 2) {
                        Gsecondentity ge1 = list.get(num * 2);
                        Bitmap bit1 = null;
                        if (bitmaplist != null && bitmaplist.size() > 0) {
                            bit1 = bitmaplist.get(num * 2);
                        }
                        String url1 = null;
                        if (num * 2 < urlList.length) {
                            url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 2]);
                        }
                        if (ge1.getAppend().equals(getString(R.string.admin_last_image))) {
                            item_onclick(item1, ge1);
                            delImageView1.setVisibility(View.INVISIBLE);
                        } else {
                            delImageView1.setVisibility(View.VISIBLE);
                            if (url1 != null) {
                                ImageLoaderManager.displayImage(this, nImageView1, url1,R.drawable.shop_information_image,200,200);
                            } else {
                                nImageView1.setImageBitmap(bit1);
                            }
                        }
                        item_delOnClick(delImageView1, ge1);
                        item1.setVisibility(View.VISIBLE);
                    } else {
                        Gsecondentity ge1 = list.get(num * 2);
                        Bitmap bit1 = null;
                        if (bitmaplist != null && bitmaplist.size() > 0) {
                            bit1 = bitmaplist.get(num * 2);
                        }
                        String url1 = null;
                        if (num * 2 < urlList.length) {
                            url1 = Utils.getPhoneSecondEntiryUrlSmall(urlList[num * 2]);
                        }
                        if (ge1.getAppend().equals(getString(R.string.admin_last_image))) {
                            item_onclick(item2, ge1);
                            delImageView2.setVisibility(View.INVISIBLE);
                        } else {
                            delImageView2.setVisibility(View.VISIBLE);
                            if (url1 != null) {
                                ImageLoaderManager.displayImage(this, nImageView2, url1,R.drawable.shop_information_image,200,200);
                            } else {
                                nImageView2.setImageBitmap(bit1);
                            }
                        }
                        item_delOnClick(delImageView2, ge1);
                        item2.setVisibility(View.VISIBLE);
                    }
                    uploadLayout.addView(v);
                }
                uploadLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Asks for confirmation and then removes a photo from the register grid; ge and bit are the
     * entity and bitmap of the tapped tile.
     */
    private void item_register_delOnClick(ImageView iv,final Gsecondentity ge,final Bitmap bit){
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogKit.showSimpleDialog(EditShopInformationActivity.this,
                        R.string.admin_is_delete_piture, android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Entries without a photo name, such as the placeholder, are left
                                // alone and the dialog just closes.
                                if (photoArrayList != null && ge!=null&&ge.getShowPhotosURL()!=null) {
                                    // Entity and bitmap are removed as objects, not by index.
                                    list.remove(ge);
                                    bitmaplist.remove(bit);
                                    // A photo chosen on this device also drops out of the upload
                                    // list; File equality compares paths.
                                    if(!ge.getAppendUrl().equals("")){
                                        photoArrayList.remove(new File(ge.getAppendUrl()));
                                    }
                                    // Rebuilds the comma-separated name list, leaving out the
                                    // deleted name.
                                    String []  delShopNameList=shopphotoname.split(",");

                                    shopphotoname = null;
                                    for(int i=0;i<delShopNameList.length;i++){
                                        if(!ge.getShowPhotosURL().equals(delShopNameList[i])){
                                            if (shopphotoname != null) {
                                                shopphotoname=shopphotoname+","+delShopNameList[i];
                                            }else {
                                                shopphotoname=delShopNameList[i];
                                            }
                                        }
                                    }
                                    shopphotoname = null;
                                    String tempUrl = null;
                                    // Builds a new urlList from every slot except the deleted
                                    // name, then clears the old slots before swapping in the split
                                    // result.
                                    for(int i=0;i<urlList.length;i++){
                                        if(!ge.getShowPhotosURL().equals(urlList[i])){
                                            if(tempUrl!=null){
                                                tempUrl=tempUrl+","+urlList[i];
                                            }else {
                                                tempUrl=urlList[i];
                                            }
                                        }
                                    }

                                    for(int i=0;i<urlList.length;i++){
                                            urlList[i]=null;
                                    }

                                    if(tempUrl!=null){
                                        urlList=tempUrl.split(",");
                                    }

                                    // With the list now empty, the register placeholder is seeded
                                    // again before redrawing.
                                    displayRegisterShopImage();
                                }
                                dialog.dismiss();
                            }
                        }, android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Confirmation and removal for a tile in the multi-photo grid. Afterwards shopphotoname,
     * urlList and both lists no longer hold the photo.
     */
    private void item_delOnClick(ImageView iv,final Gsecondentity ge){
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogKit.showSimpleDialog(EditShopInformationActivity.this,
                        R.string.admin_is_delete_piture, android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (photoArrayList != null && ge!=null&&ge.getShowPhotosURL()!=null) {
                                    // The bitmap index is taken before the entity is removed,
                                    // because indexOf needs ge still in the list; this keeps the
                                    // two lists aligned.
                                    bitmaplist.remove(list.indexOf(ge));
                                    list.remove(ge);

                                    if (!ge.getAppendUrl().equals("")) {
                                        File delFile=new File(ge.getAppendUrl());
                                        photoArrayList.remove(delFile);
                                    }

                                    // Removes the deleted name from the comma list, for example
                                    // "a.jpg,b.jpg" minus "a.jpg" becomes "b.jpg".
                                    String []  delShopNameList=shopphotoname.split(",");

                                    shopphotoname = null;
                                    for(int i=0;i<delShopNameList.length;i++){
                                        if(!ge.getShowPhotosURL().equals(delShopNameList[i])){
                                            if (shopphotoname != null) {
                                                shopphotoname=shopphotoname+","+delShopNameList[i];
                                            }else {
                                                shopphotoname=delShopNameList[i];
                                            }
                                        }
                                    }

                                    // A single-name list becomes null, which turns the submit
                                    // button off until a new photo is chosen.
                                    if (delShopNameList.length == 1) {
                                        shopphotoname = null;
                                    }

                                    String tempUrl = null;
                                    for(int i=0;i<urlList.length;i++){
                                        // Empty slots are skipped, so the rebuilt urlList holds
                                        // only the remaining names in order.
                                        if(urlList[i]!=null&&!ge.getShowPhotosURL().equals(urlList[i])){
                                            if(tempUrl!=null){
                                                tempUrl=tempUrl+","+urlList[i];
                                            }else {
                                                tempUrl=urlList[i];
                                            }
                                        }
                                    }
                                    for(int i=0;i<urlList.length;i++){
                                            urlList[i]=null;
                                    }

                                    if(tempUrl!=null){
                                        urlList=tempUrl.split(",");
                                    }
                                    // Redraws the grid; a placeholder is seeded only if nothing is
                                    // left.
                                    displayShopImage();
                                }
                                dialog.dismiss();
                            }
                        }, android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

            /**
             * Tapping the add tile opens the square photo chooser and marks the coming image as a
             * shop photo.
             */
            private void item_onclick(FrameLayout fl,final Gsecondentity ge){
            fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPhotoChooser.showChoosePhotoDialogBySquare(EditShopInformationActivity.this,
                            getString(R.string.admin_shop_change_photo));
                    uploadID = UPLOAD_IAMGE_LAYOUT_ID;
                }
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back arrow shows only for an existing shop whose state is 0; hideLeftView overrides
        // this.
        if (mTphoneuser != null && mTphoneuser.getSecondEntityID() != 0 && sGsecondentity != null && sGsecondentity.getState() == 0) {
            mTopBar.getLeftView().setVisibility(View.VISIBLE);
        } else {
            mTopBar.getLeftView().setVisibility(View.INVISIBLE);
        }
        if (hideLeftView) {
            mTopBar.getLeftView().setVisibility(View.INVISIBLE);
        }
        // Assortments and markets are reloaded on every resume when a user is stored.
        if (mTphoneuser != null) {
            getAssortmentType();
            getFirstEntityName();
        }
    }

    private void getAssortmentType() {
        ApiFactory.getApi(this).getAssortment(this,
                mTphoneuser.getSessionkey(),
                new Response.Listener<ApiResponse<Gassortment>>() {
                    @Override
                    public void onResponse(ApiResponse<Gassortment> res) {

                        if (ApiRequest.handleResponse(EditShopInformationActivity.this, res)) {
                            // An empty response keeps the earlier assortment list and just
                            // rebuilds the name and ID lists from it.
                            if (res.getList().size() > 0) {
                                mAssortmentList = res.getList();
                                refreshAssortmentType(mAssortmentList);
                            } else {
                                refreshAssortmentType(mAssortmentList);
                            }
                            for (int i = 0; i < allAssortmentItemsID.size(); i++) {
                                // As with markets, the profile's assortment is applied only while
                                // no activity result has been received.
                                if (sGsecondentity != null && sGsecondentity.getAssortmentID() == allAssortmentItemsID.get(i) && judgeActivityResutID<0) {
                                    goodsTextView.setText(allAssortmentItems.get(i));
                                    typeAssortmentID = sGsecondentity.getAssortmentID();
                                }
                            }


                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }

    /**
     * Clears and refills the parallel name and ID lists; a null list leaves both empty.
     */
    private void refreshAssortmentType(List<Gassortment> list) {
        allAssortmentItemsID.clear();
        allAssortmentItems.clear();
        for (int i = 0; list != null && i < list.size(); i++) {
            allAssortmentItemsID.add(list.get(i).getAssortmentID());
            allAssortmentItems.add(list.get(i).getAssortmentName());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the location chooser if it is open, so it does not outlive the paused screen.
        if (mLocationChooser != null) {
            mLocationChooser.dismiss();
        }
        mPhotoChooser.destory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public List<Gsecondentity> onLoadCache(Pager pager) {
        return list;
    }

    @Override
    public void onLoadData(Pager pager) {

    }

    @Override
    public void onSaveData(List<Gsecondentity> data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Submit goes ahead only with a network connection; otherwise Validator shows the
                // offline message.
                if (!Utils.isNetworkAvaiable(this)) {
                    Validator.onError(this, getResources().getString(R.string.admin_internet_no));
                } else {
                    uploadShopInformationTask();
                }
                break;
            // The avatar opens the same chooser as the add tile, so its image also becomes a shop
            // photo.
            case R.id.userPhoto:
                mPhotoChooser.showChoosePhotoDialogBySquare(this,
                        getString(R.string.admin_shop_change_photo));
                uploadID = UPLOAD_IAMGE_LAYOUT_ID;
                break;
            // Each text row opens EditActivity filled with the current text; the edited value
            // comes back under the request code as a string key.
            case R.id.shopname:
                String shopName="";
                    if (null != shopNameText.getText()) {
                        shopName = shopNameText.getText().toString();
                    }
                    EditActivity.launch(
                            this,
                            getString(R.string.admin_shop_name),
                            shopName,
                            REQUEST_CODE_EDIT_SHOPNAME);
                break;
            case R.id.rl_contact:
                String contact="";
                if (null != contactText.getText()) {
                    contact = contactText.getText().toString();
                }
                EditActivity.launch(
                        this,
                        getString(R.string.admin_contact),
                        contact,
                        REQUEST_CODE_EDIT_CONTACT);
                break;
            case R.id.rl_phone:
                String phonenum="";
                if (null != phonenumTextView.getText()) {
                    phonenum = phonenumTextView.getText().toString();
                }
                EditActivity.launch(
                        this,
                        getString(R.string.admin_phone_number),
                        phonenum,
                        REQUEST_CODE_EDIT_PHONE);
                break;
            case R.id.rl_qq:
                String qq="";
                if (null != qqTextView.getText()) {
                    qq = qqTextView.getText().toString();
                }
                EditActivity.launch(
                        this,
                        getString(R.string.admin_qq_number),
                        qq,
                        REQUEST_CODE_EDIT_QQ);
                break;
            case R.id.locationRow:
                // The physical and web addresses are edited together and come back under two
                // separate keys.
                EditAddressActivity.launch(this, getString(R.string.admin_adress), address,net_address,
                        REQUEST_CODE_EDIT_ADDRESS);
                   break;
            case R.id.rl_description:
                String description="";
                if (null != descriptionText.getText()) {
                    description = descriptionText.getText().toString();
                }
                EditActivity.launch(
                        this,
                        getString(R.string.admin_shop_description),
                        description,
                        REQUEST_CODE_EDIT_DESCRIP);
                break;
                default:
                    break;
                }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Recorded before anything else. Any result, even a cancel, stops the later server
        // responses from overwriting the goods and market choices.
        judgeActivityResutID=requestCode;
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode carries the 1-based picked row, for example 3 selects items[2] and the ID at
        // index 2. RESULT_OK (-1) and RESULT_CANCELED (0) fall outside resultCode > 0.
        if (requestCode == REQUEST_CODE_CHOOSE_GOODS && resultCode > 0) {
            goodsTextView.setText(items[resultCode - 1]);
            typeAssortmentID = allAssortmentItemsID.get(resultCode - 1);
        } else if (requestCode == REQUEST_CODE_CHOOSE_AREA) {
            if (resultCode > 0) {
                // A new area empties the market list and market text, then fetches that area's
                // markets, so a market from another area cannot stay selected.
                mFirstEntityList = null;
                areaTextView.setText(cityItems[resultCode - 1]);
                marketTextView.setText("");
                areaID = mCityList.get(resultCode - 1).getAreaID();
                getFirstEntityName();
            } else if (resultCode == RESULT_CANCELED && areaID == 2) {
                for (int i = 0; i < mCityList.size(); i++) {
                    if (areaID == mCityList.get(i).getAreaID()) {
                        areaTextView.setText(mCityList.get(i).getAreaName());
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_MARKET && resultCode > 0) {
            marketTextView.setText(items[resultCode - 1]);
            typeGfirstentityID = allGfirstentityItemsID.get(resultCode - 1);
        } else if (requestCode == REQUEST_CODE_EDIT_SHOPNAME && resultCode > 0) {
            shopNameText.setHint("");
            // The editor returns its text under the key "60", the request code as a string.
            shopNameText.setText(data.getStringExtra(REQUEST_CODE_EDIT_SHOPNAME+""));
        } else if (requestCode == REQUEST_CODE_EDIT_CONTACT && resultCode > 0) {
            contactText.setText(data.getStringExtra(REQUEST_CODE_EDIT_CONTACT+""));
        }else if (requestCode == REQUEST_CODE_EDIT_PHONE && resultCode > 0) {
            phonenumTextView.setText(data.getStringExtra(REQUEST_CODE_EDIT_PHONE+""));
        } else if (requestCode == REQUEST_CODE_EDIT_QQ && resultCode > 0) {
            qqTextView.setText(data.getStringExtra(REQUEST_CODE_EDIT_QQ+""));
        }else if (requestCode == REQUEST_CODE_EDIT_DESCRIP && resultCode > 0) {
            descriptionText.setText(data.getStringExtra(REQUEST_CODE_EDIT_DESCRIP+""));
        }else if (requestCode == REQUEST_CODE_EDIT_ADDRESS&& resultCode > 0) {
            address=data.getStringExtra(REQUEST_CODE_EDIT_ADDRESS+"1");
            net_address=data.getStringExtra(REQUEST_CODE_EDIT_ADDRESS+"2");

            LocationBean[] locations = new LocationBean[]{new LocationBean(),new LocationBean(),
                    new LocationBean(),new LocationBean()};
            String location = address;
            // Five blank defaults keep the length check true, so an address without "-" leaves all
            // four parts blank instead of failing.
            String [] locationList = new String[]{"","","","",""};
            if(location != null && !location.equals("")){
                if(location.contains("-")){
                    locationList = location.split("-");
                }
            }
            if(locationList.length >=4){
                locations[0].setName(locationList[0]);
                locations[1].setName(locationList[1]);
                locations[2].setName(locationList[2]);
                locations[3].setName(locationList[3]);
            }

             // Region IDs come from the cached profile; only the names come from the edited
             // address.
             if(sGsecondentity!=null){
                 locations[0].setId(Integer.toString(sGsecondentity.getProvinceID()));
                 locations[1].setId(Integer.toString(sGsecondentity.getCityID()));
                 locations[2].setId(Integer.toString(sGsecondentity.getAreaID()));
             }

            mLocations=locations;
            setAddress();
        }else if (requestCode == 3 && resultCode == RESULT_OK) {
            onPhotoChoosed();
        } else {
            mPhotoChooser.onActivityResult(this, requestCode, resultCode, data);
        }
        // Rechecks the required fields after every result.
        setButtonEnable();
    }

    private void setButtonEnable(){
        // The button is enabled only when all eight items are non-blank: photo names, shop name,
        // goods, area, market, contact, phone and address label.
        boolean buttonEnable = true;
        if (shopphotoname == null || TextUtils.isEmpty(shopphotoname.trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(shopNameText.getText().toString().trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(goodsTextView.getText().toString().trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(areaTextView.getText().toString().trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(marketTextView.getText().toString().trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(contactText.getText().toString().trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(phonenumTextView.getText().toString().trim())) {
            buttonEnable = false;
        }
        if (TextUtils.isEmpty(mLocationTextView.getText().toString().trim())) {
            buttonEnable = false;
        }
        submit.setEnabled(buttonEnable);
    }

    private void setAddress(){
        String strAddress1=null;
        String strAddress2=null;
        String strAddress=null;
        if(address!=null&&!address.trim().equals("")){
            strAddress1=getString(R.string.admin_entity_adress_label);
        }
        if(net_address!=null&&!net_address.trim().equals("")&&!net_address.trim().equals("http://")){
            strAddress2=getString(R.string.admin_net_adress_label);
        }

        // With both addresses the label reads web label + "/" + physical label; with one, just
        // that label. If neither is set, the view keeps its old text.
        if(strAddress2!=null){
            strAddress=strAddress2;
            if(strAddress1!=null){
                strAddress=strAddress+"/"+strAddress1;
            }
        }else {
            if(strAddress1!=null){
                strAddress=strAddress1;
            }
        }
        if(strAddress!=null){
            mLocationTextView.setText(strAddress);
        }
    }
    public void onPhotoChoosed() {
        File imageFile = mPhotoChooser.getPhotoFile(this);
        if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
            try {
                String parentPath = imageFile.getParent();
                // Renames the picked file to update_<epoch millis>.jpg in the same folder, so each
                // pick gets a fresh name.
                String temp = parentPath + "/update_" + new Date().getTime() + ".jpg";
                File newFile = new File(temp);
                // The renamed file is only deleted when the process's virtual machine exits, so it
                // stays on disk for the upload.
                newFile.deleteOnExit();
                imageFile.renameTo(newFile);
                if (newFile == null || (newFile.exists() && newFile.isFile())) {
                    // Builds a 200 by 200 preview at quality 100, shown in the avatar and used as
                    // the grid tile.
                    Bitmap bitmap = BitmapUtils.compressImage(newFile, 200, 200, 100);
                    userPhoto.setImageBitmap(bitmap);
                    // Only the file name, the last path segment, is kept as the photo name.
                    String[] tempArray = temp.split("/");
                    if (tempArray != null && tempArray.length > 0) {
                        if (uploadID == UPLOAD_IAMGE_IMAGEVIEW_ID) {
                            businessphotoname = tempArray[tempArray.length - 1];
                            businessPhoto = newFile;
                        }else {
                            // The shop photo names are replaced by this one name in both branches.
                            String shopPhotoTempName = tempArray[tempArray.length - 1];
                            if (shopphotoname != null && !shopphotoname.equals("")) {
                                shopphotoname = shopPhotoTempName;
                            }else {
                                shopphotoname = shopPhotoTempName;
                            }
                            // Only the newest file is queued for upload.
                            photoArrayList.clear();
                            photoArrayList.add(newFile);
                            // Existing shops add the photo to the grid; registrants replace their
                            // single tile.
                            if (mTphoneuser != null && mTphoneuser.getSecondEntityID() != 0) {
                                uploadSecondEntityImage(bitmap, shopphotoname, newFile.getPath());
                            }else {
                                uploadRegisterSecondEntityImage(bitmap, shopphotoname, newFile.getPath());
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.admin_photo_error, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.admin_photo_error, Toast.LENGTH_SHORT).show();
        }

    }

    /*
     * 上传注册者商铺图
     */
    private void uploadRegisterSecondEntityImage(Bitmap bitmap, String shopphotoname, String path ){
        // Replaces the last entry (the placeholder) with the new photo entity and inserts its
        // bitmap at the same index, so index 0 of both lists points at the new photo on the
        // register screen.
        int lastIndex=list.size()-1;
        list.remove(lastIndex);
        Gsecondentity sGsecondentity=new Gsecondentity();
        sGsecondentity.setShowPhotosURL(shopphotoname);
        sGsecondentity.setAppend("");
        sGsecondentity.setAppendUrl(path);
        list.add(lastIndex,sGsecondentity);

        bitmaplist.add(lastIndex,bitmap);
        // The list is no longer empty, so no placeholder is seeded and the tile shows the photo
        // with a delete button.
        displayRegisterShopImage();
    }

    /*
     * 上传永久商铺图
     */
    private void uploadSecondEntityImage(Bitmap bitmap,String shopphotoname,String path){
         // Replaces the placeholder at the end with the new photo entity.
         int lastIndex=list.size()-1;
         list.remove(lastIndex);
        Gsecondentity sGsecondentity=new Gsecondentity();
        sGsecondentity.setShowPhotosURL(shopphotoname);
        sGsecondentity.setAppendUrl(path);
        list.add(lastIndex,sGsecondentity);

        // Clearing the slot makes the grid draw the local bitmap instead of a remote thumbnail;
        // the bounds check covers a shorter urlList.
        if (lastIndex < urlList.length) {
            urlList[lastIndex] = null;
        }

        // Drops the last bitmap (the placeholder's) and puts the photo's at the same index. For
        // example, entities [a, ph] with bitmaps [ba, bph] become [a, new] and [ba, new].
        int lastBitIndex=bitmaplist.size()-1;
        bitmaplist.remove(lastBitIndex);
        bitmaplist.add(lastIndex,bitmap);

        //添加图标的占位实体
        if(list!=null&&list.size()<=9){
            Gsecondentity nGsecondentity=new Gsecondentity();
            nGsecondentity.setAppend(getString(R.string.admin_last_image));
            list.add(nGsecondentity);

            Bitmap bmp;
            bmp = BitmapFactory.decodeResource(getResources(),R.drawable.shop_information_image);
            bitmaplist.add(bmp);

        }
        displayShopImage();
    }

    /**
     * Sends the whole profile plus the photo files in one blocking call, so it must run off the
     * main thread. Any exception is printed and null is returned, which onPostExecute treats as
     * failure.
     */
    private ApiResponse<Gshopentity> addUpdateSecondEntity() {
        try {
            return ApiFactory
                    .getApi(EditShopInformationActivity.this)
                    .addUpdateSecondEntity(
                            EditShopInformationActivity.this,
                            "" + mTphoneuser.getUserID(),
                            "" + mTphoneuser.getSecondEntityID(),
                            shopName,
                            "" + typeAssortmentID,
                            "" + typeGfirstentityID,
                            contact,
                            phonenum,
                            qq,
                            provinceName,
                            cityName,
                            areaName,
                            streetAddress,
                            net_address,
                            businessphotoname,
                            businessPhoto,
                            shopphotoname,
                            photoArrayList,
                            description,
                            labels,
                            areaID,
                            mTphoneuser.getSessionkey());
        } catch (SimpleHttpException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Background task that runs the submit call and then handles the result on the main thread.
     */
    protected class UploadShopInformationTask
            extends
            AsyncTask<File, Integer, ApiResponse<Gshopentity>> {
        /**
         * The context argument is not kept.
         */
        public UploadShopInformationTask(Context context) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startLoading();
        }

        @Override
        protected ApiResponse<Gshopentity> doInBackground(
                File... params) {
            // The File parameters are ignored; everything is read from the activity's fields.
            ApiResponse<Gshopentity> response = addUpdateSecondEntity();
            return response;
        }

        @Override
        protected void onPostExecute(
                ApiResponse<Gshopentity> result) {
            super.onPostExecute(result);
            stopLoading();
            // Code 0 means success. A missing response or any other code shows the network error
            // toast and keeps the screen open.
            if (result != null && result.getCode() == 0) {
                if (mTphoneuser != null && result.getObject()!= null ) {
                    // Saving the new shop ID moves later visits onto the existing-shop paths.
                    mTphoneuser.setSecondEntityID(result.getObject().getEntityID());
                    mTphoneuser.setEntityAreaID(areaID);
                }
                UserManager.getInstance().update(EditShopInformationActivity.this, mTphoneuser);
                // The profile is cached from the submitted values before the screen closes with
                // RESULT_OK.
                saveMySecondEntity();
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), R.string.msg_error_network, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the trimmed view texts into the shared fields that addUpdateSecondEntity reads, then
     * checks them in order: name, goods, area, market, contact, phone, phone format, photo,
     * address, and emoji.
     */
    protected void uploadShopInformationTask() {
        shopName = shopNameText.getText().toString().trim();
        contact = contactText.getText().toString().trim();
        phonenum = phonenumTextView.getText().toString().trim();
        qq = qqTextView.getText().toString().trim();
        description = descriptionText.getText().toString().trim();
        if (Validator.checkNotEmpty(this, shopName, R.string.admin_shop_error_not_empty)) {
            if (typeAssortmentID == 0) {
                Validator.onError(this, getString(R.string.admin_assortment_error_not_empty));
                return;
            }
            if ((areaTextView.getText().toString() == null) || "".equals(areaTextView.getText().toString())) {
                Validator.onError(this, getString(R.string.admin_area_error_not_empty));
                return;
            }
            if ((marketTextView.getText().toString() == null) || "".equals(marketTextView.getText().toString())) {
                Validator.onError(this, getString(R.string.admin_firstentity_error_not_empty));
                return;
            }
            // If a market is shown but no ID is chosen, the first market's ID is used.
            if (typeGfirstentityID == 0 && allGfirstentityItemsID != null && allGfirstentityItemsID.size() > 0) {
                typeGfirstentityID = allGfirstentityItemsID.get(0);
            }
            if (Validator.checkNotEmpty(this, contact, R.string.admin_contact_error_not_empty)
                    && Validator.checkNotEmpty(this, phonenum, R.string.admin_phonenum_error_not_empty)
                    && Validator.isPhoneNumber(this, phonenum)) {
                if(shopphotoname!=null&&(shopphotoname==null||shopphotoname.length() > 0&&!shopphotoname.equals(""))){
                    // Continues when either a real web address or a non-empty physical address is
                    // present.
                    if((net_address != null && !net_address.equals("") && !net_address.equals("http://"))||(address!=null&&(address==null||!address.equals("")))){
                        boolean bool1=false;
                        boolean bool2=false;
                        boolean bool3=false;
                        if(net_address.length()>0&&net_address.length()<7){
                            bool1=true;
                        }
                        if(net_address.length()>=7&&!net_address.substring(0,7).equals("http://")){
                            bool2=true;
                        }
                        if(net_address.length()>=8&&!net_address.substring(0,8).equals("https://")&&!net_address.substring(0,7).equals("http://")){
                            bool3=true;
                        }
                        if(bool1||(bool2&&bool3)){
                            net_address = "http://" + net_address;
                        }
                        // An address that is only the prefix is sent as empty.
                        if(net_address.trim().equals("http://")){
                            net_address = "";
                        }

                        // Region names come from mLocations when the address was edited this
                        // session; otherwise the values loaded in refreshUI are sent.
                        if(mLocations!=null) {
                            provinceName = TextUtil.truncate2(mLocations[0].getName(), 7,"..");
                            cityName = TextUtil.truncate2(mLocations[1].getName(),7,"..");
                            areaName = TextUtil.truncate2(mLocations[2].getName(),7,"..");
                            streetAddress = mLocations[3].getName();
                        }

                        if(shopphotoname==null){
                            shopphotoname="";
                        }


                        // An emoji in the name, contact or web address shows a toast naming that
                        // field and stops the submit.
                        if(Utils.containsEmoji(shopName)) {
                            Toast.makeText(this,getString(R.string.admin_shop_name)+ getString(R.string.forbid_emoji),Toast.LENGTH_LONG).show();
                        }else if(Utils.containsEmoji(contact)) {
                            Toast.makeText(this,getString(R.string.admin_contact)+ getString(R.string.forbid_emoji),Toast.LENGTH_LONG).show();
                        }else if(Utils.containsEmoji(net_address)) {
                            Toast.makeText(this,"网店地址"+ getString(R.string.forbid_emoji),Toast.LENGTH_LONG).show();
                        }else {
                            // Any running upload is cancelled before a new one starts, so only one
                            // submit is in flight.
                            TaskUtils.cancelTaskInterrupt(mUploadShopInformationTask);
                            mUploadShopInformationTask = new UploadShopInformationTask(this);
                            mUploadShopInformationTask.execute();
                        }

                    }else {
                        Validator.onError(this, getString(R.string.admin_address_error_not_empty));
                    }
                }else {
                    Validator.onError(this, getString(R.string.admin_photo_error_not_empty));
                }
            }
        }
    }

    /**
     * Fills the location chooser from the "-" separated address and the cached region IDs. On
     * confirm it requires all four levels and an emoji-free street, then stores the choice in
     * mLocations and rebuilds address with Utils.
     */
    protected void showLocationDialog() {

        String location = address;
        String[] locationList = new String[]{"", "", "", "", ""};

        if (location != null && !location.equals("")) {
            if (location.contains("-")) {
                locationList = location.split("-");
            }
        }

        // The dialog's seed fields change only when the address splits into at least four parts;
        // otherwise their previous values are used.
        if (locationList.length >= 4) {
            provice = locationList[0];
            city = locationList[1];
            district = locationList[2];
            street = locationList[3];
        }

        LocationBean[] locations = new LocationBean[]{new LocationBean(), new LocationBean(),
                new LocationBean(), new LocationBean()};

        locations[0].setName(provice);
        locations[1].setName(city);
        locations[2].setName(district);
        locations[3].setName(street);

        if (sGsecondentity != null) {
            locations[0].setId(Integer.toString(sGsecondentity.getProvinceID()));
            locations[1].setId(Integer.toString(sGsecondentity.getCityID()));
            locations[2].setId(Integer.toString(sGsecondentity.getAreaID()));
        }

        mLocationChooser.setLocations(locations);
        mLocationChooser.show(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LocationBean[] locations = mLocationChooser.getLocations();
                LocationBean p = locations[0];
                LocationBean c = locations[1];
                LocationBean d = locations[2];
                LocationBean s = locations[3];
                // Each level is checked in order, and the first one missing shows its own toast
                // while the dialog stays open.
                if (p == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.admin_province_not_empty), Toast.LENGTH_SHORT).show();
                } else if (c == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.admin_city_not_empty), Toast.LENGTH_SHORT).show();
                } else if (d == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.admin_area_not_empty), Toast.LENGTH_SHORT).show();
                } else if (s == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.admin_street_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.containsEmoji(s.getName())) {
                        Toast.makeText(EditShopInformationActivity.this, getString(R.string.forbid_emoji), Toast.LENGTH_LONG).show();
                    } else {
                        mLocations = locations;
                        address = Utils.formatLocationsAppendAdress(locations);
                        dialog.dismiss();
                    }
                }
            }
        }, provice, district, city, street);
    }

    /**
     * Last request code seen by onActivityResult; -1 means none yet, which lets the server
     * responses set the goods and market.
     */
    private int judgeActivityResutID=-1;
    private List<Gassortment> mAssortmentList = new ArrayList<Gassortment>();
    private List<Gfirstentity> mFirstEntityList = new ArrayList<Gfirstentity>();
    private List<GrecentCity> mCityList = new ArrayList<GrecentCity>();
    /**
     * Seed values for showLocationDialog, taken from the split address.
     */
    String provice = "";
    String city = "";
    String district = "";
    String street = "";
    /**
     * Snapshot of the form taken by uploadShopInformationTask and sent by addUpdateSecondEntity.
     */
    String shopName = "";
    String contact = "";
    String phonenum = "";
    String qq = "";
    String net_address = "";
    String description = "";
    String provinceName = "";
    String cityName = "";
    String areaName = "";
    String streetAddress = "";
    String businessphotoname = "";
    /**
     * Comma-separated shop photo names; the submit button requires it to be non-blank.
     */
    String shopphotoname = "";
    String labels = "";
    /**
     * Physical address as "province-city-district-street".
     */
    String address = "";
    /**
     * Replaced in onCreate by the stored preference, and later by the cached profile's area.
     */
    private int areaID=1;
    private LinearLayout uploadLayout;
    File businessPhoto;
    File shopphoto;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only for an existing shop with state 0 or above. A missing
        // profile or a state outside 0 to 3 gets a toast, and a user without a shop whose state is
        // 0 to 3 gets neither.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mTphoneuser != null && mTphoneuser.getSecondEntityID() != 0 && sGsecondentity != null && sGsecondentity.getState()>=0){
                setResult(RESULT_OK);
                finish();
            }else if(sGsecondentity==null||sGsecondentity.getState()<0||sGsecondentity.getState()>3){
                Toast.makeText(getApplicationContext(), R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }
}
