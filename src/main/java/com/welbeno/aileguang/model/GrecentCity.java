/*
 * Bean shared by two kinds of record, told apart by the int type field. fastjson fills it through
 * the JSONField keys, and the accessors pass values through unchanged.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 城市区域（getCityArea）与最近访问城市，表 grecentcity
 * Type 区分记录：Type_GrecentCity 为最近访问的城市
 */
public class GrecentCity implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "AreaID") private int areaID;
	@JSONField(name = "AreaName") private String areaName;
	@JSONField(name = "IsDefault") private int isDefault;
	/**
	 * sortLetters is stored as given; no letter is worked out from areaName here.
	 */
	@JSONField(name = "SortLetters") private String sortLetters;
	/**
	 * Compare type against Type_GrecentCity. A record parsed without a "Type" key has type 0,
	 * which is not that constant.
	 */
	@JSONField(name = "Type") private int type;
	/**
	 * The key spelling "RecentVisiteCity" has to stay as it is for the server's value to bind to
	 * this field.
	 */
	@JSONField(name = "RecentVisiteCity") private String recentVisiteCity;
	/** 最近访问城市记录的 Type 值 */
	public static final int Type_GrecentCity = 1;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getAreaID() {
		return areaID;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRecentVisiteCity() {
		return recentVisiteCity;
	}

	public void setRecentVisiteCity(String recentVisiteCity) {
		this.recentVisiteCity = recentVisiteCity;
	}
}
