package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing members breaks reading of earlier serialized
 * copies.
 */
public class Gpermissiongroup implements Serializable{
    private long _id;
    @JSONField(name = "PermissionGroupID")
	private int permissionGroupID;
    @JSONField(name = "PermissionGroupName")
	private String permissionGroupName;
    /**
     * IsRequired and IsSingleSelection are kept as ints, not booleans, so they hold whatever
     * number the server sends. Nothing here limits them to 0 or 1, and an absent key reads as 0.
     */
    @JSONField(name = "IsRequired")
	private int isRequired;
    @JSONField(name = "IsSingleSelection")
	private int isSingleSelection;
    @JSONField(name = "Description")
	private String description;
    /**
     * UserType is a bare int with no named values in this class.
     */
    @JSONField(name = "UserType")
	private int userType;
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
	 * @return the permissionGroupName
	 */
	public String getPermissionGroupName() {
		return permissionGroupName;
	}
	/**
	 * @param permissionGroupName the permissionGroupName to set
	 */
	public void setPermissionGroupName(String permissionGroupName) {
		this.permissionGroupName = permissionGroupName;
	}
	/**
	 * @return the isRequired
	 */
	public int getIsRequired() {
		return isRequired;
	}
	/**
	 * @param isRequired the isRequired to set
	 */
	public void setIsRequired(int isRequired) {
		this.isRequired = isRequired;
	}
	/**
	 * @return the isSingleSelection
	 */
	public int getIsSingleSelection() {
		return isSingleSelection;
	}
	/**
	 * @param isSingleSelection the isSingleSelection to set
	 */
	public void setIsSingleSelection(int isSingleSelection) {
		this.isSingleSelection = isSingleSelection;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the userType
	 */
	public int getUserType() {
		return userType;
	}
	/**
	 * @param userType the userType to set
	 */
	public void setUserType(int userType) {
		this.userType = userType;
	}
	@Override
	public String toString() {
		// Leaves out _id.
		return "gpermissiongroup [permissionGroupID=" + permissionGroupID
				+ ", permissionGroupName=" + permissionGroupName
				+ ", isRequired=" + isRequired + ", isSingleSelection="
						+ isSingleSelection + ", description=" + description
						+ ", userType=" + userType + ", "
						+ "]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
}
