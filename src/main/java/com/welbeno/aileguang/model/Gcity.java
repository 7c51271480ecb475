/*
 * Holds one city record of the gcity table, with each field mapped by fastjson to the JSON key
 * named in its annotation.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 城市表实体，表 gcity；ProvinceID 指向所属省份
 */
public class Gcity implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The key that Garea records point back to through their own CityID field.
	 */
	@JSONField(name = "CityID") private int cityID;
	@JSONField(name = "CityName") private String cityName;
	/**
	 * Matches the ID of the province the city belongs to; like any int field here, it stays 0 when
	 * its key is missing from the JSON.
	 */
	@JSONField(name = "ProvinceID") private int provinceID;
	@JSONField(name = "CitySortIndex") private int citySortIndex;
	@JSONField(name = "Remark") private String remark;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getCityID() {
		return cityID;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getProvinceID() {
		return provinceID;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public int getCitySortIndex() {
		return citySortIndex;
	}

	public void setCitySortIndex(int citySortIndex) {
		this.citySortIndex = citySortIndex;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
