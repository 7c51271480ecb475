/*
 * Holds the detail of one goods item for the two screens named below, filled by fastjson from the
 * JSON keys in the annotations. Unlike the table entities, it has no _id.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 电子标签商品详情（EBagGoodsDetailActivity、ThirdentitySaleDetailActivity）
 */
public class GebagGoodsDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "ThirdEntityID") private int thirdEntityID;
	@JSONField(name = "ThirdEntityName") private String thirdEntityName;
	/**
	 * A link kept as text; nothing here checks or loads it.
	 */
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "Introduction") private String introduction;
	/**
	 * ViewCount and LoveCount are plain ints, so a key missing from the JSON leaves the count at
	 * 0.
	 */
	@JSONField(name = "ViewCount") private int viewCount;
	@JSONField(name = "LoveCount") private int loveCount;
	/**
	 * Kept as an int rather than a boolean; the class offers no boolean view, so any test of it
	 * compares numbers.
	 */
	@JSONField(name = "IsLove") private int isLove;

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
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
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

	public int getIsLove() {
		return isLove;
	}

	public void setIsLove(int isLove) {
		this.isLove = isLove;
	}
}
