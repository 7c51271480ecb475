/*
 * Holds one table's change marker: its name, an int stamp and the last change time, mapped to
 * capitalised JSON keys by fastjson.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 表变更记录：服务端每张同步表的最新戳 StampID 与修改时间，表 TableTrace
 * DBSynchronizer 比较本地与服务端的 StampID 决定是否同步
 */
public class TableTrace implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "TableName") private String tableName;
	/**
	 * stampID is an int, so comparisons are numeric: stamp 10 is greater than 9, whereas as text
	 * "10" would sort before "9".
	 */
	@JSONField(name = "StampID") private int stampID;
	@JSONField(name = "LastChangeTime") private String lastChangeTime;

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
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
}
