/*
 * Holds one news item with its ID, title, content, add time and view count, mapped to capitalised
 * JSON keys by fastjson.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 展会新闻，表 tnews
 */
public class Tnews implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "NewsID") private int newsID;
	@JSONField(name = "Title") private String title;
	/**
	 * Content is stored as received; nothing here trims, escapes or limits its length.
	 */
	@JSONField(name = "Content") private String content;
	@JSONField(name = "AddTime") private String addTime;
	/**
	 * viewCount is an int that defaults to 0 when the JSON record has no ViewCount key.
	 */
	@JSONField(name = "ViewCount") private int viewCount;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getNewsID() {
		return newsID;
	}

	public void setNewsID(int newsID) {
		this.newsID = newsID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
}
