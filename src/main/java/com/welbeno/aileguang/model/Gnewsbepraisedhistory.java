/*
 * Records one praise of a news item by a user as a plain bean, filled by fastjson through the
 * JSONField keys.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 新闻被赞记录，表 gnewsbepraisedhistory
 */
public class Gnewsbepraisedhistory implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The server's row id is kept apart from the local _id, which has only a setter.
	 */
	@JSONField(name = "NewsBePraisedHistoryID") private int newsBePraisedHistoryID;
	@JSONField(name = "NewsID") private int newsID;
	@JSONField(name = "UserID") private int userID;
	/**
	 * addTime is a string, so ordering praises by it depends on the text format the server sends.
	 */
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getNewsBePraisedHistoryID() {
		return newsBePraisedHistoryID;
	}

	public void setNewsBePraisedHistoryID(int newsBePraisedHistoryID) {
		this.newsBePraisedHistoryID = newsBePraisedHistoryID;
	}

	public int getNewsID() {
		return newsID;
	}

	public void setNewsID(int newsID) {
		this.newsID = newsID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
