/*
 * Holds one favorite row linking a user ID to a third-party entity ID, with its add time. Fastjson
 * reads and writes it under the capitalized keys in its @JSONField annotations. It only stores
 * values, so ints default to 0 and addTime to null when a key is absent.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 三方实体收藏表<br/>表ID:ThirdEntityFavoriteID<br/>表名:GThirdEntityFavorite
 */
public class Gthirdentityfavorite implements Serializable {
	@JSONField(name = "ThirdEntityFavoriteID")
	private int thirdEntityFavoriteID;
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;
	@JSONField(name = "UserID")
	private int userID;

	@JSONField(name = "AddTime")
	private String addTime;

	/**
	 * Local ID with no JSON key mapping, and toString does not print it.
	 */
	private long _id;

	public int getThirdEntityFavoriteID() {
		return thirdEntityFavoriteID;
	}

	public void setThirdEntityFavoriteID(int thirdEntityFavoriteID) {
		this.thirdEntityFavoriteID = thirdEntityFavoriteID;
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
	 * Leaves _id out and ends with a trailing ", ]".
	 */
	public String toString() {
		return "gthirdentityfavorite ["
		+ "thirdEntityFavoriteID=" + thirdEntityFavoriteID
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
