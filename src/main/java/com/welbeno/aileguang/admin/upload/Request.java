/*
 * Serializable description of one upload: a required non-zero id, a target URL, post parameters
 * and files, plus mutable progress, queue sequence, status, cancel flag and links to the executing
 * Task and its UploadQueue. Equality and hashing combine id, sequence and URL, so the same id
 * queued under two sequence numbers counts as two requests.
 */
package com.welbeno.aileguang.admin.upload;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public class Request<T> implements Serializable{
	public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
	private boolean mCancel = false;
	
	private final String mUrl;
	private final Map<String, String> mPostParams;
	private Map<String, File> mFiles;
	private final long mId;
	private long mProgress;
	private Integer mSequence;
	private Task mTask;
	private UploadQueue mUploadManager;
	private int status;
	
	public UploadQueue getUploadManager() {
		return mUploadManager;
	}
	public void setUploadManager(UploadQueue mUploadManager) {
		this.mUploadManager = mUploadManager;
	}
	public boolean isCancel() {
		return mCancel;
	}
	public void setCancel(boolean mCancel) {
		this.mCancel = mCancel;
	}
	public void cancel() {
		mCancel = true;
	}
	/**
	 * An id of 0 is rejected with IllegalArgumentException; url, params and files are stored as
	 * given, with no null checks.
	 */
	public Request(long id, String url, Map<String, String> postParams, Map<String, File> files){
		if(id == 0){
			throw new IllegalArgumentException("arg[0] id == 0, requset must has a id");
		}
		mId = id;
		mUrl = url;
		mPostParams = postParams;
		mFiles = files;
	}
	public String getUrl() {
		return mUrl;
	}
	public Map<String, String> getPostParams(){
		return mPostParams;
	}
	public Map<String, File> getFiles() {
		return mFiles;
	}
	public void setFiles(Map<String, File> mFiles) {
		this.mFiles = mFiles;
	}
	public void setProgress(long progress) {
		this.mProgress = progress;
	}
	public long getProgress(){
		return mProgress;
	}
	
    public final void setSequence(int sequence) {
        mSequence = sequence;
    }
    
    public final Integer getSequence() {
        return mSequence;
    }
    
    /**
     * Every request reports NORMAL; the enum's other levels can only be returned through an
     * override.
     */
    public Priority getPriority() {
        return Priority.NORMAL;
    }
    
	public Task getTask() {
		return mTask;
	}
	public void setTask(Task mTask) {
		this.mTask = mTask;
	}
	public long getId() {
		return mId;
	}
	@Override
    public String toString() {
        return "Request [" + mId + ", " + mSequence + "]";
    }
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int by XOR of its halves. For example, id 5 with a null
		// sequence and URL gives 31+5=36, then 36*31=1116, then 1116*31=34596.
		result = prime * result + (int) (mId ^ (mId >>> 32));
		result = prime * result
				+ ((mSequence == null) ? 0 : mSequence.hashCode());
		result = prime * result + ((mUrl == null) ? 0 : mUrl.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Request<?> other = (Request<?>) obj;
		if (mId != other.mId)
			return false;
		// A null sequence or URL matches only another null, in line with the null handling in
		// hashCode.
		if (mSequence == null) {
			if (other.mSequence != null)
				return false;
		} else if (!mSequence.equals(other.mSequence))
			return false;
		if (mUrl == null) {
			if (other.mUrl != null)
				return false;
		} else if (!mUrl.equals(other.mUrl))
			return false;
		return true;
	}
}
