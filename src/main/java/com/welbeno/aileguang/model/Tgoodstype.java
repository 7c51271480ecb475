/*
 * Holds one goods type entry, each field bound by fastjson's @JSONField to its key: its own
 * GoodsTypeID, a ParentID, a display name, a HasChild value as an int, a remark and a SortOrderNo.
 * Parent and child are linked only through these numbers. The class holds no references to other
 * Tgoodstype objects and does not sort anything itself.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tgoodstype implements Serializable {
	@JSONField(name = "GoodsTypeID")
	private int goodsTypeID;

	@JSONField(name = "ParentID")
	private int parentID;

	@JSONField(name = "GoodsTypeName")
	private String goodsTypeName;

	/**
	 * hasChild is an int, not a boolean, so callers compare numbers and any value received is kept
	 * as is.
	 */
	@JSONField(name = "HasChild")
	private int hasChild;

	@JSONField(name = "Remark")
	private String remark;

	/**
	 * sortOrderNo is only stored; ordering a list by it is left to the caller.
	 */
	@JSONField(name = "SortOrderNo")
	private int sortOrderNo;

	public int getGoodsTypeID() {
		return goodsTypeID;
	}

	public void setGoodsTypeID(int goodsTypeID) {
		this.goodsTypeID = goodsTypeID;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

	public String getGoodsTypeName() {
		return goodsTypeName;
	}

	public void setGoodsTypeName(String goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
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

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Prints the six bound fields but not _id.
		return "tgoodstype [goodsTypeID=" + goodsTypeID
				+ ", parentID=" + parentID
				+ ", goodsTypeName=" + goodsTypeName
				+ ", hasChild=" + hasChild
				+ ", remark=" + remark
				+ ", sortOrderNo=" + sortOrderNo
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
