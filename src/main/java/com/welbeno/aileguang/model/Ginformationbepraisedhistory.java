/*
 * Records one praise of an information post: which post, which user and when. It also holds the
 * server's own record id and a local row id. Fields are mapped from JSON by key, and the accessors
 * pass values straight through.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 资讯被赞记录，表 ginformationbepraisedhistory
 */
public class Ginformationbepraisedhistory implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * Server record id, separate from the local _id above.
	 */
	@JSONField(name = "InformationBePraisedHistoryID") private int informationBePraisedHistoryID;
	@JSONField(name = "InformationID") private int informationID;
	@JSONField(name = "UserID") private int userID;
	/**
	 * The time stays a raw string; nothing here parses it.
	 */
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getInformationBePraisedHistoryID() {
		return informationBePraisedHistoryID;
	}

	public void setInformationBePraisedHistoryID(int informationBePraisedHistoryID) {
		this.informationBePraisedHistoryID = informationBePraisedHistoryID;
	}

	public int getInformationID() {
		return informationID;
	}

	public void setInformationID(int informationID) {
		this.informationID = informationID;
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
