/*
 * Serializable product record read from JSON through @JSONField names for ID, name, introduction,
 * photo, view count and love count. It also keeps an unannotated local _id and groupID. Beyond
 * plain accessors, one method formats the love count as a short display label.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gcommodity implements Serializable {
	/**
	 * Fixed at 1 so serialized products stay readable across class changes while it stays the
	 * same; getSerialversionuid returns this value.
	 */
	private static final long serialVersionUID = 1L;
	private long _id;
	
	@JSONField(name="ThirdEntityID")
	private int thirdEntityID;
	
	
	@JSONField(name="ThirdEntityName")
	private String thirdEntityName;
	
	@JSONField(name="Introduction")
	private String introduction;
	
	/**
	 * The field is named photoUrl but binds to the JSON key "PhotoURL", so accessor names and JSON
	 * keys differ.
	 */
	@JSONField(name="PhotoURL")
	private String photoUrl;
	
	@JSONField(name="ViewCount")
	private int viewCount;
	
	@JSONField(name="LoveCount")
	private int loveCount;
	
	private int groupID;
	
	
	public long get_id() {
		return _id;
	}


	public void set_id(long _id) {
		this._id = _id;
	}


	public int getThirdEntityID() {
		return thirdEntityID;
	}


	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
	}


	public String getThirdEntityName() {
		return thirdEntityName;
	}


	public void setThirdEntityName(String thirdEntityName) {
		this.thirdEntityName = thirdEntityName;
	}


	public String getIntroduction() {
		return introduction;
	}


	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}


	public String getPhotoUrl() {
		return photoUrl;
	}


	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}


	public int getViewCount() {
		return viewCount;
	}


	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}


	public int getLoveCount() {
		return loveCount;
	}


	public void setLoveCount(int loveCount) {
		this.loveCount = loveCount;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	@Override
	public String toString() {
		return "Gcommodity [_id=" + _id + ", thirdEntityID=" + thirdEntityID
				+ ", thirdEntityName=" + thirdEntityName + ", introduction="
				+ introduction + ", photoUrl=" + photoUrl + ", viewCount="
				+ viewCount + ", loveCount=" + loveCount + "]";
	}

	/**
	 * Formats only loveCount, followed by the label and a trailing space; loveCount 12 gives "12喜欢
	 * ". viewCount is not part of the result.
	 */
	public String getFavoritedAndViewCount(){
		return String.format("%d喜欢 ", loveCount);
	}


	public int getGroupID() {
		return groupID;
	}


	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

}
