/*
 * Replacement for com.otech.yoda.utils.BitmapUtils of the in-house library (no registry serves it).
 */
package com.otech.yoda.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * Decodes an image file scaled down (by powers of two) to about reqWidth x reqHeight, then,
	 * below quality 100, passes it through JPEG at that quality. The file is not changed.
	 *
	 * @throws IOException if the file is not a readable image
	 */
	public static Bitmap compressImage(File file, int reqWidth, int reqHeight, int quality) throws IOException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			throw new IOException("Not an image: " + file);
		}
		int sample = 1;
		while (reqWidth > 0 && reqHeight > 0
				&& opts.outWidth / (sample * 2) >= reqWidth && opts.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
		if (bitmap == null) {
			throw new IOException("Cannot decode: " + file);
		}
		if (quality < 100) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			byte[] data = out.toByteArray();
			Bitmap jpeg = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (jpeg != null) {
				bitmap.recycle();
				bitmap = jpeg;
			}
		}
		return bitmap;
	}
}
