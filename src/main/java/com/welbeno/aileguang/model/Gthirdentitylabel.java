/*
 * Holds one row linking a third-party entity ID to a label ID, with fastjson mapping each field to
 * the capitalized key named in its annotation. Plain getters and setters do the rest, and a
 * missing key leaves the field at 0.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 三方实体标签表<br/>表ID:ThirdEntityLabelID<br/>表名:GThirdEntityLabel
 */
public class Gthirdentitylabel implements Serializable {
	@JSONField(name = "ThirdEntityLabelID")
	private int thirdEntityLabelID;
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;
	@JSONField(name = "LabelID")
	private int labelID;

	private long _id;

	public int getThirdEntityLabelID() {
		return thirdEntityLabelID;
	}

	public void setThirdEntityLabelID(int thirdEntityLabelID) {
		this.thirdEntityLabelID = thirdEntityLabelID;
	}

	public int getThirdEntityID() {
		return thirdEntityID;
	}

	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
	}

	public int getLabelID() {
		return labelID;
	}

	public void setLabelID(int labelID) {
		this.labelID = labelID;
	}

	public String toString() {
		return "gthirdentitylabel ["
		+ "thirdEntityLabelID=" + thirdEntityLabelID
		+ ", thirdEntityID=" + thirdEntityID
		+ ", labelID=" + labelID
		+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
