package com.welbeno.aileguang.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.welbeno.aileguang.R;

public class LoadingDialog {

	/**
	 * Shows a translucent, title-less loading dialog (core_center_loading) at once. The caller
	 * must dismiss the returned dialog.
	 */
	public static Dialog show(Context context) {
		Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.core_center_loading);
		dialog.show();
		return dialog;
	}
}
