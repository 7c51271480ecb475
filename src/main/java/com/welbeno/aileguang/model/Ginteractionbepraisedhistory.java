/*
 * Records one praise of an interaction: which interaction, which user and when. It also holds the
 * server's own record id and a local row id. Fields are mapped from JSON by key, and the accessors
 * pass values straight through.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 互动被赞记录，表 ginteractionbepraisedhistory
 */
public class Ginteractionbepraisedhistory implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * Server record id, separate from the local _id above.
	 */
	@JSONField(name = "InteractionBePraisedHistoryID") private int interactionBePraisedHistoryID;
	@JSONField(name = "InteractionID") private int interactionID;
	@JSONField(name = "UserID") private int userID;
	/**
	 * The time stays a raw string; nothing here parses it.
	 */
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getInteractionBePraisedHistoryID() {
		return interactionBePraisedHistoryID;
	}

	public void setInteractionBePraisedHistoryID(int interactionBePraisedHistoryID) {
		this.interactionBePraisedHistoryID = interactionBePraisedHistoryID;
	}

	public int getInteractionID() {
		return interactionID;
	}

	public void setInteractionID(int interactionID) {
		this.interactionID = interactionID;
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
