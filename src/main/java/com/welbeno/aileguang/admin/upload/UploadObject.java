/*
 * Abstract base for an item handled by the upload queue. Subclasses supply the post parameters,
 * files, a display name, the URL and the upload state. This class holds the shared bookkeeping:
 * the cancel flag, queue sequence, executing Task, status, stored id, object type and progress.
 */
package com.welbeno.aileguang.admin.upload;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public abstract class UploadObject implements Serializable{

	/**上传状态，未开始*/
	public static final int STATE_NEW = 0;
	/**上传状态，上传中*/
	public static final int STATE_RUNNING = 1;
	/**上传状态，失败*/
	public static final int STATE_FAIL = 2;
	/**上传状态，成功*/
	public static final int STATE_SUCCESS = 3;
	
	/**
	 * Paired 1/0 flag values for on-sale and publish mode; nothing in this class reads them.
	 */
	public static final int isOnSale_on = 1;
	public static final int isOnSale_off = 0;
	public static final int publishFlag_quick = 1;
	public static final int publishFlag_normal = 0;
	
	public abstract Map<String, String> getPostParams();
	public abstract Map<String, File> getFiles();
	public abstract String getUploadName();
	public abstract String getUrl_s();
	public abstract int getUploadState();
	public abstract void setUploadState(int state);
	
	private boolean mCancel;
	private Integer mSequence;
	private Task mTask;
	private int status;
	private String url_s;
	private int object_type;
	/**
	 * A plain field with a default of 0, unlike Request, whose constructor refuses an id of 0.
	 */
	private long _id;
	private int progress;
	
	public void cancel() {
		mCancel = true;
	}
	public void setCancel(boolean mCancel) {
		this.mCancel = mCancel;
	}
	public Task getTask() {
		return mTask;
	}
	public void setTask(Task mTask) {
		this.mTask = mTask;
	}
	/**
	 * Final, so subclasses cannot change it; getSequence returns null until this is first called.
	 */
	public final void setSequence(int sequence) {
        mSequence = sequence;
    }
    
    public final Integer getSequence() {
        return mSequence;
    }
    public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUrl_s(String url_s) {
		this.url_s = url_s;
	}
	public int getObject_type() {
		return object_type;
	}
	public void setObject_type(int object_type) {
		this.object_type = object_type;
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
}
