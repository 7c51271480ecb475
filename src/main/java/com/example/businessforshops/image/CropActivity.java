/*
 * Lets the user crop the image stored in the shared temp file and write the result back to that
 * file. onCreate builds the screen, wires the buttons and loads the temp bitmap into the crop
 * view. Crop replaces both the field and the shown image with the cropped region. Cancel closes
 * without saving, and Complete saves the current field and closes only when the save succeeds.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.tuiimagelib.R;
import com.quavinor.QuaviNorManager;

public class CropActivity extends ImageBaseActivity implements View.OnClickListener {

	private CropImageView imageView;
	private Button crop, cancel, complete;
	private Bitmap bitmap;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initUI(R.layout.nav_bar_detail, R.layout.activity_crop,
				R.string.title_crop_activity);

		findViews();
		setLisnters();

		System.gc();
		bitmap = Util.getBitmapFromTempFile();
		imageView.setImageBitmap(bitmap);
	}

	private void findViews() {

		crop = (Button) findViewById(R.id.btn_crop);
		cancel = (Button) findViewById(R.id.btn_cancel);
		complete = (Button) findViewById(R.id.btn_complete);

		imageView = (CropImageView) findViewById(R.id.cropImageView);
		
		// A crop type of 1 locks the frame to a 1:1 square; any other value, or no Param, leaves
		// the frame free.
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
				// Each press crops the result of the previous press, so repeated crops keep
				// narrowing the image.
				bitmap = imageView.getCroppedImage();
				imageView.setImageBitmap(bitmap);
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

			// If the save fails, the activity stays open so the user can try again.
			if (QuaviNorManager.saveBitmap2TempFile(bitmap)) {
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "无法保存图片", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
