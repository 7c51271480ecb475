/*
 * Lets an Activity pick a photo from the gallery or the camera, crop it square in
 * CropImageActivity, and upload it as the user's profile photo. A show method builds a dialog from
 * the wheel_view layout, and its buttons start the album or camera activity for a result. The host
 * Activity must forward its onActivityResult here, which turns an album or camera result into a
 * crop request and a crop result into an UploadPhotoTask. Every stage shares one working file,
 * mPhotoFile, in the cache dir. setUid and setSessionKey must be called before a crop finishes,
 * because the upload reads them; PhotoChooserListener hears upload start and finish.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.CropImageActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.api.Api;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.cache.CacheManager;
import com.welbeno.aileguang.model.Guser;
import com.example.businessforshops.image.Param;
import com.example.businessforshops.image.ParamManager;
import com.otech.yoda.simplehttp.SimpleHttpException;
import com.otech.yoda.utils.DialogUtils;
import com.otech.yoda.utils.TaskUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PhotoChooser {

	private static final String TAG = "PhotoChooser:";

	/**
	 * Request codes passed to startActivityForResult; onActivityResult acts on the first three,
	 * and AUTH_CONFIG_REQUEST_CODE reaches its default branch.
	 */
	public static final int OPEN_ALBUM_REQUEST_CODE = 1;
	public static final int TAKE_PICTURE_REQUEST_CODE = 2;
	public static final int CROP_IMAGE_REQUEST_CODE = 3;
	public static final int AUTH_CONFIG_REQUEST_CODE = 4;

	/**
	 * Host Activity that launches every child activity, so results arrive in its own
	 * onActivityResult and must be forwarded to onActivityResult here.
	 */
	protected final Activity mContext;

	/**
	 * Name of the shared working image inside CacheManager's cache dir; changing it after
	 * mPhotoFile exists has no effect, since ensumePhotoFile builds the File only once.
	 */
	protected String mTempPhotoPath = "temp.jpg";
	protected File mPhotoFile;

	protected Dialog mPhotographerDialog;
	/**
	 * Most recent upload; uploadPhoto hands it to TaskUtils before replacing it.
	 */
	protected UploadPhotoTask mUploadPhotoTask;
	/**
	 * Sent with the photo by UploadPhotoTask, and read only when the upload runs, so it must be
	 * set before a crop result comes back.
	 */
	protected String mUid;
	protected String mSessionKey;

	protected PhotoChooserListener mPhotoChooserListener;

	public PhotoChooser(Activity content) {
		mContext = content;
	}

	public void setUid(String uid) {
		mUid = uid;
	}

	public void setSessionKey(String sessionKey) {
		mSessionKey = sessionKey;

	}

	public void showChoosePhotoDialog(Context context) {

		final ParamManager pm = ParamManager.getInstance();
		// Deleting the stored Param stops a crop_type saved by showChoosePhotoDialogBySquare from
		// carrying over into this plain chooser.
		pm.delete(context);
		// The File must exist before any button is tapped, because the camera listener and
		// onActivityResult read mPhotoFile.
		ensumePhotoFile(context);
		// Only registers the temp image for removal when the VM exits; nothing is deleted now, so
		// the camera and crop can still write to it.
		mPhotoFile.deleteOnExit();

		proPLANETS = context.getResources().getString(R.string.photo_chooser)
				.split(",");

		// setUpDialogView passes an empty title, so the title view is hidden.
		setUpDialogView(context);

	}
	
	
	public void showChoosePhotoDialogBySquare(Context context) {
		
		// A null title selects setUpDialogView in the overload below.
		showChoosePhotoDialogBySquare(context,null);
	}
	
	public void showChoosePhotoDialogBySquare(Context context, String title) {
		
			ParamManager pm = ParamManager.getInstance();
			// Unlike the other show methods, this saves a Param instead of deleting it, so its
			// crop_type stays in ParamManager after the dialog closes.
			Param param = new Param();
			// 正方形裁剪
			param.setCrop_type(1);
			pm.update(context,param);
			

	
		ensumePhotoFile(context);
		mPhotoFile.deleteOnExit();

		proPLANETS = context.getResources().getString(R.string.photo_chooser)
				.split(",");
	
		// A null title gives the untitled dialog; a blank title such as "  " also ends up hidden,
		// because setDialog checks title.trim().
		if(title!=null)
		{
			setTitleUpDialogView(context, title);
		}
		else
		{
			setUpDialogView(context);
		}
	}

	/**
	 * title must not be null, as setDialog calls trim on it.
	 */
	public void showChoosePhotoDialog(Context context, String title) {

		final ParamManager pm = ParamManager.getInstance();
		pm.delete(context);
		ensumePhotoFile(context);
		mPhotoFile.deleteOnExit();

		proPLANETS = context.getResources().getString(R.string.photo_chooser)
				.split(",");

		setTitleUpDialogView(context, title);

	}
	
	
	public void showChooseWardrobeDialog(Context context,String title){
		
		final ParamManager pm = ParamManager.getInstance();
		pm.delete(context);
		ensumePhotoFile(context);
		mPhotoFile.deleteOnExit();

		proPLANETS = context.getResources().getString(R.string.photo_chooser)
				.split(",");
		
		// In this variant the album row becomes an add-wardrobe action and an authentication row
		// appears; both report through WardrobeAuthCallBack instead of starting an activity.
		setWardrobeUpDialogView(context,title);
		
	}

	/**
	 * Builds the same layout as setDialog, but relabels phone_album, hides the camera row and its
	 * divider, and shows the auth row and its divider.
	 */
	private void setWardrobeUpDialogView(Context context,String title) {

		outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view,
				null);
		// 标题
		TextView tv_title = (TextView) outerView.findViewById(R.id.photo_title);
		if (!title.trim().equals("")) {
			tv_title.setText(title);
			tv_title.setVisibility(View.VISIBLE);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		// dialogView所有内容
		photoChooser = (LinearLayout) outerView.findViewById(R.id.photoChooser);
		photoChooser.setVisibility(View.VISIBLE);

		// The listeners below reach this instance through the dialog field, so they dismiss
		// whichever dialog was built last.
		dialog = new WheelView.MyDialog(context, outerView);

		phone_album = (TextView) outerView.findViewById(R.id.phone_album);
		phone_album.setText(mContext.getString(R.string.wardrobe_title_add));
		
		phone_album.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				photoChooser.setVisibility(View.GONE);
				// Without a callback set through SetAuthCallBack, the tap only closes the dialog.
				if(authcallback != null){
					authcallback.onNewWardrobe();
				}

			}
		});
		
		photograph = (TextView) outerView.findViewById(R.id.photograph);
		// With the camera row gone, only add, auth and cancel remain.
		photograph.setVisibility(View.GONE);
		View ll_line = outerView.findViewById(R.id.line_photograph);
		ll_line.setVisibility(View.GONE);

		// 取消
		photoCancel = (TextView) outerView.findViewById(R.id.cancel);
		photoCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				photoChooser.setVisibility(View.GONE);
			}
		});
		//去认证
		View line_auth = outerView.findViewById(R.id.line_authconfig);
		TextView tv_auth =(TextView) outerView.findViewById(R.id.authconfig);
		line_auth.setVisibility(View.VISIBLE);
		tv_auth.setVisibility(View.VISIBLE);
		tv_auth.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				dialog.dismiss();
				photoChooser.setVisibility(View.GONE);
				if(authcallback != null){
					authcallback.onShowAuth();
				}
			}
		});
		
		dialog.show();
	}

	/**
	 * Null until SetAuthCallBack is called.
	 */
	private WardrobeAuthCallBack authcallback;
	
	public static interface WardrobeAuthCallBack{
		void onShowAuth();
		void onNewWardrobe();
	}
	
	public void SetAuthCallBack(WardrobeAuthCallBack callback){
		this.authcallback = callback;
	}
	
	/**
	 * View state of the most recently built dialog; each show call replaces these fields, and the
	 * click listeners read them.
	 */
	String proPLANETS[];
	// 设置dialog
	Dialog dialog;
	View outerView;

	TextView phone_album;
	TextView photograph;
	TextView photoCancel;

	LinearLayout photoChooser;

	private void setTitleUpDialogView(Context context, String title) {

		setDialog(context, title);
		dialog.show();
	}

	private void setUpDialogView(Context context) {

		setDialog(context, "");
		dialog.show();
	}

	/**
	 * 设置dialog
	 * 
	 * @param context
	 * @param title
	 *            传""为不显示标题
	 */
	private void setDialog(Context context, String title) {

		// Inflated with a null parent; the dialog created below wraps it.
		outerView = LayoutInflater.from(context).inflate(R.layout.wheel_view,
				null);
		// 标题
		TextView tv_title = (TextView) outerView.findViewById(R.id.photo_title);
		if (!title.trim().equals("")) {
			tv_title.setText(title);
			tv_title.setVisibility(View.VISIBLE);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		// dialogView所有内容
		photoChooser = (LinearLayout) outerView.findViewById(R.id.photoChooser);
		photoChooser.setVisibility(View.VISIBLE);

		dialog = new WheelView.MyDialog(context, outerView);

		// 相册
		phone_album = (TextView) outerView.findViewById(R.id.phone_album);
		phone_album.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The picked image comes back as the result Intent's data Uri, and
				// onActivityResult then crops it into mPhotoFile.
				Intent intent = createOpenAlbumIntent(mPhotoFile);
				mContext.startActivityForResult(intent, OPEN_ALBUM_REQUEST_CODE);
				photoChooser.setVisibility(View.GONE);
			}
		});
		// 拍照
		photograph = (TextView) outerView.findViewById(R.id.photograph);
		photograph.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The camera writes the full image straight into mPhotoFile through EXTRA_OUTPUT,
				// so the result Intent's data is not needed.
				Intent intent = createTakePictureIntent(mPhotoFile);
				mContext.startActivityForResult(intent,
						TAKE_PICTURE_REQUEST_CODE);
				photoChooser.setVisibility(View.GONE);
			}
		});
		// 取消
		photoCancel = (TextView) outerView.findViewById(R.id.cancel);
		photoCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				photoChooser.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Builds the File lazily and only once; nothing is created on disk, and later calls keep the
	 * same object.
	 */
	public void ensumePhotoFile(Context context) {
		if (mPhotoFile == null) {
			mPhotoFile = new File(CacheManager.getCacheDir(context),
					mTempPhotoPath);
		}
	}

	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
		// Only successful results are handled; a cancelled pick, shot or crop leaves everything as
		// is and nothing is uploaded.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case OPEN_ALBUM_REQUEST_CODE:
				ensumePhotoFile(context);
				// Crops from the gallery Uri into mPhotoFile, so the gallery image itself is not
				// written to.
				final Uri outputUri = Uri.fromFile(mPhotoFile);
				final Uri inputUri = data.getData();

				startPhotoZoom(inputUri, outputUri);
				
				break;
			case TAKE_PICTURE_REQUEST_CODE:
				ensumePhotoFile(context);
				final Uri uri = Uri.fromFile(mPhotoFile);

				// Input and output are the same file, so the crop overwrites the camera shot in
				// place.
				startPhotoZoom(uri,uri);
				
				break;
			case CROP_IMAGE_REQUEST_CODE:

				ensumePhotoFile(context);
				// The crop was asked to write into mPhotoFile through EXTRA_OUTPUT, so that file
				// is what gets uploaded.
				uploadPhoto(mPhotoFile);
				break;
			default:
				break;
			}
		}
	}

	public File getPhotoFile(Context context) {
		ensumePhotoFile(context);
		return mPhotoFile;
	}

	/**
	 * EXTRA_OUTPUT makes the camera app save the full-size image to photoFile instead of returning
	 * a thumbnail.
	 */
	public static Intent createTakePictureIntent(File photoFile) {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		return takePictureIntent;
	}

	public static Intent createOpenAlbumIntent(File photoFile) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * Resolves the Intent first; when no activity matches, onCanNotCrop gets the input Uri, no
	 * crop starts and no upload follows.
	 */
	public void startPhotoZoom(Uri inputUri, Uri outputUri) {
		Intent intent = createCropIntent(inputUri, outputUri);
		List<ResolveInfo> list = mContext.getPackageManager()
				.queryIntentActivities(intent, 0);
		int size = list.size();
		if (size == 0) {
			onCanNotCrop(inputUri);
		} else {
			mContext.startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
		}
	}

	/**
	 * aspectX and aspectY of 10 and 10 give a 1:1 ratio with a 260 by 260 output; return-data
	 * false plus EXTRA_OUTPUT asks for the result in outputUri, not as a bitmap in the Intent.
	 */
	private Intent createCropIntent(Uri inputUri, Uri outputUri) {
		Intent intent = new Intent(mContext, CropImageActivity.class);
		intent.setDataAndType(inputUri, "image/*");
		intent.putExtra("aspectX", 10);
		intent.putExtra("aspectY", 10);
		intent.putExtra("outputX", 260);
		intent.putExtra("outputY", 260);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		return intent;
	}
	

	/**
	 * Like startPhotoZoom with a caller-chosen size: mWidth 480 gives outputX and outputY of 480
	 * at the same 10:10 ratio.
	 */
	public void startPhotoZoomNew(Uri inputUri,Uri outputUri, int mWidth) {
		Intent intent = createCropIntentNew(inputUri, outputUri, mWidth);
		List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, 0);
		int size = list.size();
		if (size == 0) {
			onCanNotCrop(inputUri);
		} else {
			mContext.startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
		}
	}

	private Intent createCropIntentNew(Uri inputUri, Uri outputUri, int mWidth) {
		Intent intent = new Intent(mContext, CropImageActivity.class);
		intent.setDataAndType(inputUri, "image/*");
		intent.putExtra("aspectX", 10);
		intent.putExtra("aspectY", 10);
		intent.putExtra("outputX", mWidth);
		intent.putExtra("outputY", mWidth);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		return intent;
	}
	
	private Intent createSystemCropIntent(Uri inputUri, Uri outputUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(inputUri, "image/*");
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 260);
		intent.putExtra("outputY", 260);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		return intent;
	}
	

	/**
	 * Subclass hook, empty here, so by default nothing happens when no crop activity resolves.
	 */
	protected void onCanNotCrop(Uri uri) {
	}

	/**
	 * Queries the DATA column for the Uri and returns its value from the first row.
	 */
	protected String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = mContext.managedQuery(contentUri, proj, null, null,
				null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	protected void uploadPhoto(File photoFile) {
		// The earlier task goes to TaskUtils.cancelTaskInterrupt before a new task replaces it, so
		// each crop result starts a fresh upload.
		TaskUtils.cancelTaskInterrupt(mUploadPhotoTask);
		mUploadPhotoTask = new UploadPhotoTask(mContext);
		mUploadPhotoTask.execute(photoFile);
	}

	public void destory() {
		// Only mPhotographerDialog is dismissed; the chooser held in dialog is not touched.
		DialogUtils.dismissDialog(mPhotographerDialog);
	}

	/**
	 * Uploads on a background thread and reports to mPhotoChooserListener on the UI thread,
	 * reading mUid, mSessionKey and mPhotoFile from the enclosing PhotoChooser.
	 */
	protected class UploadPhotoTask extends
			AsyncTask<File, Integer, ApiResponse<Guser>> {

		private Context context;
		private Api api;

		public UploadPhotoTask(Context context) {
			this.context = context;
			api = ApiFactory.getApi(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (mPhotoChooserListener != null) {
				mPhotoChooserListener.onUploadStart();
			}
		}

		@Override
		protected ApiResponse<Guser> doInBackground(File... params) {
			// Every exception and any other Throwable is printed and becomes a null result, so
			// failures reach onPostExecute as null.
			try {
				return api.updatePhoneUserProfilePhoto(params[0], mUid,
						mSessionKey);
			} catch (SimpleHttpException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ApiResponse<Guser> result) {
			super.onPostExecute(result);
			// A null result also goes through handleResponse; if it is accepted but getFirstObject
			// returns null, neither onUploadFinish call is made.
			if (ApiRequest.handleResponse(context, result)) {
				if (mPhotoChooserListener != null) {
					Guser obj = result.getFirstObject();
					if (obj != null) {
						mPhotoChooserListener.onUploadFinish(true, obj);
						try {
							// Marks the temp image for deletion at VM exit after a successful
							// upload; it stays on disk for now.
							mPhotoFile.deleteOnExit();
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				if (mPhotoChooserListener != null) {
					mPhotoChooserListener.onUploadFinish(false, null);
				}
			}
		}
	}

	public void setPhotoChooserListener(PhotoChooserListener l) {
		mPhotoChooserListener = l;
	}

	/**
	 * onUploadStart fires before the request; onUploadFinish gets true with the returned Guser, or
	 * false with null.
	 */
	public static interface PhotoChooserListener {
		void onUploadStart();

		void onUploadFinish(boolean success, Guser guser);
	}

}
