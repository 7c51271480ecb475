/*
 * Replacement for com.otech.yoda.utils.DialogUtils of the in-house library (no registry serves it).
 */
package com.otech.yoda.utils;

import android.app.Dialog;

public class DialogUtils {
	/** Dismisses a showing dialog; null, or a window already gone with its activity, is ignored. */
	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
}
