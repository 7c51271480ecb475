/*
 * Replacement for the local photo picker library (com.example.localalbum), which is not in the tree and
 * no registry serves: the picker's application-wide state.
 */
package com.example.localalbum;

import com.example.localalbum.common.LocalImageHelper;

public class AppContext {
	private static AppContext sInstance;

	public static AppContext getInstance() {
		if (sInstance == null) {
			sInstance = new AppContext();
		}
		return sInstance;
	}

	/** Drops the picker's state once the caller has read the picked photos. */
	public void destroy() {
		LocalImageHelper.getInstance().getCheckedItems().clear();
		LocalImageHelper.getInstance().setCurrentSize(0);
		sInstance = null;
	}
}
