/*
 * Carries one product listed under a broadcast, filled by fastjson from the server keys named in
 * @JSONField and read back through plain getters and setters, with no value checked or derived.
 * _id has no key and is set by calling code. With no declared serialVersionUID, the JVM derives
 * one from the class shape, so changing the fields breaks reading instances serialized before the
 * change.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 广播商品 GroupID：Int：所属广播 ThirdEntityID：Int：商品ID ThirdEntityName：String：商品名称
 * PhotoURL：String：商品图片 LoveCount：Int：商品心数 ViewCount：Int：浏览数目
 */
@SuppressWarnings("serial")
public class GebagGoods implements Serializable {

	private long _id;
	@JSONField(name = "GroupID")
	private int groupID; // 广播ID
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID; // 商品ID
	@JSONField(name = "ThirdEntityName")
	private String thirdEntityName; // 商品名称
	/**
	 * The field is spelled photoUrl, but its accessors are getPhotoURL and setPhotoURL, so the
	 * accessor name and the field name differ in case.
	 */
	@JSONField(name = "PhotoURL")
	private String photoUrl; // 商品图片
	@JSONField(name = "LoveCount")
	private int loveCount; // 商品心数
	@JSONField(name = "ViewCount")
	private int viewCount; // 浏览数目

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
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

	public String getPhotoURL() {
		return photoUrl;
	}

	public void setPhotoURL(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public int getLoveCount() {
		return loveCount;
	}

	public void setLoveCount(int loveCount) {
		this.loveCount = loveCount;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	@Override
	public String toString() {
		// The description is labelled gmixEntity and leaves out _id.
		return "gmixEntity [groupID=" + groupID + ", thirdEntityID="
				+ thirdEntityID + ", thirdEntityName=" + thirdEntityName
				+ ", photoUrl=" + photoUrl + ", loveCount=" + loveCount
				+ ", viewCount=" + viewCount + ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

}
