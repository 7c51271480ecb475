package com.welbeno.aileguang.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Memory cache of decoded images for Volley's ImageLoader, bounded by the bitmaps' bytes.
 */
public class BitmapLruImageCache extends LruCache<String, Bitmap> implements ImageCache {

	/**
	 * @param maxSize the most bytes of bitmaps kept
	 */
	public BitmapLruImageCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
