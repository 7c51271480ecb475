/*
 * Marks progress through three steps on an activity's layout: setStep() clears all three step
 * numbers and the progress bar, then selects the numbers up to the given step and sets the bar to
 * 40, 60 or 100 out of 100.
 */
package com.welbeno.aileguang.ui;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welbeno.aileguang.R;

/**
 * 步骤提示导航栏
 *
 */
public class StepBar {
	private ProgressBar mProgressBar;

	private TextView mNumber1;

	private TextView mNumber2;

	private TextView mNumber3;

	public StepBar(Activity activity) {
		mProgressBar = (ProgressBar) activity.findViewById(R.id.seekBar);

		mNumber1 = (TextView) activity.findViewById(R.id.number1);
		mNumber2 = (TextView) activity.findViewById(R.id.number2);
		mNumber3 = (TextView) activity.findViewById(R.id.number3);
	}
	
	/**
	 * 
	 * @param step 步骤数（0为1步骤，1为2步骤，2为3步骤）相应步骤加深显示
	 */
	public void setStep(int step) {
		mNumber1.setSelected(false);
		mNumber2.setSelected(false);
		mNumber3.setSelected(false);
		mProgressBar.setMax(100);
		mProgressBar.setProgress(0);

		// Any step other than 0, 1 or 2 leaves every number unselected and the bar at 0.
		if (step == 0) {
			mNumber1.setSelected(true);
			mProgressBar.setProgress(40);
		} else if (step == 1) {
			mNumber1.setSelected(true);
			mNumber2.setSelected(true);
			mProgressBar.setProgress(60);
		} else if (step == 2) {
			mNumber1.setSelected(true);
			mNumber2.setSelected(true);
			mNumber3.setSelected(true);
			mProgressBar.setProgress(100);
		}
	}
}
