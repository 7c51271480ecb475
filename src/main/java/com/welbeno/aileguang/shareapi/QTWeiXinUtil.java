package com.welbeno.aileguang.shareapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class QTWeiXinUtil {

	/**
	 * Compresses a bitmap (quality 100) into bytes, e.g. a share thumbnail; recycles it when
	 * needRecycle is true.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, Bitmap.CompressFormat format) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(format, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
