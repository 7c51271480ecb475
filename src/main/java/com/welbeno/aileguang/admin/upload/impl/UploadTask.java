/*
 * Starts an upload on a new UploadAsyncTask backed by a fresh HttpClientStack, and keeps that task
 * so cancel can stop it; cancel before any request does nothing.
 */
package com.welbeno.aileguang.admin.upload.impl;

import com.welbeno.aileguang.admin.upload.HttpStack;
import com.welbeno.aileguang.admin.upload.Task;
import com.welbeno.aileguang.admin.upload.UploadObject;

public class UploadTask implements Task {
	
	private UploadAsyncTask mTask;

	@Override
	public void performRequset(UploadObject upObj,
			HttpStack.HttpStackListener httpStackListener) {

		HttpStack http = new HttpClientStack();
		mTask = new UploadAsyncTask(http, httpStackListener, upObj);
		mTask.execute(new UploadObject[0]);
	}
	
	@Override
	public void cancel(){
		if (mTask != null){
			mTask.cancel();
		}
	}
}
