/*
 * Shows the photos of one album, either as a swipeable big-image pager or as a grid, and lets the
 * album's owner add photos, edit the album or delete it. Each `initData` call runs
 * `LoadCacheTask`, which reads cached rows from the local database and draws them at once. It then
 * calls `loadData`, which fetches the server list, redraws the view and replaces the cache through
 * `SaveCacheTask`. Uploads go through `UploadManager`, whose queue listener drives the loading
 * dialog and reloads the view on success. The loading dialog is shared by several steps and
 * counted by `dialog_count`.
 */
package com.welbeno.aileguang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.PhotoGridAdapter;
import com.welbeno.aileguang.adapter.PhotoPagerAdapter;
import com.welbeno.aileguang.admin.upload.UploadObject;
import com.welbeno.aileguang.admin.upload.UploadQueue;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.UploadManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GalbumDao;
import com.welbeno.aileguang.dao.GphotoDao;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.model.GphotoUpload;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.LoadingDialog;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.DialogUtils;
import com.otech.yoda.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends BaseActivity implements
		TopBar.BackAware, View.OnClickListener {
	/**
	 * Request code for `AlbumEditActivity`; an OK result carries the new album name under
	 * "album_name", which `onActivityResult` writes into the title.
	 */
	public final static int REQUEST_EDIT_ALBUM = 1;
	public final static int REQUEST_PHOTO_DETAIL = 3;

	private MyTopBar mTopBar;
	private FrameLayout fl_photo_big;
	private ViewPager vp_photo_big;
	private GridView gv_photo;
	private LinearLayout ll_add;
	private TextView tv_add;
	private LinearLayout ll_empty;
	private ImageView ib_change;

	private GphotoDao mGphotoDao;
	private GalbumDao mGalbumDao;
	private Guser guser;
	private PhotoPagerAdapter mPhotoPagerAdapter;
	private PhotoGridAdapter mPhotoGridAdapter;

	private Dialog bottomDialog;
	private Dialog confirmDialog;

	private int albumId;
	private String albumName;
	private int ownerId;

	private ApiRequest<?> mRequest;
	private LoadCacheTask mLoadCacheTask;
	private SaveCacheTask mSaveCacheTask;
	private DeleteCacheTask mDeleteCacheTask;
	private UploadManager mUploadManager;

	/**
	 * True shows the big-image pager and false shows the grid; the `ib_change` click flips it and
	 * reloads.
	 */
	private boolean changeState = true;
	/**
	 * Pending upload handed in through the second `launch` overload and queued on the upload
	 * manager in `onCreate`; stays null otherwise.
	 */
	private GphotoUpload mGphotoUpload;

	/**
	 * Number of `startLoading` calls not yet matched by `stopLoading` while the dialog is up; the
	 * dialog is dismissed only when this returns to zero.
	 */
	private int dialog_count = 0;
	// 上传专辑图片状态
	private boolean isTransfer = true;

	private static final String EXTRA_ALBUM_NAME = "album_name";
	private static final String EXTRA_ALBUM_OWNER = "album_owner";
	private static final String EXTRA_UPLOADOBJECT = "uploadobject";

	/**
	 * Stores the id and name under "extra_id" and "extra_name", the keys `onCreate` reads; no
	 * upload object is added, so `mGphotoUpload` stays null.
	 */
	public static void launch(Context context, int id, String name, int ownerId) {
		Intent i = new Intent(context, AlbumDetailActivity.class);
		i.putExtra("extra_id", id);
		i.putExtra("extra_name", name);
		i.putExtra(EXTRA_ALBUM_OWNER, ownerId);
		context.startActivity(i);
	}

	/**
	 * Same as the overload above, but also passes a `GphotoUpload` as a Serializable extra, so it
	 * is queued for upload as soon as the page opens.
	 */
	public static void launch(Context context, int id, String name,
			int ownerId, GphotoUpload object) {
		Intent i = new Intent(context, AlbumDetailActivity.class);
		i.putExtra("extra_id", id);
		i.putExtra("extra_name", name);
		i.putExtra(EXTRA_ALBUM_OWNER, ownerId);
		i.putExtra(EXTRA_UPLOADOBJECT, object);
		context.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_detail);
		// A missing extra reads as 0 for both the album id and the owner id.
		albumId = getIntent().getIntExtra("extra_id", 0);
		albumName = getIntent().getStringExtra("extra_name");
		ownerId = getIntent().getIntExtra(EXTRA_ALBUM_OWNER, 0);
		mGphotoUpload = (GphotoUpload) getIntent().getSerializableExtra(
				EXTRA_UPLOADOBJECT);
		guser = UserManager.getInstance().getUser(AlbumDetailActivity.this);
		mUploadManager = new UploadManager(AlbumDetailActivity.this,
				mUploadQueueListener);
		mUploadManager.setmDialogText(mUploadManager.new DialogText(
				getString(R.string.albumadd_internet_no),
				R.string.admin_good_wifi_no, R.string.admin_good_wifi_no_yes,
				R.string.albumadd_wifi_no_no));
		// Bound here and unbound in `onDestroy`, so the service lives as long as this activity.
		mUploadManager.bindService();
		if (mGphotoUpload != null) {
			// Keeps `isTransfer` true, so `onRequestStart` opens the loading dialog for this
			// upload, since no pick task has opened one.
			isTransfer = true;
			mUploadManager.setWaitedUploadObject(mGphotoUpload);
		}
		mGalbumDao = DaoFactory.create(this, GalbumDao.class);
		mGphotoDao = DaoFactory.create(this, GphotoDao.class);
		initViews();
		initData();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinds before `destroy` so the manager is released only after the service connection is
		// gone.
		mUploadManager.unbindService();
		mUploadManager.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops any in-flight photo request so its listener cannot redraw a paused page; the next
		// `initData` issues it again.
		VolleyManager.cancelRequest(mRequest);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result is ignored, so the cases below only run when `data` came back with
		// `RESULT_OK`.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case REQUEST_EDIT_ALBUM:
			albumName = data.getStringExtra(EXTRA_ALBUM_NAME);
			mTopBar.setTitleText(albumName);
			break;
		case 2:// 从本地相册选取照片
			// Clearing `isTransfer` stops `onRequestStart` from opening a second loading dialog.
			// The one `FileTask` opens stays up until `onRequestFinish` calls `stopLoading`; for
			// example, the count goes 1 at pick start, stays 1 through upload start, and reaches 0
			// at upload finish.
			isTransfer = false;
			new FileTask().execute(requestCode, resultCode, data);
			break;
		case REQUEST_PHOTO_DETAIL:
			// Reloads from cache and server after returning from the photo detail page.
			initData();
			break;
		default:
			break;
		}
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(albumName);
		findViewById(R.id.top_right_view).setOnClickListener(this);
		ib_change = (ImageView) findViewById(R.id.ib_change);
		ib_change.setOnClickListener(this);
		// 取消Topbar右键
		if (guser.getUserID() != ownerId) {
			// Non-owners lose the top bar's right view.
			mTopBar.getRightView().setVisibility(View.GONE);
		}
		fl_photo_big = (FrameLayout) findViewById(R.id.fl_photo_big);
		vp_photo_big = (ViewPager) findViewById(R.id.vp_photo_big);
		ll_add = (LinearLayout) findViewById(R.id.ll_add);
		tv_add = (TextView) findViewById(R.id.tv_add);
		tv_add.setOnClickListener(this);
		// Non-owners also lose the add-photo row, so only the owner can start an upload from here.
		if (guser.getUserID() != ownerId) {
			ll_add.setVisibility(View.GONE);
		}
		gv_photo = (GridView) findViewById(R.id.gv_photo);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Cancels any earlier load first, so only the newest load's `onPostExecute` redraws the
		// view and starts the server request.
		TaskUtils.cancelTaskInterrupt(mLoadCacheTask);
		mLoadCacheTask = new LoadCacheTask();
		mLoadCacheTask.execute();
	}

	/**
	 * 刷新UI
	 */
	private void refreshUI(List<Gphoto> list) {
		// A null list and an empty list both show the empty view. A non-empty list gets a fresh
		// adapter for whichever mode `changeState` selects, while the other view is hidden.
		if (list == null) {
			fl_photo_big.setVisibility(View.GONE);
			gv_photo.setVisibility(View.GONE);
			ll_empty.setVisibility(View.VISIBLE);
		} else if (list.size() > 0) {
			if (changeState) {
				fl_photo_big.setVisibility(View.VISIBLE);
				gv_photo.setVisibility(View.GONE);
				ll_empty.setVisibility(View.GONE);
				mPhotoPagerAdapter = new PhotoPagerAdapter(this, list);
				vp_photo_big.setAdapter(mPhotoPagerAdapter);
			} else {
				fl_photo_big.setVisibility(View.GONE);
				gv_photo.setVisibility(View.VISIBLE);
				ll_empty.setVisibility(View.GONE);
				mPhotoGridAdapter = new PhotoGridAdapter(this, list);
				gv_photo.setAdapter(mPhotoGridAdapter);
			}
		} else {
			fl_photo_big.setVisibility(View.GONE);
			gv_photo.setVisibility(View.GONE);
			ll_empty.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Resolves the chosen photo paths off the main thread. `execute` must receive `requestCode`,
	 * `resultCode` and the Intent in that order, to match the casts in `doInBackground`.
	 */
	private class FileTask extends android.os.AsyncTask<Object, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			startLoading();
		}

		@Override
		protected String doInBackground(Object... params) {
			return mUploadManager.getChoosedPhotoPaths((Integer) params[0],
					(Integer) params[1], (Intent) params[2]);
		}

		@Override
		protected void onPostExecute(String paths) {
			super.onPostExecute(paths);
			// The pick phase closes its own loading when isTransfer is true, or when nothing was
			// chosen and no upload follows. The upload opens and closes its own through the queue
			// listener.
			if (isTransfer || paths.equals("")) {
				stopLoading();
			}
			if (!paths.equals("")) {
				// Builds the upload record with the current time in milliseconds as its id, the
				// path string as returned by `getChoosedPhotoPaths`, the user's session key and
				// upload state 0.
				GphotoUpload mGphotoUpload = new GphotoUpload();
				mGphotoUpload.set_id(System.currentTimeMillis());
				mGphotoUpload.setPhotoURL(paths);
				mGphotoUpload.setUserId(guser.getUserID());
				mGphotoUpload.setSessionKey(guser.getSessionkey());
				mGphotoUpload.setAlbumId(albumId);
				mGphotoUpload.setUploadState(0);
				mUploadManager.upload(mGphotoUpload);
			}
		}
	}

	/**
	 * Replaces every cached row of this album with the list given, deleting first so photos
	 * missing from the new list do not linger.
	 */
	class SaveCacheTask extends AsyncTask<List<Gphoto>, Void, Void> {
		@Override
		protected Void doInBackground(List<Gphoto>... params) {
			if (params != null) {
				// 先删除旧缓存,再插入新的
				mGphotoDao.deleteByFields("AlbumID=?",
						new String[] { String.valueOf(albumId) });
				// Receives the unfiltered server list, so the cache keeps every status and the
				// status filter is applied when reading.
				mGphotoDao.insertAll(params[0]);
			}
			return null;
		}

	}

	class LoadCacheTask extends AsyncTask<Integer, Integer, List<Gphoto>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Gphoto> doInBackground(Integer... params) {
			List<Gphoto> list;
			// Non-owners read only rows with Status "0", the same filter `loadData` applies to
			// server results.
			if (guser.getUserID() != ownerId) {
				list = mGphotoDao
						.findListByFields(
								null,
								"AlbumID=? and Status=?",
								new String[] { String.valueOf(albumId), "0" },
								null);
			} else {
				list = mGphotoDao.findListByFields(null, "AlbumID=?",
						new String[] { String.valueOf(albumId) }, null);
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<Gphoto> result) {
			super.onPostExecute(result);
			// Draws the cached photos first, then always follows with a server request, so every
			// `initData` both shows the cache and refreshes it.
			refreshUI(result);
			loadData();
		}
	}

	/**
	 * 请求服务器获取数据
	 */
	private void loadData() {
		// Cancels the previous request so two responses cannot redraw the view out of order.
		VolleyManager.cancelRequest(mRequest);
		// With no user, an empty session key is sent.
		String s = guser == null ? "" : guser.getSessionkey();
		mRequest = ApiFactory.getApi(this).getAnalbumPhotosByID(this, albumId,
				s, new Response.Listener<ApiResponse<Gphoto>>() {
					@Override
					public void onResponse(ApiResponse<Gphoto> res) {
						if (!ApiRequest.handleResponse(AlbumDetailActivity.this, res))
							return;
						List<Gphoto> list = res.getList();
						List<Gphoto> resList = new ArrayList<Gphoto>();
						// A null or empty server list leaves the cache-drawn view and the cache
						// itself unchanged.
						if (list != null && list.size() > 0) {
							for (Gphoto gphoto : list) {
								// Stamps the album id on each photo so the saved rows match the
								// "AlbumID=?" queries used when reading and deleting.
								gphoto.setAlbumID(albumId);
								// 如果不是专辑的拥有者只能看到审核通过的照片
								if (guser.getUserID() != ownerId) {
									// 取出status为0的
									if (gphoto.getStatus() == 0) {
										resList.add(gphoto);
									}
								} else {
									resList.add(gphoto);
								}
							}
							// For a non-owner whose album has no photo with status 0, `resList` is
							// empty and the empty view is shown.
							refreshUI(resList);
							mSaveCacheTask = new SaveCacheTask();
							mSaveCacheTask.execute(list);
						}
					}
				}, ApiRequest.getErrorListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_right_view:
			showBottomDialog();
			break;
		case R.id.ib_change:
			// Swaps the icon and the mode together, then reloads so `refreshUI` rebuilds the view
			// for the new mode.
			if (changeState) {
				ib_change.setImageResource(R.drawable.wardrobe_big);
				changeState = false;
			} else {
				ib_change.setImageResource(R.drawable.warderobe_list);
				changeState = true;
			}
			initData();
			break;
		case R.id.tv_add:
			mUploadManager.openLocalAlbum();
			break;
		default:
			break;
		}
	}

	private void showBottomDialog() {
		// The menu dialog is inflated once and reused on later clicks.
		if (bottomDialog == null) {
			View myView = getLayoutInflater().inflate(
					R.layout.dialog_album_detail, null);
			bottomDialog = new WheelView.MyDialog(this, myView);
			TextView tv_edit = (TextView) myView.findViewById(R.id.tv_edit);
			TextView tv_delete = (TextView) myView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) myView.findViewById(R.id.tv_cancel);
			tv_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The edit page's result comes back to `onActivityResult` under
					// `REQUEST_EDIT_ALBUM`.
					AlbumEditActivity.launchForResult(AlbumDetailActivity.this,
							albumId, REQUEST_EDIT_ALBUM);
					if (bottomDialog != null && bottomDialog.isShowing())
						bottomDialog.dismiss();
				}
			});
			tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes the menu before opening the confirm dialog, so only one of them is on
					// screen.
					if (bottomDialog != null && bottomDialog.isShowing())
						bottomDialog.dismiss();
					showConfirmDialog();
				}
			});
			tv_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bottomDialog != null && bottomDialog.isShowing())
						bottomDialog.dismiss();
				}
			});
		}
		bottomDialog.show();
	}

	public void showConfirmDialog() {
		// The confirm dialog is also built once and reused.
		if (confirmDialog == null) {
			View myView = getLayoutInflater().inflate(
					R.layout.popupwindow_delete, null);
			confirmDialog = new WheelView.MyDialog(this, myView);
			TextView title = (TextView) myView.findViewById(R.id.title);
			title.setText(R.string.albumdetail_delete);
			Button delete = (Button) myView.findViewById(R.id.delete);
			ColorStateList csl = getResources()
					.getColorStateList(R.color.black);
			delete.setTextColor(csl);
			delete.setText(R.string.ebag_pop_button_confirm);
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String s = guser == null ? "" : guser.getSessionkey();
					ApiFactory.getApi(AlbumDetailActivity.this).delAnalbumByID(
							AlbumDetailActivity.this, albumId, s,
							new Response.Listener<ApiResponse<Void>>() {
								@Override
								public void onResponse(ApiResponse<Void> res) {
									if (!ApiRequest.handleResponse(
											AlbumDetailActivity.this, res))
										return;

									// Only code 0 counts as a deleted album. The dialog closes,
									// the cached rows are cleared in the background and the page
									// finishes; other codes leave the dialog open.
									if (res.getCode() == 0) {

										if (confirmDialog != null
												&& confirmDialog.isShowing())
											confirmDialog.dismiss();
										// 删除数据库缓存
										mDeleteCacheTask = new DeleteCacheTask();
										mDeleteCacheTask.execute();
										finish();
									}
								}
							}, ApiRequest.getErrorListener(AlbumDetailActivity.this));
				}
			});
			Button cancel = (Button) myView.findViewById(R.id.cancel);
			cancel.setText(R.string.ebag_pop_button_cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (confirmDialog != null && confirmDialog.isShowing())
						confirmDialog.dismiss();
				}
			});
		}
		confirmDialog.show();
	}

	/**
	 * 在删除专辑页面中清除两张表的数据
	 */
	class DeleteCacheTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Clears both the album row and its photo rows from the local tables.
			mGalbumDao.deleteByFields("AlbumID=?",
					new String[] { String.valueOf(albumId) });
			mGphotoDao.deleteByFields("AlbumID=?",
					new String[] { String.valueOf(albumId) });
			return null;
		}
	}

	@Override
	public void startLoading() {
		// The first call creates the dialog with a count of 1. Further calls while it is showing
		// add 1, and a call after it was dismissed shows it again and resets the count to 1.
		// Nothing happens once the activity is finishing.
		if (!AlbumDetailActivity.this.isFinishing()) {
			if (mLoadingDialog == null) {
				mLoadingDialog = LoadingDialog.show(this);
				dialog_count = 1;
			} else {
				if (mLoadingDialog.isShowing()) {
					dialog_count++;
				} else {
					mLoadingDialog.show();
					dialog_count = 1;
				}
			}
		}
	}

	@Override
	public void stopLoading() {
		// The count never drops below zero, so extra stops are ignored. For example, two starts
		// followed by one stop leave the dialog up, and the second stop dismisses it.
		if (!AlbumDetailActivity.this.isFinishing() && dialog_count > 0) {
			dialog_count--;
			if (dialog_count == 0) {
				DialogUtils.dismissDialog(mLoadingDialog);
			}
		}
	}

	/**
	 * Receives upload queue events from `mUploadManager`; only request start and finish are acted
	 * on.
	 */
	private UploadQueue.UploadQueueListener mUploadQueueListener = new UploadQueue.UploadQueueListener() {

		@Override
		public void onRequestStart(UploadObject request) {
			// Opens the loading dialog only for uploads handed in at launch, as `onActivityResult`
			// clears `isTransfer` for picked photos.
			if (isTransfer) {
				startLoading();
			}
		}

		@Override
		public void onRequestProgress(UploadObject request, long progress,
				long total) {
		}

		@Override
		public void onRequestFinish(UploadObject request, boolean isSuccess,
				String errorType) {
			// Each finish calls `stopLoading` once, closing whichever dialog count the start or
			// pick step opened. On success it shows the submit-success string through
			// `Validator.onError` and reloads the album.
			stopLoading();
			if (isSuccess) {
				Validator
						.onError(
								AlbumDetailActivity.this,
								AlbumDetailActivity.this
										.getString(R.string.admin_sumbit_sucessful));
				initData();
			} else {
				// A failed upload is only logged with its error type; the view is not reloaded.
				Log.i("upload_error", errorType);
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
