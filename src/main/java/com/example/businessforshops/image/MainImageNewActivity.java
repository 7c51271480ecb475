/*
 * Image screen that shows whatever temp file `QuaviNorManager` already holds, without loading a
 * file of its own. `onResume` frees the previous bitmap and decodes the temp file again, and the
 * bitmap is kept while other editing screens are in front. Complete returns `RESULT_OK`; in crop
 * mode (crop_type 1) it needs width and height within 5 pixels of each other. Unlike
 * `MainImageActivity`, there is no automatic jump to the crop screen.
 */
package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.tuiimagelib.R;
import com.quavinor.QuaviNorManager;

import java.io.File;

/**
 * 主界面, 显示图片
 * 
 * 
 */
public class MainImageNewActivity extends ImageBaseActivity implements View.OnClickListener {
	/**
	 * The views are filled by `findViews` and all wired to this activity by `setLisnters`.
	 */
	private ImageView imageView;
	private Button btnRotationActivity;
	private ImageButton imageBtnRotationActivity;
	private Button btnCropActivity;
	private ImageButton imageBtnCropActivity;
	private Button btnMarkActivity;
	private ImageButton imageBtnMarkActivity;
	private Button btnFilterActivity;
	private ImageButton imageBtnFilterActivity;

	private String imagename;
	/** 从哪个界面跳转过来 */
	private String from;
	/** 跳转过来的父类型 */
	private String type;
	/** 显示的图 */
	private Bitmap newBitmap;
	/** 返回按钮 */
	private Button btnBack;
	private ImageButton imageBtnBack;
	/** 完成按钮 */
	private Button btnComplete;

	/**
	 * 跳转
	 * 
	 * @param activity
	 *            当前Activity
	 * @param path
	 *            图片缓存的目录
	 * @param imagename
	 *            图片的name
	 * @param from
	 *            从哪个界面跳转过来
	 * @param type
	 *            类型
	 * @param requestcode
	 *            requestCode
	 */
	public static void launch(Activity activity, String path, String imagename, String from, String type, int requestcode) {
		// Sends the same extras as MainImageActivity.launch, but this class never reads them. The
		// image shown is whatever temp file QuaviNorManager already holds.
		Intent intent = new Intent(activity, MainImageNewActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("imagename", imagename);
		intent.putExtra("from", from);
		intent.putExtra("type", type);
		activity.startActivityForResult(intent, requestcode);
	}

	/**
	 * 跳转
	 * 
	 * @param activity
	 * @param requestcode
	 */
	public static void launch(Activity activity, int requestcode) {
		// Sends no extras, so the temp file must already have been set in `QuaviNorManager` before
		// this call.
		Intent intent = new Intent(activity, MainImageNewActivity.class);
		activity.startActivityForResult(intent, requestcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layouts and title as `MainImageActivity`, so both classes use the same view ids.
		initUI(R.layout.nav_bar_main, R.layout.activity_main_image, R.string.title_main_activity);
		findViews();
		setLisnters();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume `newBitmap` is still null and only the decode runs. Later resumes
		// free the old pixels before decoding the replacement.
		if (newBitmap != null && !newBitmap.isRecycled()) {
			newBitmap.recycle();
			newBitmap = null;
			System.gc();
		}
		// Decoded again each time so that edits saved by the rotation, crop, mark or filter
		// screens appear here.
		newBitmap = Util.getBitmapFromTempFile(720, 720);
		imageView.setImageBitmap(newBitmap);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A text button and an image button map to each tool.
		if (id == R.id.btnRotationActivity || id == R.id.imageBtnRotationActivity) {
			startActivity(RotaionActivity.class);
		} else if (id == R.id.btnCropActivity || id == R.id.imageBtnCropActivity) {
			startActivity(CropActivity.class);
		} else if (id == R.id.btnMarkActivity || id == R.id.imageBtnMarkActivity) {
			startActivity(MarkActivity.class);
		} else if (id == R.id.btnFilterActivity || id == R.id.imageBtnFilterActivity) {
			startActivity(FilterActivity.class);
		} else if (id == R.id.btn_back || id == R.id.btn_image_back) {
			// Back returns `RESULT_CANCELED` and leaves the temp file as it is.
			setResult(RESULT_CANCELED);
			finish();
		} else if (id == R.id.btn_complete) {
			Param p = ParamManager.getInstance().getParam(this);
			if (p != null && p.getCrop_type() == 1) { // 如果是裁剪需要判断长宽是否正常
				File file = QuaviNorManager.getImageTempFile();
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Reads only the dimensions from the file header, without allocating pixels.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
				// A tolerance of 5 pixels. For example, 600x603 (difference 3) and 600x605
				// (difference 5) are accepted, while 600x610 (difference 10) shows the toast and
				// stays on this screen.
				if ((Math.abs(opts.outHeight - opts.outWidth) > 5)) {
					Toast.makeText(getApplicationContext(), "请先剪切图片。。。", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			setResult(RESULT_OK, null);
			finish();
		}
	}

	private void findViews() {
		imageView = (ImageView) findViewById(R.id.imageView);
		btnRotationActivity = (Button) findViewById(R.id.btnRotationActivity);
		imageBtnRotationActivity = (ImageButton) findViewById(R.id.imageBtnRotationActivity);
		btnCropActivity = (Button) findViewById(R.id.btnCropActivity);
		imageBtnCropActivity = (ImageButton) findViewById(R.id.imageBtnCropActivity);
		btnMarkActivity = (Button) findViewById(R.id.btnMarkActivity);
		imageBtnMarkActivity = (ImageButton) findViewById(R.id.imageBtnMarkActivity);
		btnFilterActivity = (Button) findViewById(R.id.btnFilterActivity);
		imageBtnFilterActivity = (ImageButton) findViewById(R.id.imageBtnFilterActivity);
		btnBack = (Button) findViewById(R.id.btn_back);
		imageBtnBack = (ImageButton) findViewById(R.id.btn_image_back);
		btnComplete = (Button) findViewById(R.id.btn_complete);
	}

	/**
	 * All eleven views share this one listener, and `onClick` dispatches on the view id.
	 */
	private void setLisnters() {
		btnRotationActivity.setOnClickListener(this);
		imageBtnRotationActivity.setOnClickListener(this);
		btnCropActivity.setOnClickListener(this);
		imageBtnCropActivity.setOnClickListener(this);
		btnMarkActivity.setOnClickListener(this);
		imageBtnMarkActivity.setOnClickListener(this);
		btnFilterActivity.setOnClickListener(this);
		imageBtnFilterActivity.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		imageBtnBack.setOnClickListener(this);
		btnComplete.setOnClickListener(this);
	}

}
