/*
 * Stores one search keyword with its add time, type and state, plus a local row id. Unlike the
 * other entities here, it also has get_id, so callers can read the row id back.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 本地搜索历史，表 gkeywordsHis
 */
public class GkeywordsHis implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The search text is kept exactly as given; nothing here trims it or changes its case.
	 */
	@JSONField(name = "Key") private String key;
	@JSONField(name = "AddTime") private String addTime;
	@JSONField(name = "Type") private int type;
	@JSONField(name = "State") private int state;

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
