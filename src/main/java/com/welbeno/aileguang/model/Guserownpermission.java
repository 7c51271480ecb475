/*
 * Holds one row pairing a user ID with a permission ID, mapped by fastjson to the capitalized JSON
 * keys in its annotations. The class has no flag of its own, so all of its meaning lies in which
 * userID and permissionID pairs exist.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户拥有的权限(空缺是拥有此权限 )，表中无此权限是不拥有此权限<br/>表ID:UserOwnPermissionID<br/>表名:GUserOwnPermission
 */
public class Guserownpermission implements Serializable {
	@JSONField(name = "UserOwnPermissionID")
	private int userOwnPermissionID;
	@JSONField(name = "UserID")
	private int userID;
	@JSONField(name = "PermissionID")
	private int permissionID;

	private long _id;

	public int getUserOwnPermissionID() {
		return userOwnPermissionID;
	}

	public void setUserOwnPermissionID(int userOwnPermissionID) {
		this.userOwnPermissionID = userOwnPermissionID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public int getPermissionID() {
		return permissionID;
	}

	public void setPermissionID(int permissionID) {
		this.permissionID = permissionID;
	}

	/**
	 * Prints the three IDs and leaves _id out.
	 */
	public String toString() {
		return "guserownpermission ["
		+ "userOwnPermissionID=" + userOwnPermissionID
		+ ", userID=" + userID
		+ ", permissionID=" + permissionID
		+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
