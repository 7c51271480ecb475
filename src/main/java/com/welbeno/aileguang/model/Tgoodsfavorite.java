/*
 * Holds one favorite record as a GoodsFavoriteID with the ExhibitionID, GoodsID and PhoneUserID it
 * refers to, plus an AddTime kept as an unparsed string. Each field is bound by fastjson's
 * @JSONField to that key. Only the ID numbers are stored, not the records they point to.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tgoodsfavorite implements Serializable {
	@JSONField(name = "GoodsFavoriteID")
	private int goodsFavoriteID;

	@JSONField(name = "ExhibitionID")
	private int exhibitionID;

	@JSONField(name = "GoodsID")
	private int goodsID;

	@JSONField(name = "PhoneUserID")
	private int phoneUserID;

	@JSONField(name = "AddTime")
	private String addTime;

	public int getGoodsFavoriteID() {
		return goodsFavoriteID;
	}

	public void setGoodsFavoriteID(int goodsFavoriteID) {
		this.goodsFavoriteID = goodsFavoriteID;
	}

	public int getExhibitionID() {
		return exhibitionID;
	}

	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}

	public int getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(int goodsID) {
		this.goodsID = goodsID;
	}

	public int getPhoneUserID() {
		return phoneUserID;
	}

	public void setPhoneUserID(int phoneUserID) {
		this.phoneUserID = phoneUserID;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Prints the five bound fields but not _id, under the lower-case label tgoodsfavorite.
		return "tgoodsfavorite [goodsFavoriteID=" + goodsFavoriteID
				+ ", exhibitionID=" + exhibitionID
				+ ", goodsID=" + goodsID
				+ ", phoneUserID=" + phoneUserID
				+ ", addTime=" + addTime
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
