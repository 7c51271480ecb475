/*
 * Shows a list of picture URLs as swipeable, zoomable pages. launch puts the list and the start
 * index into the Intent, and onCreate reads them back, treating a missing list as empty. An inline
 * PagerAdapter makes a PhotoView for each page when the pager asks for it and removes it when the
 * page is destroyed. onPageSelected keeps the top bar title in step with the page, and onCreate
 * calls it once directly so the starting page gets its title too.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pager over picture URLs (zoomable pages), opened at a given picture; the title shows
 * "current/total".
 */
public class ImagesActivity extends BaseActivity implements TopBar.BackAware, ViewPager.OnPageChangeListener {

	public static final String EXTRA_DATA = "extra_data";
	public static final String EXTRA_CURRENT = "extra_current";

	private MyTopBar mTopBar;
	private ViewPager mViewPager;
	private ArrayList<String> mData;

	/**
	 * current is 0-based, and onCreate falls back to 0 when it is outside data.
	 */
	public static void launch(Context ctx, ArrayList<String> data, int current) {
		Intent intent = new Intent(ctx, ImagesActivity.class);
		intent.putExtra(EXTRA_CURRENT, current);
		intent.putStringArrayListExtra(EXTRA_DATA, data);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_images);
		mData = getIntent().getStringArrayListExtra(EXTRA_DATA);
		if (mData == null) {
			mData = new ArrayList<String>();
		}
		int current = getIntent().getIntExtra(EXTRA_CURRENT, 0);
		// An index outside the list starts at the first picture.
		if (current < 0 || current >= mData.size()) {
			current = 0;
		}
		mTopBar = new MyTopBar(this);
		mViewPager = (ViewPager) findViewById(R.id.imagesViewPager);
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mData.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page gets a new PhotoView, so no view is reused between pages, and its
				// image loads with default_sp_detail as the placeholder.
				PhotoView image = new PhotoView(ImagesActivity.this);
				ImageLoaderManager.displayImage(ImagesActivity.this, image, mData.get(position),
						R.drawable.default_sp_detail, 0, 0);
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// This removes the view that instantiateItem returned; isViewFromObject works
				// because each page object is the view itself.
				container.removeView((ImageView) object);
			}
		});
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setCurrentItem(current);
		onPageSelected(current);
	}

	@Override
	public void onPageSelected(int position) {
		// An empty list leaves the title without a count; for position 2 of 5 pictures the title
		// reads "3/5".
		if (!mData.isEmpty()) {
			mTopBar.setTitleText((position + 1) + "/" + mData.size());
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
