/*
 * Holds one listing record that fastjson fills from JSON; each @JSONField binds a capitalized
 * server key such as "Address" or "ViewCount" to its camel-case field. The accessors only store
 * and return values, with no checks, so null strings and zero ints pass through unchanged. _id and
 * sortLetters carry no explicit key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GmyView implements Serializable {

	/**
	 * Shared by all instances and not final, so an assignment anywhere changes the value every
	 * reader sees.
	 */
	public static int Type_MyView = 100;
	private long _id;
	@JSONField(name = "Address")
	private String address;
	@JSONField(name = "DefaultPhotoURL")
	private String defaultPhotoURL;
	@JSONField(name = "PhotoURL")
	private String photoURL;
	@JSONField(name = "SecondEntityID")
	private int secondEntityID;
	@JSONField(name = "SecondEntityName")
	private String secondEntityName;
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;
	@JSONField(name = "ThirdEntityName")
	private String thirdEntityName;
	/**
	 * Kept as the raw "SaveTime" string; this class does no date parsing.
	 */
	@JSONField(name = "SaveTime")
	private String saveTime;
	@JSONField(name = "ViewCount")
	private int viewCount;
	@JSONField(name = "Type")
	private int type;// 用于区分不同的Item
	/**
	 * Price arrives and stays as text, and nothing here parses or validates it, so an empty or
	 * non-numeric value is kept as is.
	 */
	@JSONField(name = "Price")
	private String price;


	/**
	 * Unlike sort on the next line, which binds to "Sort", this field has no explicit JSON key.
	 */
	private String sortLetters;
	@JSONField(name = "Sort")
	private int sort;

	/**
	 * @return the secondEntityName
	 */
	public String getSecondEntityName() {
		return secondEntityName;
	}

	/**
	 * @param secondEntityName
	 *            the secondEntityName to set
	 */
	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	/**
	 * @param sort
	 *            the sort to set
	 */
	public void setSort(int sort) {
		this.sort = sort;
	}

	/**
	 * @return the sort
	 */
	public int getSort() {
		return sort;
	}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDefaultPhotoURL() {
		return defaultPhotoURL;
	}

	public void setDefaultPhotoURL(String defaultPhotoURL) {
		this.defaultPhotoURL = defaultPhotoURL;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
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

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * Prints address, both photo URLs, both entity IDs, the third entity name, view count and
	 * price. It leaves out _id, secondEntityName, saveTime, type, sort and sortLetters, so those
	 * never appear in output built from it.
	 */
	@Override
	public String toString() {
		return "GmyView [Address=" + address + ", DefaultPhotoURL="
				+ defaultPhotoURL + ", PhotoURL=" + photoURL
				+ ", SecondEntityID=" + secondEntityID + ", ThirdEntityID="
				+ thirdEntityID + ", ThirdEntityName=" + thirdEntityName
				+ ", ViewCount=" + viewCount + ", Price=" + price
				+ "]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
