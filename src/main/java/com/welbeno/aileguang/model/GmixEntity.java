/*
 * Carries one mixed search result in a single flat class that fastjson fills through the JSONField
 * keys, and its accessors copy values in and out unchanged. Fields for every kind of result sit
 * side by side. Any key missing from the JSON leaves its int field at 0 and its String field at
 * null, so a reader must not take 0 as a real id or type.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 混合搜索结果（商家、商品、新闻等），表 gmixEntity 与 gkeySearch
 * EntityType 区分种类，Position 供 GmixEntityComparator 排序
 */
public class GmixEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The local id is write-only here: it can be set, but this class has no getter for it.
	 */
	private long _id;
	@JSONField(name = "EntityID") private int entityID;
	@JSONField(name = "EntityName") private String entityName;
	/**
	 * Price is kept as a String, not a number, so whatever text the server sends passes through
	 * unparsed.
	 */
	@JSONField(name = "Price") private String price;
	@JSONField(name = "EntityType") private int entityType;
	@JSONField(name = "PhotoUrl") private String photoUrl;
	@JSONField(name = "Address") private String address;
	@JSONField(name = "ViewCount") private int viewCount;
	/**
	 * position is stored as a plain int exactly as sent; this class does no ordering of its own
	 * and does not check the range.
	 */
	@JSONField(name = "Position") private int position;
	/**
	 * startTime and startTimeString are two separate strings, and neither is derived from the
	 * other here, so setting one leaves the other unchanged.
	 */
	@JSONField(name = "StartTime") private String startTime;
	@JSONField(name = "StartTimeString") private String startTimeString;
	@JSONField(name = "Title") private String title;
	@JSONField(name = "NewsID") private int newsID;
	/**
	 * parentID, isTop, topID and myType are int codes stored as given; nothing here limits their
	 * values or ties them to entityType.
	 */
	@JSONField(name = "ParentID") private int parentID;
	@JSONField(name = "IsTop") private int isTop;
	@JSONField(name = "TopID") private int topID;
	@JSONField(name = "MyType") private int myType;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getEntityType() {
		return entityType;
	}

	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTimeString() {
		return startTimeString;
	}

	public void setStartTimeString(String startTimeString) {
		this.startTimeString = startTimeString;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getNewsID() {
		return newsID;
	}

	public void setNewsID(int newsID) {
		this.newsID = newsID;
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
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

	public int getMyType() {
		return myType;
	}

	public void setMyType(int myType) {
		this.myType = myType;
	}
}
