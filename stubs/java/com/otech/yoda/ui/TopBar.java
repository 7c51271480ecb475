/*
 * Replacement for com.otech.yoda.ui.TopBar of the in-house library (no registry serves it): not a
 * View, a helper over the three title-bar views of an Activity's layout.
 */
package com.otech.yoda.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class TopBar {
	/** An Activity that implements this gets a visible left view that goes back. */
	public interface BackAware {
	}

	protected Activity mActivity;
	private View mRightView;
	private View mCenterView;
	private View mLeftView;

	/** Finds the three views by id in the activity's content; a missing one stays null. */
	public TopBar(Activity activity, int rightId, int centerId, int leftId) {
		mActivity = activity;
		mRightView = activity.findViewById(rightId);
		mCenterView = activity.findViewById(centerId);
		mLeftView = activity.findViewById(leftId);
		if (activity instanceof BackAware && mLeftView != null) {
			mLeftView.setVisibility(View.VISIBLE);
			mLeftView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.onBackPressed();
				}
			});
		}
	}

	public View getRightView() {
		return mRightView;
	}

	public View getCenterView() {
		return mCenterView;
	}

	public View getLeftView() {
		return mLeftView;
	}

	/** Shows the title in the center view when it is a TextView. */
	public void setTitleText(String title) {
		if (mCenterView instanceof TextView) {
			((TextView) mCenterView).setText(title);
		}
	}

	/** Shows the right view with the listener; a TextView (or Button) also gets the text. */
	public void setupRightView(String text, View.OnClickListener l) {
		if (mRightView == null) {
			return;
		}
		mRightView.setVisibility(View.VISIBLE);
		mRightView.setOnClickListener(l);
		if (mRightView instanceof TextView) {
			((TextView) mRightView).setText(text);
		}
	}
}
