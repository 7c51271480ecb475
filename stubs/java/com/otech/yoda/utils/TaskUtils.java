/*
 * Replacement for com.otech.yoda.utils.TaskUtils of the in-house library (no registry serves it).
 */
package com.otech.yoda.utils;

import android.os.AsyncTask;

public class TaskUtils {
	/** Cancels a task that has not finished, interrupting its thread; null is ignored. */
	public static void cancelTaskInterrupt(AsyncTask<?, ?, ?> task) {
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			task.cancel(true);
		}
	}
}
