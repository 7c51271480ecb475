package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Serializable category entry read from JSON, with parent ID, child flag, level and sort number
 * stored as plain ints. Nothing here links entries into a tree or orders them; a caller has to do
 * that with parentID and sortOrderNo. The accessors only store values.
 */
public class Gassortment implements Serializable{
	
	@JSONField(name="AssortmentID")
	private int assortmentID;
	
	@JSONField(name="ParentID")
	private int parentID;
	
	@JSONField(name="AssortmentName")
	private String assortmentName;
	
	/**
	 * An int flag rather than a boolean; its values are not checked here.
	 */
	@JSONField(name="HasChild")
	private int hasChild;
	
	@JSONField(name="SortOrderNo")
	private int sortOrderNo;
	
	@JSONField(name="Level")
	private int level;
	
	@JSONField(name="Remark")
	private String remark;
	

	public int getAssortmentID() {
		return assortmentID;
	}


	public void setAssortmentID(int assortmentID) {
		this.assortmentID = assortmentID;
	}


	public int getParentID() {
		return parentID;
	}


	public void setParentID(int parentID) {
		this.parentID = parentID;
	}


	public String getAssortmentName() {
		return assortmentName;
	}


	public void setAssortmentName(String assortmentName) {
		this.assortmentName = assortmentName;
	}


	public int getHasChild() {
		return hasChild;
	}


	public void setHasChild(int hasChild) {
		this.hasChild = hasChild;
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


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	/**
	 * Leaves out _id, and the printed text ends with ", ]".
	 */
	@Override
	public String toString() {
		return "gassortment [assortmentID=" + assortmentID + ", parentID="
				+ parentID + ", assortmentName=" + assortmentName
				+ ", hasChild=" + hasChild + ", sortOrderNo=" + sortOrderNo
				+ ", level=" + level + ", remark=" + remark + ", ]";
	}
	
	private long _id;

	public long get_id() {
		return _id;
	}


	public void set_id(long _id) {
		this._id = _id;
	}
}
