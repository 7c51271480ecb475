package com.welbeno.aileguang.admin.upload;

/**
 * A stored upload as UpListBeanRequest reads it: row id, type (1 or 2, which picks the url),
 * object name, upload state, the post parameters as JSON object text, and the comma-joined
 * image paths.
 */
public class UpListBean {
	private long id;
	private int type;
	private String objectName;
	private int state;
	private String content;
	private String files;

	public long getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getObjectName() {
		return objectName;
	}

	public int getState() {
		return state;
	}

	public String getContent() {
		return content;
	}

	public String getFiles() {
		return files;
	}
}
