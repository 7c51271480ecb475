/*
 * Holds one record of the gapp table, filled from the JSON keys AppID, AppName and Remark through
 * fastjson.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 应用表实体，表 gapp
 */
public class Gapp implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A long with no JSON name, unlike the int AppID; this class has a setter for it but no
	 * getter.
	 */
	private long _id;
	@JSONField(name = "AppID") private int appID;
	@JSONField(name = "AppName") private String appName;
	@JSONField(name = "Remark") private String remark;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
