/*
 * Serializable activity-feed record that fastjson fills through explicit @JSONField names, beside
 * an unannotated local _id. Several fields bind to keys that differ from their names: content
 * takes "Introduction" and addTime takes "AddTimeString". type and typeID are two separate ints.
 * It holds values only; no method converts or checks them.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 动态
 *
 */
public class Gdynamic implements Serializable{
	
	/**
	 * Local row ID with no JSON key name, separate from informationID.
	 */
	private long _id;
	
	@JSONField(name="InformationID")
	private int informationID;
	
	@JSONField(name="InformationName")
	private String informationName;
	
	
	/**
	 * The JSON key here is "Introduction", not "Content", so JSON handling must use that key.
	 */
	@JSONField(name="Introduction")
	private String content;
	
	@JSONField(name="PhotoURL")
	private String photoURL;
	
	/**
	 * Reads the already formatted "AddTimeString" key and keeps it as a string.
	 */
	@JSONField(name="AddTimeString")
	private String addTime;
	
	@JSONField(name="State")
	private int state;
	
	@JSONField(name="PublishUserID")
	private int publishUserID;
	
	@JSONField(name="TypeID")
	private int typeID;
	
	@JSONField(name="ViewCount")
	private int viewCount;
	
	@JSONField(name="EntityID")
	private int entityID;
	
	@JSONField(name="Logo")
	private String logo;
	
	/**
	 * Stored apart from typeID; the two are never compared or kept in step.
	 */
	@JSONField(name="Type")
	private int type;
	
	@JSONField(name="BePraisedCount")
	private int bePraisedCount;
	
	@JSONField(name="SecondEntityName")
	private String secondEntityName;
	
	@JSONField(name="ThirdEntityName")
	private String thirdEntityName;
	
	@JSONField(name="SecondEntityID")
	private int secondEntityID;
	
	@JSONField(name="ThirdEntityID")
	private int thirdEntityID;
	
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * The parameter is named entityID, but the setter writes thirdEntityID and leaves the entityID
	 * field unchanged.
	 */
	public void setThirdEntityID(int entityID) {
		this.thirdEntityID = entityID;
	}
	public int getThirdEntityID() {
		return thirdEntityID;
	}
	/**
	 * Writes secondEntityID only; the entityID field is not touched.
	 */
	public void setSecondEntityID(int entityID) {
		this.secondEntityID = entityID;
	}
	public int getSecondEntityID() {
		return secondEntityID;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getLogo() {
		return logo;
	}
	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}
	public int getBePraisedCount() {
		return bePraisedCount;
	}
	/**
	 * The parameter entityName is stored in secondEntityName.
	 */
	public void setSecondEntityName(String entityName) {
		this.secondEntityName = entityName;
	}
	public String getSecondEntityName() {
		return secondEntityName;
	}
	/**
	 * The parameter entityName is stored in thirdEntityName.
	 */
	public void setThirdEntityName(String entityName) {
		this.thirdEntityName = entityName;
	}
	public String getThirdEntityName() {
		return thirdEntityName;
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPhotoURL() {
		return photoURL;
	}
	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getPublishUserID() {
		return publishUserID;
	}
	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
	}
	public int getTypeID() {
		return typeID;
	}
	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	public int getEntityID() {
		return entityID;
	}
	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}
	
	
	/**
	 * Prints under the label "ginformation" and leaves out _id, logo, type, bePraisedCount and the
	 * second and third entity names and IDs.
	 */
	@Override
	public String toString() {
		return "ginformation [informationID=" + informationID
				+ ", informationName=" + informationName + ", content="
				+ content + ", photoURL=" + photoURL + ", addTime=" + addTime
				+ ", state=" + state + ", publishUserID=" + publishUserID
				+ ", typeID=" + typeID + ", viewCount=" + viewCount
				+ ", entityID=" + entityID + ", ]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
}
