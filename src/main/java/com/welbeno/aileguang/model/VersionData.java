/*
 * Describes a version record with NewVersionID, NewVersionCode, DownLoadURL and IsForceUpgrade,
 * each bound to that key by fastjson's @JSONField. It names the two IsForceUpgrade values force_on
 * (1) and force_off (0), and keeps NewVersionCode and DownLoadURL as plain strings.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VersionData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * force_on and force_off are public static but not final, so code that reassigns them changes
	 * what every comparison against them means.
	 */
	public static int force_on = 1;
	public static int force_off = 0;

	@JSONField(name = "NewVersionID")
	private long newVersionID;

	@JSONField(name = "NewVersionCode")
	private String newVersionCode;

	@JSONField(name = "DownLoadURL")
	private String downLoadURL;

	/**
	 * isForceUpgrade is an Integer and is null when the key is absent. Comparing it with force_on
	 * as an int unboxes it and throws NullPointerException on null, so check for null first.
	 */
	@JSONField(name = "IsForceUpgrade")
	private Integer isForceUpgrade;

	public long getNewVersionID() {
		return newVersionID;
	}

	public void setNewVersionID(long newVersionID) {
		this.newVersionID = newVersionID;
	}

	public String getNewVersionCode() {
		return newVersionCode;
	}

	public void setNewVersionCode(String newVersionCode) {
		this.newVersionCode = newVersionCode;
	}

	public String getDownLoadURL() {
		return downLoadURL;
	}

	public void setDownLoadURL(String downLoadURL) {
		this.downLoadURL = downLoadURL;
	}

	@Override
	public String toString() {
		return "VersionData [newVersionID=" + newVersionID + ", newVersionCode=" + newVersionCode + ", downLoadURL="
				+ downLoadURL + ", isForcceUpgrade=" + isForceUpgrade + "]";
	}

	public Integer getIsForceUpgrade() {
		return isForceUpgrade;
	}

	public void setIsForceUpgrade(Integer isForceUpgrade) {
		this.isForceUpgrade = isForceUpgrade;
	}

}
