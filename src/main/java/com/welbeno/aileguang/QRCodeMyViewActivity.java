/*
 * Shows the current user's QR card: avatar, display name, region text and QR code image. The title
 * and prompt come from shared preferences, with string resources as fallbacks. The region text
 * comes from looking up the user's area ID through the district, city and province DAOs built in
 * onCreate. If the user has no QR code yet, one is requested from the server, and the returned
 * code is saved on the user, stored through UserManager, and its image shown.
 */
package com.welbeno.aileguang;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.CityDao;
import com.welbeno.aileguang.dao.DistrictDao;
import com.welbeno.aileguang.dao.ProvinceDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class QRCodeMyViewActivity extends BaseActivity implements TopBar.BackAware,View.OnClickListener {
	private MyTopBar mTopBar;
	private ImageView avatarImageView;//头像
	private ImageView qcord;
	private ImageView img_location;
	private TextView username;
	private TextView address;
	private Guser user;
	private TextView add_friend_promot;
	/**
	 * The location chain for the user's area. It is filled only when the area ID is positive.
	 */
	protected LocationBean[] mLocations;
	private CityDao mCityDao;
    private ProvinceDao mProvinceDao;
    private DistrictDao mDistrictDao;
    private SharedPreferences sPref_xml;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_my_view);
		// Read before initData runs. If it is null, initData changes no views.
		user = UserManager.getInstance().getUser(this);
		MyDatabase db = MyDatabase.getInstance(this);
		mProvinceDao = new ProvinceDao(db.getOpenHelper());
        mCityDao = new CityDao(db.getOpenHelper());
        mDistrictDao = new DistrictDao(db.getOpenHelper());
        // The preferences that can override display strings. Each getString call falls back to a
        // resource string when its key is absent.
        sPref_xml = PullParseXML.getInstance().getSharedPreferences(this);
		initViews();
		initData();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(sPref_xml.getString("RIGHTMENU_MYQRCODECARD_TITLE", getString(R.string.my_qrcode)));
		avatarImageView = (ImageView) findViewById(R.id.avatarImageView);
		qcord = (ImageView) findViewById(R.id.qcord);
		img_location = (ImageView) findViewById(R.id.img_location);
		username = (TextView) findViewById(R.id.username);
		address = (TextView) findViewById(R.id.address);
		add_friend_promot = (TextView) findViewById(R.id.add_friend_promot);
		add_friend_promot.setText(sPref_xml.getString("MYQRCODE_PAGE_TEXT", getString(R.string.add_friend_promot)));
	}
	private void initData() {
		if(user!=null){
			String url = user.getProfilePhotoURL();
			if(url!=null){
				// Utils turns the stored photo value into a full URL. If the stored value or the
				// built URL is null, the layout's image stays.
				String photoUrl = Utils.getPhoneUserHeadUrl(url);
				if(photoUrl!=null){
					ImageLoaderManager.displayImage(QRCodeMyViewActivity.this,avatarImageView,photoUrl,R.drawable.default_image_m, 300, 300);
				}
			}
			
			String nickName = user.getNickName();
			// Uses the account name when the nickname is null or empty.
			if(nickName!=null && !nickName.equals("")){
				username.setText(nickName);
			}else{
				username.setText(user.getUserName());
			}
			int areaId = user.getAreaID();
			// An area ID of 0 or below means no region. The address is cleared, so the check below
			// hides the location icon.
			if(areaId>0){
				mLocations = mDistrictDao.findLocationByDistrictId(areaId, mCityDao, mProvinceDao, null);
				address.setText(Utils.formatLocations(mLocations));
			}else{
				address.setText("");
			}
			
			// The location icon is shown only when the address text is non-blank after trimming.
			if(address.getText().toString().trim()!=null && !address.getText().toString().trim().equals("")){
				img_location.setVisibility(View.VISIBLE);
			}else{
				img_location.setVisibility(View.GONE);
			}
			try {
				// The path is built even when the code is empty, but it is used only in the
				// non-empty branch.
				String qcordpath =com.welbeno.aileguang.core.Configs.getServer()+"UserQRCode/"+ user.getQRCode();
				if(user.getQRCode()!=null && !user.getQRCode().equals("")){
					ImageLoaderManager.displayImage(QRCodeMyViewActivity.this,qcord,qcordpath,R.drawable.default_sbgg_sp, 300, 300);
				}else{

					// Stopped in onResponse, or on error by the listener that receives
					// mLoadingDialog.
					startLoading();
					
					// Asks the server to create a code for this user ID and session key.
					ApiFactory.getApi(this).createQRCodeByPhoneUserID(this, user.getUserID()+"", user.getSessionkey(),
			                new Response.Listener<ApiResponse<Data>>() {
			                    @Override
			                    public void onResponse(ApiResponse<Data> res) {
			                        stopLoading();
			                        if (ApiRequest.handleResponse(QRCodeMyViewActivity.this, res)) {
			                        	Data data = res.getFirstObject();
			                        	if(data!=null){
			                        		String qcordpath=com.welbeno.aileguang.core.Configs.getServer()+"UserQRCode/"+ data.getResult();
			                        		// The code is set on the cached user and passed to
			                        		// storeUser. A user with a non-empty QR code takes the
			                        		// direct image branch above.
			                        		user.setQRCode(data.getResult());
			                        		UserManager.getInstance().storeUser(QRCodeMyViewActivity.this, user);
			                        	ImageLoaderManager.displayImage(QRCodeMyViewActivity.this,qcord,qcordpath,R.drawable.default_image_m, 300, 300);
			                        	}
			                        }
			                    }
			                }, ApiRequest.getErrorListener(this, mLoadingDialog)
			        );
			
				}
			} catch (Exception e) {
				// Any exception thrown while building the path or sending the request is printed,
				// and the screen stays as it is.
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		// No view IDs are handled, so every click falls to the default.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
