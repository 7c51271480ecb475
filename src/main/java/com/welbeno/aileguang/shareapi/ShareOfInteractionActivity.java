/*
 * Lets a logged-in user post a set of photo identifiers, passed in through the launch intent, to
 * an interaction board with a chosen type, a title and content. onCreate reads the area id and the
 * current user, then initViews lays the photos out three to a row and initData fetches the list of
 * types from the server. Tapping the type row opens SelectListActivity with those type names, and
 * onActivityResult stores the chosen index and shows its name. The top bar's submit button checks
 * the fields, joins the photo identifiers with commas and sends them with the type id, area id and
 * session key; a success code closes the screen.
 */
package com.welbeno.aileguang.shareapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SelectListActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ShareOfInteractionActivity extends BaseActivity implements TopBar.BackAware,
		OnClickListener {

	/**
	 * Request code for SelectListActivity, matched again in onActivityResult.
	 */
	private static final int REQUEST_CODE_SELECT_TYPE = 100;

	private static final String EXTRA_URL = "extra_url";
	private static final String EXTRA_TYPE = "extra_type";

	private MyTopBar mTopBar;

	private RelativeLayout type_layout;
	private TextView type;
	private EditText title;
	private EditText content;
	private LinearLayout ll_img;

	/**
	 * Photo identifiers from the launch intent, or null when the extra is absent; each one is
	 * turned into an image URL for display, and all of them are sent comma-joined on submit.
	 */
	private ArrayList<String> photoUrl;

	private Guser tphoneuser;

	private SharedPreferences sPref;
	/**
	 * Read from the default preferences key "areaid", falling back to 2 when unset, and sent
	 * unchanged with the share.
	 */
	private int areaID = 0;

	/**
	 * Chooses how identifiers become URLs: 0 uses Utils.getAnalbumImgUrl, 1 and 2 use
	 * Utils.getClothesImgUrlSmall, and any other value loads no image. The value is also sent to
	 * the server.
	 */
	private int shareType;
	
	/**
	 * Starts empty and is replaced by the server's list in initData, so the type picker does
	 * nothing until that response arrives.
	 */
	private List<Ginteractiontype> list = new ArrayList<Ginteractiontype>();
	/**
	 * Index into list of the chosen type, -1 until onActivityResult sets it; it is passed to
	 * SelectListActivity so the current choice can be marked.
	 */
	private int selectItem = -1;
	private int userId;
	
	/**
	 * Packs the photo identifiers and the share type as intent extras and starts the screen from
	 * the caller's context.
	 */
	public static void launch(Context context, ArrayList<String> photoUrl, int shareType){
		Intent intent = new Intent(context, ShareOfInteractionActivity.class);
		intent.putExtra(EXTRA_URL, photoUrl);
		intent.putExtra(EXTRA_TYPE, shareType);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_share_of_interaction);
		
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		areaID = sPref.getInt("areaid", 2);

		tphoneuser = UserManager.getInstance().getUser(this);
		// Without a user the login screen is opened but setup goes on with userId left at 0;
		// submit reads the user again before sending anything.
		if (tphoneuser != null) {
			userId = tphoneuser.getUserID();
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
		
		photoUrl = getIntent().getStringArrayListExtra(EXTRA_URL);
		shareType = getIntent().getIntExtra(EXTRA_TYPE, 0);
		
		initViews();
		initData();
	}

	private void initViews(){
		
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.share_to_interaction));
		// The submit action lives in the top bar, so the button itself needs no view in the
		// layout.
		mTopBar.setupRightView(getString(R.string.submit), new OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		type_layout = (RelativeLayout) findViewById(R.id.type_layout);
		type_layout.setOnClickListener(this);
		type = (TextView) findViewById(R.id.type);

		title = (EditText) findViewById(R.id.title);
		content = (EditText) findViewById(R.id.content);
		
		ll_img = (LinearLayout) findViewById(R.id.ll_img);

		if (photoUrl!=null && photoUrl.size()>0) {
			// One row per three photos, plus one: 4 photos give 4/3+1 = 2 rows, and 3 photos also
			// give 2 rows, where the second row fills no cell and stays GONE.
			int rowCounts = photoUrl.size() / 3 + 1;
			for (int i = 0; i < rowCounts; i++) {
				View view = getLayoutInflater().inflate(R.layout.item_share_to_interaction, null);
				ll_img.addView(view);
				// Each row starts hidden and is shown only once a photo lands in one of its cells.
				view.setVisibility(View.GONE);

				FrameLayout item1 = (FrameLayout) view.findViewById(R.id.item1);
				FrameLayout item2 = (FrameLayout) view.findViewById(R.id.item2);
				FrameLayout item3 = (FrameLayout) view.findViewById(R.id.item3);
				
				DynamicHeightImageView photo_item1 = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
				DynamicHeightImageView photo_item2 = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
				DynamicHeightImageView photo_item3 = (DynamicHeightImageView) view.findViewById(R.id.item3_photo);

				// Empty cells are INVISIBLE rather than GONE, so they still keep their space in
				// the row.
				item1.setVisibility(View.INVISIBLE);
				item2.setVisibility(View.INVISIBLE);
				item3.setVisibility(View.INVISIBLE);

				// Row i holds photos i*3, i*3+1 and i*3+2; with 4 photos, row 1 shows only index
				// 3, in its first cell.
				if (i * 3 + 0 < photoUrl.size()) {
					view.setVisibility(View.VISIBLE);
					item1.setVisibility(View.VISIBLE);
					photo_item1.setHeightRatio(1.0);
					if (shareType == 0) {
						ImageLoaderManager.displayImage(this, photo_item1, Utils.getAnalbumImgUrl(photoUrl.get(i * 3 + 0)), R.drawable.default_image_m2, 250, 250);
					} else if (shareType == 1 || shareType == 2) {
						ImageLoaderManager.displayImage(this, photo_item1, Utils.getClothesImgUrlSmall(photoUrl.get(i * 3 + 0)), R.drawable.default_image_m2, 250, 250);
					}
				}

				if (i * 3 + 1 < photoUrl.size()) {
					view.setVisibility(View.VISIBLE);
					item2.setVisibility(View.VISIBLE);
					photo_item2.setHeightRatio(1.0);
					if (shareType == 0) {
						ImageLoaderManager.displayImage(this, photo_item2, Utils.getAnalbumImgUrl(photoUrl.get(i * 3 + 1)), R.drawable.default_image_m2, 250, 250);
					} else if (shareType == 1 || shareType == 2) {
						ImageLoaderManager.displayImage(this, photo_item2, Utils.getClothesImgUrlSmall(photoUrl.get(i * 3 + 1)), R.drawable.default_image_m2, 250, 250);
					}
				}

				if (i * 3 + 2 < photoUrl.size()) {
					view.setVisibility(View.VISIBLE);
					item3.setVisibility(View.VISIBLE);
					photo_item3.setHeightRatio(1.0);
					if (shareType == 0) {
						ImageLoaderManager.displayImage(this, photo_item3, Utils.getAnalbumImgUrl(photoUrl.get(i * 3 + 2)), R.drawable.default_image_m2, 250, 250);
					} else if (shareType == 1 || shareType == 2) {
						ImageLoaderManager.displayImage(this, photo_item3, Utils.getClothesImgUrlSmall(photoUrl.get(i * 3 + 2)), R.drawable.default_image_m2, 250, 250);
					}
				}
			}
		}
		
	}
	
	private void initData(){
		startLoading();
		// The loading indicator stops in the success callback, and the error listener gets
		// mLoadingDialog as well.
		ApiFactory.getApi(this).getInteractiontype(
				this,
				new Listener<ApiResponse<Ginteractiontype>>() {
					@SuppressWarnings("unchecked")
					@Override
					public void onResponse(ApiResponse<Ginteractiontype> res) {
						stopLoading();
						// list is replaced only when handleResponse accepts the response;
						// otherwise it keeps its earlier value.
						if (ApiRequest.handleResponse(ShareOfInteractionActivity.this, res)) {
							list = res.getList();
						}
					}
				}, ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	private void selectType(){

		// Nothing opens while the type list is null or empty, for example before initData's
		// response.
		if (list!=null && list.size()>0) {
			String[] items = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				items[i] = list.get(i).getInteractionTypeName();
			}

			// The chosen position comes back as the result code in onActivityResult.
			SelectListActivity.launch(this,
					getString(R.string.share_to_interaction_select_type), items, selectItem, REQUEST_CODE_SELECT_TYPE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.type_layout:
			selectType();
			break;
		}
	}
	
	private void submit(){
		String strType = type.getText().toString().trim();
		String strTitle = title.getText().toString().trim();
		String strContent = content.getText().toString().trim();
		String sesstionKey = "";
		String filesname = "";

		// Checks run in order and only the first failure is reported: the type label still shows
		// the share_to_interaction_type string, then an empty title, an emoji in the title, then
		// empty content. A changed type label is what keeps selectItem from being -1 at the
		// list.get call below.
		if (strType.equals(getString(R.string.share_to_interaction_type))) {
			Validator.onError(this, getString(R.string.type_empty));
		}else if (TextUtils.isEmpty(strTitle)) {
			Validator.onError(this, getString(R.string.title_empty));
		}else if (Utils.containsEmoji(strTitle)) {
			Toast.makeText(this, getString(R.string.forbid_emoji_title), Toast.LENGTH_SHORT).show();
		}else if (TextUtils.isEmpty(strContent)) {
			Validator.onError(this, getString(R.string.content_empty));
		}else{
			
			// Joins identifiers with commas and no spaces, so ["a","b","c"] gives "a,b,c"; with no
			// photos the string stays empty.
			if (photoUrl!=null && photoUrl.size()>0) {
				for (int i = 0; i < photoUrl.size(); i++) {
					
					if (filesname.equals("")) {
						filesname += photoUrl.get(i);
					}else{
						filesname += ","+photoUrl.get(i);
					}
				} 
			}
		
			// With no logged-in user, the login screen opens and nothing is sent. The user is read
			// again, so a sign-in made from that screen counts.
			tphoneuser = UserManager.getInstance().getUser(this);
			if (tphoneuser != null) {
				userId = tphoneuser.getUserID();
				sesstionKey = tphoneuser.getSessionkey();
			}else {
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
	
	
			startLoading();
			// The type id comes from the selected list entry; the user id and session key come
			// from the user just read.
			ApiFactory.getApi(this).shareMyAnalbumOrClothes(this, userId, strTitle, strContent, 
					list.get(selectItem).getInteractionTypeID(), areaID, shareType, filesname, sesstionKey,
					new Listener<ApiResponse<Void>>() {
						@Override
						public void onResponse(ApiResponse<Void> res) {
							stopLoading();
							if (ApiRequest.handleResponse(ShareOfInteractionActivity.this, res)) {
								// Code 0 shows share_err_ok and closes the screen; any other code
								// shows share_err_deny and leaves the form open.
								if (res.getCode() == 0) {
									Validator.onError(ShareOfInteractionActivity.this, getString(R.string.share_err_ok));
									finish();
								} else {
									Validator.onError(ShareOfInteractionActivity.this, getString(R.string.share_err_deny));
								}
							}
						}
					}, ApiRequest.getErrorListener(this));
		}
	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CODE_SELECT_TYPE:
				// A result of 0 or below, such as a cancelled picker, leaves the earlier choice
				// and label unchanged.
				if (resultCode > 0) {
					// A positive result code is the selected position plus one.
					selectItem = resultCode - 1;
					type.setText(list.get(selectItem).getInteractionTypeName());
				}
				break;
		}
	}

}
