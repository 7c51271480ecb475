/*
 * Maps one information post from JSON onto fields by key, and back, with a local row id beside
 * them. Display data (title, text, photo, counts, type) and upload-tracking data sit together in
 * one flat object. Every accessor passes its value straight through, and Serializable lets the
 * object travel whole between components.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 资讯表实体，表 ginformation
 * UploadState、Progress、SessionKey 为本地上传记录所用
 */
public class Ginformation implements Serializable {
	/**
	 * Fixed so that serialized copies stay readable after a rebuild; changing it makes them fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Local row id. It can only be set; this class has no getter for it.
	 */
	private long _id;
	@JSONField(name = "InformationID") private int informationID;
	@JSONField(name = "InformationName") private String informationName;
	@JSONField(name = "Content") private String content;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "AddTime") private String addTime;
	/**
	 * State, Type and TypeID are three distinct keys, so keep them separate when mapping.
	 */
	@JSONField(name = "State") private int state;
	@JSONField(name = "PublishUserID") private int publishUserID;
	@JSONField(name = "TypeID") private int typeID;
	/**
	 * Counts are ints and default to 0 when the key is absent.
	 */
	@JSONField(name = "ViewCount") private int viewCount;
	@JSONField(name = "EntityID") private int entityID;
	@JSONField(name = "SecondEntityName") private String secondEntityName;
	@JSONField(name = "BePraisedCount") private int bePraisedCount;
	@JSONField(name = "Logo") private String logo;
	/**
	 * Here the upload fields are ordinary JSON-mapped ints and strings. In GinformationMy, by
	 * contrast, uploadState has no JSONField name.
	 */
	@JSONField(name = "UploadState") private int uploadState;
	@JSONField(name = "Type") private int type;
	@JSONField(name = "Progress") private int progress;
	@JSONField(name = "SessionKey") private String sessionKey;
	/**
	 * IsTop and TopID are separate int keys; this class does not check their values.
	 */
	@JSONField(name = "IsTop") private int isTop;
	@JSONField(name = "TopID") private int topID;
	/**
	 * The key and the field keep the spelling Distinctno as it stands. GinformationMy posts the
	 * same key.
	 */
	@JSONField(name = "Distinctno") private String distinctno;

	public void set_id(long _id) {
		this._id = _id;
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

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	public int getBePraisedCount() {
		return bePraisedCount;
	}

	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getUploadState() {
		return uploadState;
	}

	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getTopID() {
		return topID;
	}

	public void setTopID(int topID) {
		this.topID = topID;
	}

	public String getDistinctno() {
		return distinctno;
	}

	public void setDistinctno(String distinctno) {
		this.distinctno = distinctno;
	}
}
