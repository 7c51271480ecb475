/*
 * Initialises shared services once at process start and exposes the Application instance as a
 * static context.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.welbeno.aileguang.cache.CacheManager;
import com.welbeno.aileguang.core.CrashHandler;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.PullParseXML;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.db.MyDatabase;

public class App extends Application {
	private static final String TAG = "APP:";
	private static App sInstance = null;

	public void onCreate() {
		super.onCreate();
		// Set first so getMyApplicationContext works for code run by the initialisers below;
		// before onCreate it returns null.
		sInstance = this;
		

		UserManager.getInstance().init(this);
		MyDatabase.getInstance(this).init();
		ImageLoaderManager.getInstance(this);
		CacheManager.init(this);

		PullParseXML.getInstance().load(this);

		CrashHandler.getInstance(getApplicationContext());
	}

		
	/**
	 * 退出应用
	 */
	public static void exit(Activity context) {
		// Starts SplashActivity with the EXIT flag set and finishes the calling activity.
		Intent intent = SplashActivity.createIntent(context);
		intent.putExtra("EXIT", true);
		context.startActivity(intent);
		context.finish();
	}

	public static Context getMyApplicationContext() {
		return sInstance;
	}
}
