/*
 * Holds one row pairing a PhoneUserID with an IndustryID under its own PhoneUserFollowIndustryID,
 * each bound to that key by fastjson's @JSONField, plus a client-side long _id. Only the numbers
 * are kept; no user or Tindustry object is attached.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tphoneuserfollowindustry implements Serializable {
	@JSONField(name = "PhoneUserFollowIndustryID")
	private int phoneUserFollowIndustryID;

	@JSONField(name = "PhoneUserID")
	private int phoneUserID;

	@JSONField(name = "IndustryID")
	private int industryID;

	public int getPhoneUserFollowIndustryID() {
		return phoneUserFollowIndustryID;
	}

	public void setPhoneUserFollowIndustryID(int phoneUserFollowIndustryID) {
		this.phoneUserFollowIndustryID = phoneUserFollowIndustryID;
	}

	public int getPhoneUserID() {
		return phoneUserID;
	}

	public void setPhoneUserID(int phoneUserID) {
		this.phoneUserID = phoneUserID;
	}

	public int getIndustryID() {
		return industryID;
	}

	public void setIndustryID(int industryID) {
		this.industryID = industryID;
	}

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Prints the three bound IDs but not _id.
		return "tphoneuserfollowindustry [phoneUserFollowIndustryID=" + phoneUserFollowIndustryID
				+ ", phoneUserID=" + phoneUserID
				+ ", industryID=" + industryID
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
