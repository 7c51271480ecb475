/*
 * Holds one district record of the garea table, with each field mapped by fastjson to the JSON key
 * named in its annotation.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 区县表实体，表 garea；CityID 指向所属城市
 */
public class Garea implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "AreaID") private int areaID;
	@JSONField(name = "AreaName") private String areaName;
	/**
	 * Holds the same value as Gcity's cityID for the city the district lies in, so the districts
	 * of one city are found by comparing the two ints.
	 */
	@JSONField(name = "CityID") private int cityID;
	/**
	 * A plain int; nothing in this class orders by it.
	 */
	@JSONField(name = "AreaSortIndex") private int areaSortIndex;
	@JSONField(name = "Remark") private String remark;

	/**
	 * The only access to _id in this class, which has no getter for it.
	 */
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

	public int getCityID() {
		return cityID;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public int getAreaSortIndex() {
		return areaSortIndex;
	}

	public void setAreaSortIndex(int areaSortIndex) {
		this.areaSortIndex = areaSortIndex;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
