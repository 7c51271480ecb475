/*
 * Replacement for the local photo picker library (com.example.localalbum), which is not in the tree and
 * no registry serves: holds the photos checked in the LocalAlbum screen until the caller reads them.
 */
package com.example.localalbum.common;

import java.util.ArrayList;
import java.util.List;

public class LocalImageHelper {
	private static final LocalImageHelper sInstance = new LocalImageHelper();

	private final List<LocalFile> mCheckedItems = new ArrayList<LocalFile>();
	private boolean mResultOk;
	private int mCurrentSize;

	public static LocalImageHelper getInstance() {
		return sInstance;
	}

	public List<LocalFile> getCheckedItems() {
		return mCheckedItems;
	}

	public boolean isResultOk() {
		return mResultOk;
	}

	public void setResultOk(boolean ok) {
		mResultOk = ok;
	}

	public int getCurrentSize() {
		return mCurrentSize;
	}

	public void setCurrentSize(int size) {
		mCurrentSize = size;
	}

	public static class LocalFile {
		private String mOriginalUri;

		public LocalFile(String originalUri) {
			mOriginalUri = originalUri;
		}

		public String getOriginalUri() {
			return mOriginalUri;
		}
	}
}
