/*
 * One configuration entry for an app: a numeric SystemConfigID, a string Value for the AppID, and
 * a Remark, filled by fastjson from the capitalized keys. _id is the local table row id and has no
 * JSONField key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and changing the fields
 * breaks reading earlier serialized copies.
 */
public class Gsystemconfig implements Serializable {
	private long _id; // 对应表中id,自增量>0,唯一
	@JSONField(name = "SystemConfigID")
	private int systemConfigID;
	@JSONField(name = "Value")
	private String value;
	@JSONField(name = "AppID")
	private int appID;
	@JSONField(name = "Remark")
	private String remark;

	public int getSystemConfigID() {
		return systemConfigID;
	}

	public void setSystemConfigID(int systemConfigID) {
		this.systemConfigID = systemConfigID;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * _id is not included.
	 */
	@Override
	public String toString() {
		return "gsystemconfig [systemConfigID=" + systemConfigID + ", value="
				+ value + ", appID=" + appID + ", remark=" + remark + ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

}
