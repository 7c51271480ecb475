/*
 * Bean for one news article: fastjson maps each capitalized key, such as "PublishTime", onto its
 * field. Every field has a getter and setter pair except _id, which can only be set. No method
 * validates or derives anything, so callers get exactly what was parsed or set.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 新闻实体，表 gnews
 */
public class Gnews implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "NewsID") private int newsID;
	@JSONField(name = "Title") private String title;
	@JSONField(name = "SourceFrom") private String sourceFrom;
	@JSONField(name = "SourceURL") private String sourceURL;
	@JSONField(name = "Content") private String content;
	/**
	 * Both times are strings in whatever format the server used, so comparing them as dates needs
	 * parsing elsewhere.
	 */
	@JSONField(name = "PublishTime") private String publishTime;
	@JSONField(name = "AddTime") private String addTime;
	/**
	 * The counters are ints and default to 0 when a key is missing from the JSON; nothing here
	 * increments them.
	 */
	@JSONField(name = "ViewCount") private int viewCount;
	@JSONField(name = "BePraisedCount") private int bePraisedCount;
	@JSONField(name = "PublishUserID") private int publishUserID;
	/**
	 * state, isTop and isFavorited are int codes rather than booleans, so any number the JSON
	 * holds is kept without checking.
	 */
	@JSONField(name = "State") private int state;
	@JSONField(name = "IsTop") private int isTop;
	@JSONField(name = "TopID") private int topID;
	/**
	 * shareURL and photoURL are read from separate keys, and neither falls back to the other when
	 * null.
	 */
	@JSONField(name = "ShareURL") private String shareURL;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "IsFavorited") private int isFavorited;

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

	public String getSourceFrom() {
		return sourceFrom;
	}

	public void setSourceFrom(String sourceFrom) {
		this.sourceFrom = sourceFrom;
	}

	public String getSourceURL() {
		return sourceURL;
	}

	public void setSourceURL(String sourceURL) {
		this.sourceURL = sourceURL;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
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

	public int getBePraisedCount() {
		return bePraisedCount;
	}

	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public int getPublishUserID() {
		return publishUserID;
	}

	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getTopID() {
		return topID;
	}

	public void setTopID(int topID) {
		this.topID = topID;
	}

	public String getShareURL() {
		return shareURL;
	}

	public void setShareURL(String shareURL) {
		this.shareURL = shareURL;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public int getIsFavorited() {
		return isFavorited;
	}

	public void setIsFavorited(int isFavorited) {
		this.isFavorited = isFavorited;
	}
}
