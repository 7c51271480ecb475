/*
 * Describes one favorite entry from the server, combining a product's ID, name, pictures and view
 * count with a separate favorite ID, a price string and an address. fastjson fills the fields
 * through the setters by the keys in @JSONField, and the getters return them unchanged. _id has no
 * key and is set by calling code. Price stays a String, so any arithmetic on it needs parsing by
 * the caller.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 机构社区POI,商圈
 * 
 * @JSONField(name= "xxx")
 *                        标识该字段在字段上就是ajax返回的JSON字段，只要ajax中该字段为null值就不会被赋值
 */

@SuppressWarnings("serial")
public class Gfavorite implements Serializable {

	private long _id;

	@JSONField(name = "Price")
	private String price; // 人均
	// 商品编号信息
	@JSONField(name = "ThirdEntityFavoriteID")
	private int thirdEntityFavoriteID;
	// 机构信息
	@JSONField(name = "Address")
	private String address; // 地址
	/**
	 * The two picture URLs arrive separately as DefaultPhotoURL and PhotoURL; this class does not
	 * pick between them or fall back when one is null, so display code must choose.
	 */
	@JSONField(name = "DefaultPhotoURL")
	private String defaultPhotoURL; // 默认显示图片
	@JSONField(name = "PhotoURL")
	private String photoURL; // 摘要图片
	@JSONField(name = "SecondEntityID")
	private int secondEntityID;
	/**
	 * ThirdEntityID and ThirdEntityFavoriteID are separate keys filled independently; an absent
	 * one leaves its int at 0, which cannot be told apart from a real 0 here.
	 */
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID; 
	@JSONField(name = "ThirdEntityName")
	private String thirdEntityName; 
	@JSONField(name = "ViewCount")
	private int viewCount; 
	
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getThirdEntityFavoriteID() {
		return thirdEntityFavoriteID;
	}
	public void setThirdEntityFavoriteID(int thirdEntityFavoriteID) {
		this.thirdEntityFavoriteID = thirdEntityFavoriteID;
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
	@Override
	public String toString() {
		// Lists the fields under their JSON key names; thirdEntityFavoriteID and _id are not
		// included.
		return "Gfavorite [Address=" + address + ", DefaultPhotoURL="
				+ defaultPhotoURL + ", PhotoURL=" + photoURL
				+ ", SecondEntityID=" + secondEntityID + ", ThirdEntityID="
				+ thirdEntityID + ", ThirdEntityName=" + thirdEntityName
				+ ", ViewCount=" + viewCount + ", Price=" + price + ", ]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}

	
	
}
