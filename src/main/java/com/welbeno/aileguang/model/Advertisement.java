/*
 * Holds one advertisement parsed by fastjson, with each server key bound to a field by its
 * annotation, plus _id and myType, which carry no annotation and are set locally through their
 * setters.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class Advertisement implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Two public static codes with values 2 and 3; nothing in this class compares myType with
	 * them.
	 */
	public static int myType_sbgg = 2, myType_spss = 3;
	private long _id;

	/**
	 * The annotation binds the server key AdvertisementID to this field, so the field name's case
	 * does not matter to parsing.
	 */
	@JSONField(name = "AdvertisementID")
	private int advertisementid;
	@JSONField(name = "AdType")
	private int adType;

	@JSONField(name = "Remarks")
	private String remarks;

	@JSONField(name = "Parameter")
	private String parameter;

	@JSONField(name = "Position")
	private int position;
	@JSONField(name = "ViewCount")
	private int viewCount;
	
	@JSONField(name = "PhotoURL")
	private String photourl;

	/**
	 * Kept as the raw string from the server; no date parsing happens here.
	 */
	@JSONField(name = "PublishTime")
	private String publishTime;
	
	private int myType;
	
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getAdvertisementID() {
		return advertisementid;
	}

	public void setAdvertisementID(int advertisementid) {
		this.advertisementid = advertisementid;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public String getPhotoURL() {
		return photourl;
	}

	public void setPhotoURL(String photourl) {
		this.photourl = photourl;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	

	public int getMyType() {
		return myType;
	}

	public void setMyType(int myType) {
		this.myType = myType;
	}

	/**
	 * Lists every field except _id and viewCount.
	 */
	@Override
	public String toString() {
		return "Advertisement [advertisementid=" + advertisementid
				+ ", adType=" + adType + ", remarks=" + remarks + ", parameter="
				+ parameter + ", position=" + position + ", photourl="
				+ photourl + ", publishTime=" + publishTime + ", myType="
				+ myType + ", ]";
	}

	
}
