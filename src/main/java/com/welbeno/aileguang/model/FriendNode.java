/*
 * Serializable friend record filled by fastjson from the keys IsEntity, ProfilePhotoURL, UserID
 * and UserName, each bound through an explicit @JSONField name. The accessors only read and write
 * these fields, and toString prints all four.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 好友实体
 * 
 */
public class FriendNode implements Serializable {

	/**
	 * Held as an int rather than a boolean; nothing here interprets its values.
	 */
	@JSONField(name = "IsEntity")
	private int IsEntity;
	@JSONField(name = "ProfilePhotoURL")
	private String ProfilePhotoURL;
	@JSONField(name = "UserID")
	private int UserID;
	@JSONField(name = "UserName")
	private String UserName;

	public int getIsEntity() {
		return IsEntity;
	}

	public void setIsEntity(int isEntity) {
		IsEntity = isEntity;
	}

	public String getProfilePhotoURL() {
		return ProfilePhotoURL;
	}

	public void setProfilePhotoURL(String profilePhotoURL) {
		ProfilePhotoURL = profilePhotoURL;
	}

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	@Override
	public String toString() {
		return "FriendNode [IsEntity=" + IsEntity + ", ProfilePhotoURL="
				+ ProfilePhotoURL + ", UserID=" + UserID + ", UserName="
				+ UserName + "]";
	}

}
