/*
 * Links a user to an entity under a given user type, with a state and an admin flag. Every value
 * is an int that fastjson reads and writes under a capitalised JSON key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户角色，表 guserrole
 */
public class Guserrole implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "UserRoleID") private int userRoleID;
	@JSONField(name = "UserID") private int userID;
	@JSONField(name = "UserType") private int userType;
	@JSONField(name = "EntityID") private int entityID;
	@JSONField(name = "State") private int state;
	/**
	 * isAdmin is an int, not a boolean, so the IsAdmin JSON value arrives as a number and callers
	 * must compare it numerically.
	 */
	@JSONField(name = "IsAdmin") private int isAdmin;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getUserRoleID() {
		return userRoleID;
	}

	public void setUserRoleID(int userRoleID) {
		this.userRoleID = userRoleID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(int isAdmin) {
		this.isAdmin = isAdmin;
	}
}
