/*
 * Previews colour filters on the temp-file image and saves the chosen one back to that file.
 * onCreate loads the unfiltered bitmap once and sets up QuaviNorManager's filter support, and
 * onDestroy tears it down. Each filter button frames itself, clears the frame from the others and
 * shows a freshly filtered copy of the original. Complete saves whatever the image view currently
 * shows, and Cancel closes without saving.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.tuiimagelib.R;
import com.quavinor.QuaviNorManager;

public class FilterActivity extends ImageBaseActivity implements View.OnClickListener {

	/**
	 * Holds the bitmap that Complete will save; its drawable must be a BitmapDrawable for the cast
	 * in onClick to work.
	 */
	private ImageView imageView;
	private Button cancel, complete;
	private ImageButton noFilterImageButton, xiangBinFilterImageButton,
			yueSeFilterImageButton, lomoFilterImageButton,
			riXiFilterImageButton, heiBaiFilterImageButton,
			ziLuoLanFilterImageButton, tangShuiPianFilterImageButton,
			ruiHuaFilterImageButton, feiLinFilterImageButton,
			lianglianFilterImageButton;

	/**
	 * Loaded once in onCreate. Each filter runs on this bitmap, not on the one on screen, so
	 * filters replace one another instead of stacking, and the no-filter button shows it again.
	 */
	private Bitmap originalBitmap;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initUI(R.layout.nav_bar_detail, R.layout.activity_image_filter,
				R.string.title_filter_activity);

		findViews();
		setLisnters();

		originalBitmap = Util.getBitmapFromTempFile();

		imageView.setImageBitmap(originalBitmap);
		// Paired with destroyFilter in onDestroy; the filter buttons depend on this having run.
		QuaviNorManager.initFilter(FilterActivity.this);

	}

	public void onClick(View view) {

		int id = view.getId();

		if (id == R.id.btn_cancel) {

			finish();

		} else if (id == R.id.btn_complete) {

			// Reads the bitmap from the view rather than from a field, so what is saved matches
			// the last filter button tapped, or the original if none was.
			if (QuaviNorManager
					.saveBitmap2TempFile(((BitmapDrawable) imageView
							.getDrawable()).getBitmap())) {
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "无法保存图片", Toast.LENGTH_SHORT).show();
			}

		} else if (id == R.id.btn_no_filter) {

			// Clearing every frame and then framing the tapped view keeps exactly one filter
			// button highlighted.
			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(originalBitmap);

		} else if (id == R.id.btn_xiangbin_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			// Every filter branch takes the same three steps. A new filter needs its own branch,
			// field, lookup in findViews and listener in setLisnters.
			imageView.setImageBitmap(QuaviNorManager
					.doXiangBinFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_yuese_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doYueSeFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_lomo_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doLOMOFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_rixi_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doRiXiFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_heibai_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doHeiBaiFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_ziluolan_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doZiLuoLanFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_tangshuipian_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doTangShuiPianFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_ruihua_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doRuiHuaFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_feilin_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doFeiLinFilterForBitmap(originalBitmap));

		} else if (id == R.id.btn_lianglan_filter) {

			removeFrameForImageButtons();
			addFrameForImageButton((ImageButton) view);
			imageView.setImageBitmap(QuaviNorManager
					.doLiangLanFilterForBitmap(originalBitmap));

		}
	}

	/**
	 * Must run before setLisnters, which calls a method on each field assigned here.
	 */
	private void findViews() {

		imageView = (ImageView) findViewById(R.id.imageView);

		cancel = (Button) findViewById(R.id.btn_cancel);
		complete = (Button) findViewById(R.id.btn_complete);

		noFilterImageButton = (ImageButton) findViewById(R.id.btn_no_filter);
		xiangBinFilterImageButton = (ImageButton) findViewById(R.id.btn_xiangbin_filter);
		yueSeFilterImageButton = (ImageButton) findViewById(R.id.btn_yuese_filter);
		lomoFilterImageButton = (ImageButton) findViewById(R.id.btn_lomo_filter);
		riXiFilterImageButton = (ImageButton) findViewById(R.id.btn_rixi_filter);
		heiBaiFilterImageButton = (ImageButton) findViewById(R.id.btn_heibai_filter);
		ziLuoLanFilterImageButton = (ImageButton) findViewById(R.id.btn_ziluolan_filter);
		tangShuiPianFilterImageButton = (ImageButton) findViewById(R.id.btn_tangshuipian_filter);
		ruiHuaFilterImageButton = (ImageButton) findViewById(R.id.btn_ruihua_filter);
		feiLinFilterImageButton = (ImageButton) findViewById(R.id.btn_feilin_filter);
		lianglianFilterImageButton = (ImageButton) findViewById(R.id.btn_lianglan_filter);
	}

	private void setLisnters() {

		cancel.setOnClickListener(this);
		complete.setOnClickListener(this);

		noFilterImageButton.setOnClickListener(this);
		xiangBinFilterImageButton.setOnClickListener(this);
		yueSeFilterImageButton.setOnClickListener(this);
		lomoFilterImageButton.setOnClickListener(this);
		riXiFilterImageButton.setOnClickListener(this);
		heiBaiFilterImageButton.setOnClickListener(this);
		ziLuoLanFilterImageButton.setOnClickListener(this);
		tangShuiPianFilterImageButton.setOnClickListener(this);
		ruiHuaFilterImageButton.setOnClickListener(this);
		feiLinFilterImageButton.setOnClickListener(this);
		lianglianFilterImageButton.setOnClickListener(this);
	}

	/**
	 * Resets every filter button to the plain background colour, including buttons that were never
	 * framed.
	 */
	private void removeFrameForImageButtons() {

		noFilterImageButton.setBackgroundResource(R.color.activity_background);
		xiangBinFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		yueSeFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		lomoFilterImageButton.setBackgroundResource(R.color.activity_background);
		riXiFilterImageButton.setBackgroundResource(R.color.activity_background);
		heiBaiFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		ziLuoLanFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		tangShuiPianFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		ruiHuaFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		feiLinFilterImageButton
				.setBackgroundResource(R.color.activity_background);
		lianglianFilterImageButton
				.setBackgroundResource(R.color.activity_background);
	}

	/**
	 * The frame is simply the filter_frame drawable set as the button background.
	 */
	private void addFrameForImageButton(ImageButton imageButton) {

		imageButton.setBackgroundResource(R.drawable.filter_frame);
	}

	protected void onDestroy() {

		// Releases what initFilter set up before the base class teardown runs.
		QuaviNorManager.destroyFilter(FilterActivity.this);
		super.onDestroy();
	}

}
