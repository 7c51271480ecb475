/*
 * Records the last change of one table for one app: AppID, TableName, a numeric StampID and
 * LastChangeTime as the string sent. fastjson fills it from the capitalized keys. _id is the local
 * table row id and has no JSONField key. It has no logic beyond getters and setters.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the serialized form's id follows the field layout.
 */
public class Gtabletrace implements Serializable {

	private long _id; // 对应表中id,自增量>0,唯一
	@JSONField(name = "AppID")
	private int appID;
	@JSONField(name = "TableName")
	private String tableName;
	@JSONField(name = "StampID")
	private int stampID;
	@JSONField(name = "LastChangeTime")
	private String lastChangeTime;

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public int getStampID() {
		return stampID;
	}

	public void setStampID(int stampID) {
		this.stampID = stampID;
	}

	public String getLastChangeTime() {
		return lastChangeTime;
	}

	public void setLastChangeTime(String lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}

	/**
	 * _id is omitted.
	 */
	@Override
	public String toString() {
		return "gtabletrace [appID=" + appID + ", tableName=" + tableName
				+ ", stampID=" + stampID + ", lastChangeTime=" + lastChangeTime
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

}
