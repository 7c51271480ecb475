package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing members breaks reading of earlier serialized
 * copies.
 */
public class Gpermission implements Serializable{
    private long _id;
    @JSONField(name = "PermissionID")
	private int permissionID;
    /**
     * Same key as PermissionGroupID in Gpermissiongroup.
     */
    @JSONField(name = "PermissionGroupID")
	private int permissionGroupID;
    @JSONField(name = "PermissionName")
	private String permissionName;
    /**
     * Kept as a String, so the value is passed on exactly as the server sends it.
     */
    @JSONField(name = "PermissionValue")
	private String permissionValue;
	/**
	 * @return the permissionID
	 */
	public int getPermissionID() {
		return permissionID;
	}
	/**
	 * @param permissionID the permissionID to set
	 */
	public void setPermissionID(int permissionID) {
		this.permissionID = permissionID;
	}
	/**
	 * @return the permissionGroupID
	 */
	public int getPermissionGroupID() {
		return permissionGroupID;
	}
	/**
	 * @param permissionGroupID the permissionGroupID to set
	 */
	public void setPermissionGroupID(int permissionGroupID) {
		this.permissionGroupID = permissionGroupID;
	}
	/**
	 * @return the permissionName
	 */
	public String getPermissionName() {
		return permissionName;
	}
	/**
	 * @param permissionName the permissionName to set
	 */
	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}
	/**
	 * @return the permissionValue
	 */
	public String getPermissionValue() {
		return permissionValue;
	}
	/**
	 * @param permissionValue the permissionValue to set
	 */
	public void setPermissionValue(String permissionValue) {
		this.permissionValue = permissionValue;
	}
	@Override
	public String toString() {
		// Leaves out _id.
		return "gpermission [permissionID=" + permissionID
				+ ", permissionGroupID=" + permissionGroupID
				+ ", permissionName=" + permissionName + ", permissionValue="
						+ permissionValue + ", "
						+ "]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
}
