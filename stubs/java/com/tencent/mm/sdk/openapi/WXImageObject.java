/*
 * Stand-in for the old WeChat share SDK (com.tencent.mm.sdk.openapi), which no package registry serves.
 * It lets the app's share code run and shares nothing.
 */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public String imageUrl;
	public Bitmap bitmap;

	public WXImageObject() {
	}

	public WXImageObject(Bitmap bmp) {
		bitmap = bmp;
	}
}
