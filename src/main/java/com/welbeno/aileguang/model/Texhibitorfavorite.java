/*
 * Holds one favorite record: which phone user marked which exhibitor, at which exhibition and
 * when. Each field is bound to a capitalized JSON key by fastjson except _id. Nothing here stops
 * two records for the same user and exhibitor.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Texhibitorfavorite implements Serializable {

	private long _id;
	@JSONField(name = "ExhibitorFavoriteID")
	private int exhibitorFavoriteID;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	@JSONField(name = "ExhibitorID")
	private int exhibitorID;
	/**
	 * PhoneUserID is JSON-bound here, while Texhibitor keeps its phoneUserID without a JSON name.
	 */
	@JSONField(name = "PhoneUserID")
	private int phoneUserID;
	/**
	 * AddTime stays an unparsed string.
	 */
	@JSONField(name = "AddTime")
	private String addTime;
	
	
	
	public int getExhibitorFavoriteID() {
		return exhibitorFavoriteID;
	}
	public void setExhibitorFavoriteID(int exhibitorFavoriteID) {
		this.exhibitorFavoriteID = exhibitorFavoriteID;
	}
	public int getExhibitionID() {
		return exhibitionID;
	}
	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}
	public int getExhibitorID() {
		return exhibitorID;
	}
	public void setExhibitorID(int exhibitorID) {
		this.exhibitorID = exhibitorID;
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
	@Override
	public String toString() {
		// _id is not printed.
		return "texhibitorfavorite [exhibitorFavoriteID=" + exhibitorFavoriteID
				+ ", exhibitionID=" + exhibitionID + ", exhibitorID="
				+ exhibitorID + ", phoneUserID=" + phoneUserID + ", addTime="
				+ addTime + ", ]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
	
}
