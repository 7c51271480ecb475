/*
 * Read-only title and image address; with no setters or constructor, both stay null unless set by
 * reflection or deserialization.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

/**
 * 首页网格的一项：标题与图片地址
 */
public class GridItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
