package com.welbeno.aileguang.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders: the external cache dir when there is one (the camera app writes the
 * photos taken there), else the internal one. Cleaning and measuring cover both, Volley's own
 * disk cache included.
 */
public class CacheManager {

	public static void init(Context context) {
		getCacheDir(context);
	}

	/**
	 * Returns the folder for temporary photos and image caches, made if missing.
	 */
	public static String getCacheDir(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * Deletes everything inside the cache folders; the folders stay.
	 */
	public static void cleanCacheDir(Context context) {
		for (File dir : dirs(context)) {
			delete(dir, false);
		}
	}

	/**
	 * Returns the bytes the cache folders hold.
	 */
	public static long geteCacheDirSize(Context context) {
		long size = 0;
		for (File dir : dirs(context)) {
			size += sizeOf(dir);
		}
		return size;
	}

	private static File[] dirs(Context context) {
		File ext = context.getExternalCacheDir();
		File in = context.getCacheDir();
		if (ext == null || ext.equals(in)) {
			return new File[] { in };
		}
		return new File[] { in, ext };
	}

	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void delete(File file, boolean self) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
