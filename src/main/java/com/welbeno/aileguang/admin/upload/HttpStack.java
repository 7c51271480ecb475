package com.welbeno.aileguang.admin.upload;

/**
 * An HTTP stack abstraction for uploads.
 */
public interface HttpStack {

    /**
     * Performs the upload request, reporting its progress to the given callback.
     */
    String performRequest(UploadObject request, HttpStackListener callback);
    
    /**
     * Stops the request currently being performed.
     */
    void cancel();
    
    /**
     * Lifecycle callbacks for one upload; progress reports currentSize out of totalSize.
     */
    public interface HttpStackListener{
    	void onStart(UploadObject request);
    	void onProgress(UploadObject request, long currentSize, long totalSize);
    	void onFinish(UploadObject request, String result);
    	void onCancel(UploadObject request);
    }
}
