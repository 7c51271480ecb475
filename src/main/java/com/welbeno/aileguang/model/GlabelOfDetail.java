/*
 * Carries the same label fields as Glabel, without the selection flag, plus the owning record's id
 * and type. All six fields are mapped from JSON by key. The accessors pass values through, and _id
 * can only be set.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 详情页上的标签（三级、二级实体的 "Label" 数组元素），表 glabelofdetail
 * EntityID、EntityType 记录它属于哪条本地记录
 */
public class GlabelOfDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "LabelID") private int labelID;
	@JSONField(name = "LabelName") private String labelName;
	@JSONField(name = "LabelType") private int labelType;
	@JSONField(name = "Count") private int count;
	/**
	 * Both owner fields carry JSONField names, so they are mapped by key just like the label
	 * fields. An owner that was never set reads as 0 for both.
	 */
	@JSONField(name = "EntityID") private int entityID;
	@JSONField(name = "EntityType") private int entityType;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getLabelID() {
		return labelID;
	}

	public void setLabelID(int labelID) {
		this.labelID = labelID;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public int getLabelType() {
		return labelType;
	}

	public void setLabelType(int labelType) {
		this.labelType = labelType;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	public int getEntityType() {
		return entityType;
	}

	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}
}
