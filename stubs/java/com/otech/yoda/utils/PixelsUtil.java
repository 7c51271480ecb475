/*
 * Replacement for com.otech.yoda.utils.PixelsUtil of the in-house library (no registry serves it).
 */
package com.otech.yoda.utils;

import android.content.Context;

public class PixelsUtil {
	public static int convertDipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
