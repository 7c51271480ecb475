/*
 * Holds one row tying a phone user ID to an app ID with an int state code, mapped by fastjson to
 * the capitalized JSON keys in its annotations. The class stores values only and gives no meaning
 * to any state value.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户应用状态表<br/>表ID:UserAppRelationID<br/>表名:GUserAppRelation
 */
public class Guserapprelation implements Serializable {
	@JSONField(name = "UserAppRelationID")
	private int userAppRelationID;
	/**
	 * The JSON key is "PhoneUserID", so a payload that uses only a "UserID" key leaves this field
	 * at 0.
	 */
	@JSONField(name = "PhoneUserID")
	private int phoneUserID;
	@JSONField(name = "AppID")
	private int appID;
	@JSONField(name = "State")
	private int state;

	private long _id;

	public int getUserAppRelationID() {
		return userAppRelationID;
	}

	public void setUserAppRelationID(int userAppRelationID) {
		this.userAppRelationID = userAppRelationID;
	}

	public int getPhoneUserID() {
		return phoneUserID;
	}

	public void setPhoneUserID(int phoneUserID) {
		this.phoneUserID = phoneUserID;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String toString() {
		return "guserapprelation ["
		+ "userAppRelationID=" + userAppRelationID
		+ ", phoneUserID=" + phoneUserID
		+ ", appID=" + appID
		+ ", state=" + state
		+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
