/*
 * Shows a user's wardrobes as a two-column grid, first from a local cache and then from the
 * server, and opens the matching detail, edit or search screen on taps. Each onResume runs
 * LoadCacheTask. It draws the cached list through refreshUI when the cache belongs to the same
 * owner/viewer pair, then calls getUserClothesPressListByUserID. That server list goes through
 * refreshUI again, which stores it in mList and hands it to SaveCacheTask to rewrite the cache.
 * Grid views are tagged with indexes into mList, which onClick reads back, so mList must be the
 * list last drawn. Whether the viewer owns the wardrobe (viewUserid == userId) decides which
 * buttons, hints and click targets are shown.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GclothesPressDao;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class MyClothesPressActivity extends BaseActivity implements TopBar.BackAware,View.OnClickListener{

	private MyTopBar mTopBar;
	private LinearLayout ll_goods;
	private List<Clothes> mList = new ArrayList<Clothes>();
	
	private ApiRequest<?> mRequest;
	
	private InputMethodManager imm;
	
	private Button my_arrange;
	private Button go_arrange;
	private Button its_arrange;
	
	private int userId;
	private int viewUserid;
	private Guser tphoneuser;
	private LoadCacheTask mLoadCacheTask;
	private GclothesPressDao mGclothesPressDao;
	
	/**
	 * The id goes in the "extra_id" extra, which onCreate reads with a default of 0.
	 */
	public static void launch(Context context, int userId){
		Intent intent = new Intent(context, MyClothesPressActivity.class);
		intent.putExtra("extra_id", userId);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_my_clothespress);
		
		userId = getIntent().getIntExtra("extra_id", 0);
		
		mGclothesPressDao = DaoFactory.create(this, GclothesPressDao.class);
		
		imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// With no logged-in user, login is started but this screen still builds its views, with
		// viewUserid left at 0.
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser!=null) {
			viewUserid = tphoneuser.getUserID();
		}else {
			startActivity(new Intent(MyClothesPressActivity.this, LoginActivity.class));
		}
		initView();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the list request on leaving so its response does not redraw a paused screen.
		VolleyManager.cancelRequest(mRequest);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made in a launched detail or edit screen show on
		// return.
		initData();
	}
	    
	private void hideInput() {
		View focus = getCurrentFocus();
		// Nothing is hidden when no view has focus.
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
	
	
	
	private void initView() {
		mTopBar = new MyTopBar(this);
		mTopBar.getRightView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
		ll_goods = (LinearLayout) findViewById(R.id.ll_goods);
		
		my_arrange = (Button) findViewById(R.id.my_arrange);
		my_arrange.setOnClickListener(this);
		
		go_arrange = (Button) findViewById(R.id.go_arrange);
		go_arrange.setOnClickListener(this);
		
		its_arrange = (Button) findViewById(R.id.its_arrange);
		its_arrange.setOnClickListener(this);
		
		// Owner sees the "my" hint and the arrange and publish buttons; anyone else sees the "its"
		// hint and only the other user's arrange button.
		if (viewUserid == userId) {
			((EditText)mTopBar.getCenterView()).setHint(R.string.clothespress_search_my_hint);
			my_arrange.setVisibility(View.VISIBLE);
			go_arrange.setVisibility(View.VISIBLE);
			its_arrange.setVisibility(View.GONE);
		}else {
			((EditText)mTopBar.getCenterView()).setHint(R.string.clothespress_search_its_hint);
			my_arrange.setVisibility(View.GONE);
			go_arrange.setVisibility(View.GONE);
			its_arrange.setVisibility(View.VISIBLE);
		}
		((EditText)mTopBar.getCenterView()).setText("");
	}
	
	private void search(){
		hideInput();
		// The key is trimmed first, so a query of only spaces counts as empty and gets the warning
		// toast.
		String searchKey = ((EditText)mTopBar.getCenterView()).getText().toString().trim();
		if (TextUtils.isEmpty(searchKey)) {
			Toast.makeText(this, R.string.clothespress_search_warn, Toast.LENGTH_LONG).show();
		} else if(Utils.containsEmoji(searchKey)) {
			Toast.makeText(this, R.string.forbid_emoji, Toast.LENGTH_LONG).show();
		} else {
			// The current mList goes along, so the search runs over the wardrobes shown here.
			SearchClothesActivity.launch(this, userId,searchKey, mList);
		}
	}

	private void initData(){
		// Cancel any earlier cache load first, so an older load cannot overwrite the grid after a
		// newer one. The cache is shown first and the network result, asked for once the cache is
		// shown, replaces it later.
		TaskUtils.cancelTaskInterrupt(mLoadCacheTask);
		mLoadCacheTask = new LoadCacheTask();
		mLoadCacheTask.execute();
	}
	private void getUserClothesPressListByUserID(){
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser!=null) {
			// The request is sent only with a logged-in user and a session key; otherwise the
			// cached grid, if any, stays as it is.
			if(tphoneuser.getSessionkey() != null){
				startLoading();
				// Both ids are sent as decimal strings; the loading indicator is stopped in the
				// response listener or by the shared error listener, which is given
				// mLoadingDialog.
				mRequest=ApiFactory.getApi(this).getUserClothesPressListByUserID(this,""+userId,
								""+viewUserid,tphoneuser.getSessionkey(),
						new Response.Listener<ApiResponse<Clothes>>() {
							@Override
							public void onResponse(ApiResponse<Clothes> res) {
								stopLoading();
								// Only a response that handleResponse accepts redraws the grid;
								// refreshUI ignores a null list.
								if (ApiRequest.handleResponse(MyClothesPressActivity.this,res)) {
									List<Clothes> list = res.getList();
									refreshUI(list);
								}
							}
						}, ApiRequest.getErrorListener(this,mLoadingDialog));
			}
		}
	}

	/**
	 * Replaces the whole cached wardrobe list with params[0]. The old rows are deleted before the
	 * new ones are inserted, and the list is marked as the one of userId seen by viewUserid.
	 */
	class SaveCacheTask extends AsyncTask<List<Clothes>, Void, Void> {
		@Override
		protected Void doInBackground(List<Clothes>... params) {
			// params[0] is assumed present whenever params is non-null.
			if (params != null) {
				mGclothesPressDao.deleteAll();
				mGclothesPressDao.insertAll(params[0]);
				PreferenceManager.getDefaultSharedPreferences(MyClothesPressActivity.this).edit()
						.putString("clothespress_cache", userId + "/" + viewUserid).commit();
			}
			return null;
		}
	}
	/**
	 * Loads the cached list off the main thread, when it is the list of the same wardrobe seen by
	 * the same user. A null result shows the loading indicator instead of an empty grid when a
	 * request can be sent.
	 */
	class LoadCacheTask extends AsyncTask<Integer, Integer, List<Clothes>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Clothes> doInBackground(Integer... params) {
			List<Clothes> list = null;
			// The stored key pairs owner and viewer, e.g. "7/3" for wardrobe 7 seen by user 3;
			// opening wardrobe 8 gives "8/3", which does not match, so no cache is used.
			if ((userId + "/" + viewUserid).equals(PreferenceManager.getDefaultSharedPreferences(MyClothesPressActivity.this)
					.getString("clothespress_cache", null))) {
				list = mGclothesPressDao.findAll();
			}

			return list;
		}

		@Override
		protected void onPostExecute(List<Clothes> result) {
			super.onPostExecute(result);
			if (result != null) {
				refreshUI(result);
			} else if (tphoneuser != null && tphoneuser.getSessionkey() != null) {
				startLoading();
			}
			// The server request runs after every cache load, whether or not a cached list was
			// shown.
			getUserClothesPressListByUserID();
		}
	}
	private void refreshUI(List<Clothes> list){
		if (list==null) {
			return;
		}
		// mList is replaced before any view is tagged, so the indexes set below always point into
		// this same list.
		mList = list;
		ll_goods.removeAllViews();
		ll_goods.setVisibility(View.GONE);
		
		// Rows hold two items each. For 5 items this gives 3 rows (0–1, 2–3, 4). For 4 items it
		// also gives 3, and the last row gets no item and stays GONE. For 0 items the one empty
		// row stays GONE.
		int rowCounts = list.size()/2 + 1;
		for(int i=0;i<rowCounts;i++){
			ll_goods.setVisibility(View.VISIBLE);
			View view = getLayoutInflater().inflate(R.layout.item_clothespress, null);
			ll_goods.addView(view);
			view.setVisibility(View.GONE);
			
			FrameLayout item1 = (FrameLayout) view.findViewById(R.id.item1);
			FrameLayout item2 = (FrameLayout) view.findViewById(R.id.item2);
			
			FrameLayout fl_item1_photo = (FrameLayout) view.findViewById(R.id.fl_item1_photo);
			FrameLayout fl_item2_photo = (FrameLayout) view.findViewById(R.id.fl_item2_photo);
			
			DynamicHeightImageView photo_item1 = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
			DynamicHeightImageView photo_item2 = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
			
			LinearLayout ll_item1_text = (LinearLayout) view.findViewById(R.id.ll_item1_text);
			LinearLayout ll_item2_text = (LinearLayout) view.findViewById(R.id.ll_item2_text);
			
			ImageView item1_add = (ImageView) view.findViewById(R.id.item1_add);
			ImageView item2_add = (ImageView) view.findViewById(R.id.item2_add);
			
			TextView item1_text = (TextView) view.findViewById(R.id.item1_text);
			TextView item2_text = (TextView) view.findViewById(R.id.item2_text);
			TextView item1_count = (TextView) view.findViewById(R.id.item1_count);
			TextView item2_count = (TextView) view.findViewById(R.id.item2_count);

			// Both cells start INVISIBLE rather than GONE, so a lone item in the last row keeps
			// half the row's width.
			item1.setVisibility(View.INVISIBLE);
			item2.setVisibility(View.INVISIBLE);
			
			if(i*2+0<list.size()){
				view.setVisibility(View.VISIBLE);
				item1.setVisibility(View.VISIBLE);
				photo_item1.setHeightRatio(1);
				// A non-blank first photo is shown at small size; otherwise the wardrobe's own
				// photo URL is used. Both load at 375x375 with the same placeholder.
				if(list.get(i*2+0).getFirstPhoto() !=null && !list.get(i*2+0).getFirstPhoto().trim().equals("")){
					ImageLoaderManager.displayImage(this, photo_item1, 
							Utils.getClothesImgUrlSmall(list.get(i*2+0).getFirstPhoto()), R.drawable.default_image_m2, 375,375);
				}else{
					ImageLoaderManager.displayImage(this, photo_item1, 
							Utils.getWardrobePhotoUrl(list.get(i*2+0).getPtotoURL()), R.drawable.default_image_m2, 375,375);
				}
				item1_text.setText(list.get(i*2+0).getClothesPressName());
				
				// The count badge is shown only when the wardrobe has at least one photo.
				if (list.get(i*2+0).getPhotoCount()>0) {
					item1_count.setVisibility(View.VISIBLE);
					item1_count.setText(String.valueOf(list.get(i*2+0).getPhotoCount()));
				}else{
					item1_count.setVisibility(View.GONE);
				}
				// The photo area and the name area carry the item's index, which onClick uses to
				// pick from mList.
				fl_item1_photo.setTag(i*2+0);
				fl_item1_photo.setOnClickListener(this);
				
				ll_item1_text.setTag(i*2+0);
				ll_item1_text.setOnClickListener(this);
				
				// The add icon is shown only when the logged-in user owns this wardrobe.
				if (tphoneuser!=null) {
					if (tphoneuser.getUserID() == userId) {
						item1_add.setVisibility(View.VISIBLE);
					}else{
						item1_add.setVisibility(View.GONE);
					}
				}else{
					item1_add.setVisibility(View.GONE);
				}
			}
			if(i*2+1<list.size()){
				view.setVisibility(View.VISIBLE);
				item2.setVisibility(View.VISIBLE);
				photo_item2.setHeightRatio(1);
				if(list.get(i*2+1).getFirstPhoto() !=null && !list.get(i*2+1).getFirstPhoto().trim().equals("")){
					ImageLoaderManager.displayImage(this, photo_item2, 
							Utils.getClothesImgUrlSmall(list.get(i*2+1).getFirstPhoto()), R.drawable.default_image_m2, 375,375);
				}else{
					ImageLoaderManager.displayImage(this, photo_item2, 
							Utils.getWardrobePhotoUrl(list.get(i*2+1).getPtotoURL()), R.drawable.default_image_m2, 375,375);
				}
				item2_text.setText(list.get(i*2+1).getClothesPressName());
				
				if (list.get(i*2+1).getPhotoCount()>0) {
					item2_count.setVisibility(View.VISIBLE);
					item2_count.setText(String.valueOf(list.get(i*2+1).getPhotoCount()));
				}else{
					item2_count.setVisibility(View.GONE);
				}
				fl_item2_photo.setTag(i*2+1);
				fl_item2_photo.setOnClickListener(this);
				
				ll_item2_text.setTag(i*2+1);
				ll_item2_text.setOnClickListener(this);
				if (tphoneuser!=null) {
					if (tphoneuser.getUserID() == userId) {
						item2_add.setVisibility(View.VISIBLE);
					}else{
						item2_add.setVisibility(View.GONE);
					}
				}else{
					item2_add.setVisibility(View.GONE);
				}
			}
		}
		// Every drawn list, including one that was just read from the cache, is written back as
		// the new cache.
		new SaveCacheTask().execute(list);
	}
	
	/**
	 * Holds the wardrobe of the last tapped grid cell.
	 */
	private Clothes bean;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_arrange:
		case R.id.its_arrange://查看该用户的搭配列表
			CollocationBrower.ShowCollocationBrower(this, userId);
			break;
		case R.id.go_arrange://发布   
			WardrobeCollocationEdtActivity.NewCollocation(this);
			break;
		case R.id.fl_item1_photo:
		case R.id.fl_item2_photo:
			// The tag is the index set in refreshUI.
			bean = mList.get((Integer)v.getTag());
			if (viewUserid == userId) {
				// For the owner, a wardrobe with photos opens its detail and an empty one opens
				// the add screen with -1. Visitors always get the detail screen, passed an empty
				// list instead of mList.
				if (bean.getPhotoCount() > 0) {
					WardrobeDetailActivity.Show(this, bean.getClothesPressID(), bean.getClothesPressName(), userId, mList);
				}else{
					EditWardrobeDetail.Add(this, bean.getClothesPressID(), bean.getClothesPressName(), mList, -1);
				}
			}else{
				WardrobeDetailActivity.Show(this, bean.getClothesPressID(), bean.getClothesPressName(), userId, new ArrayList<Clothes>());
			}
			break;
		case R.id.ll_item1_text:
		case R.id.ll_item2_text:
			bean = mList.get((Integer)v.getTag());
			if (viewUserid == userId) {
				// For the owner, tapping the name always opens the add screen, even when the
				// wardrobe has photos.
				EditWardrobeDetail.Add(this, bean.getClothesPressID(), bean.getClothesPressName(), mList, -1);
			}else{
				WardrobeDetailActivity.Show(this, bean.getClothesPressID(), bean.getClothesPressName(), userId, new ArrayList<Clothes>());
			}
			break;
		default:
			break;
		}
	}
}
