/*
 * Carries the update information returned by the server: download link, forced-upgrade flag, new
 * version code and new version ID, each bound by fastjson to the JSON key named in its annotation.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class AndroidVersion implements Serializable {
	private static final long serialVersionUID = 1L;

	@JSONField(name = "DownLoadURL")
	private String downLoadURL;
	/**
	 * Held as an int exactly as received; no meaning is given to its values here.
	 */
	@JSONField(name = "IsForceUpgrade")
	private int isForceUpgrade;
	/**
	 * The version code arrives as a string, while the version ID is an int.
	 */
	@JSONField(name = "NewVersionCode")
	private String newVersionCode;
	@JSONField(name = "NewVersionID")
	private int newVersionID;

	public String getDownLoadURL() {
		return downLoadURL;
	}

	public void setDownLoadURL(String downLoadURL) {
		this.downLoadURL = downLoadURL;
	}

	public int getIsForceUpgrade() {
		return isForceUpgrade;
	}

	public void setIsForceUpgrade(int isForceUpgrade) {
		this.isForceUpgrade = isForceUpgrade;
	}

	public String getNewVersionCode() {
		return newVersionCode;
	}

	public void setNewVersionCode(String newVersionCode) {
		this.newVersionCode = newVersionCode;
	}

	public int getNewVersionID() {
		return newVersionID;
	}

	public void setNewVersionID(int newVersionID) {
		this.newVersionID = newVersionID;
	}

	/**
	 * Prints the link, flag and version code but not newVersionID.
	 */
	@Override
	public String toString() {
		return "AndroidVersion [DownLoadURL=" + downLoadURL
				+ ", IsForceUpgrade=" + isForceUpgrade + ", NewVersionCode="
				+ newVersionCode + "]";
	}

}
