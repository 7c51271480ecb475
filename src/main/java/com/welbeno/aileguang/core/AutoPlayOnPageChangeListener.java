/*
 * Moves a ViewPager forward on a timer and keeps an indicator in step. Each selection schedules a
 * delayed message for the next page, wrapping from the last page to 0. When the handler selects
 * that page, onPageSelected runs again and keeps the cycle going. stop only clears a flag, so the
 * next message is ignored and the cycle ends.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.otech.yoda.ui.SimpleIndicator;

public class AutoPlayOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private final int MSG_PAGE_AUTO_CHANGE = 1123;
    private ViewPager mViewPager;
    private SimpleIndicator mSimpleIndicator;
    private int currentIndex;
    private int total;
    private int delayedMillis = 5000;
    private boolean isPlaying = false;
    private Activity mActivity;

    public AutoPlayOnPageChangeListener(Activity activity, ViewPager vp, SimpleIndicator indicator) {
        mViewPager = vp;
        mSimpleIndicator = indicator;
        currentIndex = 0;
        total = 0;
        mActivity = activity;
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * total is read from the adapter only while it is still 0; with a single page nothing is
     * scheduled.
     */
    public void play() {
        isPlaying = true;
        if(total == 0) total = mViewPager.getAdapter().getCount();
        if(total > 1) {
            setPage(1);
        }
    }

    public void stop() {
        isPlaying = false;
    }
    
    public void continuePlay(){
        isPlaying = true;
        setPage(currentIndex);
    }

    public void destroy() {

        // 取消滚动消息
        mHandler.removeMessages(MSG_PAGE_AUTO_CHANGE);
        isPlaying = false;
        mViewPager = null;
    }

    public void setDelayedTime(int millis) {
        delayedMillis = millis;
    }

    public void onPageScrollStateChanged(int position) {
    }

    /**
     * e.g. with total 3, selecting page 2 schedules page 0 after delayedMillis; currentIndex then
     * holds that next page, which continuePlay reuses.
     */
    public void onPageSelected(int position) {
        mSimpleIndicator.onChange(position);
        currentIndex = position;
        if(currentIndex < total - 1) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }
        setPage(currentIndex);
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void setPage(int index) {
        Message msg = new Message();
        msg.what = MSG_PAGE_AUTO_CHANGE;
        msg.arg1 = index;
        // Dropping earlier messages keeps at most one page change pending.
        mHandler.removeMessages(MSG_PAGE_AUTO_CHANGE);
        mHandler.sendMessageDelayed(msg, delayedMillis);
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAGE_AUTO_CHANGE:
                    try {
                        // Messages that arrive after stop or while the activity is finishing do
                        // nothing, which ends the loop.
                        if (isPlaying&&!mActivity.isFinishing()){
                            if (mViewPager != null) {
                                mViewPager.setCurrentItem(msg.arg1);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }

    };
}
