/*
 * Lets a signed-in user edit their profile and upload a new avatar and cover image. initData fills
 * the views from the cached Guser. Tapping a text row opens InputBoxActivity, and the result comes
 * back through onActivityResult. Tapping gender, zodiac, constellation, birthday or location opens
 * a wheel dialog built by setUpDialogView; shared flags and arrays tell its listeners which field
 * is being edited. submit sends one update request and, on success, updates the cached user, then
 * starts one worker thread per changed image; their results return to the main thread through
 * mhandle, which closes the screen once every started upload has answered.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.CityDao;
import com.welbeno.aileguang.dao.DistrictDao;
import com.welbeno.aileguang.dao.ProvinceDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.Feature;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.ui.ElasticScrollView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener for every tappable row and image. onClick dispatches on the view
 * id, so each row is told apart only by its layout id.
 */
public class Register3Activity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {
    private static final String TAG = "Register3Activity:";
    /**
     * Request codes for InputBoxActivity. onActivityResult reads "ResultValue" for each one. They
     * must stay clear of 1, 2 and 3, which onActivityResult hands to the photo chooser flow.
     */
    private static final int REQUEST_NICKNAME = 5;
    private static final int REQUEST_PHONE = 6;
    private static final int REQUEST_QQ = 7;
    private static final int REQUEST_COMPANHY = 8;
    private static final int REQUEST_JOB = 9;

    //生日年份数量与起始年份
    private static final int TIME_SIZE = 200;
    /**
     * The year wheel lists TIME_SIZE years starting here, so timeLeftPLANETS[i] holds 1900 + i:
     * index 0 is "1900" and index 199 is "2099".
     */
    private static final int TIME_OFFEST = 1900;

    /**
     * Fixed lengths of the city and district name arrays built by praseLocation. The later
     * re-parses reuse these arrays, so slots past the current list are set to null rather than
     * keeping names from the previous province or city.
     */
    private static final int CITY_SIZE = 30;
    private static final int DISTRICT_SIZE = 300;

    /**
     * Passed to WheelView.setOffset and setSeletion each time a one-wheel dialog is built, so the
     * wheel always reopens at this index rather than at the last pick.
     */
    private static final int DEFAULT_ONE_WHEEL_OFFSET = 1;
    private static final int DEFAULT_ONE_WHEEL_SELECTED_INDEX = 1;

    private static final int DEFAULT_THREE_WHEEL_OFFSET = 3;
    private static final int DEFAULT_THREE_WHEEL_SELECTED_INDEX = 3;

    private static final int DEFAULT_THREE_WHEEL_TIME_OFFSET = 114;
    /**
     * Initial index for the year wheel; timeLeftPLANETS[116] is "2016".
     */
    private static final int DEFAULT_THREE_WHEEL_TIME_SELECTED_INDEX = 116;

    private static final int DEFAULT_THREE_WHEEL_PROVINCE_OFFSET = 3;
    private static final int DEFAULT_THREE_WHEEL_CITY_SELECTED_INDEX = 3;
    /**
     * Besides selecting the province wheel, these two indexes go to praseLocation, so the first
     * city and district lists are those of the province at index 16 and its city at index 3.
     */
    private static final int DEFAULT_THREE_WHEEL_PROVINCE_SELECTED_INDEX = 16;

    /**********************
     * 图片处理的回调
     **************/
    private static final int HANDLE_PHOTOERROR = 0;
    private static final int HANDLE_COVERERROR = 1;
    private static final int HANDLE_PHOTOOK = 2;
    private static final int HANDLE_COVEROK = 3;

    private MyTopBar mTopBar;
    private Guser mTphoneuser;
    /**
     * Joined into a comma-separated list of industry IDs in submit.
     */
    private List<Tindustry> listSelected = new ArrayList<Tindustry>();
    private TextView mNickname;
    private TextView mPhone;
    private TextView mQq;
    private TextView mCompany;
    private TextView mJob;
    private LinearLayout mBirthdayRow;
    private LinearLayout mGenderRow;
    private LinearLayout zodiacRow;
    private LinearLayout constellationRow;
    private LinearLayout mLocationRow;
    private LinearLayout mIndustryRow;
    private TextView gender;
    private TextView mLocation;
    private TextView mIndustry;
    private TextView mBirthday;
    private TextView zodiacTextView;
    private TextView constellationTextView;
    private ImageView img_persion_avatarphoto;
    private ImageView img_background;
    /**
     * Holds the district id chosen in the location dialog. While no district has been picked its
     * id is null, and submit then falls back to the user's stored area id.
     */
    private LocationBean mDistrict = null;

    private LinearLayout ll_nickname;
    private LinearLayout ll_company;
    private LinearLayout ll_job;
    private LinearLayout ll_phone;
    private LinearLayout ll_qq;
    private TextView locationText;
    private TextView phoneText;
    private TextView qqText;
    private TextView companyText;
    private TextView jobText;

    private ElasticScrollView sc_main;
    private Button img_submit;
    Dialog dialog;
    WheelView wv;
    TextView cancelTextView;
    TextView okTextView;
    View outerView;
    RelativeLayout titleLayout;
    LinearLayout wheel_one_view_layout;
    LinearLayout wheel_three_view_layout;
    /**
     * Exactly one of these flags is set to true each time setUpDialogView builds a dialog. The
     * shared wheel listeners and the OK handler read them to know which field they are editing.
     * They stay set after the dialog closes.
     */
    private boolean isLocationRow;
    private boolean isGenderRow;
    private boolean isZodiacRow;
    private boolean isConstellationRow;
    private boolean isBirthdayRow;
    WheelView wvLeft;
    WheelView wvCenter;
    WheelView wvRight;
    /**
     * Item arrays that feed the wheels. centerPLANETS and rightPLANETS are shared: the location
     * picker fills them with city and district names, and the birthday picker replaces them with
     * month and day lists.
     */
    String[] mPLANETS;
    String[] leftPLANETS;
    //左侧省对应市
    String[] centerPLANETS;
    String[] rightPLANETS;

    //生日年份
    String[] timeLeftPLANETS = new String[TIME_SIZE + 1];

    /**
     * Texts recorded by the wheels' onSelected callbacks. The OK handler reads the wheels again
     * and overwrites them before writing to the views.
     */
    String genderText = null;
    String zodiacText = null;
    String constellationText = null;
    String yearText = null;
    String monthText = null;
    String dayText = null;

