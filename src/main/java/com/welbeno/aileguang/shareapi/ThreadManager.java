package com.welbeno.aileguang.shareapi;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
	private static Handler sMainHandler;

	/** A Handler on the main thread, made on first use. */
	public static synchronized Handler getMainHandler() {
		if (sMainHandler == null) {
			sMainHandler = new Handler(Looper.getMainLooper());
		}
		return sMainHandler;
	}
}
