package com.welbeno.aileguang.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache of images for Volley's ImageLoader: one file a key in a folder of the app's cache
 * dir. When the folder grows past its size, the least recently used files are deleted.
 */
public class DiskLruImageCache implements ImageCache {

	private final File mDir;
	private final long mMaxSize;
	private final CompressFormat mCompressFormat;
	private final int mQuality;

	/**
	 * @param uniqueName the folder's name under the cache dir
	 * @param diskCacheSize the most bytes kept
	 */
	public DiskLruImageCache(Context context, String uniqueName, int diskCacheSize,
			CompressFormat compressFormat, int quality) {
		mDir = new File(CacheManager.getCacheDir(context), uniqueName);
		mDir.mkdirs();
		mMaxSize = diskCacheSize;
		mCompressFormat = compressFormat;
		mQuality = quality;
	}

	// Volley's keys hold '#' and ':', so the file is named after the key's hash.
	private File fileFor(String key) {
		return new File(mDir, Integer.toHexString(key.hashCode()) + "_" + key.length());
	}

	@Override
	public synchronized Bitmap getBitmap(String key) {
		File file = fileFor(key);
		if (!file.exists()) {
			return null;
		}
		file.setLastModified(System.currentTimeMillis());
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	@Override
	public synchronized void putBitmap(String key, Bitmap bitmap) {
		OutputStream out = null;
		try {
			mDir.mkdirs();
			out = new FileOutputStream(fileFor(key));
			bitmap.compress(mCompressFormat, mQuality, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
		trim();
	}

	private void trim() {
		File[] files = mDir.listFiles();
		if (files == null) {
			return;
		}
		long size = 0;
		for (File f : files) {
			size += f.length();
		}
		if (size <= mMaxSize) {
			return;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (int i = 0; i < files.length && size > mMaxSize; i++) {
			size -= files[i].length();
			files[i].delete();
		}
	}
}