    String provinceText = null;
    String cityText = null;
    String districtText = null;

    private int provinceSelectedIndex = 0;
    /**
     * Updated by the city wheel. provinceSelectedIndex is only logged.
     */
    private int citySelectedIndex = 0;

    private int mPosition = 0;
    /**
     * Overwritten in submit from mDistrict or from the user's area id before being sent. It must
     * hold a plain integer, since the success callback parses it with Integer.parseInt.
     */
    private String districtID = "1454";

    private CollocationPhotoChooser mPhotoChooser;
    private ProvinceDao mProvinceDao;
    private CityDao mCityDao;
    private DistrictDao mDistrictDao;
    /**
     * The province, city and district lists from the last DAO queries. The OK handler looks up
     * listDistrictDao at the right wheel's index to get the district id, so this list must match
     * the names currently in rightPLANETS.
     */
    private List<LocationBean> list;
    private List<LocationBean> listCity;
    private List<LocationBean> listDistrictDao;

    /**
     * Province, city and district resolved from the user's area id, formatted for the location
     * row.
     */
    protected LocationBean[] mLocations;
    private View mView;
    private boolean isLabelAction=false;
    /**
     * Starts as the user's raw JSON label list. initData turns it into a comma-separated list of
     * feature IDs, and submit sends that list.
     */
    private String labels="";
    /**
     * Last time each dialog row opened, kept per row so the rows debounce on their own. A second
     * tap within MIN_CLICK_DELAY_TIME is ignored: a tap at 5000 ms blocks one at 5800 ms (a gap of
     * 800) but allows one at 6200 ms (a gap of 1200).
     */
    private long lastClickTime = 0;
    private long lastClickTimeCon = 0;
    private long lastClickTimeGen = 0;
    private long lastClickTimeBir = 0;
    private long lastClickTimeZod = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;//最小时间间隔

    /**
     * Records which image a chooser result belongs to. It is set when the avatar or cover is
     * tapped, before the chooser opens.
     */
    private enum PictureType {
        isPhoto, isCover
    }
    /**
     * Stays null until an image has been tapped. onActivityResult and saveimage treat anything
     * other than isPhoto as the cover.
     */
    private PictureType mpicturetype;

    //头像背景处理
    private boolean photochange = false;
    private boolean coverchange = false;
    private boolean photofinsh = true;
    private boolean coverfinsh = true;
    /**
     * Created in onCreate on the main thread. The upload workers post their results here so that
     * view updates and finish() run on that thread.
     */
    private Handler mhandle;
    /**
     * The renamed local image files that the workers upload. The String fields hold only the file
     * name, without the directory.
     */
    private File coverfile;
    private String coverstr;
    private File photofile;
    private String photostr;



