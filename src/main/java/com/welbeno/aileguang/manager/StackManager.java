package com.welbeno.aileguang.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps the screens that can open one another without end (a goods detail opens a related goods
 * detail, and so on). Past MAX_SIZE live ones the oldest is finished, so the back stack stays
 * short. Activities are held weakly and dropped once finished.
 */
public class StackManager {

	private static final int MAX_SIZE = 5;
	private static StackManager sInstance;

	private final LinkedList<WeakReference<Activity>> mStack = new LinkedList<WeakReference<Activity>>();

	public static synchronized StackManager getStackManager() {
		if (sInstance == null) {
			sInstance = new StackManager();
		}
		return sInstance;
	}

	public synchronized void pushActivity(Activity activity) {
		for (Iterator<WeakReference<Activity>> it = mStack.iterator(); it.hasNext();) {
			Activity a = it.next().get();
			if (a == null || a.isFinishing() || a == activity) {
				it.remove();
			}
		}
		mStack.addLast(new WeakReference<Activity>(activity));
		while (mStack.size() > MAX_SIZE) {
			Activity oldest = mStack.removeFirst().get();
			if (oldest != null) {
				oldest.finish();
			}
		}
	}
}
