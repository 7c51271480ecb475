/*
 * Holds one view-history row: which user ID viewed which third-party entity ID, and when, as the
 * string addTime. Fastjson reads and writes the fields under the keys in their annotations. For
 * example, {"ThirdEntityViewHistoryID":3,"UserID":7} sets those two fields and leaves the rest at
 * 0 or null.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 便捷袋查看用户的浏览历史表<br/>表ID:ThirdEntityViewHistoryID<br/>表名:GThirdEntityViewHistory
 */
public class Gthirdentityviewhistory implements Serializable {
	@JSONField(name = "ThirdEntityViewHistoryID")
	private int thirdEntityViewHistoryID;
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;
	@JSONField(name = "UserID")
	private int userID;

	/**
	 * Kept as the raw string from JSON, since no date parsing happens in this class.
	 */
	@JSONField(name = "AddTime")
	private String addTime;

	private long _id;

	public int getThirdEntityViewHistoryID() {
		return thirdEntityViewHistoryID;
	}

	public void setThirdEntityViewHistoryID(int thirdEntityViewHistoryID) {
		this.thirdEntityViewHistoryID = thirdEntityViewHistoryID;
	}

	public int getThirdEntityID() {
		return thirdEntityID;
	}

	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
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

	/**
	 * Prints every field except _id.
	 */
	public String toString() {
		return "gthirdentityviewhistory ["
		+ "thirdEntityViewHistoryID=" + thirdEntityViewHistoryID
		+ ", thirdEntityID=" + thirdEntityID
		+ ", userID=" + userID
		+ ", addTime=" + addTime
		+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
