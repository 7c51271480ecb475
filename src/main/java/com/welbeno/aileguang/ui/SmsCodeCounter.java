/*
 * Countdown for a send-code button: startCountdown() disables the button and starts a one-second
 * Timer, the timer thread posts the remaining seconds to a Handler, and the Handler updates the
 * button text and re-enables the button once zero is reached.
 */
package com.welbeno.aileguang.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.welbeno.aileguang.R;

import java.util.Timer;
import java.util.TimerTask;

public class SmsCodeCounter {
	private Timer mTimer;
	private int mRemainTime = 0;
	private boolean mIsClicked = false;

	private final TextView mGetSmsCodeBtn;

	private static final int MSG_REFRESH_UI = 1;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH_UI:
				int time = msg.arg1;
				if (time > 0) {
					updateCountdown(time);
				} else {
					onCountdownEnd();
				}
				break;

			default:
				break;
			}
		}
	};

	public SmsCodeCounter(TextView btn) {
		mGetSmsCodeBtn = btn;
	}

	/**
	 * E.g. time = 60: the task fires at once with 60, then 59 down to 1 each second, then 0 ends
	 * it; calling again cancels the old timer first.
	 */
	public void startCountdown(int time) {
		mIsClicked = true;

		mGetSmsCodeBtn.setEnabled(false);

		mRemainTime = time;

		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		mTimer = new Timer();
		mTimer.schedule(new MyTimerTask(), 0, 1000);
	}

	private void onCountdownEnd() {
		mGetSmsCodeBtn.setEnabled(true);

		mRemainTime = 0;
		updateCountdown(mRemainTime);

		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	private void updateCountdown(int time) {
		if (time > 0) {
			mGetSmsCodeBtn.setText(String.format("（%s）重获验证码", time));
		} else {
			mGetSmsCodeBtn.setText(R.string.reg_send_code);
		}
	}

	private void updateCountdownOnOtherThread(int time) {
		Message msg = mHandler.obtainMessage(MSG_REFRESH_UI);
		msg.arg1 = time;
		msg.sendToTarget();
	}

	private class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			// After posting 0 the value drops to -1, and later ticks do nothing until the timer is
			// cancelled.
			if (mRemainTime >= 0) {
				updateCountdownOnOtherThread(mRemainTime);
				mRemainTime--;
			}
		}
		
	}

	public boolean isClicked() {
		return mIsClicked;
	}
}
