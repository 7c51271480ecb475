package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.LoadingInterface;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitionDao;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.ui.LoadingDialog2;

/**
 * Base of the app's screens: one loading dialog, made on the first startLoading and reused; after
 * a message dialog from startLoading(int), the next startLoading makes it anew. Screens that
 * count overlapping loads override startLoading/stopLoading and fill mLoadingDialog themselves.
 */
public class BaseActivity extends Activity implements LoadingInterface {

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

	/**
	 * 展会: the fair screens read the fair from the local texhibition table. A fair not there yet
	 * is fetched from the server and stored first; show then runs on the main thread, also when
	 * the server has no such fair.
	 */
	protected void withExhibition(int exhibitionId, final Runnable show) {
		final TexhibitionDao dao = DaoFactory.create(this, TexhibitionDao.class);
		if (dao.findByExhibitionId(exhibitionId) != null) {
			show.run();
			return;
		}
		ApiFactory.getApi(this).getExhibitionByExhibitionID(this, "" + exhibitionId,
				new Response.Listener<ApiResponse<Texhibition>>() {
					@Override
					public void onResponse(ApiResponse<Texhibition> res) {
						if (ApiRequest.handleResponse(BaseActivity.this, res) && res.getFirstObject() != null) {
							dao.insert(res.getFirstObject());
						}
						show.run();
					}
				}, ApiRequest.getErrorListener(this));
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
