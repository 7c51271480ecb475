/*
 * Holds one entry that mixes exhibitor fields (ExhibitorID, ExhibitionID, Logo, ExhibitorName,
 * Address) with goods fields (GoodsID, GoodsName, Introduction, GoodsPhotoURL), plus a Type and a
 * SaveTime string. Each of these is bound by fastjson's @JSONField to its key. Type_Exhibitor
 * names the int value 1 that getType() can be compared with; no other type value is named here.
 * There is no toString override, so printing an instance gives Object's default class name and
 * hash.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TmyView implements Serializable {

	/**
	 * Type_Exhibitor is public static but not final, so any code can reassign it and change every
	 * comparison against it; compare getType() with this field rather than repeating the literal
	 * 1.
	 */
	public static int Type_Exhibitor = 1;
	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@JSONField(name = "ExhibitorID")
	private int exhibitorID;

	@JSONField(name = "ExhibitionID")
	private int exhibitionID;

	@JSONField(name = "Logo")
	private String logo;
	@JSONField(name = "ExhibitorName")
	private String exhibitorName;

	@JSONField(name = "Address")
	private String address;
	@JSONField(name = "GoodsID")
	private int goodsID;
	@JSONField(name = "GoodsName")
	private String goodsName;
	@JSONField(name = "Introduction")
	private String introduction;
	@JSONField(name = "GoodsPhotoURL")
	private String goodsPhotoURL;
	/**
	 * type is only stored; no getter or setter here ties it to which of the exhibitor or goods
	 * fields are filled.
	 */
	@JSONField(name = "Type")
	private int type;
	/**
	 * saveTime keeps the raw JSON string; nothing here parses or formats it.
	 */
	@JSONField(name = "SaveTime")
	private String saveTime;

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getExhibitorID() {
		return exhibitorID;
	}

	public void setExhibitorID(int exhibitorID) {
		this.exhibitorID = exhibitorID;
	}

	public int getExhibitionID() {
		return exhibitionID;
	}

	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getExhibitorName() {
		return exhibitorName;
	}

	public void setExhibitorName(String exhibitorName) {
		this.exhibitorName = exhibitorName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(int goodsID) {
		this.goodsID = goodsID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getGoodsPhotoURL() {
		return goodsPhotoURL;
	}

	public void setGoodsPhotoURL(String goodsPhotoURL) {
		this.goodsPhotoURL = goodsPhotoURL;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

}
