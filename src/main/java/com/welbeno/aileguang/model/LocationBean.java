/*
 * Holds one place entry with a string id, a name and a parent id, read and written through plain
 * getters and setters.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

/**
 * 省、市、区一级的地点（T_Province、T_City、T_District），ID 以字符串保存
 */
public class LocationBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * IDs are strings, so match entries with equals rather than ==.
	 */
	private String id;
	private String name;
	private String parentId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
