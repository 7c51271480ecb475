/*
 * Bean for one dynamic entry of a shop, filled by fastjson through the JSONField keys. entityID
 * can be set through this class but not read back.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 二级实体动态（GsecondEntityDetail 的 "SecondEntityDynamic" 元素）
 * EntityID 为所属详情记录的本地 _id
 */
public class GsecondEntityDynamic implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The time arrives as preformatted text, and no date is parsed from it here.
	 */
	@JSONField(name = "AddTimeString") private String addTimeString;
	@JSONField(name = "Content") private String content;
	@JSONField(name = "InformationID") private int informationID;
	@JSONField(name = "InformationName") private String informationName;
	/**
	 * secondEntityID comes from the JSON and is kept separate from entityID; both are ints that
	 * default to 0.
	 */
	@JSONField(name = "SecondEntityID") private int secondEntityID;
	/**
	 * entityID has a setter and no getter, so code holding only this class can write the link to
	 * the parent but cannot read it.
	 */
	@JSONField(name = "EntityID") private int entityID;

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getAddTimeString() {
		return addTimeString;
	}

	public void setAddTimeString(String addTimeString) {
		this.addTimeString = addTimeString;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getInformationID() {
		return informationID;
	}

	public void setInformationID(int informationID) {
		this.informationID = informationID;
	}

	public String getInformationName() {
		return informationName;
	}

	public void setInformationName(String informationName) {
		this.informationName = informationName;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}
}
