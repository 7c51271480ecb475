/*
 * Shows the floor plan image of one exhibition in a zoomable PhotoView. Once withExhibition runs
 * its Runnable, initData reads the exhibition, turns its stored layout photo path into a URL with
 * Utils.getEbLayoutUrl and hands it to ImageLoaderManager with a default placeholder image.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitionDao;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import uk.co.senab.photoview.PhotoView;

/**
 * 展会 展位图
 * 
 */
public class ExhibitionLayoutActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {

	public static void launch(Context context, int id) {
		Intent intent = new Intent(context, ExhibitionLayoutActivity.class);
		intent.putExtra("extra_id", id);
		context.startActivity(intent);
	}

	private TexhibitionDao mTexhibitionDao;
	private int mId;
	private String mLayoutUrl;

	private MyTopBar mTopBar;
	private PhotoView mPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_layout);

		mId = getIntent().getIntExtra("extra_id", -1);
		mTexhibitionDao = DaoFactory.create(this, TexhibitionDao.class);

		initViews();
		withExhibition(mId, new Runnable() {
			@Override
			public void run() {
				initData();
			}
		});
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mPhoto = (PhotoView) findViewById(R.id.photo);
		// Center-crop fills the view at first, and a minimum scale of 0.5 lets the user zoom out
		// to half size.
		mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
		mPhoto.setMinimumScale(0.5f);
	}

	private void initData() {
		Texhibition bean = mTexhibitionDao.findByExhibitionId(mId);
		// Without a stored record no image request is made.
		if (bean != null) {
			String url = Utils.getEbLayoutUrl(bean.getLayoutPhotoURL());
			ImageLoaderManager.displayImage(this, mPhoto, url, R.drawable.default_image_m, 720, 720);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
