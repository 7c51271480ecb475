/*
 * Plain bean for one province row, filled by fastjson through the JSONField keys, with no logic in
 * its accessors.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 省份表实体，表 gprovince
 */
public class Gprovince implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "ProvinceID") private int provinceID;
	@JSONField(name = "ProvinceName") private String provinceName;
	/**
	 * The sort index is an int kept as given; this class does not sort by it, and a missing key
	 * leaves it at 0.
	 */
	@JSONField(name = "ProvinceSortIndex") private int provinceSortIndex;
	/**
	 * remark is free text and may be null.
	 */
	@JSONField(name = "Remark") private String remark;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getProvinceID() {
		return provinceID;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public int getProvinceSortIndex() {
		return provinceSortIndex;
	}

	public void setProvinceSortIndex(int provinceSortIndex) {
		this.provinceSortIndex = provinceSortIndex;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
