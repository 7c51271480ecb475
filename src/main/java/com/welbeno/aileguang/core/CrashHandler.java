package com.welbeno.aileguang.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃处理: writes the stack trace of an uncaught exception to crash/ under the app's files dir,
 * then hands the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";
	private static CrashHandler sInstance;

	private final Context mContext;
	private final Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Installs the handler on the first call; later calls return the same one.
	 */
	public static synchronized CrashHandler getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new CrashHandler(context);
		}
		return sInstance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
		PrintWriter out = null;
		try {
			File dir = new File(mContext.getFilesDir(), "crash");
			dir.mkdirs();
			String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
			out = new PrintWriter(new FileWriter(new File(dir, "crash-" + name + ".log")));
			ex.printStackTrace(out);
		} catch (Throwable e) {
			Log.e(TAG, "cannot write the crash log", e);
		} finally {
			if (out != null) {
				out.close();
			}
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
