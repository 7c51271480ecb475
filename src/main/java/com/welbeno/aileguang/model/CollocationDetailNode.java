/*
 * Links one clothing photo to a collocation photo, holding the collocation photo ID, the clothing
 * photo ID and name, and two separate status ints, each bound by fastjson to the JSON key named in
 * its annotation.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @name 搭配图衣服列表
 *
 */
public class CollocationDetailNode implements Serializable {

	@JSONField(name = "CollocationPhotoID")
	private int CollocationPhotoID;

	@JSONField(name = "ClothesPhotoID")
	private int ClothesPhotoID;

	@JSONField(name = "ClothesPhotoName")
	private String ClothesPhotoName;

	/**
	 * Status belongs to the clothing photo and CollocationStatus to the collocation; this class
	 * gives no meaning to either value.
	 */
	@JSONField(name = "Status")
	private int Status;

	@JSONField(name = "CollocationStatus")
	private int CollocationStatus;

	public int getCollocationStatus() {
		return CollocationStatus;
	}

	public void setCollocationStatus(int collocationStatus) {
		CollocationStatus = collocationStatus;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	/**
	 * Prints all five fields, including both status values.
	 */
	@Override
	public String toString() {
		return "CollocationDetailNode [CollocationPhotoID="
				+ CollocationPhotoID + ", ClothesPhotoID=" + ClothesPhotoID
				+ ", ClothesPhotoName=" + ClothesPhotoName + ",Status="
				+ Status + "CollocationStatus=" + CollocationStatus + "]";
	}

	public int getCollocationPhotoID() {
		return CollocationPhotoID;
	}

	public void setCollocationPhotoID(int collocationPhotoID) {
		CollocationPhotoID = collocationPhotoID;
	}

	public int getClothesPhotoID() {
		return ClothesPhotoID;
	}

	public void setClothesPhotoID(int clothesPhotoID) {
		ClothesPhotoID = clothesPhotoID;
	}

	public String getClothesPhotoName() {
		return ClothesPhotoName;
	}

	public void setClothesPhotoName(String clothesPhotoName) {
		ClothesPhotoName = clothesPhotoName;
	}

}
