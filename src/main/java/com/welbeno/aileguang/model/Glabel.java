/*
 * Maps one label's id, name, type and count from JSON onto fields, and adds a selection flag for
 * display. The accessors pass values straight through.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 标签，表 glabel；也从二级实体 "Label" 的 JSON 数组解析
 * selected 为本地选中状态，TagsGlabelAdapter 读取
 */
public class Glabel implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "LabelID") private int labelID;
	@JSONField(name = "LabelName") private String labelName;
	@JSONField(name = "LabelType") private int labelType;
	/**
	 * Defaults to 0 when the key is absent.
	 */
	@JSONField(name = "Count") private int count;
	/**
	 * Has no JSONField name and no setter in this class, so a fresh instance reports false from
	 * isSelected.
	 */
	private boolean selected;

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

	public boolean isSelected() {
		return selected;
	}
}
