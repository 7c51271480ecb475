/*
 * Lets a logged-in user create a goods entry or edit an existing one. The user collects photos, a
 * name, a three-level category, a price, a sale link, a description and tags, then saves the entry
 * to a local table and either leaves it cached or hands it to a bound upload service. Each form
 * field is edited in a child activity launched for result, and onActivityResult writes the
 * returned value back into its view and re-evaluates the two action buttons. Category pickers
 * cascade, and the shared field `list` holds whichever level list was last shown, so selectType
 * must run before a category result arrives. An upload queue listener registered in onCreate
 * reacts to finished uploads and may close the screen.
 */
package com.welbeno.aileguang.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.BaseFragmentActivity;
import com.welbeno.aileguang.EditActivity;
import com.welbeno.aileguang.EditTagsActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SelectListActivity;
import com.welbeno.aileguang.adapter.ThirdEntityImagesAdapter;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.admin.upload.impl.MyUploadManager;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.DialogKit;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GassortmentDao;
import com.welbeno.aileguang.dao.GthirdentityMyDao;
import com.welbeno.aileguang.model.Feature;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.GlabelOfDetail;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.service.UploadService;
import com.welbeno.aileguang.ui.DynamicHeightFrameLayout;
import com.welbeno.aileguang.ui.ImageViewPager;
import com.welbeno.aileguang.ui.LoadingDialog;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.simplehttp.CustomMultiPartEntity;
import com.otech.yoda.ui.SimpleIndicator;
import com.otech.yoda.ui.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An id of 0 means a new entry. A positive id means editing the entry with that ThirdEntityID,
 * which switches on prefilling and the cached-row lookup in submit.
 */
public class AddGoodsActivity extends BaseFragmentActivity implements TopBar.BackAware, View.OnClickListener {
	/**
	 * Key for a serialized Gthirdentity whose fields prefill the form when editing.
	 */
	public static final String EXTRA_OBJECT = "extra_object";
	private MyTopBar mTopBar;

	/**
	 * initPhoto is shown while there are no photos; addPhoto and deletePhoto sit on the pager
	 * shown once photos exist. initPhoto and addPhoto share one click path.
	 */
	private ImageView initPhoto,deletePhoto,addPhoto; //添加图片按钮
	private SimpleIndicator mImagesIndicator;
	private DynamicHeightFrameLayout imagesViewPagerWrapper;
	private LinearLayout ll_noPhotos;
	private RelativeLayout rl_hasPhotos;

	private RelativeLayout name_layout, level1_layout, level2_layout, 
	level3_layout,price_layout,link_layout,description_layout,tag_layout;

	private TextView mName, mPrice, mLink, mDescription,mTag,mLevel1,mLevel2,mLevel3;

	private Button mBtnCache, mBtnSubmit;
	private CollocationPhotoChooser mPhotoChooser;
	private ImageViewPager mImagesViewPager;
	private ThirdEntityImagesAdapter mImagesPagerAdapter;

	/**
	 * Option lists for the three category levels: roots with ParentID 0, then children of the
	 * chosen level-1 entry, then children of the chosen level-2 entry. Level_2 and Level_3 stay
	 * null until something loads them.
	 */
	private List<Gassortment> Level_1,Level_2,Level_3;
	private GthirdentityMyDao mGthirdentityMyDao;
	private GassortmentDao mGassortmentDao;
	private Dialog loading;

	/**
	 * Set from "extra_id" in initview; initData and submit only branch on whether it is positive.
	 */
	private int id = 0;
	/**
	 * The level list last handed to SelectListActivity; setLevelText indexes into it with the
	 * picked position, so it must still match what the picker showed.
	 */
	private List<Gassortment> list = new ArrayList<Gassortment>();
	/**
	 * Stays 0 when no user is stored; passed to the save call in MyTask.
	 */
	private int entityAreaID = 0;
	/**
	 * Trimmed sale link captured at each submit and reused by MyTask.
	 */
	private String link = "";
	private Guser tphoneuser;

