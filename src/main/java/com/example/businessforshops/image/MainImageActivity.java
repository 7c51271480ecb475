/*
 * Main image screen of the editing flow. `launch` passes a directory and file name as extras, and
 * `onCreate` registers that file as `QuaviNorManager`'s shared temp file and loads it. The
 * rotation, crop, mark and filter screens all work on that temp file. `onResume` decodes it again
 * each time this screen returns to the front, and `onPause` frees the decoded bitmap. When the
 * stored `Param` has crop_type 1, the crop screen opens by itself and Complete only accepts a
 * square image.
 */
package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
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
public class MainImageActivity extends ImageBaseActivity implements View.OnClickListener {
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
	 * @param path
	 * @param imagename
	 * @param from
	 * @param type
	 * @param requestcode
	 */
	public static void launch(Activity activity, String path, String imagename, String from, String type, int requestcode) {
		// The four extra keys set here are the ones `onCreate` reads back. The caller gets the
		// outcome in `onActivityResult` under `requestcode`.
		Intent intent = new Intent(activity, MainImageActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("imagename", imagename);
		intent.putExtra("from", from);
		intent.putExtra("type", type);
		activity.startActivityForResult(intent, requestcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// `findViews` must run before `setLisnters`, because `setLisnters` dereferences the fields
		// that `findViews` fills.
		initUI(R.layout.nav_bar_main, R.layout.activity_main_image, R.string.title_main_activity);
		findViews();
		setLisnters();
		try {
			String path = this.getIntent().getStringExtra("path");
			imagename = (String) this.getIntent().getStringExtra("imagename");
			from = this.getIntent().getStringExtra("from");
			type = this.getIntent().getStringExtra("type");
			// Must happen before `onResume`, which runs after `onCreate` and decodes the bitmap
			// from this temp file through `Util`.
			QuaviNorManager.setImageTempFile(path, imagename);
			System.out.println("path:    " + new File(path, imagename));
			// A null imagename makes the `File` constructor throw `NullPointerException`. That is
			// caught by the `Throwable` branch below and only logged, so the screen stays open.
			QuaviNorManager.loadImageFromFile(new File(path, imagename).getAbsolutePath(), this.getWindowManager());
			// 判断是否为裁切模式
			Param p = ParamManager.getInstance().getParam(this);
			// Crop mode: a background thread sleeps 200 ms and then opens `CropActivity` without
			// any button press.
			if (p != null && p.getCrop_type() == 1) {
				new Thread() {
					@Override
					public void run() {
						try {
							sleep(200);
							startActivity(CropActivity.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
		} catch (OutOfMemoryError e) {
			// An `OutOfMemoryError` from decoding a large image gets a toast. Any other
			// `Throwable` is only logged under tag "TUIImage", and `String.valueOf` turns a null
			// message into "null".
			Toast.makeText(getApplicationContext(), "内存不足", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (Throwable t) {
			t.printStackTrace();
			Log.e("TUIImage", String.valueOf(t.getMessage()));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Frees the pixel memory while another screen is in front. The `ImageView` is cleared
		// first so it no longer holds the recycled bitmap, and `onResume` builds a new one.
		if (newBitmap != null && !newBitmap.isRecycled()) {
			imageView.setImageBitmap(null);
			newBitmap.recycle();
			newBitmap = null;
			System.gc();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.gc();
		// Decoded again on every resume so that changes the editing screens saved into the temp
		// file are shown.
		newBitmap = Util.getBitmapFromTempFile(720, 720);
		imageView.setImageBitmap(newBitmap);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Each tool has both a text button and an image button, and both ids lead to the same
		// screen.
		if (id == R.id.btnRotationActivity || id == R.id.imageBtnRotationActivity) {
			startActivity(RotaionActivity.class);
		} else if (id == R.id.btnCropActivity || id == R.id.imageBtnCropActivity) {
			startActivity(CropActivity.class);
		} else if (id == R.id.btnMarkActivity || id == R.id.imageBtnMarkActivity) {
			startActivity(MarkActivity.class);
		} else if (id == R.id.btnFilterActivity || id == R.id.imageBtnFilterActivity) {
			startActivity(FilterActivity.class);
		} else if (id == R.id.btn_back || id == R.id.btn_image_back) {
			// 0 is the value of `RESULT_CANCELED`.
			setResult(0);
			finish();
		} else if (id == R.id.btn_complete) {
			Param p = ParamManager.getInstance().getParam(this);
			if (p != null && p.getCrop_type() == 1) { // 如果是裁剪需要判断长宽是否正常
				File file = QuaviNorManager.getImageTempFile();
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Only the width and height are read; no pixels are allocated.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
				// Exact equality is required. For example, 800x600 shows the toast and keeps the
				// screen open, while 600x600 passes.
				if (opts.outHeight != opts.outWidth) {
					Toast.makeText(getApplicationContext(), "请先剪切图片。。。", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// No data `Intent` is attached; the edited image stays in the temp file.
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
	 * All eleven views share this one listener, and `onClick` tells them apart by view id.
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
