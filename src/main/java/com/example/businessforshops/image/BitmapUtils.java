package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * 图片缩放工具
 */
public class BitmapUtils {

	/**
	 * Returns the inSampleSize (a power of 2) that decodes the stream's image within width x height.
	 * The stream is read to its end. quality is the JPEG quality the caller saves at; it does not change the scale.
	 */
	public static int compressImageForScale(InputStream in, int width, int height, int quality) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, opts);
		int scale = 1;
		while (width > 0 && height > 0 && (opts.outWidth / (scale * 2) >= width || opts.outHeight / (scale * 2) >= height)) {
			scale *= 2;
		}
		return scale;
	}

	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
