/*
 * Lets the user crop one image and saves the result as a JPEG. The image comes from the intent's
 * data URI, the output location from MediaStore.EXTRA_OUTPUT, and the aspect-ratio and output-size
 * values from the extras. onCreate decodes the image at roughly screen resolution, turns it
 * upright using its EXIF orientation and shows it in a fixed-ratio crop view. Submit writes the
 * cropped bitmap, resized first when both output sizes are positive, to the output URI's file
 * path. RESULT_OK is set only when the JPEG compression reports success, and cancel returns
 * RESULT_CANCELED.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.example.businessforshops.image.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity implements
			View.OnClickListener {
	
	public static final String EXTRA_ASPECT_X = "aspectX";
	
	public static final String EXTRA_ASPECT_Y = "aspectY";
	
	private static final String EXTRA_OUTPUT_X = "outputX";
	
	private static final String EXTRA_OUTPUT_Y = "outputY";
	
	public static final String EXTRA_DATA = "data";
	
	/**
	 * Both axes start at 10, so the crop is square (10:10) unless the extras give another ratio.
	 */
	private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;

	private int mAspectRatioX = DEFAULT_ASPECT_RATIO_VALUES;

	private int mAspectRatioY = DEFAULT_ASPECT_RATIO_VALUES;
	
	/**
	 * Stays 0 when the extra is missing, and a value of 0 on either axis means the crop is saved
	 * at its own size.
	 */
	private int mOutputX;
	
	private int mOutputY;
	
	private ContentResolver mContentResolver;

	private Bitmap mBitmap = null;
	
	private Uri mInputUri;
	
	private Uri mOutputUri;

	private String mDataType;

	private CropImageView mCropImageView;

	private Button mSubmitBtn;

	private Button mCancelBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_crop_image);
		
		mContentResolver = getContentResolver();

		mInputUri = getIntent().getData();

		// type
		mDataType = getIntent().getType();

		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			mAspectRatioX = extras.getInt(EXTRA_ASPECT_X, mAspectRatioX);
			mAspectRatioY = extras.getInt(EXTRA_ASPECT_Y, mAspectRatioY);
			mOutputX = extras.getInt(EXTRA_OUTPUT_X, 0);
			mOutputY = extras.getInt(EXTRA_OUTPUT_Y, 0);
			mBitmap = extras.getParcelable(EXTRA_DATA);
			// submit writes to a File built from this URI's path, so only the path part of the URI
			// is used.
			mOutputUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
		}
		if(mOutputUri == null){
			finish();
		}
		
		// The screen's pixel size is the decode target, so a large photo is sampled down to about
		// screen resolution before it is cropped.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = getWindowManager();
		wm.getDefaultDisplay().getMetrics(dm);
		mBitmap = getBitmapFromUri(mInputUri,dm.widthPixels,dm.heightPixels);
		// getBitmapFromUri swallows every error and returns null, so a failed decode leaves the
		// crop view empty and only this toast tells the user.
		if(mBitmap == null){
			Toast.makeText(getApplicationContext(), "无法读取该图片", Toast.LENGTH_SHORT).show();
		}
		
		initViews();
		initData();
	}
	
	private void initViews() {
		mCropImageView = (CropImageView) findViewById(R.id.cropImageView);
		// The ratio is fixed, so the user can resize the crop box but not change its shape.
		mCropImageView.setFixedAspectRatio(true);
		mCropImageView.setAspectRatio(mAspectRatioX, mAspectRatioY);
		
		mSubmitBtn = (Button) findViewById(R.id.submitBtn);
		mSubmitBtn.setOnClickListener(this);

		mCancelBtn = (Button) findViewById(R.id.cancelBtn);
		mCancelBtn.setOnClickListener(this);
	}
	
	private void initData() {
		if (mBitmap != null) {
			mCropImageView.setImageBitmap(mBitmap);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitBtn:
			submit();
			break;
		case R.id.cancelBtn:
			cancel();
			break;
		default:
			break;
		}
	}

	private void submit() {
		if (mOutputUri != null) {
			Bitmap bitmap = null;
			try{
				bitmap = mCropImageView.getCroppedImage();
				// Example: outputX=200 and outputY=200 resize the crop to 200x200, but outputX=200
				// with outputY=0 keeps the cropped size.
				if(mOutputX>0 && mOutputY>0){
					bitmap = BitmapUtils.resizeBitmap(bitmap, mOutputX, mOutputY); 
				}
			}catch(OutOfMemoryError e){
	        	e.printStackTrace();
				Toast.makeText(getApplicationContext(), "图片过大无法剪切", Toast.LENGTH_SHORT).show();
	        }catch(Throwable e){
	        	e.printStackTrace();
				Toast.makeText(getApplicationContext(), "无法剪切图片", Toast.LENGTH_SHORT).show();
	        }
			if(bitmap != null){
				
				FileOutputStream out = null;
				boolean successed = false;
				try {
					out = new FileOutputStream(new File(mOutputUri.getPath()));
					// The quality is 100, the highest JPEG quality. compress returns false when it
					// cannot encode or write, and that leaves successed false.
					successed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					try {
						if(out != null){
							out.flush(); 
							out.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					} 
				}
				// When this is skipped, finish() leaves Android's default result, RESULT_CANCELED,
				// so the caller sees a failed save as a cancel.
				if(successed){
					setResult(RESULT_OK);
				}
			}
		}
		// Reached on every path, including a null output URI or a failed crop, so submit always
		// closes the screen.
		finish();
	}

	private void cancel() {
		setResult(RESULT_CANCELED);
		finish();
	}
	
	/**
	 * Reads the URI twice. The first stream goes to BitmapUtils.compressImageForScale with the
	 * target size to get a sample size, and a new stream is then opened for the real decode.
	 * Example: a sample size of 4 turns a 4000x3000 image into a 1000x750 bitmap.
	 */
	private Bitmap getBitmapFromUri(Uri uri,int width,int height){
		Bitmap bitmap = null;
		InputStream in = null;
		try{
			in = getContentResolver().openInputStream(uri);
		    int scale = BitmapUtils.compressImageForScale(in, width, height, 100);
			
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inSampleSize = scale;  
			in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, opt);
			
			if(bitmap != null){
				// createBitmap with the EXIF rotation matrix returns a turned copy, and filtering
				// is on so the resampled pixels stay smooth.
				Matrix mtx = getMatrix(uri.getPath());
		    	bitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(),bitmap.getHeight(),mtx,true);	    	
			}
		}catch (OutOfMemoryError e) {  
			e.printStackTrace();
        }catch (IOException e) {  
            e.printStackTrace();  
        }catch (Throwable e) {  
        	e.printStackTrace();
        }finally{
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	
	/**
	 * Reads the EXIF orientation tag of the file at path and maps only the 90, 180 and 270
	 * rotation values to a rotation. Every other value, and an unreadable file, gives an identity
	 * matrix.
	 */
	private static Matrix getMatrix(String path){
		int digree = 0;
		ExifInterface exif = null;
		try{
			exif = new ExifInterface(path);
		}catch(IOException e){
			e.printStackTrace();
		}
		if(exif != null){
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			switch(ori){
				case ExifInterface.ORIENTATION_ROTATE_90 :
					digree = 90;
					break;// 顺时针旋转90度
				case ExifInterface.ORIENTATION_ROTATE_180 :
					digree = 180;
					break;// 顺时针旋转180度
				case ExifInterface.ORIENTATION_ROTATE_270 :
					digree = 270;
					break;// 顺时针旋转270度
			}
		}
	    Matrix matrix = new Matrix();
        if (digree != 0) {// 旋转图片
            matrix.preRotate(digree);
        }
        
		return matrix;
	}
	
	/**
	 * For a content URI, returns the DATA column of the first row the resolver gives back. A null
	 * cursor, an empty result or a missing column throws inside the try and yields null. For any
	 * other scheme, it returns the URI's path.
	 */
	public static String getRealPathFromURI(Activity context,Uri contentUri) {
		System.out.println("contentUri: "+contentUri);
		String res = null;
		if ("content".equalsIgnoreCase(contentUri.getScheme())) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = null;
			try{
				cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				res = cursor.getString(column_index);
			}catch(Throwable e){
				e.printStackTrace();
			}finally{
				if (cursor != null)cursor.close();
			}
		} else {
			res = contentUri.getPath();
		}
		return res;
	}
	
}