    /**
     * Preferences returned by PullParseXML; initViews reads the location row label from them.
     */
    private SharedPreferences sPref_xml ;
    /**
     * Sets up the DAOs, preferences, mDistrict and the handler before initViews and initData,
     * because initViews reads sPref_xml and initData queries mDistrictDao.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        MyDatabase db = MyDatabase.getInstance(this);
        mProvinceDao = new ProvinceDao(db.getOpenHelper());
        mCityDao = new CityDao(db.getOpenHelper());
        mDistrictDao = new DistrictDao(db.getOpenHelper());
        mDistrict = new LocationBean();
        // Must be set before initViews, which reads it for the location label.
        sPref_xml =PullParseXML.getInstance().getSharedPreferences(this);
        // The no-argument Handler constructor binds to the current thread's Looper. onCreate runs
        // on the main thread, so handleMessage can touch views and call finish().
        mhandle=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case HANDLE_PHOTOERROR:
                        photofinsh = true;
                        Validator.onError(Register3Activity.this, "提交头像失败！");
                        break;
                    case HANDLE_COVERERROR:
                        coverfinsh = true;
                        Validator.onError(Register3Activity.this, "提交封面失败！");
                        break;
                    case HANDLE_PHOTOOK:
                        photofinsh = true;
                        // The upload's response carries the new image URL. That URL is copied onto
                        // the cached user and saved through UserManager, so other screens see the
                        // new image.
                        if (mTphoneuser != null) {
                            Guser obj = (Guser) msg.obj;
                            if (obj != null) {
                                mTphoneuser.setProfilePhotoURL(obj.getProfilePhotoURL());
                                UserManager.getInstance().update(Register3Activity.this, mTphoneuser);
                            }
                        }

                        break;
                    case HANDLE_COVEROK:
                        coverfinsh = true;
                        if (mTphoneuser != null) {
                            Guser obj = (Guser) msg.obj;
                            if (obj != null) {
                                // Same as the avatar case, but copies the background image URL.
                                mTphoneuser.setBackgroundImg(obj.getBackgroundImg());

                                UserManager.getInstance().update(Register3Activity.this, mTphoneuser);
                            }
                        }

                        break;
                }
                // Both flags start true and each flag is cleared before its upload worker starts,
                // so this block finishes the activity only once every upload that was started has
                // answered. An error message sets the flag back to true as well, so a failed
                // upload still ends the loading and closes the screen.
                if(coverfinsh == true && photofinsh == true){
                    stopLoading();
                    Validator.onError(Register3Activity.this, "更新完成！");
                    finish();
                }

            }
        };
        initViews();
        initData();
    }

    /**
     * Looks up views and wires click listeners. It does not read the user; initData fills the
     * values afterwards.
     */
    private void initViews() {
        mTopBar = new MyTopBar(this);

        mTopBar.setTitleText("");
        View rview = findViewById(R.id.top_right_view);
        View rview1 = findViewById(R.id.top_right_more);
        rview.setVisibility(View.GONE);
        rview1.setVisibility(View.GONE);
        img_background = (ImageView) findViewById(R.id.img_persion_background);
        img_background.setOnClickListener(this);
        sc_main = (ElasticScrollView) findViewById(R.id.sv_persion_main);
       // post() runs after the first layout pass, when img_background has a real height. The
       // scroll view then starts 40% of the way down the cover: a 500 px cover gives 200.
       sc_main.post(new Runnable() {
            @Override
            public void run() {
                sc_main.setmScrollY((int)(img_background.getHeight()*0.4));
            }

        });
        img_persion_avatarphoto = (ImageView) findViewById(R.id.img_persion_avatarphoto);
        img_persion_avatarphoto.setOnClickListener(this);
        // Created without user data; initData and each image tap later give it the uid and session
        // key.
        mPhotoChooser = new CollocationPhotoChooser(this);




        locationText = (TextView) findViewById(R.id.location_text);
        // Uses the label stored in the preferences under this key, and falls back to the string
        // resource when the key is absent.
        locationText.setText(sPref_xml.getString("MYPROFILE_PAGE_USERADDRESS_TITLE",getString(R.string.location1)));
        mLocation = (TextView) findViewById(R.id.location);
        mIndustry = (TextView) findViewById(R.id.industry);
        gender = (TextView) findViewById(R.id.gender);
        mBirthday = (TextView) findViewById(R.id.birthday);
        zodiacTextView = (TextView) findViewById(R.id.zodiac);
        constellationTextView = (TextView) findViewById(R.id.constellation);

        mLocationRow = (LinearLayout) findViewById(R.id.locationRow);
        mLocationRow.setOnClickListener(this);
        mIndustryRow = (LinearLayout) findViewById(R.id.industryRow);
        mIndustryRow.setOnClickListener(this);



        mNickname = (TextView) findViewById(R.id.tv_persion_nickname);


        mPhone = (TextView) findViewById(R.id.phone);

        mQq = (TextView) findViewById(R.id.qq);

        mCompany = (TextView) findViewById(R.id.company);

        mJob = (TextView) findViewById(R.id.job);
        mGenderRow = (LinearLayout) findViewById(R.id.genderRow);
        mGenderRow.setOnClickListener(this);
        mBirthdayRow = (LinearLayout) findViewById(R.id.birthdayRow);
        mBirthdayRow.setOnClickListener(this);
        zodiacRow = (LinearLayout) findViewById(R.id.zodiacRow);
        zodiacRow.setOnClickListener(this);
        constellationRow = (LinearLayout) findViewById(R.id.constellationRow);
        constellationRow.setOnClickListener(this);

        ll_nickname = (LinearLayout) findViewById(R.id.ll_persion_nickname);
        ll_nickname.setOnClickListener(this);
        ll_company = (LinearLayout) findViewById(R.id.ll_persion_companyname);
        ll_company.setOnClickListener(this);
        ll_job = (LinearLayout) findViewById(R.id.ll_persion_job);
        ll_job.setOnClickListener(this);
        ll_phone = (LinearLayout) findViewById(R.id.ll_persion_phone);
        ll_phone.setOnClickListener(this);
        ll_qq = (LinearLayout) findViewById(R.id.ll_persion_qq);
        ll_qq.setOnClickListener(this);
        img_submit = (Button) findViewById(R.id.img_persion_sumbit);
        img_submit.setOnClickListener(this);

        // The listener is attached to the nickname view, but it reads the widths of the enclosing
        // row and of the edit icon.
        ViewTreeObserver vto = mNickname.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                // Limits the nickname width to the row width minus the edit icon and a 15 dp
                // margin. For example, at density 3 with a 900 px row and a 60 px icon: 900 - 60 -
                // 45 = 795. This runs on every layout pass; setMaxWidth asks for another layout,
                // so it is set only when the width changed.
                float scale = getResources().getDisplayMetrics().density;
                ImageView img_edtnick = (ImageView) findViewById(R.id.img_persion_nickname);

                int maxWidth = ll_nickname.getWidth() - img_edtnick.getWidth() - (int)(scale*15);
                if (mNickname.getMaxWidth() != maxWidth)
                    mNickname.setMaxWidth(maxWidth);

            }
        });
    }

    /**
     * Copies the cached user into the views. Each field is set only when it is non-null, so
     * missing values keep the layout defaults. If no user is cached, nothing is filled.
     */
    private void initData() {
        mTphoneuser = UserManager.getInstance().getUser(this);

        if (mTphoneuser != null) {
            if (mTphoneuser != null) {
                // The chooser needs the user id and session key for its requests, passed as
                // strings.
                mPhotoChooser.setUid(""+mTphoneuser.getUserID());
            }
            if (mTphoneuser != null) {
                mPhotoChooser.setSessionKey(""+mTphoneuser.getSessionkey());
            }

            if (mTphoneuser.getNickName() != null) {
                mNickname.setText(mTphoneuser.getNickName());
            }
            if (mTphoneuser.getPhoneNumber() != null)
                mPhone.setText(mTphoneuser.getPhoneNumber());
            if (mTphoneuser.getQQ() != null)
                mQq.setText(mTphoneuser.getQQ());
            if (mTphoneuser.getCompanyName() != null)
                mCompany.setText(mTphoneuser.getCompanyName());
            if (mTphoneuser.getPosition() != null)
                mJob.setText(mTphoneuser.getPosition());

            if (mTphoneuser.getProfilePhotoURL() != null) {
                setAvatarPhoto(mTphoneuser.getProfilePhotoURL());
            }
            if (mTphoneuser.getBackgroundImg() != null) {
                setCoverPhoto(mTphoneuser.getBackgroundImg());
            }

            if (mTphoneuser.getGender() != null)
                gender.setText(mTphoneuser.getGender());
            if (mTphoneuser.getZodiac() != null)
                zodiacTextView.setText(mTphoneuser.getZodiac());
            if (mTphoneuser.getConstellation() != null)
                constellationTextView.setText(mTphoneuser.getConstellation());
            if (mTphoneuser.getBirthday() != null)
                mBirthday.setText(mTphoneuser.getBirthday());


            // A positive area id is resolved through the district, city and province tables and
            // shown as a formatted location. Otherwise the free-text address is shown.
            int areaId = mTphoneuser.getAreaID();
            if (areaId > 0) {
                mLocations = mDistrictDao.findLocationByDistrictId(areaId, mCityDao, mProvinceDao, null);
                mLocation.setText(Utils.formatLocations(mLocations));
            } else {

                mLocation.setText(mTphoneuser.getAddress());
            }

            labels = mTphoneuser.getLabel();
            // The raw JSON is kept in fancy so that submit can restore it as the cached label
            // after the update.
            List<Feature> tags =JSON.parseArray(labels, Feature.class);
            mTphoneuser.setFancy(labels);
            // Builds a comma-separated list of feature IDs: tags with IDs 3 and 8 give "3,8". The
            // first ID is added without a comma. If parsing returns null, labels keeps the raw
            // JSON.
            if (tags != null) {
                String nLabels= "";
                for (Feature tag : tags) {
                    tag.setSelected(true);
                    if(nLabels == null || (nLabels!=null && nLabels.equals("")))
                        nLabels = Integer.toString(tag.getFeatureID());
                    else
                        nLabels = nLabels + "," + Integer.toString(tag.getFeatureID());
                }

                labels = nLabels;
            }

            // With no session key, the stored phone and password are used to log in again in the
            // background. The screen stays open.
            if (mTphoneuser.getSessionkey() == null
                    || mTphoneuser.getSessionkey().equals(""))
                initLogin(mTphoneuser.getPhoneNumber(), mTphoneuser.getPassword());



        }
    }


    /**
     * Logs in with phone and password. On success, the returned user replaces mTphoneuser and is
     * stored as the logged-in user. The error listener is built around the inherited
     * mLoadingDialog.
     */
    private void initLogin(String mPhone, String passwordStr) {

        Response.Listener<ApiResponse<Guser>> listener = new Response.Listener<ApiResponse<Guser>>() {
            @Override
            public void onResponse(ApiResponse<Guser> res) {
                if (ApiRequest.handleResponse(Register3Activity.this, res)) {
                    mTphoneuser = res.getFirstObject();
                    UserManager.getInstance().login(Register3Activity.this,
                            mTphoneuser);

                }
            }
        };

        Response.ErrorListener errorListener = ApiRequest.getErrorListener(this,
                mLoadingDialog);
        ApiFactory.getApi(this).phoneUserLogin(this, mPhone, passwordStr, listener, errorListener);

    }

    /**
     * Same request as initLogin, but it also closes the screen after a successful login.
     */
    private void login(String mPhone, String passwordStr) {

        Response.Listener<ApiResponse<Guser>> listener = new Response.Listener<ApiResponse<Guser>>() {
            @Override
            public void onResponse(ApiResponse<Guser> res) {
                if (ApiRequest.handleResponse(Register3Activity.this, res)) {
                    mTphoneuser = res.getFirstObject();
                    UserManager.getInstance().login(Register3Activity.this,
                            mTphoneuser);
                    finish();
                }
            }
        };

        Response.ErrorListener errorListener = ApiRequest.getErrorListener(this,
                mLoadingDialog);
        ApiFactory.getApi(this).phoneUserLogin(this, mPhone, passwordStr, listener, errorListener);

    }


    /**
     * The dialog rows are debounced one by one. The text rows open InputBoxActivity with their
     * current value. The two images set mpicturetype and then open the chooser.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.locationRow:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (Math.abs(currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    setUpDialogView(this, v);
                }

                break;
            case R.id.genderRow:
                long currentTimeGender = Calendar.getInstance().getTimeInMillis();
                if (Math.abs(currentTimeGender - lastClickTimeGen) > MIN_CLICK_DELAY_TIME) {
                    lastClickTimeGen = currentTimeGender;
                    setUpDialogView(this, v);
                }
                break;
            case R.id.ll_persion_phone:
                startinputactivity(2, getString(R.string.reg_phone), mPhone.getText().toString().trim(), REQUEST_PHONE);
                break;
            case R.id.ll_persion_qq:

                startinputactivity(1, getString(R.string.qq), mQq.getText().toString().trim(), REQUEST_QQ);
                break;
            case R.id.birthdayRow:
                long currentTimeBir = Calendar.getInstance().getTimeInMillis();
                if (Math.abs(currentTimeBir - lastClickTimeBir) > MIN_CLICK_DELAY_TIME) {
                    lastClickTimeBir = currentTimeBir;
                    setUpDialogView(this, v);
                }
                break;
            case R.id.constellationRow:
                long currentTimeCon = Calendar.getInstance().getTimeInMillis();
                if (Math.abs(currentTimeCon - lastClickTimeCon) > MIN_CLICK_DELAY_TIME) {
                    lastClickTimeCon = currentTimeCon;
                    setUpDialogView(this, v);
                }
                break;
            case R.id.zodiacRow:
                long currentTimeZod= Calendar.getInstance().getTimeInMillis();
                if (Math.abs(currentTimeZod- lastClickTimeZod) > MIN_CLICK_DELAY_TIME) {
                    lastClickTimeZod = currentTimeZod;
                    setUpDialogView(this, v);
                }

                break;
            case R.id.ll_persion_companyname:

                startinputactivity(0, getString(R.string.company), mCompany.getText().toString().trim(), REQUEST_COMPANHY);
                break;
            case R.id.ll_persion_job:

                startinputactivity(0, getString(R.string.job), mJob.getText().toString().trim(), REQUEST_JOB);
                break;
            case R.id.img_persion_sumbit:

                submit();
                break;
            case R.id.img_persion_background:

                if (mTphoneuser != null) {
                    // The session key is set again at tap time, because initLogin may have
                    // replaced the user after initData ran.
                    mPhotoChooser.setSessionKey(""+mTphoneuser.getSessionkey());
                }
                mpicturetype = PictureType.isCover;
                mPhotoChooser.showChoosePhotoDialog(this,getResources().getString(R.string.changepcover));
                break;
            case R.id.img_persion_avatarphoto:

                if (mTphoneuser != null) {
                    mPhotoChooser.setSessionKey(""+mTphoneuser.getSessionkey());
                }
                mpicturetype = PictureType.isPhoto;
                mPhotoChooser.showChoosePhotoDialog(this,getResources().getString(R.string.changephoto));
                break;

            case R.id.ll_persion_nickname:

                startinputactivity(0, getString(R.string.nickname), mNickname.getText().toString(), REQUEST_NICKNAME);
                break;

            default:
                break;
        }
    }
    //InputType 0不限 1纯数字 2电话号码
    private void startinputactivity(int iInputType, String sTitle, String sInputValue, int resultcode) {
        Intent intent = new Intent(this, InputBoxActivity.class);
        intent.putExtra("InputType", iInputType);
        intent.putExtra("Title", sTitle);
        intent.putExtra("InputValue", sInputValue);
        startActivityForResult(intent, resultcode);
    }

    /**
     * Builds all three location wheel arrays: every province name, the cities of the province at
     * leftSelectedIndex in a CITY_SIZE array, and the districts of that province's city at
     * centerSelectedIndex in a DISTRICT_SIZE array. Slots past the end of a list stay null.
     */
    private void praseLocation(int leftSelectedIndex, int centerSelectedIndex) {
        int l, i;
        list = mProvinceDao.findAll();
        leftPLANETS = new String[list.size()];
        for (i = 0, l = list.size(); i < l; i++) {
            leftPLANETS[i] = list.get(i).getName();
        }

        if (leftSelectedIndex < list.size() || leftSelectedIndex <= -1) {
            listCity = mCityDao.findByProvinceId(list.get(leftSelectedIndex));
            centerPLANETS=new String[CITY_SIZE];
            for (i = 0, l = listCity.size(); i < l; i++) {
                centerPLANETS[i] = listCity.get(i).getName();
            }

            if (centerSelectedIndex < listCity.size() || centerSelectedIndex <= -1) {
                listDistrictDao = mDistrictDao.findByCityId(listCity.get(centerSelectedIndex));
                rightPLANETS=new String[DISTRICT_SIZE];
                for (i = 0, l = listDistrictDao.size(); i < l; i++) {
                    rightPLANETS[i] = listDistrictDao.get(i).getName();
                }
            }
        }
    }

    //在用户选活动的时候,在第一个省份基础之上出中部的城市改变,但右边的区还未改变前
    private void praseCityLocation(int leftSelectedIndex, int centerSelectedIndex) {
        int l, i;
        list = mProvinceDao.findAll();
        if (leftSelectedIndex < list.size() || leftSelectedIndex <= -1) {
            listCity = mCityDao.findByProvinceId(list.get(leftSelectedIndex));
            // Clears the old names so that a province with fewer cities does not show cities of
            // the previous one.
            for (i = 0, l = centerPLANETS.length; i < l; i++) {
                centerPLANETS[i] = null;
            }
            for (i = 0, l = listCity.size(); i < l; i++) {
                centerPLANETS[i] = listCity.get(i).getName();
            }
        }
    }
    //在用户选活动的时候,在第一个省份和第一个城市的基础之上,右边的区改变
    private void praseDistrictLocation(int leftSelectedIndex, int centerSelectedIndex) {
        int l, i;
        list = mProvinceDao.findAll();


        if (leftSelectedIndex < list.size() || leftSelectedIndex <= -1) {
            listCity = mCityDao.findByProvinceId(list.get(leftSelectedIndex));
            if (centerSelectedIndex < listCity.size() || centerSelectedIndex <= -1) {
                listDistrictDao = mDistrictDao.findByCityId(listCity.get(centerSelectedIndex));
                // Clears leftover district names before refilling the array.
                for (i = 0, l = rightPLANETS.length; i < l; i++) {
                    rightPLANETS[i] = null;
                }
                for (i = 0, l = listDistrictDao.size(); i < l; i++) {
                    rightPLANETS[i] = listDistrictDao.get(i).getName();
                }
            }
        }
    }


    /**
     * Inflates a new wheel layout and dialog on every call. It shows the one-wheel layout for
     * gender, zodiac and constellation, and the three-wheel layout for location and birthday, and
     * sets the matching row flag that the shared listeners read.
     */
    private void setUpDialogView(Context context, final View v) {

        outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view,
                null);
        titleLayout = (RelativeLayout) outerView.findViewById(R.id.title_layout);
        wheel_one_view_layout = (LinearLayout) outerView.findViewById(R.id.wheel_one_view_layout);
        wheel_three_view_layout = (LinearLayout) outerView.findViewById(R.id.wheel_three_View_layout);

        titleLayout.setVisibility(View.VISIBLE);
        dialog = new WheelView.MyDialog(context, outerView);
        if (R.id.genderRow == v.getId() ||
                R.id.zodiacRow == v.getId() ||
                R.id.constellationRow == v.getId()) {
            wheel_one_view_layout.setVisibility(View.VISIBLE);
            if (R.id.genderRow == v.getId()) {
                isLocationRow = false;
                isBirthdayRow = false;
                isGenderRow = true;
                isZodiacRow = false;
                isConstellationRow = false;

                // The gender choices come from one string resource, split on commas.
                mPLANETS = context.getResources().getString(R.string.gender_male_female).split(",");
            } else if (R.id.zodiacRow == v.getId()) {
                isLocationRow = false;
                isBirthdayRow = false;
                isGenderRow = false;
                isZodiacRow = true;
                isConstellationRow = false;

                mPLANETS = context.getResources().getStringArray(R.array.zodiac);

            } else if (R.id.constellationRow == v.getId()) {
                isLocationRow = false;
                isBirthdayRow = false;
                isGenderRow = false;
                isZodiacRow = false;
                isConstellationRow = true;
                mPLANETS = context.getResources().getStringArray(R.array.constellation);
            }
            wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
            wv.setOffset(DEFAULT_ONE_WHEEL_OFFSET);
            wv.setItems(Arrays.asList(mPLANETS));
            wv.setSeletion(DEFAULT_ONE_WHEEL_SELECTED_INDEX);
            // onSelected only records the picked text. The value shown on screen is written by the
            // OK handler, from the wheel's current item.
            wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    Log.i(TAG, "[Dialog]selectedIndex: " + selectedIndex
                            + ", item: " + item);
                    if (isGenderRow) {
                        genderText = item;
                    } else if (isZodiacRow) {
                        zodiacText = item;
                    } else if (isConstellationRow) {
                        constellationText = item;
                    }
                }

                @Override
                public void onClick(View view) {
                    Log.i(TAG, "view.id = " + view.getId());
                    if (view.getId() == R.id.cancelDialog) {
                        dialog.dismiss();
                    }
                    if (view.getId() == R.id.okDialog) {
                        dialog.dismiss();
                    }

                    titleLayout.setVisibility(View.GONE);
                    wheel_one_view_layout.setVisibility(View.GONE);
                }
            });

        } else if (R.id.locationRow == v.getId() ||
                R.id.birthdayRow == v.getId()) {
            wheel_three_view_layout.setVisibility(View.VISIBLE);
            if (R.id.locationRow == v.getId()) {
                isLocationRow = true;
                isBirthdayRow = false;
                isGenderRow = false;
                isZodiacRow = false;
                isConstellationRow = false;
                // Builds the province, city and district arrays before the wheels read them.
                praseLocation(DEFAULT_THREE_WHEEL_PROVINCE_SELECTED_INDEX, DEFAULT_THREE_WHEEL_CITY_SELECTED_INDEX);
            } else if (R.id.birthdayRow == v.getId()) {
                isLocationRow = false;
                isBirthdayRow = true;
                isGenderRow = false;
                isZodiacRow = false;
                isConstellationRow = false;

                // Rebuilt on every birthday dialog: i = 0 gives "1900" and i = 199 gives "2099".
                for (int i = 0; i < TIME_SIZE; i++) {
                    timeLeftPLANETS[i] = Integer.toString(i + TIME_OFFEST);
                }

                // These replace the location arrays. A later location dialog allocates them again
                // through praseLocation.
                centerPLANETS = context.getResources().getString(R.string.month).split(",");
                rightPLANETS = context.getResources().getString(R.string.day).split(",");
            }


            wvLeft = (WheelView) outerView.findViewById(R.id.wheel_view_wv_left);

            if (R.id.birthdayRow == v.getId()) {
                wvLeft.setOffset(DEFAULT_THREE_WHEEL_OFFSET);
                wvLeft.setItems(Arrays.asList(timeLeftPLANETS));
                wvLeft.setSeletion(DEFAULT_THREE_WHEEL_TIME_SELECTED_INDEX);
            } else {
                wvLeft.setOffset(DEFAULT_THREE_WHEEL_PROVINCE_OFFSET);
                wvLeft.setSeletion(DEFAULT_THREE_WHEEL_PROVINCE_SELECTED_INDEX);
                wvLeft.setItems(Arrays.asList(leftPLANETS));
            }


            wvCenter = (WheelView) outerView.findViewById(R.id.wheel_view_wv_center);
            wvCenter.setOffset(DEFAULT_THREE_WHEEL_OFFSET);
            wvCenter.setItems(Arrays.asList(centerPLANETS));
            wvCenter.setSeletion(DEFAULT_THREE_WHEEL_SELECTED_INDEX);

            wvRight = (WheelView) outerView.findViewById(R.id.wheel_view_wv_right);
            wvRight.setOffset(DEFAULT_THREE_WHEEL_OFFSET);

            wvRight.setItems(Arrays.asList(rightPLANETS));
            wvRight.setSeletion(DEFAULT_THREE_WHEEL_SELECTED_INDEX);

            // When the province changes, the city list is rebuilt for the new province and the
            // district list for that province's first city. Both wheels reset to index 0, so the
            // three wheels always describe one consistent location.
            wvLeft.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    Log.i(TAG, "[Dialog]selectedIndex: " + selectedIndex
                            + ", item: " + item);

                    if (isLocationRow) {
                        provinceText = item;
                        praseCityLocation(wvLeft.getSeletedIndex(), 0);
                        wvCenter.setItems(Arrays.asList(centerPLANETS));
                        wvCenter.setSeletion(0);

                        praseDistrictLocation(wvLeft.getSeletedIndex(), 0);
                        wvRight.setItems(Arrays.asList(rightPLANETS));
                        wvRight.setSeletion(0);

                    } else if (isBirthdayRow) {
                        yearText = item;
                    } else if (isZodiacRow) {
                        zodiacText = item;
                    } else if (isConstellationRow) {
                        constellationText = item;
                    }
                }

                @Override
                public void onClick(View view) {
                    Log.d(TAG, "view.id = " + view.getId());
                }
            });

            // When the city changes, the districts are rebuilt from the current province and city
            // indexes, and the district wheel goes back to its first entry.
            wvCenter.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    Log.i(TAG, "[Dialog]selectedIndex: " + selectedIndex
                            + ", item: " + item);

                    if (isLocationRow) {
                        cityText = item;

                        Log.i(TAG, "wvLeft.getSeletedIndex()=" + wvLeft.getSeletedIndex()
                                + ",provinceSelectedIndex=" + provinceSelectedIndex);

                        praseDistrictLocation(wvLeft.getSeletedIndex(), wvCenter.getSeletedIndex());
                        wvRight.setItems(Arrays.asList(rightPLANETS));
                        wvRight.setSeletion(0);
                        citySelectedIndex = selectedIndex;

                    } else if (isBirthdayRow) {
                        monthText = item;
                    }
                }

                @Override
                public void onClick(View view) {
                    Log.d(TAG, "view.id = " + view.getId());
                }
            });

            wvRight.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    Log.i(TAG, "[Dialog]selectedIndex: " + selectedIndex
                            + ", item: " + item);
                    if (isLocationRow) {
                        districtText = item;
                    } else if (isBirthdayRow) {
                        dayText = item;
                    }
                }

                @Override
                public void onClick(View view) {
                    Log.d(TAG, "view.id = " + view.getId());
                }
            });
        }

        // Closes the dialog without writing anything to the views. Values recorded by onSelected
        // stay in their fields.
        cancelTextView = (TextView) outerView.findViewById(R.id.cancelDialog);
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
                titleLayout.setVisibility(View.GONE);
                if (arg0.getId() == R.id.genderRow) {
                    wheel_one_view_layout.setVisibility(View.GONE);
                } else if (arg0.getId() == R.id.locationRow) {
                    wheel_three_view_layout.setVisibility(View.GONE);
                }
            }
        });

        okTextView = (TextView) outerView.findViewById(R.id.okDialog);
        // Reads the final values straight from the wheels rather than from onSelected, and writes
        // them to the row views. They reach the server only when submit is tapped.
        okTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
                titleLayout.setVisibility(View.GONE);
                if (isGenderRow) {
                    genderText = wv.getSeletedItem();
                    gender.setText(genderText);
                }
                if (isZodiacRow) {
                    zodiacText = wv.getSeletedItem();
                    zodiacTextView.setText(zodiacText);
                }
                if (isConstellationRow) {
                    constellationText = wv.getSeletedItem();
                    constellationTextView.setText(constellationText);
                }


                if (isBirthdayRow) {
                    yearText = wvLeft.getSeletedItem();
                    monthText = wvCenter.getSeletedItem();
                    dayText = wvRight.getSeletedItem();

                    // The three wheel items joined with dashes: items "1990", "5" and "12" give
                    // "1990-5-12".
                    String birthday = yearText + "-" + monthText + "-" + dayText;
                    mBirthday.setText(birthday);
                }
                if (isLocationRow) {
                    provinceText = wvLeft.getSeletedItem();
                    cityText = wvCenter.getSeletedItem();
                    districtText = wvRight.getSeletedItem();

                    // Shown as province-city-district. The district id comes from listDistrictDao
                    // at the same index as the right wheel and is stored in mDistrict, which is
                    // how submit learns the chosen district.
                    String location = provinceText + "-" + cityText + "-" + districtText;
                    String districtId = listDistrictDao.get(wvRight.getSeletedIndex()).getId();
                    mDistrict.setId(districtId);
                    mLocation.setText(location);
                }

                if (arg0.getId() == R.id.genderRow) {
                    wheel_one_view_layout.setVisibility(View.GONE);
                } else if (arg0.getId() == R.id.locationRow) {
                    wheel_three_view_layout.setVisibility(View.GONE);
                }
            }
        });

        dialog.show();

    }


    /**
     * Codes 5 to 9 carry a text value from InputBoxActivity. Codes 1 and 2 go to the photo chooser
     * along with a target width. Code 3 marks the end of the chooser flow: it enables the submit
     * button again and saves the image on success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int mwidth ;
        switch (requestCode) {

            case REQUEST_NICKNAME:
                if (resultCode == RESULT_OK) {
                    // The extras are read only when the result is RESULT_OK.
                    mNickname.setText(data.getExtras().getString("ResultValue", ""));
                }
                break;
            case REQUEST_PHONE:
                if (resultCode == RESULT_OK) {
                    mPhone.setText(data.getExtras().getString("ResultValue", ""));
                }
                break;
            case REQUEST_QQ:
                if (resultCode == RESULT_OK) {
                    mQq.setText(data.getExtras().getString("ResultValue", ""));
                }
                break;
            case REQUEST_COMPANHY:
                if (resultCode == RESULT_OK) {
                    mCompany.setText(data.getExtras().getString("ResultValue", ""));
                }
                break;
            case REQUEST_JOB:
                if (resultCode == RESULT_OK) {
                    mJob.setText(data.getExtras().getString("ResultValue", ""));
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // Submit is disabled while the chosen image is being processed. Case 3 enables
                    // it again.
                    img_submit.setEnabled(false);
                }
                if (mpicturetype == PictureType.isPhoto) {
                    // The avatar uses a fixed 260 px width; the cover uses half the cover view's
                    // width, so a 1080 px view gives 540.
                    mwidth = 260;
                } else {
                    mwidth = (int)((img_background.getWidth())*(0.5));
                }
                if (mPhotoChooser != null) {

                    mPhotoChooser.onActivityResultNew(this,
                            requestCode, resultCode, data,mwidth);

                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    img_submit.setEnabled(false);
                }
                if (mpicturetype == PictureType.isPhoto) {
                    mwidth = 260;
                } else {
                    mwidth = (int)((img_background.getWidth())*(0.5));
                }
                if (mPhotoChooser != null) {

                    mPhotoChooser.onActivityResultNew(this,
                            requestCode, resultCode, data,mwidth);
                }
                break;
            case 3:
                img_submit.setEnabled(true);
                if (mPhotoChooser != null) {
                    if (resultCode == RESULT_OK) {
                        saveimage();
                    }
                }
                break;

            default:
                break;
        }
    }
    /**
     * Takes the chooser's output file and renames it to update_<millis>.jpg in the same directory,
     * so each pick gets a new name. It then shows a preview and records the file for upload.
     */
    private void saveimage(){

        File imageFile = mPhotoChooser.getPhotoFileNew(this);
        if (imageFile != null && imageFile.exists() && imageFile.isFile()) {

            try {
                String parentPath = imageFile.getParent();
                String temp= parentPath + "/update_" + new Date().getTime() + ".jpg";
                File newFile = new File(temp);
                // deleteOnExit registers the file for deletion when the JVM exits normally.
                newFile.deleteOnExit();
                imageFile.renameTo(newFile);
                // The boolean returned by renameTo is ignored; whether the rename worked is judged
                // by whether the new file exists.
                if (newFile != null && (!(newFile.exists() && newFile.isFile()))) {
                    Toast.makeText(this, R.string.admin_photo_error, Toast.LENGTH_SHORT).show();
                } else {
                    // The last path segment is the file name: ".../update_123.jpg" gives
                    // "update_123.jpg".
                    String[] tempArray = temp.split("/");
                    if (tempArray != null && tempArray.length > 0) {
                        if (mpicturetype == PictureType.isPhoto) {

                            Bitmap bitmap = BitmapUtils.compressImage(newFile, 200, 200, 100);
                            img_persion_avatarphoto.setImageBitmap(bitmap);
                            photostr= tempArray[tempArray.length -1];
                            photofile=newFile;
                            photochange = true;
                        } else {
                            int w = img_background.getWidth();
                            Bitmap bitmap = BitmapUtils.compressImage(newFile,w, w, 100);
                            img_background.setImageBitmap(bitmap);
                            coverstr=tempArray[tempArray.length -1];
                            coverfile=newFile;
                            coverchange = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.admin_photo_error, Toast.LENGTH_SHORT).show();
            } catch (Throwable e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.admin_photo_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.admin_photo_error, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reads every field from the views, validates the text fields, resolves the district, joins
     * the industry IDs and rejects emoji, then sends one update request. Any failed step returns
     * before loading starts. A cached user is required, since the session key is read from
     * mTphoneuser.
     */
    private void submit() {


        final String nicknameStr = mNickname.getText().toString().trim();
        final String genderStr = gender.getText().toString().trim();
        final String phoneStr = mPhone.getText().toString().trim();
        final String qqStr = mQq.getText().toString().trim();
        final String companyStr = mCompany.getText().toString().trim();
        final String jobStr = mJob.getText().toString().trim();
        final String zodiacStr = zodiacTextView.getText().toString().trim();
        final String constellationStr = constellationTextView.getText().toString().trim();
        final String birthday = mBirthday.getText().toString().trim();
        String sessionKey = mTphoneuser.getSessionkey();
        final String address = mLocation.getText().toString().trim();

        // If any check fails, nothing is sent.
        if (!Validator.checkNickname(this, nicknameStr)
                || !Validator.checkJob(this, jobStr)
                || !Validator.checkCompany(this, companyStr)
                || !Validator.checkQQ(this, qqStr)

                ) {

            return;
        }

        // The district picked in the dialog wins. Until one is picked, the user's current area id
        // is sent again as a string.
        if (mDistrict != null) {
            districtID = mDistrict.getId();
            if (districtID == null) {
                districtID = ""+mTphoneuser.getAreaID();
            }
        } else {
            Toast.makeText(this, R.string.msg_error_location_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // Industry IDs joined with commas: IDs 2 and 5 give "2,5". An empty list gives "".
        StringBuffer sb = new StringBuffer("");
        for (Tindustry i : listSelected) {
            if (!sb.toString().equals(""))
                sb.append(",");
            sb.append(i.getIndustryID());
        }
   if (Utils.containsEmoji(nicknameStr) || Utils.containsEmoji(phoneStr) || Utils.containsEmoji(qqStr) || Utils.containsEmoji(companyStr) || Utils.containsEmoji(jobStr)) {

            Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();

            return;
        }

    // Loading starts only once every local check has passed. The error listener receives
    // mLoadingDialog.
    startLoading();
    Response.Listener<ApiResponse<Void>> listener = new Response.Listener<ApiResponse<Void>>() {
        @Override
        public void onResponse(ApiResponse<Void> res) {
            if (ApiRequest.handleResponse(Register3Activity.this, res)) {

                // The cached user is updated only after the server accepts the update. It uses the
                // values captured when submit was tapped, so later edits on screen are not
                // included.
                mTphoneuser.setNickName(nicknameStr);
                mTphoneuser.setPhoneNumber(phoneStr);
                mTphoneuser.setQQ(qqStr);
                mTphoneuser.setGender(genderStr);
                mTphoneuser.setZodiac(zodiacStr);
                mTphoneuser.setConstellation(constellationStr);
                mTphoneuser.setCompanyName(companyStr);
                mTphoneuser.setPosition(jobStr);
                mTphoneuser.setBirthday(birthday);
                mTphoneuser.setAreaID(Integer.parseInt(districtID));
                // Restores the raw JSON label list kept in initData. The server received the
                // comma-separated ID form.
                mTphoneuser.setLabel(mTphoneuser.getFancy().toString());
                mTphoneuser.setAddress(address);
                UserManager.getInstance().update(Register3Activity.this,
                        mTphoneuser);


                // Both flags are cleared before either thread starts, so an upload that answers
                // early cannot find both flags true while the other is still pending.
                if (photochange == true) {
                    photofinsh = false;
                }

                if (coverchange == true) {
                    coverfinsh = false;
                }

                if (photochange == true) {
                    (new Thread(new uploadphoto())).start();
                }

                if (coverchange == true) {
                    (new Thread(new uploadcover())).start();
                }


                // With no image to upload, the screen closes as soon as the profile update
                // succeeds.
                if (coverchange == false && photochange == false) {
                    stopLoading();
                    Validator.onError(Register3Activity.this, "提交成功！");
                    finish();
                }

            }
        }
    };

    Response.ErrorListener errorListener = ApiRequest.getErrorListener(
            this, mLoadingDialog);
    // The user id is sent as a string, along with the comma-separated label IDs and the industry
    // list.
    ApiFactory.getApi(this).updatePhoneUser(this, ""+mTphoneuser.getUserID(), nicknameStr,
            phoneStr, qqStr, genderStr, birthday, companyStr,
            jobStr, districtID, sb.toString(), zodiacStr , constellationStr, labels, sessionKey, listener,
            errorListener);

}

    /**
     * Builds the full avatar URL through Utils and loads it at 300 by 300, with the portrait
     * drawable as placeholder.
     */
    protected void setAvatarPhoto(String url) {
        if (url != null) {
            String photoUrl = Utils.getPhoneUserHeadUrl(url);
            if (photoUrl != null) {
                ImageLoaderManager.displayImage(this,
                        img_persion_avatarphoto, photoUrl,
                        R.drawable.portrait, 300, 300);
            }
        }
    }
    /**
     * Builds the full cover URL and loads it, using the cover view's current width for both
     * dimensions.
     */
    private void setCoverPhoto(String url) {
        if (url != null) {
            String coverUrl = Utils.getPhoneUserBackgroundUrl(url);
            if (coverUrl != null) {


                ImageLoaderManager.displayImage(this,
                        img_background, coverUrl,
                        R.drawable.persionbackground, img_background.getWidth(), img_background.getWidth());
            }
        }
    }
    /**
     * Runs on its own thread. It makes a blocking upload call and posts exactly one message to
     * mhandle: HANDLE_PHOTOOK with the returned user, or HANDLE_PHOTOERROR on an empty result or
     * any Exception.
     */
    private class uploadphoto implements Runnable {

        @Override
        public void run() {
            try {
                photofinsh = false;
                Guser obj = ApiFactory.getApi(Register3Activity.this)
                        .updatePhoneUserProfilePhoto(photofile, ""+mTphoneuser.getUserID(),
                                mTphoneuser.getSessionkey()).getFirstObject();
                if (obj != null) {

                    Message msg = new Message();
                    msg.what = HANDLE_PHOTOOK;
                    msg.obj = obj;
                    mhandle.sendMessage(msg);
                } else {
                    mhandle.sendEmptyMessage(HANDLE_PHOTOERROR);
                }
            } catch (Exception e) {
                mhandle.sendEmptyMessage(HANDLE_PHOTOERROR);
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as uploadphoto for the cover image. It posts HANDLE_COVEROK with the returned user, or
     * HANDLE_COVERERROR on an empty result or any Exception.
     */
    private class uploadcover implements Runnable {
        @Override
        public void run() {
            try {
                coverfinsh = false;
                Guser obj = ApiFactory.getApi(Register3Activity.this)
                        .updatePhoneUserBackground(coverfile, ""+mTphoneuser.getUserID(),
                                mTphoneuser.getSessionkey()).getFirstObject();
                if (obj != null) {
                    Message msg = new Message();
                    msg.what = HANDLE_COVEROK;
                    msg.obj = obj;
                    mhandle.sendMessage(msg);
                } else {
                    mhandle.sendEmptyMessage(HANDLE_COVERERROR);
                }
            } catch (Exception e) {
                mhandle.sendEmptyMessage(HANDLE_COVERERROR);
                e.printStackTrace();
            }
        }
    }


}
