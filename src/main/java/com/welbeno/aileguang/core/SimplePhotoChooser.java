/*
 * Lets an Activity pick an image from the gallery or the camera, optionally crop it, and pass the
 * resulting file path to a listener. showChoosePhotoDialog stores a fresh timestamped file name in
 * the default SharedPreferences, resolves it to a file in the cache directory, and starts the
 * gallery or camera activity. The host Activity must forward its onActivityResult calls here. Each
 * result handler re-reads the file name from preferences, so the target path does not depend on
 * in-memory state. With cropping enabled, results first go through startPhotoZoom, whose own
 * result returns under the crop request code before uploadPhoto notifies the listener.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.welbeno.aileguang.CropImageActivity;
import com.welbeno.aileguang.cache.CacheManager;
import com.example.businessforshops.image.Util;
import com.otech.yoda.utils.DialogUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class SimplePhotoChooser {
	
	/**
	 * Preference key holding the current target file name, in the form upload_<millis>.jpg.
	 */
	public static final String savename = "upload_imageCache";

	/**
	 * Request codes that onActivityResult dispatches on; they must stay distinct, and the host
	 * must pass them through unchanged.
	 */
	protected static final int OPEN_ALBUM_REQUEST_CODE = 1;
	
	protected static final int TAKE_PICTURE_REQUEST_CODE = 2;

	protected static final int CROP_IMAGE_REQUEST_CODE = 3;
	
	protected PhotoChooserListener mPhotoChooserListener;

	protected String mUid;

	protected String mTempPhotoPath = "temp.jpg";

	protected final Activity mContext;
	
	protected File mPhotoFile;
	protected Dialog  mPhotographerDialog;

	/**
	 * When true, album and camera results go to the crop activity instead of straight to
	 * uploadPhoto; off by default.
	 */
	private boolean isNeedCut = false;
	
	/**
	 * The defaults of a 10:10 ratio and 260x260 output are replaced by setCutParam and sent as
	 * crop intent extras.
	 */
	private int mAspectX=10;
	
	private int mAspectY =10;
	
	private int mOutputX  =260;
	
	private int mOutputY = 260;


	
	
	/**
	 * Builds the name from the current epoch millis, so a time of 1234 ms gives upload_1234.jpg;
	 * commit writes synchronously, so the read that follows sees the new value.
	 */
	private void save(){
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(SimplePhotoChooser.savename, "upload_"+new Date().getTime()+".jpg").commit();
		
	}
	
	/**
	 * Must be an Activity, because startActivityForResult delivers results to it.
	 */
	public SimplePhotoChooser(Activity content) {
		this.mContext = content;
	}
	
	
	public void setIsNeedCut(boolean isNeed){
		this.isNeedCut = isNeed;
	}
	
	
	public void setCutParam(int aspectX,int aspectY,int outputX,int outputY){
		this.mAspectX = aspectX;
		this.mAspectY = aspectY;
		this.mOutputX = outputX;
		this.mOutputY = outputY;
	}
	
	
	
	public interface PhotoChooserListener {
		public void onUploadFinish(String filePath);
	}

	public void setUid(String uid) {
		this.mUid = uid;
	}

	/**
	 * Calls save first, so every opening of the dialog targets a new file name; ensumePhotoFile
	 * then points mPhotoFile at it. Index 0 of items is the album and index 1 is the camera,
	 * matching the checks on which.
	 */
	public void showChoosePhotoDialog(final Context context) {
		
		save();
		ensumePhotoFile(context);
        String items[] = new String[] { "相册", "拍照" };
        mPhotographerDialog = DialogKit.showListDialog(context, items,new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (0 == which) {
					// The album intent does not write to mPhotoFile; the picked image comes back
					// as a Uri in the result data.
					Intent intent = createOpenAlbumIntent(mPhotoFile);
					mContext.startActivityForResult(intent,OPEN_ALBUM_REQUEST_CODE);
				} else if (1 == which) {
					Intent intent = createTakePictureIntent(mPhotoFile);
					mContext.startActivityForResult(intent,TAKE_PICTURE_REQUEST_CODE);
				}
				
			}
		} ,-1);
        mPhotographerDialog.show();
	}

	/**
	 * Reads the stored name, and if it is absent or empty, saves a new one and reads it again, so
	 * mPhotoFile is non-null after the call. Preferences come from mContext; the directory comes
	 * from the context argument.
	 */
	private void ensumePhotoFile(Context context) {
	

		String savename =PreferenceManager.getDefaultSharedPreferences(mContext).getString(SimplePhotoChooser.savename, "");
		if(savename!=null&&!savename.equals("")){
			mPhotoFile = new File(CacheManager.getCacheDir(context),savename);

		}else{
			save();
			savename =PreferenceManager.getDefaultSharedPreferences(mContext).getString(SimplePhotoChooser.savename, "");
			mPhotoFile = new File(CacheManager.getCacheDir(context),savename);

		}
		
	}

	/**
	 * Only RESULT_OK is handled; cancelled or failed results are ignored with no callback.
	 */
	public void onActivityResult(Context context,int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// The crop activity wrote into mPhotoFile through EXTRA_OUTPUT, so the file is just
			// re-resolved and reported.
			case CROP_IMAGE_REQUEST_CODE:
				ensumePhotoFile(context);
				uploadPhoto(mPhotoFile);
				break;
			case OPEN_ALBUM_REQUEST_CODE:{
				ensumePhotoFile(context);
				Uri outputUri = Uri.fromFile(mPhotoFile);
				Uri imageUriPath = data.getData();
 				// The gallery Uri is the crop input and mPhotoFile is the output, so the cropped
 				// image replaces the file's contents.
 				if(isNeedCut){
					startPhotoZoom(imageUriPath,outputUri);
				}else{
					if(imageUriPath != null){
						// Without cropping, the content Uri is resolved to a filesystem path and
						// copied into mPhotoFile; a failed copy is only printed, and the listener
						// is not called.
						String picturePath  =  Util.getPath(mContext, imageUriPath);
						File file =new File(picturePath);
						if(file.exists()){
							mPhotoFile.deleteOnExit();
							try {
								Utils.copyFile(file.getAbsolutePath(), mPhotoFile.getAbsolutePath());
								if(mPhotoFile.exists()){
									uploadPhoto(mPhotoFile);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				break;
			}
			case TAKE_PICTURE_REQUEST_CODE:{
				ensumePhotoFile(context);
				Uri outputUri = Uri.fromFile(mPhotoFile);
				if(isNeedCut){
					// The camera already wrote into mPhotoFile, so the same Uri serves as both
					// crop input and output.
					startPhotoZoom(outputUri,outputUri);
				}else{
					if(mPhotoFile.exists()){
						uploadPhoto(mPhotoFile);
					}
				}
				break;
			}
				
			}
		}

	}
	
	public File getPhotoFile(Context context){
		ensumePhotoFile(context);
		return mPhotoFile;
	}

	/**
	 * The camera app saves the full-size photo straight into photoFile through EXTRA_OUTPUT.
	 */
	public  static Intent createTakePictureIntent(File photoFile) {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		return takePictureIntent;
	}
	
	public static Intent createOpenAlbumIntent(File photoFile) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
        intent.addCategory(Intent.CATEGORY_OPENABLE);  
        intent.setType("image/*");  
		
		return intent;
	}

	/**
	 * If no activity resolves the crop intent, the onCanNotCrop hook runs instead (empty by
	 * default), and the listener is not notified.
	 */
	public  void startPhotoZoom(Uri inputUri, Uri outputUri) {
		
		final Intent intent = createCropIntent(inputUri,outputUri);
		
		final List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, 0);

		 int size = list.size();

		    if (size == 0) {
		        onCanNotCrop(inputUri);
		    } else {
				mContext.startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
		    }
		
	}
		
	
	/**
	 * Explicit intent to CropImageActivity using the configured ratio and size; return-data false
	 * makes the crop write to outputUri instead of returning a bitmap in the result.
	 */
	private Intent createCropIntent(Uri inputUri, Uri outputUri) {
        Intent intent = new Intent(mContext,CropImageActivity.class);
		intent.setDataAndType(inputUri, "image/*");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX",mAspectX);
		intent.putExtra("aspectY",mAspectY);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", mOutputX);
		intent.putExtra("outputY", mOutputY);
		intent.putExtra("return-data",false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		return intent;
	}

	/**
	 * Uses fixed 1:1 and 260x260 values rather than the fields set by setCutParam.
	 */
	private Intent createSystemCropIntent(Uri inputUri, Uri outputUri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(inputUri, "image/*");
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX",1);
		intent.putExtra("aspectY",1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 260);
		intent.putExtra("outputY", 260);
		intent.putExtra("return-data",false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		return intent;
	}
	
	/** Called when the activity is about to start the "crop" action
	 *  but there are no apps available to handle it in the OS */
	protected void onCanNotCrop(Uri imageToSaveTo) {
	  	
	}
	

	/**
	 * Returns the MediaStore DATA column from the first row of the query for the given Uri.
	 */
	protected String getRealPathFromURI(Uri contentUri) {

		String[] proj = { MediaStore.Images.Media.DATA };

		Cursor cursor = mContext.managedQuery(contentUri, proj, null, null, null);

		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

		cursor.moveToFirst();

		return cursor.getString(column_index);

	}

		
	/**
	 * 此处可以自定义头像上传方法
	 * @param file
	 */
	protected  void uploadPhoto(File file){
		// Performs no transfer itself; it only hands the absolute path to the listener if one is
		// set, and subclasses can override it.
		if(mPhotoChooserListener!=null){
			mPhotoChooserListener.onUploadFinish(file.getAbsolutePath());
		}
	}
	
	public void destory(){
		
		DialogUtils.dismissDialog(mPhotographerDialog);
	}

	public void setPhotoChooserListener(PhotoChooserListener listener) {
		mPhotoChooserListener = listener;
	}
	
}
