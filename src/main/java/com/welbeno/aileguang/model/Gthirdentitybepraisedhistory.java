/*
 * Records one praise event: which user praised which third-level entity, and when. Each int ID and
 * the AddTime text are read and written under the capitalised JSON keys named in the annotations,
 * and the object is Serializable so it can be passed whole.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 三级实体被赞记录，表 gthirdentitybepraisedhistory
 */
public class Gthirdentitybepraisedhistory implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * Identifies this praise record itself, separate from the entity and user it links.
	 */
	@JSONField(name = "ThirdEntityBePraisedHistoryID") private int thirdEntityBePraisedHistoryID;
	@JSONField(name = "ThirdEntityID") private int thirdEntityID;
	@JSONField(name = "UserID") private int userID;
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getThirdEntityBePraisedHistoryID() {
		return thirdEntityBePraisedHistoryID;
	}

	public void setThirdEntityBePraisedHistoryID(int thirdEntityBePraisedHistoryID) {
		this.thirdEntityBePraisedHistoryID = thirdEntityBePraisedHistoryID;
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
}
