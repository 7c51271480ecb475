/*
 * Holds one login record: the user ID, login type, time and IP address, each mapped from a
 * capitalized JSON key by fastjson, plus an unmapped _id. Values are stored as given. LoginType is
 * an int with no range check, and LoginTime and IPAddress are unparsed strings.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Texhibituserlogin implements Serializable {
	
	private long _id;
	@JSONField(name = "ExhibitUserLoginID")
	private int exhibitUserLoginID;
	@JSONField(name = "ExhibitUserID")
	private int exhibitUserID;
	@JSONField(name = "LoginType")
	private int loginType;
	@JSONField(name = "LoginTime")
	private String loginTime;
	/**
	 * The field is named iPAddress, the JSON key is IPAddress, and the accessors are getIPAddress
	 * and setIPAddress.
	 */
	@JSONField(name = "IPAddress")
	private String iPAddress;
	
	
	
	public int getExhibitUserLoginID() {
		return exhibitUserLoginID;
	}
	public void setExhibitUserLoginID(int exhibitUserLoginID) {
		this.exhibitUserLoginID = exhibitUserLoginID;
	}
	public int getExhibitUserID() {
		return exhibitUserID;
	}
	public void setExhibitUserID(int exhibitUserID) {
		this.exhibitUserID = exhibitUserID;
	}
	public int getLoginType() {
		return loginType;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	public String getLoginTime() {
		return loginTime;
	}
	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}
	public String getIPAddress() {
		return iPAddress;
	}
	public void setIPAddress(String iPAddress) {
		this.iPAddress = iPAddress;
	}
	@Override
	public String toString() {
		// _id is left out of the printed text.
		return "texhibituserlogin [exhibitUserLoginID=" + exhibitUserLoginID
				+ ", exhibitUserID=" + exhibitUserID + ", loginType="
				+ loginType + ", loginTime=" + loginTime + ", iPAddress="
				+ iPAddress + ", ]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}

}
