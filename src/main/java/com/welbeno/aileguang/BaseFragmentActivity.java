package com.welbeno.aileguang;

import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.welbeno.aileguang.core.LoadingInterface;
import com.welbeno.aileguang.ui.LoadingDialog2;

/**
 * Base of the screens that hold Fragments, with BaseActivity's loading dialog: made on the first
 * startLoading and reused, and made anew after a message dialog from startLoading(int). Fragments
 * reach it through LoadingInterface.
 */
public class BaseFragmentActivity extends FragmentActivity implements LoadingInterface {

	protected Dialog mLoadingDialog;

	private boolean mMessageLoading;

	@Override
	public void startLoading() {
		if (isFinishing()) {
			return;
		}
		if (mLoadingDialog == null || mMessageLoading) {
			stopLoading();
			mLoadingDialog = LoadingDialog2.show(this);
			mMessageLoading = false;
		} else if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
	}

	/**
	 * Shows a loading dialog with the message messageId in place of the plain one.
	 */
	@Override
	public void startLoading(int messageId) {
		if (isFinishing()) {
			return;
		}
		stopLoading();
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(messageId));
		dialog.setCancelable(false);
		dialog.show();
		mLoadingDialog = dialog;
		mMessageLoading = true;
	}

	@Override
	public void stopLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public Dialog getLoadingDialog() {
		return mLoadingDialog;
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing would leak the window.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		super.onDestroy();
	}
}
