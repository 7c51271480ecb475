/*
 * Holds one industry entry, each field bound by fastjson's @JSONField to its key: its own
 * IndustryID, a ParentID, a name, a HasChild int, a remark, a SortOrderNo and a Level. It also has
 * two client-side fields, _id and selected, which have no @JSONField name and are left out of
 * toString. The class keeps no references to parent or child Tindustry objects; they are tied only
 * by ID numbers.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tindustry implements Serializable {
	@JSONField(name = "IndustryID")
	private int industryID;

	@JSONField(name = "ParentID")
	private int parentID;

	@JSONField(name = "IndustryName")
	private String industryName;

	@JSONField(name = "HasChild")
	private int hasChild;

	@JSONField(name = "Remark")
	private String remark;

	@JSONField(name = "SortOrderNo")
	private int sortOrderNo;

	/**
	 * level is stored as given; nothing here checks it against the depth reached by following
	 * parentID.
	 */
	@JSONField(name = "Level")
	private int level;

	/**
	 * selected starts false in each new instance. Because it is not transient, Java serialization
	 * still writes it along with the bound fields.
	 */
	private boolean selected;

	public int getIndustryID() {
		return industryID;
	}

	public void setIndustryID(int industryID) {
		this.industryID = industryID;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public int getHasChild() {
		return hasChild;
	}

	public void setHasChild(int hasChild) {
		this.hasChild = hasChild;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSortOrderNo() {
		return sortOrderNo;
	}

	public void setSortOrderNo(int sortOrderNo) {
		this.sortOrderNo = sortOrderNo;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Prints the seven bound fields but neither _id nor selected.
		return "tindustry [industryID=" + industryID
				+ ", parentID=" + parentID
				+ ", industryName=" + industryName
				+ ", hasChild=" + hasChild
				+ ", remark=" + remark
				+ ", sortOrderNo=" + sortOrderNo
				+ ", level=" + level
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
