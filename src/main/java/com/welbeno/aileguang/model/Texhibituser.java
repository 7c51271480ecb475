/*
 * Holds one exhibition user account with login credentials, profile details and login statistics.
 * Each field is read and written under the capitalised JSON key named in its annotation.
 * Serializable lets the whole record be passed between components as one value. The class only
 * stores values and performs no validation, hashing or counting itself.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 展会用户，表 texhibituser
 */
public class Texhibituser implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * ID of this exhibition user, separate from defaultExhibitorID, which is a second, independent
	 * int.
	 */
	@JSONField(name = "ExhibitUserID") private int exhibitUserID;
	@JSONField(name = "DefaultExhibitorID") private int defaultExhibitorID;
	@JSONField(name = "UserName") private String userName;
	/**
	 * The password arrives as plain text under the Password key, and nothing here transforms it
	 * before storing.
	 */
	@JSONField(name = "Password") private String password;
	@JSONField(name = "PhoneNumber") private String phoneNumber;
	@JSONField(name = "NickName") private String nickName;
	@JSONField(name = "RealName") private String realName;
	@JSONField(name = "Gender") private String gender;
	@JSONField(name = "ProfilePhotoURL") private String profilePhotoURL;
	/**
	 * Last login time and add time are kept as text, so any ordering or age check needs the caller
	 * to parse them.
	 */
	@JSONField(name = "LastLoginTime") private String lastLoginTime;
	/**
	 * loginCount is set as a whole value and there is no increment method, so callers read it, add
	 * and set it back.
	 */
	@JSONField(name = "LoginCount") private int loginCount;
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getExhibitUserID() {
		return exhibitUserID;
	}

	public void setExhibitUserID(int exhibitUserID) {
		this.exhibitUserID = exhibitUserID;
	}

	public int getDefaultExhibitorID() {
		return defaultExhibitorID;
	}

	public void setDefaultExhibitorID(int defaultExhibitorID) {
		this.defaultExhibitorID = defaultExhibitorID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getProfilePhotoURL() {
		return profilePhotoURL;
	}

	public void setProfilePhotoURL(String profilePhotoURL) {
		this.profilePhotoURL = profilePhotoURL;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
