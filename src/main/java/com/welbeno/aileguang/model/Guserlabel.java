/*
 * Holds one row linking a user ID to a label ID. Fastjson reads and writes each field under the
 * capitalized key in its @JSONField, and absent keys leave the field at 0.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户标签表<br/>表ID:UserLabelID<br/>表名:GUserLabel
 */
public class Guserlabel implements Serializable {
	@JSONField(name = "UserLabelID")
	private int userLabelID;
	@JSONField(name = "UserID")
	private int userID;
	@JSONField(name = "LabelID")
	private int labelID;

	/**
	 * Local ID outside the JSON mapping.
	 */
	private long _id;

	public int getUserLabelID() {
		return userLabelID;
	}

	public void setUserLabelID(int userLabelID) {
		this.userLabelID = userLabelID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public int getLabelID() {
		return labelID;
	}

	public void setLabelID(int labelID) {
		this.labelID = labelID;
	}

	/**
	 * Prints the three IDs but not _id.
	 */
	public String toString() {
		return "guserlabel ["
		+ "userLabelID=" + userLabelID
		+ ", userID=" + userID
		+ ", labelID=" + labelID
		+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
