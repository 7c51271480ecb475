/*
 * Contract for running one upload with a progress callback and for cancelling it.
 */
package com.welbeno.aileguang.admin.upload;

public interface Task {
	void performRequset(UploadObject request, HttpStack.HttpStackListener callback);
	void cancel();
}
