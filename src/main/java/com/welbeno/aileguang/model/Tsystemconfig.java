/*
 * Holds one configuration entry as a SystemConfigID with a string Value and Remark, each bound to
 * that key by fastjson's @JSONField, plus a client-side long _id. Value stays a String, so callers
 * convert it to whatever type a given ID needs.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tsystemconfig implements Serializable {
	@JSONField(name = "SystemConfigID")
	private int systemConfigID;

	@JSONField(name = "Value")
	private String value;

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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Prints the three bound fields but not _id.
		return "tsystemconfig [systemConfigID=" + systemConfigID
				+ ", value=" + value
				+ ", remark=" + remark
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
