/*
 * Wraps a Volley ImageLoader that uses the image request queue from VolleyManager and stores
 * bitmaps in a disk or in-memory LRU cache chosen at init; the lazily created singleton uses the
 * in-memory one. Instance methods read and write that cache under keys built from the URL. Static
 * helpers put images on ImageView objects, either through the shared loader or by decoding a local
 * file downsampled to a target size and rotated to match its EXIF orientation.
 */
package com.welbeno.aileguang.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.welbeno.aileguang.cache.BitmapLruImageCache;
import com.welbeno.aileguang.cache.DiskLruImageCache;

import java.io.IOException;

/**
 * 图片加载辅助类
 */
public class ImageLoaderManager {
	private static ImageLoaderManager mInstance;
	private ImageCache mImageCache;
	private ImageLoader mImageLoader;
	
	private static int DISK_IMAGECACHE_SIZE = 1024*1024*10;
	private static CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = CompressFormat.PNG;
	private static int DISK_IMAGECACHE_QUALITY = 100;
	
	/**
	 * 获取图片加载辅助类单例
	 * @param context
	 * @return
	 */
	public static ImageLoaderManager getInstance(Context context) {
		if (mInstance == null)
			mInstance = new ImageLoaderManager(context);
		return mInstance;
	}

	private ImageLoaderManager(Context context) {
		init(context);
	}

	/**
	 * DISK uses every argument; MEMORY and the default branch pass only diskCacheSize to the
	 * memory cache. The loader is rebuilt after the cache, so it always wraps the current one.
	 */
	public void init(Context context, String uniqueName, int diskCacheSize, CompressFormat compressFormat, int quality, CacheType cacheType) {
		switch (cacheType) {
			case DISK :
				mImageCache = new DiskLruImageCache(context, uniqueName, diskCacheSize, compressFormat, quality);
				break;
			case MEMORY :
				mImageCache = new BitmapLruImageCache(diskCacheSize);
				break;
			default :
				mImageCache = new BitmapLruImageCache(diskCacheSize);
				break;
		}
		mImageLoader = new ImageLoader(VolleyManager.getRequestQueueForImage(context), mImageCache);
	}

	public void init(Context context) {
		// The package code path is given as uniqueName, but with CacheType.MEMORY only the size
		// value 10485760 reaches the cache.
		init(context, context.getPackageCodePath(), DISK_IMAGECACHE_SIZE, DISK_IMAGECACHE_COMPRESS_FORMAT, DISK_IMAGECACHE_QUALITY, CacheType.MEMORY);
	}

	public Bitmap getBitmap(String url) {
		try {
			// A NullPointerException, whether from an unset cache or from a null url in createKey,
			// is rethrown as IllegalStateException.
			return mImageCache.getBitmap(createKey(url));
		} catch (NullPointerException e) {
			throw new IllegalStateException("Disk Cache Not initialized");
		}
	}

	public void putBitmap(String url, Bitmap bitmap) {
		try {
			mImageCache.putBitmap(createKey(url), bitmap);
		} catch (NullPointerException e) {
			throw new IllegalStateException("Disk Cache Not initialized");
		}
	}

	public void getImage(String requestUrl, ImageListener imageListener) {
		mImageLoader.get(requestUrl, imageListener);
	}
	
	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	public static void displayImage(Context context, ImageView iv,
			String url, int defaultRid, int maxWidth, int maxHeight) {
		iv.setTag(url);
		// A null context or url shows defaultRid when it is positive and transparent otherwise,
		// and no request is made.
		if (context == null || url == null || iv == null) {
			if (defaultRid > 0) {
				iv.setImageResource(defaultRid);
			} else {// 先置空 防止滑动错乱
				iv.setImageResource(android.R.color.transparent);
			}
			return;
		}

		ImageLoader imageLoader = getDefaultImageLoader(context);
		// defaultRid serves as both the placeholder and the error image; maxWidth and maxHeight
		// are passed to Volley for scaling.
		ImageListener l = ImageLoader.getImageListener(iv, defaultRid,
				defaultRid);
		imageLoader.get(url, l, maxWidth, maxHeight);
	}

	public static ImageLoader getDefaultImageLoader(Context context){
		return ImageLoaderManager.getInstance(context).getImageLoader();
	}

	private String createKey(String url){
		// Keys are the decimal text of String.hashCode, which may carry a minus sign.
		return String.valueOf(url.hashCode());
	}

	public enum CacheType{
		DISK, MEMORY
	}
	
	public static void setImageToView(ImageView view, String path, int width) {
		try {
			// Any Exception or Throwable, such as an OutOfMemoryError while decoding, is logged
			// and leaves the view unchanged.
			Bitmap originalBitmap = decodeUriAsBitmap(path, width);
			view.setImageBitmap(originalBitmap);
			view.setTag(path);
			if (!view.isShown()) {
				view.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}catch (Throwable ee) {
			ee.printStackTrace();
		}
	}
	
	public static Bitmap decodeUriAsBitmap(String absolutePath, int width) {
		Bitmap bitmap = null;
		int imageLongger = 1024;

		Matrix matrix = getMatrix(absolutePath);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// This first pass only reads the dimensions. If the file can't be decoded they stay -1,
		// the full decode then returns null too, and the method returns null.
		BitmapFactory.decodeFile(absolutePath, opts);

		if (opts.outHeight > opts.outWidth) {
			imageLongger = opts.outHeight;
		} else {
			imageLongger = opts.outWidth;
		}

		if (imageLongger > width) {
			// For a 3000x2000 file and a width of 800, inSampleSize is 3000/800 + 1 = 4, which
			// gives a 750x500 bitmap.
			opts.inSampleSize = (imageLongger / width) + 1;

			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(absolutePath, opts);
		} else {
			bitmap = BitmapFactory.decodeFile(absolutePath);
		}

		Bitmap temp = null;
		if (bitmap != null) {
			temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}

		return temp;
	}

	private static Matrix getMatrix(String uri) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(uri);
		} catch (IOException e) {
			e.printStackTrace();
		}

		int digree = 0;
		if (exif != null) {
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);

			// Only the three plain rotations are mapped; undefined, normal and mirrored
			// orientations, or a file ExifInterface can't read, give an identity matrix.
			switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					digree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					digree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					digree = 270;
					break;
			}
		}

		Matrix matrix = new Matrix();
		if (digree != 0) {
			matrix.preRotate(digree);
		}

		return matrix;
	}
	
	public BitmapLruImageCache getImageCache(){
		// Valid only when the MEMORY or default branch built the cache; after a DISK init this
		// cast throws ClassCastException.
		return (BitmapLruImageCache)mImageCache;
	}
}
