/*
 * Contract for a queue that runs UploadObject uploads. Callers add requests, start or stop
 * processing, and pause, resume or remove single items. Registered listeners hear per-request
 * start, progress, cancel and finish events, plus queue start, stop and size changes.
 */
package com.welbeno.aileguang.admin.upload;

import java.util.Set;

public interface UploadQueue {
	public interface UploadQueueListener {
		void onRequestStart(UploadObject request);
		void onRequestProgress(UploadObject request, long currentSize, long totalSize);
		void onRequestCancel(UploadObject request);
		void onRequestFinish(UploadObject request, boolean succeed, String reason);
		
		void onQueueStart();
		void onQueueStop();
		void onQueueChanged(int queueSize, int newStatus);
	}
	
	void addRequset(UploadObject request);
	
	void start();
	
	boolean isRunning();
	void stopDelay();
	void stop();
	void executeRequset(UploadObject request);
	void remove(UploadObject request);
	void pause(UploadObject request);
	void resume(UploadObject request);
	void reset();
	void destory();
	void registerListener(UploadQueueListener listener);
	void unregisterListener(UploadQueueListener listener);
	Set<UploadObject> getRequest();
}
