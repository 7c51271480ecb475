/*
 * Bean for one search keyword, filled by fastjson through the JSONField keys, with plain
 * pass-through accessors.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 搜索热词（getSearchKey），表 gsearchkeywords；本地列 _index 对应 "Index"
 */
public class Gsearchkeywords implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The server's "Id" is kept apart from the local _id, which has only a setter.
	 */
	@JSONField(name = "Id") private int id;
	@JSONField(name = "Name") private String name;
	@JSONField(name = "Count") private int count;
	@JSONField(name = "LastTime") private String lastTime;
	@JSONField(name = "Range") private int range;
	/**
	 * index is a String, so sorting by it compares text: "10" comes before "9".
	 */
	@JSONField(name = "Index") private String index;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}
}