	/**
	 * The caller gets RESULT_OK when the entry was uploaded or left saved locally for later
	 * upload. A cache-only save finishes without setting a result.
	 */
	public static void launch(Activity context, int id, Gthirdentity mGthirdentity, int requestcode) {
		Intent intent = new Intent(context, AddGoodsActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(EXTRA_OBJECT, mGthirdentity);
		context.startActivityForResult(intent, requestcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_add_good);
		// The listener is removed again in onDestroy, so upload callbacks stop reaching a
		// destroyed activity.
		mUploadManager = MyUploadManager.getInstance(this);
		mUploadManager.registerListener(mUploadListener);
		mGthirdentityMyDao = (GthirdentityMyDao)DaoFactory.create(this, GthirdentityMyDao.class);
		mGassortmentDao = (GassortmentDao)DaoFactory.create(this, GassortmentDao.class);
		// Seeds the level-1 picker from locally stored roots, so it works before the server reply
		// in initData arrives.
		Level_1 = mGassortmentDao.findListByFields(null, "ParentID=?", new String[] { String.valueOf(0) }, null);
		
		tphoneuser = UserManager.getInstance().getUser(this);
		if(tphoneuser!=null){
			entityAreaID = tphoneuser.getEntityAreaID();
		}
		
		// initview reads id from the intent and looks up the views, and initData depends on both,
		// so this order is required.
		initview();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is nulled after unregistering, so the queue is stopped and the listener
		// detached once.
		if (mUploadManager != null) {
			mUploadManager.stop();
			mUploadManager.unregisterListener(mUploadListener);
			mUploadManager = null;
		}
	}

	private void initview() {
		mTopBar = new MyTopBar(this);
		mTopBar.getRightView().setVisibility(View.GONE);

		ll_noPhotos = (LinearLayout) findViewById(R.id.ll_noPhotos);
		initPhoto = (ImageView)findViewById(R.id.initPhoto);
		initPhoto.setOnClickListener(this);

		imagesViewPagerWrapper = (DynamicHeightFrameLayout) findViewById(R.id.imagesViewPagerWrapper);
		imagesViewPagerWrapper.setHeightRatio(1.0);
		mImagesViewPager = (ImageViewPager) findViewById(R.id.imagesViewPager);

		mImagesViewPager.setOnPageChangeListener(mImageViewPagerChangeListener);
		// mPhotos is a field initializer, so it already exists when onCreate reaches this call.
		mImagesPagerAdapter = new ThirdEntityImagesAdapter(
				this, getSupportFragmentManager(), mPhotos);
		mImagesIndicator = (SimpleIndicator) findViewById(R.id.imagesIndicator);

		rl_hasPhotos = (RelativeLayout) findViewById(R.id.rl_hasPhotos);
		addPhoto = (ImageView) findViewById(R.id.addPhoto);
		addPhoto.setOnClickListener(this);
		deletePhoto = (ImageView)findViewById(R.id.deletePhoto);
		deletePhoto.setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		TextView top_center_view = (TextView) findViewById(R.id.top_center_view);
		// The title depends only on whether extra_id is present, while the rest of the screen
		// branches on id being positive.
		if (bundle != null && bundle.get("extra_id")!=null) {
			id = bundle.getInt("extra_id");
			top_center_view.setText(getString(R.string.admin_good_edit));
		} else {
			top_center_view.setText(getString(R.string.admin_good_add));
		}

		name_layout = (RelativeLayout) findViewById(R.id.name_layout);
		name_layout.setOnClickListener(this);
		mName = (TextView) findViewById(R.id.name);
		
		
		level1_layout = (RelativeLayout) findViewById(R.id.level1_layout);
		level2_layout = (RelativeLayout) findViewById(R.id.level2_layout);
		level3_layout = (RelativeLayout) findViewById(R.id.level3_layout);		
		mLevel1 = (TextView) findViewById(R.id.level1);
		mLevel2 = (TextView) findViewById(R.id.level2);
		mLevel3 = (TextView) findViewById(R.id.level3);
		
		level1_layout.setOnClickListener(this);
		level2_layout.setOnClickListener(this);
		level3_layout.setOnClickListener(this);
		
		price_layout = (RelativeLayout) findViewById(R.id.price_layout);
		price_layout.setOnClickListener(this);
		mPrice = (TextView) findViewById(R.id.price);

		link_layout = (RelativeLayout) findViewById(R.id.link_layout);
		link_layout.setOnClickListener(this);
		mLink = (TextView) findViewById(R.id.link);

		description_layout = (RelativeLayout) findViewById(R.id.description_layout);
		description_layout.setOnClickListener(this);
		mDescription = (TextView) findViewById(R.id.description);

		tag_layout = (RelativeLayout) findViewById(R.id.tag_layout);
		tag_layout.setOnClickListener(this);
		mTag = (TextView)findViewById(R.id.tag);
		
		mBtnCache = (Button) findViewById(R.id.cache);
		mBtnCache.setOnClickListener(this);
		mBtnSubmit = (Button) findViewById(R.id.submit);
		mBtnSubmit.setOnClickListener(this);

		// Photos picked through this chooser come back through onActivityResult and
		// onPhotoChoosed.
		mPhotoChooser = new CollocationPhotoChooser(this);
		
	}

	private void initData() {
		// Requests the root categories (parent 0, level 1) from the server.
		ApiFactory.getApi(this).getAssortmentByParentID(this, 0,1,"",
				new Response.Listener<ApiResponse<Gassortment>>() {
			@Override
			public void onResponse(ApiResponse<Gassortment> res) {
				if (ApiRequest.handleResponse(AddGoodsActivity.this,
						res)) {
					// setLevelText reads its pick from `list`, so a level-1 pick must see the new
					// level-1 data.
					if (list == Level_1) {
						list = res.getList();
					}
					// Replaces the stored roots by deleting every ParentID 0 row before inserting
					// the fresh list, so categories dropped on the server do not linger locally.
					Level_1 = res.getList();
					mGassortmentDao.deleteByFields("ParentID=?", new String[] { String.valueOf(0) });
					mGassortmentDao.insertAll(Level_1);
				}
			}
		}, null);

		if (id > 0) {
			Bundle bundle = getIntent().getExtras();
			Gthirdentity bean = (Gthirdentity) bundle.getSerializable(EXTRA_OBJECT);
			if (bean != null) {
				String images = bean.getPhotoURL();
				if (images != null && !images.equals("")) {
					// PhotoURL is a comma-separated list of names, each expanded with the entity's
					// second-entity id; "a.jpg,b.jpg" yields two pager pages.
					String[] imageArray = images.split(",");
					for (int i = 0; i < imageArray.length; i++) {
						mPhotos.add(Utils.getThirdEntityUrl(imageArray[i],
								bean.getSecondEntityID()));
					}
					displayPhotos(0);
				}
				mName.setText(bean.getThirdEntityName());
				mLevel1.setText(bean.getFirstAssortmentName());
				mLevel2.setText(bean.getSecondAssortmentName());
				mLevel3.setText(bean.getAssortmentName());
				// Only the level-3 tag carries an id here; submit reads it as the entry's
				// category.
				mLevel3.setTag(bean.getAssortmentID());
				setPriceText(bean.getPrice());
				mLink.setText(bean.getSaleURL());
				mDescription.setText(bean.getIntroduction());	
				// Loads the level-2 and level-3 option lists so both pickers work without
				// re-picking level 1. These replies arrive independently and are kept in memory
				// only, not written to the local table.
				getAssortmentByParentID(bean.getFirstAssortmentID(),2);
				getAssortmentByParentID(bean.getSecondAssortmentID(),3);
				// Existing labels become pre-selected Feature objects, which EditTagsActivity
				// receives and submit joins into the Label field.
				for (GlabelOfDetail glabel : bean.getLabelList()) {
					Feature feature = new Feature();
					feature.setFeatureID(glabel.getLabelID());
					feature.setFeatureName(glabel.getLabelName());
					feature.setSelected(true);
					mTags.add(feature);
				}
				displayTags();
				setButtonEnable();
			}
		} else {
			// A new entry starts with the default price text.
			setPriceText("");
		}
	}
	
	/**
	 * Because the default text is non-empty, the price check in setButtonEnable passes whenever
	 * this placeholder is shown, and submit stores whatever mPrice displays.
	 */
	private void setPriceText(String strPrice) {
		if (strPrice == null || strPrice.trim().equals("")) {
			mPrice.setText(getString(R.string.admin_good_price_default));
		} else {
			mPrice.setText(strPrice.trim());
		}
	}

	/**
	 * Joins tag names with "、" and drops the trailing separator: tags A and B give "A、B". With no
	 * tags, mTag keeps its previous text.
	 */
	private void displayTags() {
		String labels = "";
		for (Feature feature : mTags) {
			labels += feature.getFeatureName()+"、";
		}
		if(labels.endsWith("、")) {
			labels = labels.substring(0, labels.length() - 1);
		}
		if (!labels.equals("")) {
			mTag.setText(labels);
		}
	}

	/**
	 * Re-binds the adapter and rebuilds the indicator on every call. A single photo hides the
	 * indicator and forces page 0; with no photos, only the placeholder layout stays visible.
	 */
	private void displayPhotos(int position) {
		if (mPhotos.size() > 0) {
			mImagesPagerAdapter.refresh(mPhotos);
			mImagesViewPager.setAdapter(mImagesPagerAdapter);
			mImagesIndicator.initView(mImagesPagerAdapter.getCount());
			if (mPhotos.size() == 1) {
				mImagesViewPager.setCurrentItem(0);
				mImagesIndicator.setVisibility(View.INVISIBLE);
			} else {
				mImagesViewPager.setCurrentItem(position);
				mImagesIndicator.setVisibility(View.VISIBLE);
			}
			ll_noPhotos.setVisibility(View.INVISIBLE);
			mImagesViewPager.setVisibility(View.VISIBLE);
			rl_hasPhotos.setVisibility(View.VISIBLE);
		} else {
			ll_noPhotos.setVisibility(View.VISIBLE);
			mImagesViewPager.setVisibility(View.INVISIBLE);
			mImagesIndicator.setVisibility(View.INVISIBLE);
			rl_hasPhotos.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Removes the current page and shows the one before it: deleting page 2 of 3 shows page 1, and
	 * deleting page 0 passes -1, which ViewPager clamps to the first page.
	 */
	private void deletePhotos() {
		int position = mImagesViewPager.getCurrentItem();
		mPhotos.remove(mImagesViewPager.getCurrentItem());
		displayPhotos(position - 1);
		setButtonEnable();
	}

	/**
	 * Once the nine-photo notice has been shown, later taps at nine photos open the chooser, and
	 * onPhotoChoosed then replaces the current page instead of appending.
	 */
	private boolean isFirstDiaplay=true;

	private void showChangedialog() {
		DialogKit.showSimpleDialog(this,
				R.string.is_change, R.string.i_know, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		isFirstDiaplay = false;
	}

	/**
	 * Keeps the reply in memory only, as Level_2 or Level_3 depending on level; other level values
	 * are ignored.
	 */
	private void getAssortmentByParentID(final int id,final int level) {
		ApiFactory.getApi(this).getAssortmentByParentID(this, id,level,"",
				new Response.Listener<ApiResponse<Gassortment>>() {
			@Override
			public void onResponse(ApiResponse<Gassortment> res) {
				if (ApiRequest.handleResponse(AddGoodsActivity.this,
						res)) {
					if(level==2) {
						Level_2 = res.getList();
					} else if(level==3) {
						Level_3 = res.getList();
					}
				}
			}
		}, null);	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.initPhoto:
		case R.id.addPhoto:
			// Nine photos is the limit. The first tap at the limit shows a notice instead of the
			// chooser.
			if (mImagesPagerAdapter.getCount() == 9 && isFirstDiaplay) {
				showChangedialog();
			} else {
				mPhotoChooser.showChoosePhotoDialogBySquare(this,
						getString(R.string.admin_goods_add_photo));
			}
			break;
		case R.id.deletePhoto:
			deletePhotos();
			break;
		case R.id.name_layout:
			EditActivity.launch(this, getString(R.string.admin_good_name),
					mName.getText().toString(), REQUEST_CODE_EDIT_NAME);
			break;
		case R.id.level1_layout:
			selectType(getString(R.string.admin_good_type));
			break;
		case R.id.level2_layout:
			selectType(getString(R.string.admin_good_attribute));
			break;
		case R.id.level3_layout:
			selectType(getString(R.string.admin_good_sort));
			break;
		case R.id.price_layout:
			EditActivity.launch(this, getString(R.string.admin_good_price),
					mPrice.getText().toString(), REQUEST_CODE_EDIT_PRICE);
			break;
		case R.id.link_layout:
			EditActivity.launch(this, getString(R.string.admin_good_link),
					mLink.getText().toString(), REQUEST_CODE_EDIT_LINK);
			break;
		case R.id.description_layout:
			EditActivity.launch(this, getString(R.string.admin_good_content),
					mDescription.getText().toString(),REQUEST_CODE_EDIT_DESCRIPTION);
			break;
		case R.id.tag_layout:
			EditTagsActivity.launch(this,getString(R.string.admin_good_tag),
					mTags,REQUEST_CODE_EDIT_TAG);
			break;
		case R.id.cache:
			submit(true);
			break;
		case R.id.submit:
			submit(false);
			break;
		}

	}

	/**
	 * Each editor returns its value under the string form of its request code, so the name comes
	 * back under "100".
	 */
	private static final int REQUEST_CODE_EDIT_NAME = 100;
	private static final int REQUEST_CODE_EDIT_PRICE = 101;
	private static final int REQUEST_CODE_EDIT_LINK = 102;
	private static final int REQUEST_CODE_EDIT_DESCRIPTION = 103;
	private static final int REQUEST_CODE_EDIT_TAG = 104;

	private static final int REQUEST_CODE_CHOOSE_TYPE = 105;
	private static final int REQUEST_CODE_CHOOSE_ATTRIBUTE = 106;
	private static final int REQUEST_CODE_CHOOSE_SORT = 107;
	
	/**
	 * Stays null until onServiceConnected runs; submit and wifiNo call it directly.
	 */
	private UploadService mUploadService = null;
	/**
	 * True while the binding made in onStart is registered, so onStop knows to unbind it.
	 */
	private boolean mServiceBound = false;

	// Defines callbacks for service binding, passed to bindService()
	private ServiceConnection mConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// We've bound to UploadService, cast the IBinder and get
			// UploadService instance
			UploadService.LocalBinder binder = (UploadService.LocalBinder) service;
			mUploadService = binder.getService();
			mServiceBound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			// The binding stays registered until unbindService, so onStop still unbinds it.
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Bind to UploadService
		Context context = getApplicationContext();
		// Binds through the application context, and onStop unbinds through the same context. The
		// stored result lets onStop skip unbinding when binding failed.
		mServiceBound = context.bindService(new Intent(this, UploadService.class), mConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unbind from the service
		if (mServiceBound) {
			Context context = getApplicationContext();
			context.unbindService(mConnection);
			mServiceBound = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause, including when this screen opens a child editor or picker.
		mPhotoChooser.destory();
	}

	private ViewPager.OnPageChangeListener mImageViewPagerChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Keeps the dot indicator in step with the visible photo.
			mImagesIndicator.onChange(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_EDIT_NAME && resultCode > 0) {
			mName.setText(data.getStringExtra(String
					.valueOf(REQUEST_CODE_EDIT_NAME)));
		} else if (requestCode == REQUEST_CODE_CHOOSE_TYPE && resultCode > 0) {
			// For category pickers a positive resultCode is the picked index plus one: resultCode
			// 3 selects entry 2 of `list`.
			setLevelText(1, resultCode-1);
		} else if (requestCode == REQUEST_CODE_CHOOSE_ATTRIBUTE && resultCode > 0) {
			setLevelText(2, resultCode-1);
		} else if (requestCode == REQUEST_CODE_CHOOSE_SORT && resultCode > 0) {
			setLevelText(3, resultCode-1);
			} else if (requestCode == REQUEST_CODE_EDIT_PRICE && resultCode > 0) {
			setPriceText(data.getStringExtra(String
					.valueOf(REQUEST_CODE_EDIT_PRICE)));
		} else if (requestCode == REQUEST_CODE_EDIT_LINK && resultCode > 0) {
			mLink.setText(data.getStringExtra(String
					.valueOf(REQUEST_CODE_EDIT_LINK)));
		} else if (requestCode == REQUEST_CODE_EDIT_DESCRIPTION
				&& resultCode > 0) {
			mDescription.setText(data.getStringExtra(String
					.valueOf(REQUEST_CODE_EDIT_DESCRIPTION)));
		} else if (requestCode == REQUEST_CODE_EDIT_TAG
				&& resultCode > 0) {
			mTags = (ArrayList<Feature>) data
					.getSerializableExtra(String.valueOf(REQUEST_CODE_EDIT_TAG));
			displayTags();
		} else if(requestCode == 3 && resultCode == -1) {
			onPhotoChoosed();
		} else {
			mPhotoChooser.onActivityResult(this, requestCode, resultCode, data);
		}  
		// Runs after every result, canceled ones included, so the buttons always reflect the
		// current form.
		setButtonEnable();
	}

	// 如果有一个条件不足，则设置为灰色
	private void setButtonEnable() {
		// Description, link and tags are optional and not checked here; the level checks look only
		// at the text, not the stored ids.
		boolean buttonEnable = true;
		// 判断至少满足一张图片
		if (mPhotos == null || mPhotos.size() == 0) {
			buttonEnable = false;
		}
		// 判断输入的名字
		if (TextUtils.isEmpty(mName.getText().toString().trim())) {
			buttonEnable = false;
		}
		//判断一、二、三级分类
		if (TextUtils.isEmpty(mLevel1.getText().toString().trim())) {
			buttonEnable = false;
		}
		if (TextUtils.isEmpty(mLevel2.getText().toString().trim())) {
			buttonEnable = false;
		}
		if (TextUtils.isEmpty(mLevel3.getText().toString().trim())) {
			buttonEnable = false;
		}
		// 判断输入的价格
		if (TextUtils.isEmpty(mPrice.getText().toString().trim())) {
			buttonEnable = false;
		}
		mBtnCache.setEnabled(buttonEnable);
		mBtnSubmit.setEnabled(buttonEnable);
	}

	private void submit(boolean isCache) {
		// Blocks a second submit while a Wi-Fi upload runs; the flag is set only on that path and
		// cleared when the upload finishes.
		if(isUploading) {
			return;
		}
		Guser guser=UserManager.getInstance().getUser(this);
		if(guser==null){
			Validator.onError(this, getString(R.string.admin_no_login));
			return ;
		}
	    GthirdentityMy gthirdentityMy = new GthirdentityMy();
	    boolean hasCachedRow = false;
		if (id > 0) {
			// When editing, a locally cached row for this ThirdEntityID is reused, so its fields
			// not set below survive the save.
			GthirdentityMy tmp=mGthirdentityMyDao.findOneByFields(null, "ThirdEntityID=?",new String[]{String.valueOf(id)}, null);
	        if(tmp!=null) {
	        	gthirdentityMy = tmp;
	        	hasCachedRow = true;
	        }
		}
		gthirdentityMy.setSecondEntityID(guser.getSecondEntityID());
		gthirdentityMy.setEntityAreaID(guser.getEntityAreaID());
		link = mLink.getText().toString().trim();
		gthirdentityMy.setSaleURL(link);
		gthirdentityMy.setUserid(guser.getUserID());
		String name = mName.getText().toString().trim();
		String price = mPrice.getText().toString().trim();
		String content = mDescription.getText().toString().trim();
		if (Validator.checkNotEmpty(this, name, R.string.admin_good_name)) {
			gthirdentityMy.setThirdEntityName(name);
			gthirdentityMy.setIntroduction(content);
			gthirdentityMy.setPrice(price);

			Object typeidObj = mLevel3.getTag();
			// The level-3 tag is the only category id saved; it is null until a level-3 pick or an
			// edit prefill sets it.
			if (typeidObj == null) { 
				Validator.onError(this, getString(R.string.admin_select_good_type));
				return;	
			}else {
			gthirdentityMy.setAssortmentID(Integer.parseInt(typeidObj.toString())); }

			StringBuffer sb=new StringBuffer();
			// Joins non-empty photo entries with commas: ["x", "", "y"] becomes "x,y".
			for(int i=0;i<mPhotos.size();i++){
				String url = mPhotos.get(i);
				if(url!=null&&!url.equals("")){
					if(!sb.toString().equals("")){
						sb.append(",");
					}
					sb.append(url);
				}
			}
			gthirdentityMy.setPhotoURL(sb.toString());

			
			if(mPhotos.size()>0){
				String imageName = mPhotos.get(0);
				// Photos taken on this screen carry "update_" in their path (see onPhotoChoosed)
				// and are kept whole; other entries are passed through Utils.getimagename.
				if(imageName!=null&&imageName.indexOf("update_")>-1){
					gthirdentityMy.setDefaultPhotoURL(imageName);
				}else{
					gthirdentityMy.setDefaultPhotoURL(Utils.getimagename(imageName));
				}
			}
			
			
			// Joins the tag ids, so tags 12 and 7 give "12,7"; the string is empty when there are
			// no tags.
			StringBuffer sb_feature = new StringBuffer();
			if(mTags != null && mTags.size()>0){
				for (Feature tmp : mTags) {
					int id = tmp.getFeatureID();
					if(!sb_feature.toString().equals("")){
						sb_feature.append(",");
					}
					sb_feature.append(id);
				}
			}

			gthirdentityMy.setLabel(sb_feature.toString());
			// Combines the second-entity id, an underscore and a value from Utils.getRandom.
			gthirdentityMy.setDistinctno(guser.getSecondEntityID()+"_"+Utils.getRandom());
			gthirdentityMy.setState(0);

			// Edits with a cached row overwrite it by ThirdEntityID. Other entries are inserted, and
			// the local row id is stored on the object.
			if (id > 0 && hasCachedRow) {
				gthirdentityMy.setThirdEntityID(id);
				mGthirdentityMyDao.updateByFields(mGthirdentityMyDao.objectToValues(gthirdentityMy),"ThirdEntityID=?", new String[]{String.valueOf(id)});
			} else {
				if (id > 0) {
					gthirdentityMy.setThirdEntityID(id);
				}
				// Only newly inserted rows get StateA and StateB reset; an updated cached row
				// keeps its own values.
				gthirdentityMy.setStateA(0);
				gthirdentityMy.setStateB(0);
				long _id =mGthirdentityMyDao.insert(gthirdentityMy);
				gthirdentityMy.set_id(_id);
			}
			// Disabled right after saving; the upload listener re-enables them when the upload
			// finishes.
			mBtnCache.setEnabled(false);
			mBtnSubmit.setEnabled(false);
			// Wi-Fi uploads immediately and mobile data asks first. With no network, the local row
			// is kept and the screen closes with RESULT_OK.
			if (!isCache) {
				if (Utils.isNetworkAvaiable(this)) {
					startLoading();
					if (Utils.isWifiActive(this)) {
						isUploading = true;
						mUploadService.executeRequest(gthirdentityMy);
					} else {
						wifiNo(gthirdentityMy);
					}
				} else {
					Validator.onError(this,getResources().getString(R.string.admin_good_internet_no));
					setResult(RESULT_OK, null);
					finish();
				}
			} else {
				// A cache-only save closes without setting a result.
				Validator.onError(this,getResources().getString(R.string.admin_cache_sucessful));
				finish();
			}
		}
	}

	/**
	 * Offers to keep going: continuing clears name, price and description, and cancel closes the
	 * screen.
	 */
	private void wifi() {
		DialogKit.showSimpleDialog(this, R.string.admin_good_wifi,R.string.admin_good_go_on, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				clearData();
				dialog.dismiss();				
			}
		}, android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
	}
	
    private boolean isUploading = false;
    
	/**
	 * Runs after a successful upload on Wi-Fi: it reports success, returns RESULT_OK and resets
	 * the upload flag before closing.
	 */
	private void wifi_update() {		
		Validator.onError(this, getString(R.string.admin_sumbit_sucessful));
		setResult(RESULT_OK, null);	
		isUploading = false;
		finish();
	}

	/**
	 * The dialog cannot be dismissed, so the user must choose either to upload now over mobile
	 * data or to queue the entry with addRequset and close. isUploading is not set on this path.
	 */
	private void wifiNo(final GthirdentityMy goods) {
		DialogKit.showSimpleDialog(this, R.string.admin_good_wifi_no, R.string.admin_good_wifi_no_yes,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mUploadService.executeRequest(goods);
				dialog.dismiss();

			}
		}, R.string.admin_good_wifi_no_no, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mUploadService.addRequset(goods);
				finish();
				dialog.dismiss();
			}
		}).setCancelable(false);
	}
	

	/**
	 * Price returns to its default text instead of being left blank.
	 */
	private void clearData() {
		mName.setText("");
		setPriceText("");
		mDescription.setText("");
	}



	/**
	 * Posts one entry through saveOrUpdateGthirdentity with a session key, showing a loading
	 * dialog while it runs. The result code drives the message shown afterwards.
	 */
	class MyTask extends AsyncTask<Void, Integer, Integer> {
		private Context context;
		GthirdentityMy goods;
		ApiResponse<GthirdentityMy> result = null;
		String mSessionKey;
		MyTask(Context context,GthirdentityMy mGoods,String sessionKey){
			this.context = context;
			goods = mGoods;
			mSessionKey = sessionKey;
		}

		@Override
		protected void onPreExecute() {
			loading = LoadingDialog.show(AddGoodsActivity.this);

		}

		@Override
		protected Integer doInBackground(Void... params) {
			try {
				CustomMultiPartEntity.ProgressListener pl = new myProgressListener();
				result= ApiFactory.getApi(AddGoodsActivity.this).saveOrUpdateGthirdentity(AddGoodsActivity.this,goods,pl,entityAreaID,link,mSessionKey);
			} catch (Exception e) {
				return -1;
			}
			// Returns -1 when the call threw or gave no response; otherwise it returns the
			// response code.
			return (result!=null)?result.getCode():-1;		
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Integer integer) {
			if(loading != null && loading.isShowing()){
				loading.dismiss();
			}
			// A positive code is left to ApiRequest.handleResponse, -1 shows a network error and 0
			// shows the success message.
			if(integer>0) {
				ApiRequest.handleResponse(AddGoodsActivity.this,result);
			} else if(integer==-1){
				Validator.onError(AddGoodsActivity.this,getResources().getString(R.string.msg_error_network));
			}else if(integer==0) {
				Validator.onError(AddGoodsActivity.this, getString(R.string.admin_sumbit_sucessful));
			}
		}

	}

	/**
	 * Receives byte counts from the multipart upload but does nothing with them.
	 */
	class myProgressListener implements CustomMultiPartEntity.ProgressListener{

		@Override
		public void transferred(long num, long total) {
		}

	}
	
	/**
	 * Matches the title string to pick the level, then marks the entry whose name equals the
	 * current text as preselected: if the current level-2 text is at index 1, selectItem is 1, and
	 * it stays -1 when nothing matches. A null or empty list opens no picker.
	 */
	private void selectType(String level) {
		int requestCode = -1;
		int selectItem = -1;
		String strTyped = null;
        if(level.equals(getString(R.string.admin_good_type))){
			list=Level_1;
			strTyped = mLevel1.getText().toString();
			requestCode = REQUEST_CODE_CHOOSE_TYPE;
		}else if(level.equals(getString(R.string.admin_good_attribute))){	
			list=Level_2;
			strTyped = mLevel2.getText().toString();
			requestCode = REQUEST_CODE_CHOOSE_ATTRIBUTE;				
		}else if(level.equals(getString(R.string.admin_good_sort))){	
			list=Level_3;
			strTyped = mLevel3.getText().toString();
			requestCode = REQUEST_CODE_CHOOSE_SORT;
		}
        if(list != null && list.size() > 0) {
	        String[] items = new String[list.size()];
			int l=list.size();
			for (int i=0;i<l;i++) {
				items[i] = list.get(i).getAssortmentName();
				if (items[i].equals(strTyped)) {
					selectItem = i;
				}
			}
				SelectListActivity.launch(this, level, items, selectItem, requestCode);
		} 
	}
	
	/**
	 * Picking level 1 or 2 clears the deeper levels and loads the next level's children from the
	 * local table at once. A server reply then replaces that list and rewrites the stored children
	 * of the picked entry.
	 */
	private void setLevelText(final int level, final int selectIndex) {
		final Gassortment bean = list.get(selectIndex);
		if(level==1) {
			mLevel1.setText(bean.getAssortmentName());
			mLevel1.setTag(bean.getAssortmentID());
			mLevel2.setText("");
			mLevel3.setText("");
			mLevel3.setTag(null);
			Level_2 = mGassortmentDao.findListByFields(null, "ParentID=?",
					new String[] { String.valueOf(bean.getAssortmentID()) }, null);
		}else if(level==2) {
			mLevel2.setText(bean.getAssortmentName());
			mLevel2.setTag(bean.getAssortmentID());
			mLevel3.setText("");
			mLevel3.setTag(null);
			Level_3 = mGassortmentDao.findListByFields(null, "ParentID=?",
					new String[] { String.valueOf(bean.getAssortmentID()) }, null);
		} else if(level==3) {
			mLevel3.setText(bean.getAssortmentName());
			mLevel3.setTag(bean.getAssortmentID());
			// Level 3 has no children to load, so it returns before the server request.
			return;
		}
		ApiFactory.getApi(this).getAssortmentByParentID(this, bean.getAssortmentID(), level+1,"",
				new Response.Listener<ApiResponse<Gassortment>>() {
			@Override
			public void onResponse(ApiResponse<Gassortment> res) {
				if (ApiRequest.handleResponse(AddGoodsActivity.this,
						res)) {
					if(level==1) {
						Level_2 = res.getList();
					}else if(level==2) {
						Level_3 = res.getList();
					}
					mGassortmentDao.deleteByFields("ParentID=?", new String[] { String.valueOf(bean.getAssortmentID()) });
					mGassortmentDao.insertAll(res.getList());
				}
			}
		}, null);	
		// Level 1 has just blanked mLevel3, so this empties any existing level-3 list in place
		// until a new level 2 is chosen.
		if(level == 1 && Level_3!=null && "".equals(mLevel3.getText().toString())) {
		Level_3.clear();
	}
	}

	public void onPhotoChoosed() {
		// Compresses the picked file, renames it to "update_" plus the current time in
		// milliseconds with a .jpg suffix, and marks the new file for deletion when the VM exits.
		File imageFile = mPhotoChooser.getPhotoFile(this);
		if (imageFile != null) {
			try {
				Utils.compressImage(imageFile.getAbsolutePath(), 150);
				String parentPath = imageFile.getParent();
				String temp = parentPath+File.separator+"update_" + new Date().getTime() + ".jpg";
				File newFile = new File(temp);
				newFile.deleteOnExit();
				imageFile.renameTo(newFile);
				// At nine photos the current page is replaced; otherwise the photo is appended.
				if (mImagesPagerAdapter.getCount() == 9) {
					mPhotos.set(mImagesViewPager.getCurrentItem(), temp);
					displayPhotos(mImagesViewPager.getCurrentItem());
				} else {
					mPhotos.add(temp);
					// getCount is either the new photo's index or one past it, depending on when
					// the adapter sees the list. ViewPager clamps to the last page in both cases,
					// so the new photo is shown.
					displayPhotos(mImagesPagerAdapter.getCount());					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ordered local paths or URLs, shared with the pager adapter; the first entry becomes the
	 * default photo in submit. mTags is replaced by the tag editor's result.
	 */
	private ArrayList<String> mPhotos = new ArrayList<String>();
	ArrayList<Feature> mTags = new ArrayList<Feature>();
	private UploadQueue mUploadManager;

	private UploadQueue.UploadQueueListener mUploadListener = new UploadQueue.UploadQueueListener() {

		@Override
		public void onRequestStart(UploadObject request) {
		}

		@Override
		public void onRequestProgress(UploadObject request, long bytesWritten,
				long totalSize) {

		}

		@Override
		public void onRequestFinish(UploadObject request, boolean successFul,
				String json) {
			// Buttons, flag and loading state are restored whatever the outcome. On success with a
			// network, Wi-Fi goes through wifi_update and other connections return RESULT_OK and
			// close; a failure leaves the screen open for another try.
			mBtnCache.setEnabled(true);
			mBtnSubmit.setEnabled(true);
			isUploading = false;
			stopLoading();
			if (successFul) {
				if(Utils.isNetworkAvaiable(AddGoodsActivity.this)) {
					if (Utils.isWifiActive(AddGoodsActivity.this)) {
						wifi_update();
					} else {
						setResult(RESULT_OK, null);
						finish();
					}
				}
			} else {
				request.get_id();
				((GthirdentityMy) request).get_id();
			}
		}

		@Override
		public void onRequestCancel(UploadObject request) {			
		}

		@Override
		public void onQueueStop() {
		}

		@Override
		public void onQueueStart() {
		}

		@Override
		public void onQueueChanged(int total, int running) {
		}

	};

	
	
}
