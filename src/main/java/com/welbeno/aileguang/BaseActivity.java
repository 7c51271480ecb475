package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.welbeno.aileguang.core.LoadingInterface;
import com.welbeno.aileguang.ui.LoadingDialog2;

/**
 * Base of the app's screens: one loading dialog, made on the first startLoading and reused.
 * Screens that count overlapping loads override startLoading/stopLoading and fill mLoadingDialog
 * themselves.
 */
public class BaseActivity extends Activity implements LoadingInterface {

	protected Dialog mLoadingDialog;

	@Override
	public void startLoading() {
		if (isFinishing()) {
			return;
		}
		if (mLoadingDialog == null) {
			mLoadingDialog = LoadingDialog2.show(this);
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
