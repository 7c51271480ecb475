/*
 * Shows a user's albums in a GalleryFlow and lets the owner add albums or photos. Each onResume
 * runs LoadCacheTask, which shows the albums cached in GalbumDao for userId and then requests them
 * from the server. A server list goes through refreshUI, which redraws the gallery and has
 * SaveCacheTask rewrite the cache. A photo picked with request code 2 is resolved in FileTask and
 * handed to AlbumDetailActivity as a pending upload for the selected album. startLoading and
 * stopLoading are counted so overlapping loads share one dialog.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.GalleryAdapter;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UploadManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GalbumDao;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.model.GphotoUpload;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.GalleryFlow;
import com.welbeno.aileguang.ui.LoadingDialog;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.DialogUtils;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Albums of a user
 * 
 */
public class MyAlbumActivity extends BaseActivity implements
		TopBar.BackAware, View.OnClickListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	/**
	 * launch stores the target user id under this key; onCreate reads it back and uses 0 when it
	 * is absent.
	 */
	private static final String EXTRA_USERID = "extra_userid";
	private int userId;
	/**
	 * Id of the logged-in user; it stays 0 when nobody is logged in. Comparing it with userId
	 * decides own versus other's albums.
	 */
	private int viewUserid;
	private MyTopBar mTopBar;
	private GalleryFlow mGallery;
	private GalleryAdapter mGalleryAdapter;
	private List<Galbum> mList = new ArrayList<Galbum>();
	private Button add_photo;
	private Button add_album;
	private LinearLayout ll_empty;
	private LinearLayout ll_bottom;
	private Guser tphoneuser;
	

	private GalbumDao mGalbumDao;
	/**
	 * The album request in flight; cleared in its listener and cancelled in onPause.
	 */
	private ApiRequest<?> mRequest;
	private LoadCacheTask mLoadCacheTask;

	private UploadManager mUploadManager;
	
	/**
	 * Stays -1 until a position is chosen. It survives refreshUI so a reload keeps the same
	 * gallery index.
	 */
	private int photoPosition = -1;

	public static void launch(Context ctx, int userId) {
		Intent intent = new Intent(ctx, MyAlbumActivity.class);
		intent.putExtra(EXTRA_USERID, userId);
		ctx.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_album);
		userId = getIntent().getIntExtra(EXTRA_USERID, 0);
		mGalbumDao = DaoFactory.create(this, GalbumDao.class);
		mUploadManager = new UploadManager(this, null);
		tphoneuser = UserManager.getInstance().getUser(this);
		if (tphoneuser != null) {
			viewUserid = tphoneuser.getUserID();
		} else {
			// Setup continues without a user; getUserAnalbumByUserID then sends nothing because
			// tphoneuser is null.
			startActivity(new Intent(MyAlbumActivity.this, LoginActivity.class));
		}
		initView();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (mRequest != null) {
			// Volley does not deliver a cancelled request's response, so its listener's
			// stopLoading never runs. The call here balances the counter instead.
			VolleyManager.cancelRequest(mRequest);
			mRequest = null;
			stopLoading();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cache is shown first; the albums are asked for once it is (LoadCacheTask), so the
		// older cache cannot replace them.
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mUploadManager.destroy();
	}

	private void initView() {
		mTopBar = new MyTopBar(this);
		mTopBar.getRightView().setVisibility(View.GONE);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		mGallery = (GalleryFlow) findViewById(R.id.gallery_flow);
		mGallery.setCallbackDuringFling(true);
		mGallery.setOnItemSelectedListener(this);
		mGallery.setOnItemClickListener(this);
		mGalleryAdapter = new GalleryAdapter(this);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		add_photo = (Button) findViewById(R.id.add_photo);
		add_photo.setOnClickListener(this);
		add_album = (Button) findViewById(R.id.add_album);
		add_album.setOnClickListener(this);
		// Only the owner sees the add photo and add album bar and the "my album" title.
		if(userId == viewUserid) {
			mTopBar.setTitleText(getString(R.string.album_my_album));
			ll_bottom.setVisibility(View.VISIBLE);
		} else {
			mTopBar.setTitleText(getString(R.string.album_its_album));
			ll_bottom.setVisibility(View.GONE);
		}
	}

	private void initData() {
		// Any earlier LoadCacheTask is cancelled first so two loads started by quick resumes do
		// not both refresh the UI.
		TaskUtils.cancelTaskInterrupt(mLoadCacheTask);
		mLoadCacheTask = new LoadCacheTask();
		mLoadCacheTask.execute();
	}

	/**
	 * Number of startLoading calls still open while the dialog shows. For example, two starts give
	 * 2, and the first stop leaves the dialog up at 1. The second stop reaches 0 and dismisses it,
	 * and a stop at 0 does nothing.
	 */
	private int dialog_count = 0;
	@Override
	public void startLoading() {
		// While finishing, neither showing nor counting happens. A dialog that exists but is
		// hidden is shown again with the count reset to 1.
		if (!isFinishing()){
			if(mLoadingDialog == null){
				mLoadingDialog = LoadingDialog.show(this);
				dialog_count = 1;
			} else if(mLoadingDialog.isShowing()){
				dialog_count++;
			} else{
				mLoadingDialog.show();
				dialog_count = 1;
			}
		}
	}
	
	@Override
	public void stopLoading() {
		if (!isFinishing() && dialog_count > 0){
			dialog_count--;
			if(dialog_count == 0){
				DialogUtils.dismissDialog(mLoadingDialog);
			}
		}
	}

	private void refreshUI(List<Galbum> list) {
		mList.clear();
		// An empty list only switches to the empty view; the adapter and the cache are left
		// unchanged.
		if (list.size() == 0) {
			ll_empty.setVisibility(View.VISIBLE);
			mGallery.setVisibility(View.GONE);
		} else {
			if(userId != viewUserid) {
				// 非自己的相册，需要过滤掉无照片的相册
				for (int i = 0; i < list.size(); i++) {
					if(list.get(i).getPhotoCount() > 0) {
						mList.add(list.get(i));
					}
				}
			} else {
				for (int i = 0; i < list.size(); i++) {
					mList.add(list.get(i));
				}
			}
			ll_empty.setVisibility(View.GONE);
			mGallery.setVisibility(View.VISIBLE);
			mGallery.setSpacing(-50);
			mGallery.setMaxZoom(0);
			mGallery.setIsRotate(false);
			mGallery.setFadingEdgeLength(0);
			mGallery.setGravity(Gravity.CENTER_VERTICAL);

			// A new adapter is built and set on every refresh rather than reusing the one from
			// initView.
			mGalleryAdapter = new GalleryAdapter(this);
			mGalleryAdapter.refresh(mList);
			mGallery.setAdapter(mGalleryAdapter);
			// initially select the second album when there is more than one
			if(photoPosition == -1 && mList.size() > 1) {
				photoPosition = 1;
			}
			if(photoPosition > -1 && photoPosition < mList.size()) {
				mGallery.setSelection(photoPosition);
			}
			// A copy is passed so the background save is not affected by a later mList.clear().
			// For another user the cache receives the filtered list.
			new SaveCacheTask().execute(new ArrayList<Galbum>(mList));
		}
	}

	private void getUserAnalbumByUserID() {
		// Without a user or session key no request is made and no loading is started.
		if(tphoneuser != null && tphoneuser.getSessionkey() != null) {
			startLoading();
			mRequest = ApiFactory.getApi(this).
				getUserAnalbumByUserID(this, userId, viewUserid, tphoneuser.getSessionkey(), new Response.Listener<ApiResponse<Galbum>>() {
						@Override
						public void onResponse(ApiResponse<Galbum> res) {
							mRequest = null;
							stopLoading();
							if (ApiRequest.handleResponse(MyAlbumActivity.this, res)) {
								List<Galbum> list = res.getList();
								if(list != null) {
									refreshUI(list);
								}
							}
						}
					},
					ApiRequest.getErrorListener(this, mLoadingDialog));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_photo:
			// At least one album is required because FileTask attaches the picked photo to the
			// gallery's selected album.
			if (mList.size() > 0) {
				mUploadManager.openLocalAlbum();
			} else {
				Validator.onError(MyAlbumActivity.this, getString(R.string.album_no_photo_warn));
			}
			break;

		case R.id.add_album:
			Intent intent = new Intent(this, AlbumAddActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		photoPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A click opens the album only when it lands on the item already selected, which
		// onItemSelected records in photoPosition.
		if(photoPosition == position) {
			Galbum bean = (Galbum) mGalleryAdapter.getItem(position);
			AlbumDetailActivity.launch(this, bean.getAlbumID(), bean.getAlbumName(), bean.getUserID());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// request code 2: photo picked from the local album
		if (resultCode == RESULT_OK
			&& requestCode == 2) {
			new FileTask().execute(Integer.valueOf(requestCode),
			Integer.valueOf(resultCode), data);
		}
	}
	
	class FileTask extends AsyncTask<Object, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			startLoading();
		}

		@Override
		protected String doInBackground(Object... params) {
			// The chosen paths come back as one String; the checks below treat "" as nothing
			// chosen.
			return mUploadManager.getChoosedPhotoPaths((Integer) params[0], (Integer) params[1], (Intent) params[2]);
		}

		@Override
		protected void onPostExecute(String paths) {
			super.onPostExecute(paths);
			stopLoading();
			if(!paths.equals("")) {
				Galbum galbum = (Galbum) mGallery.getSelectedItem();
				Guser guser = UserManager.getInstance().getUser(MyAlbumActivity.this);
				GphotoUpload mGphotoUpload = new GphotoUpload();
				// The upload record uses the current time as its id, belongs to the logged-in user
				// and the selected album, and starts with upload state 0.
				mGphotoUpload.set_id(System.currentTimeMillis());
				mGphotoUpload.setPhotoURL(paths);
				mGphotoUpload.setUserId(guser.getUserID());
				mGphotoUpload.setSessionKey(guser.getSessionkey());
				mGphotoUpload.setAlbumId(galbum.getAlbumID());
				mGphotoUpload.setUploadState(0);
				AlbumDetailActivity.launch(MyAlbumActivity.this,galbum.getAlbumID(), galbum.getAlbumName(), galbum.getUserID(), mGphotoUpload);
			}
		}
	}
	
	class SaveCacheTask extends AsyncTask<List<Galbum>, Void, Void> {
		@Override
		protected Void doInBackground(List<Galbum>... params) {
			if (params != null){
				// Rows for this userId are deleted before inserting, so the cache holds exactly
				// the last list shown for that user.
				mGalbumDao.deleteByFields("UserID=?", new String[] { String.valueOf(userId) });
				mGalbumDao.insertAll(params[0]);
			}
			return null;
		}

	}
	
	class LoadCacheTask extends AsyncTask<Integer, Integer, List<Galbum>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Galbum> doInBackground(Integer... params) {
			List<Galbum> list = mGalbumDao.findListByFields(null, 
					"UserID=?",
					new String[] { String.valueOf(userId) }, null);
			return list;
		}

		@Override
		protected void onPostExecute(List<Galbum> result) {
			super.onPostExecute(result);
			// Worked trace with no cache (null): startLoading gives count 1 and the request's own
			// start gives 2. The stop below leaves 1, so the dialog stays until the response. If
			// no request is sent, that stop drops the count to 0 and closes the dialog.
			if (result != null) {
				refreshUI(result);
			} else {
				startLoading();
			}
			getUserAnalbumByUserID();
			if (result == null) {
				stopLoading();
			}
		}
	}
}
