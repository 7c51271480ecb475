/*
 * Bean for one recommended item, which fastjson fills through the JSONField keys. Every field has
 * a plain getter and setter except _id, which can only be set. It holds the item's ids, name,
 * price text and default photo with that photo's size, and no method computes anything from them.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 推荐（相似）商品，表 grecommendentity；也是 Gthirdentity 的 "GuessList" 元素
 */
public class GrecommendEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * Two sets of ids sit together, secondEntityID with thirdEntityID and the generic entityID
	 * with entityType, and nothing here keeps them consistent.
	 */
	@JSONField(name = "SecondEntityID") private int secondEntityID;
	@JSONField(name = "ThirdEntityID") private int thirdEntityID;
	@JSONField(name = "ThirdEntityName") private String thirdEntityName;
	/**
	 * Height and width default to 0 when their keys are absent, so a caller that computes an
	 * aspect ratio, say 300 / 0, has to guard against the zero first.
	 */
	@JSONField(name = "DefaultPhotoHeight") private int defaultPhotoHeight;
	@JSONField(name = "DefaultPhotoWidth") private int defaultPhotoWidth;
	@JSONField(name = "DefaultPhotoURL") private String defaultPhotoURL;
	@JSONField(name = "Introduction") private String introduction;
	/**
	 * Price is text, not a number, so any sorting or arithmetic needs parsing first.
	 */
	@JSONField(name = "Price") private String price;
	@JSONField(name = "EntityID") private int entityID;
	@JSONField(name = "EntityType") private int entityType;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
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

	public int getDefaultPhotoHeight() {
		return defaultPhotoHeight;
	}

	public void setDefaultPhotoHeight(int defaultPhotoHeight) {
		this.defaultPhotoHeight = defaultPhotoHeight;
	}

	public int getDefaultPhotoWidth() {
		return defaultPhotoWidth;
	}

	public void setDefaultPhotoWidth(int defaultPhotoWidth) {
		this.defaultPhotoWidth = defaultPhotoWidth;
	}

	public String getDefaultPhotoURL() {
		return defaultPhotoURL;
	}

	public void setDefaultPhotoURL(String defaultPhotoURL) {
		this.defaultPhotoURL = defaultPhotoURL;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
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
