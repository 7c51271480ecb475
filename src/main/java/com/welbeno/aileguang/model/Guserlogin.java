/*
 * Holds one login event for a user: which app and login type were used, when, and from which IP
 * address. Fields map to capitalised JSON keys through fastjson, and the object is Serializable.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户登录记录，表 guserlogin
 */
public class Guserlogin implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * ID of this login record, distinct from userID, which ties it to the user.
	 */
	@JSONField(name = "UserLoginID") private int userLoginID;
	@JSONField(name = "UserID") private int userID;
	@JSONField(name = "AppID") private int appID;
	@JSONField(name = "LoginType") private int loginType;
	/**
	 * Login time and IP address are plain text; nothing here validates or parses them.
	 */
	@JSONField(name = "LoginTime") private String loginTime;
	@JSONField(name = "IPAddress") private String IPAddress;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getUserLoginID() {
		return userLoginID;
	}

	public void setUserLoginID(int userLoginID) {
		this.userLoginID = userLoginID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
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
		return IPAddress;
	}

	public void setIPAddress(String IPAddress) {
		this.IPAddress = IPAddress;
	}
}
