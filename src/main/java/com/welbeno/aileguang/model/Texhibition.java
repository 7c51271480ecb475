/*
 * Holds one exhibition record as plain fields with get/set pairs and a toString that prints them
 * all. Every field except _id carries a fastjson @JSONField name, so a JSON key such as
 * "ExhibitionName" is read into, and written from, the matching camel-case field. The fields have
 * no rules between them. Each setter stores what it is given without checking or converting it,
 * and there is no equals or hashCode, so two instances with the same values stay distinct.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Serializable works here because every field is a primitive or a String, so the whole object can
 * go through Java serialization without any other type needing to support it.
 */
public class Texhibition implements Serializable {

	private long _id;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	@JSONField(name = "ExhibitionName")
	private String exhibitionName;
	@JSONField(name = "LayoutPhotoURL")
	private String layoutPhotoURL;
	/**
	 * IsDelete and IsRecommend are ints rather than booleans, so whatever integer the JSON carries
	 * is kept unchanged.
	 */
	@JSONField(name = "IsDelete")
	private int isDelete;
	@JSONField(name = "IsRecommend")
	private int isRecommend;
	@JSONField(name = "Introduction")
	private String introduction;
	@JSONField(name = "ExhibitionAddress")
	private String exhibitionAddress;
	@JSONField(name = "IndustryID")
	private int industryID;
	/**
	 * BeginTime, EndTime and AddTime stay raw strings and are never parsed here, so any date
	 * comparison or range check falls to the caller.
	 */
	@JSONField(name = "BeginTime")
	private String beginTime;
	@JSONField(name = "EndTime")
	private String endTime;
	/**
	 * ViewCount is only stored; nothing in this class increments it.
	 */
	@JSONField(name = "ViewCount")
	private int viewCount;
	@JSONField(name = "CityID")
	private int cityID;
	@JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "BannerPhotoURL")
	private String bannerPhotoURL;
	@JSONField(name = "Agenda")
	private String agenda;
	

	public int getExhibitionID() {
		return exhibitionID;
	}
	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}
	public String getExhibitionName() {
		return exhibitionName;
	}
	public void setExhibitionName(String exhibitionName) {
		this.exhibitionName = exhibitionName;
	}
	public String getLayoutPhotoURL() {
		return layoutPhotoURL;
	}
	public void setLayoutPhotoURL(String layoutPhotoURL) {
		this.layoutPhotoURL = layoutPhotoURL;
	}
	public int getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public int getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getExhibitionAddress() {
		return exhibitionAddress;
	}
	public void setExhibitionAddress(String exhibitionAddress) {
		this.exhibitionAddress = exhibitionAddress;
	}
	public int getIndustryID() {
		return industryID;
	}
	public void setIndustryID(int industryID) {
		this.industryID = industryID;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	public int getCityID() {
		return cityID;
	}
	public void setCityID(int cityID) {
		this.cityID = cityID;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public String getBannerPhotoURL() {
		return bannerPhotoURL;
	}
	public void setBannerPhotoURL(String bannerPhotoURL) {
		this.bannerPhotoURL = bannerPhotoURL;
	}
	public String getAgenda() {
		return agenda;
	}
	public void setAgenda(String agenda) {
		this.agenda = agenda;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order, starting with _id, and a null String field
		// prints as "null".
		return "Texhibition [_id=" + _id + ", exhibitionID=" + exhibitionID
				+ ", exhibitionName=" + exhibitionName + ", layoutPhotoURL="
				+ layoutPhotoURL + ", isDelete=" + isDelete + ", isRecommend="
				+ isRecommend + ", introduction=" + introduction
				+ ", exhibitionAddress=" + exhibitionAddress + ", industryID="
				+ industryID + ", beginTime=" + beginTime + ", endTime="
				+ endTime + ", viewCount=" + viewCount + ", cityID=" + cityID
				+ ", addTime=" + addTime + ", bannerPhotoURL=" + bannerPhotoURL
				+ ", agenda=" + agenda + "]";
	}
	
}
