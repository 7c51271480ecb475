/*
 * Holds one login record, each field bound by fastjson's @JSONField to its key: a
 * PhoneUserLoginID, the PhoneUserID, a LoginType int, a LoginTime string and an IPAddress string.
 * It also carries a client-side long _id. Values are stored as received, with no parsing of the
 * time and no checking of the address.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tphoneuserlogin implements Serializable {
	@JSONField(name = "PhoneUserLoginID")
	private int phoneUserLoginID;

	@JSONField(name = "PhoneUserID")
	private int phoneUserID;

	@JSONField(name = "LoginType")
	private int loginType;

	@JSONField(name = "LoginTime")
	private String loginTime;

	@JSONField(name = "IPAddress")
	private String iPAddress;

	public int getPhoneUserLoginID() {
		return phoneUserLoginID;
	}

	public void setPhoneUserLoginID(int phoneUserLoginID) {
		this.phoneUserLoginID = phoneUserLoginID;
	}

	public int getPhoneUserID() {
		return phoneUserID;
	}

	public void setPhoneUserID(int phoneUserID) {
		this.phoneUserID = phoneUserID;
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

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Prints the five bound fields but not _id.
		return "tphoneuserlogin [phoneUserLoginID=" + phoneUserLoginID
				+ ", phoneUserID=" + phoneUserID
				+ ", loginType=" + loginType
				+ ", loginTime=" + loginTime
				+ ", iPAddress=" + iPAddress
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
