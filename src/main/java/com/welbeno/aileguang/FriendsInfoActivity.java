/*
 * Shows one user's profile and the friend actions available on it. The user comes either as a
 * Gfriend in the intent or, failing that, is fetched by uid through the API. onCreate reads the
 * extras and calls initViews, which binds every widget and hides all five action buttons. initData
 * then fills the profile rows and calls initbutton, which decides which buttons to show from
 * friend.getIsFriend() and the applyFriend extra. Each action sends the logged-in user's id and
 * session key through ApiFactory. On success it either updates the buttons in place or sets
 * RESULT_OK and finishes. The handlers share the friend, tUser, isFriendPage and systemMessageID
 * fields.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.CityDao;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.ProvinceDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.ElasticScrollView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;

/**
 * onClick below dispatches every registered view by its id, so any new clickable row needs a case
 * there as well as a setOnClickListener call in initViews.
 */
public class FriendsInfoActivity extends BaseActivity implements TopBar.BackAware,
		View.OnClickListener {
	/**
	 * Holds a Serializable Gfriend; when it is present, onCreate renders at once and makes no
	 * profile request.
	 */
	public static final String EXTRA_FRIEND = "extra_friend";

	/**
	 * A long uid used only when EXTRA_FRIEND is absent; onCreate reads -1 when it is missing.
	 */
	public static final String EXTRA_FRIEND_UID = "extra_friend_uid";

	/**
	 * When true and the user is not yet a friend, initbutton shows reject and agree instead of the
	 * request button.
	 */
	public static final String EXTRA_APPLY_FRIEND = "extra_apply_friend";

	/**
	 * Forwarded unchanged to both the accept call and the reject call.
	 */
	public static final String EXTRA_SYSTEM_MESSAGE_ID = "extra_system_message_id";

	private static final String TAG = "FriendsInfoActivity:";

	/**
	 * Request code for the InputBoxActivity remark editor; onActivityResult matches on it.
	 */
	private static final int REQUEST_MODFIYREMARK = 1;
	
	private static final int CHAT_ACTIVITY = 1;
	
	private static final int SYSTEM_MESSAGE_ACTIVITY = 2;
	
	/**
	 * Casts context to Activity, so callers must pass an Activity; the result is requested with
	 * the fixed code 18, and rCode is left untouched.
	 */
	public static void launch(Context context, Gfriend object) {
		Intent intent = new Intent(context, FriendsInfoActivity.class);
		intent.putExtra(EXTRA_FRIEND, object);
		((Activity) context).startActivityForResult(intent, 18);
	}

	/**
	 * A requestCode above zero needs an Activity context because of the cast; zero or less uses
	 * plain startActivity, so no result comes back. Either way, requestCode is stored in the
	 * static rCode, which keeps the value from the most recent uid launch across all instances.
	 */
	public static void launch(Context context, long uid, int requestCode) {
		Intent intent = new Intent(context, FriendsInfoActivity.class);
		intent.putExtra(EXTRA_FRIEND_UID, uid);
		if (requestCode > 0) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
		rCode = requestCode;
	}

	
	/**
	 * Same as the uid overload, but also passes whether the page answers a friend application,
	 * plus the system message id that accept and reject send to the server.
	 */
	public static void launch(Context context, long uid, int requestCode,
			boolean applyFriend, String systemMessageID) {
		Intent intent = new Intent(context, FriendsInfoActivity.class);
		intent.putExtra(EXTRA_FRIEND_UID, uid);
		intent.putExtra(EXTRA_APPLY_FRIEND, applyFriend);
		intent.putExtra(EXTRA_SYSTEM_MESSAGE_ID, systemMessageID);
		if (requestCode > 0) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
		rCode = requestCode;
	}

	private MyTopBar mTopBar;

 
	/**
	 * The logged-in user from UserManager; when it is null, every network action starts
	 * LoginActivity instead.
	 */
	private Guser tUser;
	
	private TextView tv_nickname;

	private ImageView img_shop;

	private TextView tv_sex;

	private TextView tv_zodiac;

	private TextView tv_birthday;

	private TextView tv_phone;

	private TextView tv_qq;

	private TextView tv_address;

	private TextView tv_constellation;

	private TextView tv_company;

	private TextView tv_job;

	private TextView tv_modfiy;

	private ImageView img_photo;

	private ImageView img_backround;

	private Button img_ask;

	private Button img_requse;

	private Button img_agree;

	private Button img_send;

	private Button img_del;

	private LinearLayout ll_main;

	private LinearLayout ll_sex;

	private LinearLayout ll_phone;

	private LinearLayout ll_qq;

	private LinearLayout ll_birthday;

	private LinearLayout ll_constellation;

	private LinearLayout ll_zodiac;

	private LinearLayout ll_address;

	private LinearLayout ll_company;

	private LinearLayout ll_job;

	private LinearLayout ll_clothes;

	private LinearLayout ll_album;

	/**
	 * Copied from EXTRA_APPLY_FRIEND; false unless the caller sets it.
	 */
	private boolean applyFriend = false;

	/**
	 * Set by initbutton from getIsFriend() > 0 and set to true after a successful accept;
	 * refushRemark only shows remarks when it is true.
	 */
	private boolean isFriendPage = false;

	/**
	 * Default shared preferences: "friend_type" is read in initViews and "frend_title" is written
	 * after a remark is saved.
	 */
	private SharedPreferences sPref_xml;

	/**
	 * The last remark returned by InputBoxActivity; saveRemarks and its success callback both read
	 * it.
	 */
	private String remarksName;

	private Dialog mDialog;

	private ElasticScrollView sc_main;

	/**
	 * Delete confirmation built by showdelDialog; closed by its cancel row or after a successful
	 * delete.
	 */
	private Dialog dialog;

	private Button deleteBtn;

	private Button rejectBtn;

	private Button agreeBtn;

	private Button addBtn;

	/**
	 * The profile being shown; null until it comes from the intent or from getUserInfo, and most
	 * click handlers do nothing while it is null.
	 */
	private Gfriend friend;

	private long friendUid;

	private CityDao mCityDao;
	
	private String systemMessageID;
	
	private int position;
	
	private static int rCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_info);
		mCityDao = DaoFactory.create(this, CityDao.class);
		friend = (Gfriend) getIntent().getSerializableExtra(EXTRA_FRIEND);
		friendUid = getIntent().getLongExtra(EXTRA_FRIEND_UID, -1);
		applyFriend = getIntent().getBooleanExtra(EXTRA_APPLY_FRIEND, false);
		systemMessageID = getIntent().getStringExtra(EXTRA_SYSTEM_MESSAGE_ID);
		tUser = UserManager.getInstance().getUser(this);
		initViews();
		if (friend != null) {
			initData();
		} else {
			getUserInfo(friendUid);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		DialogKit.dismiss(mDialog);
	}

	private void initViews() {
		// The title is blanked; the name is shown in tv_nickname instead.
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText("");
		sPref_xml = PreferenceManager.getDefaultSharedPreferences(this);

		ll_main = (LinearLayout) findViewById(R.id.ll_frendinfo_main);
		ll_sex = (LinearLayout) findViewById(R.id.ll_frendinfo_sex);
		ll_phone = (LinearLayout) findViewById(R.id.ll_frendinfo_phone);
		ll_qq = (LinearLayout) findViewById(R.id.ll_frendinfo_qq);
		ll_birthday = (LinearLayout) findViewById(R.id.ll_frendinfo_birthday);
		ll_constellation = (LinearLayout) findViewById(R.id.ll_frendinfo_constellation);
		ll_zodiac = (LinearLayout) findViewById(R.id.ll_frendinfo_zodiac);
		ll_address = (LinearLayout) findViewById(R.id.ll_frendinfo_address);
		ll_company = (LinearLayout) findViewById(R.id.ll_frendinfo_companyname);
		ll_job = (LinearLayout) findViewById(R.id.ll_frendinfo_job);
		ll_clothes = (LinearLayout) findViewById(R.id.ll_frendinfo_clothes);
		ll_clothes.setOnClickListener(this);
		ll_album = (LinearLayout) findViewById(R.id.ll_frendinfo_album);
		ll_album.setOnClickListener(this);

		tv_nickname = (TextView) findViewById(R.id.tv_persion_nickname);

		img_photo = (ImageView) findViewById(R.id.img_persion_avatarphoto);
		img_photo.setOnClickListener(this);
		img_backround = (ImageView) findViewById(R.id.img_persion_background);
		img_backround.setOnClickListener(this);
		img_shop = (ImageView) findViewById(R.id.img_persion_nickname);
		// The shop badge starts hidden and appears only for shop accounts (type 2).
		img_shop.setVisibility(View.GONE);
		img_shop.setImageResource(R.drawable.ic_enterprise);

		img_ask = (Button) findViewById(R.id.img_frendinfo_ask);
		img_ask.setOnClickListener(this);
		img_requse = (Button) findViewById(R.id.img_frendinfo_refuse);
		img_requse.setOnClickListener(this);
		img_agree = (Button) findViewById(R.id.img_frendinfo_agree);
		img_agree.setOnClickListener(this);
		img_send = (Button) findViewById(R.id.img_frendinfo_send);
		img_send.setOnClickListener(this);
		img_del = (Button) findViewById(R.id.img_frendinfo_del);
		img_del.setOnClickListener(this);

		tv_modfiy = (TextView) findViewById(R.id.tv_header_right);
		tv_modfiy.setOnClickListener(this);
		tv_sex = (TextView) findViewById(R.id.tv_frendinfo_sex);
		tv_birthday = (TextView) findViewById(R.id.tv_frendinfo_birthday);

		tv_phone = (TextView) findViewById(R.id.tv_frendinfo_phone);
		tv_qq = (TextView) findViewById(R.id.tv_frendinfo_qq);
		tv_address = (TextView) findViewById(R.id.tv_frendinfo_address);
		tv_constellation = (TextView) findViewById(R.id.tv_frendinfo_constellation);
		tv_zodiac = (TextView) findViewById(R.id.tv_frendinfo_zodiac);
		tv_company = (TextView) findViewById(R.id.tv_frendinfo_company);
		tv_job = (TextView) findViewById(R.id.tv_frendinfo_job);
		sc_main = (ElasticScrollView) findViewById(R.id.sv_frendinfo_main);

		// Start scrolled past part of the background image once it is laid out
		sc_main.post(new Runnable() {
			@Override
			public void run() {
				sc_main.setmScrollY((int) (img_backround.getHeight() * 0.4));
			}
		});

		// A stored "friend_type" of 2 switches the send button to shop mode before any data
		// arrives. refushRemark later overrides this from friend.getUserType().
		int type = sPref_xml.getInt("friend_type", 0);
		if (type == 2) {
			img_shop.setVisibility(View.VISIBLE);
			img_send.setText(getString(R.string.gotoshop));
		} else {
			img_shop.setVisibility(View.GONE);
			img_send.setText(getString(R.string.send_message));
		}

		// The content is at least one screen tall, so the elastic scroll view still has content to
		// pull on a sparse profile.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int minhight = dm.heightPixels;
		ll_main.setMinimumHeight(minhight);

		// All actions stay hidden until initbutton knows the relationship, so nothing can be
		// pressed before friend is loaded.
		img_del.setVisibility(View.GONE);
		img_send.setVisibility(View.GONE);
		img_ask.setVisibility(View.GONE);
		img_requse.setVisibility(View.GONE);
		img_agree.setVisibility(View.GONE);
	}

	/**
	 * Requires friend to be non-null. It picks one of three button sets: a friend gets delete and
	 * send; an applicant (applyFriend) gets reject and agree; anyone else gets the request button.
	 * For non-friends it also hides the remark editor.
	 */
	private void initbutton() {
		UserManager.getInstance().getUserId(this);
		// Any positive getIsFriend() value counts as already being friends.
		isFriendPage = friend.getIsFriend() > 0;
		if (isFriendPage) {

			img_del.setVisibility(View.VISIBLE);
			img_send.setVisibility(View.VISIBLE);
			img_ask.setVisibility(View.GONE);
			img_requse.setVisibility(View.GONE);
			img_agree.setVisibility(View.GONE);
		} else {
			tv_modfiy.setVisibility(View.GONE);
			if (applyFriend) {
				img_del.setVisibility(View.GONE);
				img_send.setVisibility(View.GONE);
				img_ask.setVisibility(View.GONE);
				img_requse.setVisibility(View.VISIBLE);
				img_agree.setVisibility(View.VISIBLE);
			} else {
				img_del.setVisibility(View.GONE);
				img_send.setVisibility(View.GONE);
				img_ask.setVisibility(View.VISIBLE);
				img_requse.setVisibility(View.GONE);
				img_agree.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Builds the displayed name. A friend with nickname "Amy" and remark "A" shows "Amy(A)". With
	 * no remark but a second entity name "Shop", it shows "Amy(Shop)". With neither, or for a
	 * non-friend, it shows just "Amy". With an empty nickname, it shows the bare remark or entity
	 * name. It must run after initbutton, because it reads isFriendPage.
	 */
	private void refushRemark() {
		String remark = friend.getFriendRemark();
		String remarkfirst = friend.getSecondEntityName();

		// User type 2 is treated as a shop: the badge is shown and the send button opens the shop
		// instead of chat.
		if (friend.getUserType() == 2) {
			img_shop.setVisibility(View.VISIBLE);
			img_send.setText(getString(R.string.gotoshop));
		} else {
			img_shop.setVisibility(View.GONE);
			img_send.setText(getString(R.string.send_message));
		}

		if (isFriendPage && remark != null && !remark.equals("")) {
			if (friend.getNickName() != null && !friend.getNickName().equals("")) {
				tv_nickname.setText(friend.getNickName() + "(" + remark + ")");
			} else {
				tv_nickname.setText(remark);
			}
		} else if (isFriendPage && remarkfirst != null
				&& !remarkfirst.equals("")) {
			if (friend.getNickName() != null && !friend.getNickName().equals("")) {
				tv_nickname.setText(friend.getNickName() + "(" + remarkfirst
						+ ")");
			} else {
				tv_nickname.setText(remarkfirst);
			}
		} else {
			tv_nickname.setText(friend.getNickName());
		}
	}

	/**
	 * Fills each profile row. A null or empty value hides both the row and its divider line.
	 * linevisable records whether any row was shown, so that the bottom line appears only on a
	 * fully empty profile.
	 */
	private void initData() {
		// Must come first so that isFriendPage is set before refushRemark reads it further down.
		initbutton();
		boolean linevisable = false;
		final View line_sex = (View) findViewById(R.id.line_sex);
		final View line_phone = (View) findViewById(R.id.line_phone);
		final View line_qq = (View) findViewById(R.id.line_qq);
		final View line_birthday = (View) findViewById(R.id.line_birthday);
		final View line_address = (View) findViewById(R.id.line_address);
		final View line_con = (View) findViewById(R.id.line_constellation);
		final View line_zodic = (View) findViewById(R.id.line_zodiac);
		final View line_company = (View) findViewById(R.id.line_company);
		final View line_bottom = (View) findViewById(R.id.line_bottom);
		final View line_job = (View) findViewById(R.id.line_job);
		final View line_clothes = (View) findViewById(R.id.line_clothes);
		final View line_album = (View) findViewById(R.id.line_album);
		if (friend != null) {
			String url = friend.getProfilePhotoURL();
			// The avatar is requested at 300x300, with R.drawable.portrait as the placeholder.
			if (url != null) {
				String photoUrl = Utils.getPhoneUserHeadUrl(url);
				if (photoUrl != null) {
					ImageLoaderManager.displayImage(FriendsInfoActivity.this,
							img_photo, photoUrl, R.drawable.portrait, 300, 300);
				}
			}
			String backroundurl = friend.getBackgroundImg();
			if (backroundurl != null) {
				String photoUrl = Utils
						.getPhoneUserBackgroundUrl(backroundurl);
				if (photoUrl != null) {
					// The background is requested as a square, using the view's current width for
					// both sides.
					ImageLoaderManager.displayImage(FriendsInfoActivity.this,
							img_backround, photoUrl,
							R.drawable.persionbackground,
							img_backround.getWidth(),
							img_backround.getWidth());
				}
			}
			if (friend.getGender() != null) {
				if (!friend.getGender().equals("")) {
					tv_sex.setText(friend.getGender());
					ll_sex.setVisibility(View.VISIBLE);
					line_sex.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_sex.setVisibility(View.GONE);
					line_sex.setVisibility(View.GONE);
				}
			} else {
				ll_sex.setVisibility(View.GONE);
				line_sex.setVisibility(View.GONE);
			}
			if (friend.getPhoneNumber() != null) {
				if (friend.getPhoneNumber().length() > 0) {
					String phoneNumber = friend.getPhoneNumber();
					// Mask the middle digits of the phone number
					if (phoneNumber.length() > 7) {
						phoneNumber = phoneNumber.substring(0, 3) + "****"
								+ phoneNumber.substring(7);
					}
					tv_phone.setText(phoneNumber);
					ll_phone.setVisibility(View.VISIBLE);
					line_phone.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_phone.setVisibility(View.GONE);
					line_phone.setVisibility(View.GONE);
				}
			} else {
				ll_phone.setVisibility(View.GONE);
				line_phone.setVisibility(View.GONE);
			}

			// Called here so the name and the shop/send state refresh together with the rest of
			// the profile.
			refushRemark();
			if (friend.getBirthdayString() != null) {
				if (!friend.getBirthdayString().equals("")) {
					tv_birthday.setText(friend.getBirthdayString());
					ll_birthday.setVisibility(View.VISIBLE);
					line_birthday.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_birthday.setVisibility(View.GONE);
					line_birthday.setVisibility(View.GONE);
				}
			} else {
				ll_birthday.setVisibility(View.GONE);
				line_birthday.setVisibility(View.GONE);
			}

			if (friend.getQQ() != null) {
				if (!friend.getQQ().equals("")) {
					tv_qq.setText(friend.getQQ());
					ll_qq.setVisibility(View.VISIBLE);
					line_qq.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_qq.setVisibility(View.GONE);
					line_qq.setVisibility(View.GONE);
				}
			} else {
				ll_qq.setVisibility(View.GONE);
				line_qq.setVisibility(View.GONE);
			}
			if (friend.getZodiac() != null) {
				if (!friend.getZodiac().equals("")) {
					tv_zodiac.setText(friend.getZodiac());
					ll_zodiac.setVisibility(View.VISIBLE);
					line_zodic.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_zodiac.setVisibility(View.GONE);
					line_zodic.setVisibility(View.GONE);
				}
			} else {
				ll_zodiac.setVisibility(View.GONE);
				line_zodic.setVisibility(View.GONE);
			}
			if (friend.getConstellation() != null) {
				if (!friend.getConstellation().equals("")) {
					tv_constellation.setText(friend.getConstellation());
					ll_constellation.setVisibility(View.VISIBLE);
					line_con.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_constellation.setVisibility(View.GONE);
					line_con.setVisibility(View.GONE);
				}
			} else {
				ll_constellation.setVisibility(View.GONE);
				line_con.setVisibility(View.GONE);
			}
			if (friend.getCompanyName() != null) {
				if (!friend.getCompanyName().equals("")) {
					tv_company.setText(friend.getCompanyName());
					ll_company.setVisibility(View.VISIBLE);
					line_company.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_company.setVisibility(View.GONE);
					line_company.setVisibility(View.GONE);
				}
			} else {
				ll_company.setVisibility(View.GONE);
				line_company.setVisibility(View.GONE);
			}
			if (friend.getPosition() != null) {
				if (!friend.getPosition().equals("")) {
					tv_job.setText(friend.getPosition());
					ll_job.setVisibility(View.VISIBLE);
					line_job.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					ll_job.setVisibility(View.GONE);
					line_job.setVisibility(View.GONE);
				}
			} else {
				line_job.setVisibility(View.GONE);
				ll_job.setVisibility(View.GONE);
			}

			// The clothes section starts hidden and is revealed only if at least one of the first
			// three thumbnail URLs is non-blank.
			ll_clothes.setVisibility(View.GONE);
			line_clothes.setVisibility(View.GONE);
			if (friend.getClothesImgList() != null
					&& !friend.getClothesImgList().equals("")) {
				String url1, url2, url3;
				String clothesImgList = friend.getClothesImgList();
				DynamicHeightImageView item1_photo = (DynamicHeightImageView) ll_clothes
						.findViewById(R.id.item1_photo);
				DynamicHeightImageView item2_photo = (DynamicHeightImageView) ll_clothes
						.findViewById(R.id.item2_photo);
				DynamicHeightImageView item3_photo = (DynamicHeightImageView) ll_clothes
						.findViewById(R.id.item3_photo);
				// A ratio of 1 makes each thumbnail square.
				item1_photo.setHeightRatio(1 / (double) 1);
				item2_photo.setHeightRatio(1 / (double) 1);
				item3_photo.setHeightRatio(1 / (double) 1);
				// INVISIBLE rather than GONE, so an empty slot still keeps its space and the
				// remaining thumbnails stay aligned in their columns.
				item1_photo.setVisibility(View.INVISIBLE);
				item2_photo.setVisibility(View.INVISIBLE);
				item3_photo.setVisibility(View.INVISIBLE);
				// Only indexes 0 to 2 are read; any further images in the list appear only on
				// MyClothesPressActivity.
				url1 = Utils.getClothesImgUrlSmallIndex(clothesImgList, 0);
				url2 = Utils.getClothesImgUrlSmallIndex(clothesImgList, 1);
				url3 = Utils.getClothesImgUrlSmallIndex(clothesImgList, 2);
				if (url1 != null && !url1.trim().equals("")) {
					ll_clothes.setVisibility(View.VISIBLE);
					line_clothes.setVisibility(View.VISIBLE);
					linevisable = true;
					item1_photo.setVisibility(View.VISIBLE);
					ImageLoaderManager.displayImage(this, item1_photo, url1,
							R.drawable.default_image_m2, 150, 150);

				}
				if (url2 != null && !url2.trim().equals("")) {
					ll_clothes.setVisibility(View.VISIBLE);
					line_clothes.setVisibility(View.VISIBLE);
					linevisable = true;
					item2_photo.setVisibility(View.VISIBLE);
					ImageLoaderManager.displayImage(this, item2_photo, url2,
							R.drawable.default_image_m2, 150, 150);
				}
				if (url3 != null && !url3.trim().equals("")) {
					ll_clothes.setVisibility(View.VISIBLE);
					line_clothes.setVisibility(View.VISIBLE);
					linevisable = true;
					item3_photo.setVisibility(View.VISIBLE);
					ImageLoaderManager.displayImage(this, item3_photo, url3,
							R.drawable.default_image_m2, 150, 150);
				}

			}
			
			// Same three-slot logic as the clothes section, applied to the album list and opening
			// MyAlbumActivity.
			ll_album.setVisibility(View.GONE);
			line_album.setVisibility(View.GONE);
			if (friend.getAnalbumImgList() != null
					&& !friend.getAnalbumImgList().equals("")) {
				String url1, url2, url3;
				String analbumImgList = friend.getAnalbumImgList();
				DynamicHeightImageView item1_photo = (DynamicHeightImageView) ll_album
						.findViewById(R.id.item1_photo);
				DynamicHeightImageView item2_photo = (DynamicHeightImageView) ll_album
						.findViewById(R.id.item2_photo);
				DynamicHeightImageView item3_photo = (DynamicHeightImageView) ll_album
						.findViewById(R.id.item3_photo);
				item1_photo.setHeightRatio(1 / (double) 1);
				item2_photo.setHeightRatio(1 / (double) 1);
				item3_photo.setHeightRatio(1 / (double) 1);
				item1_photo.setVisibility(View.INVISIBLE);
				item2_photo.setVisibility(View.INVISIBLE);
				item3_photo.setVisibility(View.INVISIBLE);
				url1 = Utils.getAnalbumImgUrlSmallIndex(analbumImgList, 0);
				url2 = Utils.getAnalbumImgUrlSmallIndex(analbumImgList, 1);
				url3 = Utils.getAnalbumImgUrlSmallIndex(analbumImgList, 2);
				if (url1 != null && !url1.trim().equals("")) {
					ll_album.setVisibility(View.VISIBLE);
					line_album.setVisibility(View.VISIBLE);
					linevisable = true;
					item1_photo.setVisibility(View.VISIBLE);
					ImageLoaderManager.displayImage(this, item1_photo, url1,
							R.drawable.default_image_m2, 150, 150);

				}
				if (url2 != null && !url2.trim().equals("")) {
					ll_album.setVisibility(View.VISIBLE);
					line_album.setVisibility(View.VISIBLE);
					linevisable = true;
					item2_photo.setVisibility(View.VISIBLE);
					ImageLoaderManager.displayImage(this, item2_photo, url2,
							R.drawable.default_image_m2, 150, 150);
				}
				if (url3 != null && !url3.trim().equals("")) {
					ll_album.setVisibility(View.VISIBLE);
					line_album.setVisibility(View.VISIBLE);
					linevisable = true;
					item3_photo.setVisibility(View.VISIBLE);
					ImageLoaderManager.displayImage(this, item3_photo, url3,
							R.drawable.default_image_m2, 150, 150);
				}

			}
			
			// Resolves the address in two steps: cityID is looked up in CityDao, then that city's
			// parentId is looked up in ProvinceDao. The shown text is the province name followed
			// directly by the city name, with no separator. Any failure in parsing or lookup lands
			// in the catch block and hides the row.
			try {
				String cityID = friend.getCityID() + "";
				LocationBean mLocationBean = mCityDao.findById(Integer
						.parseInt(cityID));
				ProvinceDao provindedao = new ProvinceDao(
						MyDatabase.getInstance(this).getOpenHelper());
				LocationBean Location = provindedao
						.findById(Long.parseLong(mLocationBean.getParentId()));

				if (!(Location.getName() + mLocationBean.getName()).equals("")) {

					tv_address.setText(Location.getName()
							+ mLocationBean.getName());
					line_address.setVisibility(View.VISIBLE);
					ll_address.setVisibility(View.VISIBLE);
					linevisable = true;
				} else {
					line_address.setVisibility(View.GONE);
					ll_address.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				line_address.setVisibility(View.GONE);
				ll_address.setVisibility(View.GONE);
				e.printStackTrace();
			}

			// The bottom line is shown only when every row above it stayed hidden.
			if (!linevisable) {
				line_bottom.setVisibility(View.VISIBLE);
			} else {
				line_bottom.setVisibility(View.GONE);
			}

		}

	}


	/**
	 * Clothes, album, send and the photo viewers all need friend to be loaded. Accept, reject and
	 * apply check friend themselves and also redirect to login when tUser is null.
	 */
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_frendinfo_clothes:
			if (friend != null) {
				MyClothesPressActivity.launch(this,friend.getUserID());
			}
			break;
		case R.id.ll_frendinfo_album:
			if (friend != null) {
				MyAlbumActivity.launch(this,friend.getUserID());
			}
			break;
		case R.id.img_frendinfo_del:
			showdelDialog();
			break;
		case R.id.img_frendinfo_send:
			if (friend != null) {

				// A shop with no positive SecondEntityID shows an error toast instead of opening
				// the detail page.
				if (friend.getUserType() == 2) {
					if (friend.getSecondEntityID() > 0) {
						SecondEntityDetailActivity.launch(this,
								friend.getSecondEntityID(), "", 0);
					} else {
						Toast.makeText(this, "店铺数据异常", Toast.LENGTH_LONG).show();
					}
				} else {
					// The chat title uses the same priority as refushRemark: remark first, then
					// second entity name, then nickname.
					String remark = "";
					if (friend.getFriendRemark() != null
							&& !friend.getFriendRemark().equals("")) {
						remark = friend.getFriendRemark();
					} else if (friend.getSecondEntityName() != null
							&& !friend.getSecondEntityName().equals("")) {
						remark = friend.getSecondEntityName();
					} else {
						remark = friend.getNickName();
					}
					ChatActivity.launch(FriendsInfoActivity.this,
							friend.getUserID(), remark);
				}
			}

			break;
		case R.id.img_frendinfo_ask:

			applyFriend();
			break;
		case R.id.img_frendinfo_refuse:
			rejectAddFriend();
			break;
		case R.id.img_frendinfo_agree:
			agreeAddFriend();
			break;
		// Opens the full-screen viewer for the background image; the avatar case below does the
		// same with its own placeholder.
		case R.id.img_persion_background:
			if (friend != null && friend.getBackgroundImg() != null) {
				String bg = friend.getBackgroundImg();
				showlocalimage(Utils.getPhoneUserBackgroundUrl(bg),
						R.drawable.persionbackground);
			}
			break;
		case R.id.img_persion_avatarphoto:
			if (friend != null && friend.getProfilePhotoURL() != null) {
				String bg = friend.getProfilePhotoURL();
				showlocalimage(Utils.getPhoneUserHeadUrl(bg), R.drawable.portrait);
			}
			break;

		case R.id.tv_header_right:
			if (friend == null) {
				break;
			}
			// Opens the editor prefilled with the current remark; the new value comes back through
			// onActivityResult under REQUEST_MODFIYREMARK.
			intent = new Intent(this, InputBoxActivity.class);
			intent.putExtra("InputType", 0);
			intent.putExtra("InputValue",
					friend.getFriendRemark());
			intent.putExtra("Title",
					getString(R.string.modify_remarks));
			startActivityForResult(intent, REQUEST_MODFIYREMARK);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a one-item list for AutoImagesActivity. A null or empty URL is replaced by the
	 * placeholder's resource id written as a string, so the viewer always receives one entry and
	 * opens at index 0.
	 */
	private void showlocalimage(String url, int defaultimg) {
		ArrayList<String> ilist = new ArrayList<String>();
		String urlstr;
		if (url == null) {
			urlstr = "";
		} else {
			urlstr = url;
		}

		if (urlstr.equals("")) {
			ilist.add(String.valueOf(defaultimg));
		} else {
			ilist.add(urlstr);
		}
		AutoImagesActivity.launch(FriendsInfoActivity.this, ilist, 0);

	}

	/**
	 * Accepts a pending request, sending both user ids as strings, the session key and
	 * systemMessageID. On success the page stays open and switches to the friend button set,
	 * including the remark editor.
	 */
	private void agreeAddFriend() {
		if (tUser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			if (friend != null) {
				startLoading();
				ApiFactory
						.getApi(this)
						.addFriendByMasterPhoneUserIDandSlavePhoneUserID(
								FriendsInfoActivity.this,
								tUser.getUserID() + "",
								friend.getUserID() + "", tUser.getSessionkey(),systemMessageID,
								new Response.Listener<ApiResponse<Void>>() {
									@Override
									public void onResponse(
											ApiResponse<Void> res) {
										// stopLoading runs before the result check, so the spinner
										// closes on both accepted and rejected responses.
										stopLoading();
										if (ApiRequest.handleResponse(
												FriendsInfoActivity.this, res)) {
											Validator.onError(
													FriendsInfoActivity.this,
													"添加成功！");
											isFriendPage = true;
											img_del.setVisibility(View.VISIBLE);
											img_send.setVisibility(View.VISIBLE);
											img_ask.setVisibility(View.GONE);
											img_requse.setVisibility(View.GONE);
											img_agree.setVisibility(View.GONE);
											tv_modfiy.setVisibility(View.VISIBLE);
										}
									}
								}, ApiRequest.getErrorListener(this,
										mLoadingDialog));
			}
		}
	}
	
	/**
	 * Rejects the request tied to systemMessageID. On success it returns RESULT_OK and closes,
	 * which lets a caller that used startActivityForResult refresh its list.
	 */
	private void rejectAddFriend() {
		if (tUser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			if (friend != null) {
				startLoading();
				ApiFactory
						.getApi(this)
						.rejectFriendRequestBySystemMessageID(
								FriendsInfoActivity.this,systemMessageID,
								tUser.getUserID() + "",
								friend.getUserID() + "", tUser.getSessionkey(),
								new Response.Listener<ApiResponse<Void>>() {
									@Override
									public void onResponse(
											ApiResponse<Void> res) {
										stopLoading();
										if (ApiRequest.handleResponse(
												FriendsInfoActivity.this, res)) {
											Validator.onError(
													FriendsInfoActivity.this,
													"已拒绝！");
											FriendsInfoActivity.this.setResult(RESULT_OK);
											finish();
										}
									}
								}, ApiRequest.getErrorListener(this,
										mLoadingDialog));
			}
		}
	}

	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_MODFIYREMARK:
			if (resultCode == RESULT_OK) {
				// Reads the edited text that InputBoxActivity returns under "ResultValue".
				remarksName = data.getStringExtra("ResultValue");
				saveRemarks();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the remark for emoji before sending it, and calls stopLoading on that branch so the
	 * startLoading above is balanced. A null remark skips the check and is sent as is.
	 */
	private void saveRemarks() {
		if (friend != null) {
			startLoading();
			if (remarksName != null && Utils.containsEmoji(remarksName)) {
				Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG)
						.show();
				stopLoading();
			} else {
				ApiFactory.getApi(this).updateFriendRemark(
						FriendsInfoActivity.this, tUser.getUserID() + "",
						friend.getUserID() + "", remarksName,
						tUser.getSessionkey(),
						new Response.Listener<ApiResponse<Void>>() {
							@Override
							public void onResponse(ApiResponse<Void> res) {
								stopLoading();
								if (ApiRequest.handleResponse(
										FriendsInfoActivity.this, res)) {
									Validator.onError(FriendsInfoActivity.this,
											"修改备注成功！");
									// The local model and the stored title are updated only after
									// the server accepts, then refushRemark redraws the name.
									friend.setFriendRemark(remarksName);
									SharedPreferences.Editor edt = sPref_xml
											.edit();
									edt.putString("frend_title", remarksName);
									edt.commit();
									refushRemark();
								}
							}
						}, ApiRequest.getErrorListener(this, mLoadingDialog));
			}
		}
	}

	/**
	 * Sends a friend request. On success it closes with RESULT_OK, since this page offers no
	 * further action for a pending request.
	 */
	private void applyFriend() {
		if (tUser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			if (friend != null) {
				startLoading();
				ApiFactory
						.getApi(this)
						.addFriendRequestByMasterPhoneUserIDandSlavePhoneUserID(
								FriendsInfoActivity.this,
								tUser.getUserID() + "",
								friend.getUserID() + "", tUser.getSessionkey(),
								new Response.Listener<ApiResponse<Void>>() {
									@Override
									public void onResponse(
											ApiResponse<Void> res) {
										stopLoading();
										if (ApiRequest.handleResponse(
												FriendsInfoActivity.this, res)) {
											Validator.onError(
													FriendsInfoActivity.this,
													"申请信息已发出！");
											FriendsInfoActivity.this.setResult(RESULT_OK);
											finish();
										}
									}
								}, ApiRequest.getErrorListener(this,
										mLoadingDialog));
			}
		}
	}

	/**
	 * Loads the profile for uid as seen by the logged-in user. If no one is logged in, it opens
	 * LoginActivity and this page stays empty. If the server returns no object, initData is not
	 * called and every action button stays hidden.
	 */
	private void getUserInfo(long uid) {
		if (tUser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			startLoading();
			ApiFactory
					.getApi(this)
					.getPhoneUserByPhoneUserIDandFriendID(
							FriendsInfoActivity.this, tUser.getUserID() + "",
							uid + "", tUser.getSessionkey(),
							new Response.Listener<ApiResponse<Gfriend>>() {
								@Override
								public void onResponse(
										ApiResponse<Gfriend> res) {
									stopLoading();
									if (ApiRequest.handleResponse(
											FriendsInfoActivity.this, res)) {
										friend = res.getFirstObject();
										if (friend != null) {
											initData();
										}
									}
								}
							}, ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}

	/**
	 * Reuses the wheel_view layout as a confirm sheet: the phone_album row is relabelled as a red
	 * delete, and the photograph row and its divider are hidden. Only delete and cancel remain.
	 */
	private void showdelDialog() {
		View outerView = LayoutInflater.from(FriendsInfoActivity.this).inflate(
				R.layout.wheel_view, null);

		TextView tv_title = (TextView) outerView
				.findViewById(R.id.photo_title);
		tv_title.setText(getString(R.string.delthisfriend));
		tv_title.setVisibility(View.VISIBLE);
		final LinearLayout photoChooser = (LinearLayout) outerView
				.findViewById(R.id.photoChooser);
		photoChooser.setVisibility(View.VISIBLE);

		dialog = new WheelView.MyDialog(FriendsInfoActivity.this, outerView);

		TextView tv_del = (TextView) outerView.findViewById(R.id.phone_album);
		tv_del.setText(getString(R.string.delete));
		tv_del.setTextColor(Color.RED);
		// The dialog stays open while the request runs; deleteFriend dismisses it only on success.
		tv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deleteFriend();
			}
		});

		TextView photograph = (TextView) outerView
				.findViewById(R.id.photograph);
		photograph.setVisibility(View.GONE);
		View line_1 = (View) outerView.findViewById(R.id.line_photograph);
		line_1.setVisibility(View.GONE);

		TextView tv_Cancel = (TextView) outerView.findViewById(R.id.cancel);
		tv_Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				photoChooser.setVisibility(View.GONE);
			}
		});
		dialog.show();
	}

	/**
	 * Deletes the friendship. On success it closes the dialog, returns RESULT_OK and finishes.
	 * Unlike the other calls, its error listener is built without mLoadingDialog.
	 */
	private void deleteFriend() {
		if (tUser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			if (friend != null) {
				startLoading();
				ApiFactory
						.getApi(this)
						.deleteFriendByMasterPhoneUserIDandSlavePhoneUserID(
								FriendsInfoActivity.this,
								tUser.getUserID() + "", friend.getUserID() + "",
								tUser.getSessionkey(),
								new Response.Listener<ApiResponse<Void>>() {
									@Override
									public void onResponse(
											ApiResponse<Void> res) {
										stopLoading();
										if (ApiRequest.handleResponse(
												FriendsInfoActivity.this, res)) {
											dialog.dismiss();
											FriendsInfoActivity.this.setResult(RESULT_OK);
											FriendsInfoActivity.this.finish();
										}
									}
								}, ApiRequest.getErrorListener(this));
			}
		}
	}

}
