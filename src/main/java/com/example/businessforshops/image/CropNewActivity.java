/*
 * Crops an image named by the caller and passes the result on to MainImageNewActivity. launch
 * packs the path, image name and two more strings into the intent. onCreate points
 * QuaviNorManager's temp file at path plus imagename, loads and rotates the image, then reads the
 * temp bitmap into the crop view. Complete crops if the user has not already done so, saves to the
 * temp file and opens the next screen. When that screen returns RESULT_OK for ACTIVITY_RESULT_OK,
 * this activity returns RESULT_OK to its own caller and closes.
 */
package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.tuiimagelib.R;
import com.quavinor.QuaviNorManager;

import java.io.File;

public class CropNewActivity extends ImageBaseActivity implements View.OnClickListener {

	private CropImageView imageView;
	private Button crop, cancel, complete;
	private Bitmap bitmap;
	private boolean cropped;
	private String imagename,from,type;

	/**
	 * Each extra key here must match a getStringExtra key in onCreate; the caller's
	 * onActivityResult receives the outcome under requestcode.
	 */
	public static void launch(Activity activity, String path,String imagename,String from,String type,int requestcode) {
        Intent intent = new Intent(activity, CropNewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("imagename", imagename);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestcode);
    }
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initUI(R.layout.nav_bar_detail, R.layout.activity_crop,
				R.string.title_crop_activity);

		findViews();
		setLisnters();

		try {
			String path = getIntent().getStringExtra("path");
			imagename=getIntent().getStringExtra("imagename");
			from=getIntent().getStringExtra("from");
			type=getIntent().getStringExtra("type");
			
			// The temp bitmap is read only after the path and image are passed to QuaviNorManager.
			QuaviNorManager.setImageTempFile(path, imagename);
			System.out.println("path:    "+new File(path, imagename));
			// The same path and imagename given to setImageTempFile are joined here for loading;
			// getBitmapFromTempFile below then reads the shared temp file.
			QuaviNorManager.loadImageFromFileAndRotate(new File(path, imagename).getAbsolutePath(), getWindowManager());


			System.gc();
			bitmap = Util.getBitmapFromTempFile();
			imageView.setImageBitmap(bitmap);
		} catch (OutOfMemoryError e) {
			// Running out of memory leaves the activity open with no image set, while any other
			// failure below shows a toast and closes it.
			Toast.makeText(getApplicationContext(), "内存不足", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
			Log.e("TUIImage", String.valueOf(e.getMessage()));
			Toast.makeText(getApplicationContext(), "无法加载图片", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void findViews() {

		crop = (Button) findViewById(R.id.btn_crop);
		cancel = (Button) findViewById(R.id.btn_cancel);
		complete = (Button) findViewById(R.id.btn_complete);

		imageView = (CropImageView) findViewById(R.id.cropImageView);
		
		Param param = ParamManager.getInstance().getParam(this);
		if (param != null) {
			if (param.getCrop_type() == 1) {
				imageView.setFixedAspectRatio(true);
				imageView.setAspectRatio(1, 1);
			}
		}
	}

	private void setLisnters() {

		crop.setOnClickListener(this);
		cancel.setOnClickListener(this);
		complete.setOnClickListener(this);
	}

	public void onClick(View view) {

		int id = view.getId();

		if (id == R.id.btn_crop) {

			try {
				bitmap = imageView.getCroppedImage();
				imageView.setImageBitmap(bitmap);
				// Marks that the bitmap field now holds a crop, so Complete saves it as it is
				// instead of cropping again.
				cropped = true;
				Toast.makeText(getApplicationContext(), "剪切成功，请点击右上角完成！",
						Toast.LENGTH_SHORT).show();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				Toast.makeText(getApplicationContext(), "内存不足， 无法剪切图片",
						Toast.LENGTH_SHORT).show();
			} catch (Throwable e) {
				e.printStackTrace();
			}

		} else if (id == R.id.btn_cancel) {

			finish();

		} else if (id == R.id.btn_complete) {
			try {
				// Complete crops the shown image only when Crop was not pressed. After a Crop,
				// the image already cropped is saved as it is.
				if (!cropped) {
					bitmap = imageView.getCroppedImage();
					imageView.setImageBitmap(bitmap);
				}
			if (QuaviNorManager.saveBitmap2TempFile(bitmap)) {
			 // Opens MainImageNewActivity instead of closing, so this activity stays on the stack
			 // until that screen returns a result.
			 MainImageNewActivity.launch(this, 1);
			} else {
				Toast.makeText(getApplicationContext(), "无法保存图片",
						Toast.LENGTH_SHORT).show();
			}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "内存不足， 无法剪切图片",
						Toast.LENGTH_SHORT).show();
			} catch (Throwable e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "无法保存图片",
						Toast.LENGTH_SHORT).show();
			}
			finally {
				// Runs whether the save succeeded, failed or threw.
				System.gc();
			}
		}

	}
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        if (resultCode != RESULT_OK) {
	            return;
	        }
	        // Only a request code equal to ACTIVITY_RESULT_OK closes this screen, passing
	        // RESULT_OK with no data back to the caller of launch; any other code is ignored.
	        switch (requestCode) {
	        case ACTIVITY_RESULT_OK:
	            setResult(RESULT_OK, null);
	            finish();
	            break;
	        }
	    }
	 /**
	  * Value 1, the same number passed to MainImageNewActivity.launch on Complete.
	  */
	 public final static int ACTIVITY_RESULT_OK = 0x001;
}
