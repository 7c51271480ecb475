/*
 * Shows a full-screen, swipeable run of four feature pages, each a FeaturesFragment built from a
 * FeaturePageMeta that carries a background drawable. The constructor fills the page list before
 * onCreate runs, so the adapter created there already sees all four entries. The adapter marks
 * only the last page as clickable, which is the page that shows the enter button. Each page
 * selection passes the new index to the indicator view.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.welbeno.aileguang.model.FeaturePageMeta;
import com.otech.yoda.ui.SimpleIndicator;

import java.util.ArrayList;
import java.util.List;

public class FeaturesActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Page descriptions in display order; the list index is the pager position.
     */
    private List<FeaturePageMeta> mPages;
    private PagerAdapter mAdapter;
    private ViewPager mViewPager;
    private SimpleIndicator mIndicator;

    /**
     * Only the background image is set on each meta, so the foreground and text images come from
     * whatever FeaturePageMeta returns by default.
     */
    public FeaturesActivity() {
        mPages = new ArrayList<FeaturePageMeta>();
        FeaturePageMeta meta;
        meta = new FeaturePageMeta();
        meta.setBackgroundImageResId(R.drawable.feature_bg_0);
        mPages.add(meta);
        meta = new FeaturePageMeta();
        meta.setBackgroundImageResId(R.drawable.feature_bg_1);
        mPages.add(meta);
        meta = new FeaturePageMeta();
        meta.setBackgroundImageResId(R.drawable.feature_bg_2);
        mPages.add(meta);
        meta = new FeaturePageMeta();
        meta.setBackgroundImageResId(R.drawable.feature_bg_3);
        mPages.add(meta);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, or the framework throws once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_features);

        mAdapter = new PagerAdapter(this, getSupportFragmentManager(), mPages);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive; FragmentStatePagerAdapter destroys
        // pages further away and keeps their saved state.
        mViewPager.setOffscreenPageLimit(1);
        mIndicator = (SimpleIndicator) findViewById(R.id.indicator);
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        private Context mContext;
        private List<FeaturePageMeta> mList;
        /**
         * Size is captured once at construction, so entries added to the list later are never
         * paged.
         */
        private final int mSize;

        public PagerAdapter(Context context, FragmentManager fm, List<FeaturePageMeta> data) {
            super(fm);
            if (data == null) {
                throw new IllegalArgumentException("arg[2] data cann't be null");
            }
            mContext = context;
            mList = data;
            mSize = mList.size();
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            // With four pages, mSize - 1 is 3, so only position 3 gets a fragment with clickable
            // true and a visible enter button.
            return (position == mSize - 1) ? FeaturesFragment.newInstance(mContext, position, mPages.get(position), true)
                    : FeaturesFragment.newInstance(mContext, position, mPages.get(position), false);
        }
    }

    /**
     * Moves one page forward with a smooth scroll, and only while the current index is below the
     * pager's number of attached child views.
     */
    public void nextPage() {
        int current = mViewPager.getCurrentItem();
        if (current < mViewPager.getChildCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Called after a swipe settles or after setCurrentItem, so the indicator tracks both
        // swipes and nextPage.
        mIndicator.onChange(position);
    }
}
