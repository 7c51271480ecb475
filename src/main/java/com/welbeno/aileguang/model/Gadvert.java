/*
 * Serializable advertisement record that fastjson fills through explicit @JSONField key names,
 * plus two groups of int placement codes and an unannotated local _id and flag. It holds values
 * only: two accessor pairs write the parameter field, two write publishTime, and no method checks
 * or converts any value.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class Gadvert implements Serializable {

	/**
	 * First group of codes, numbered 1 to 5.
	 */
	public static final int PARTA_MAIN=1;
	public static final int PARTA_SBGG=2;
	public static final int PARTA_SEARCH=3;//搜索界面广告
	public static final int PARTA_HD=4;
	public static final int PARTA_INFOR=5;
	
	/**
	 * Second group of codes, numbered 0 to 4. PARTB_BANNER has the value 2, as PARTA_SBGG does, so
	 * a value from one group can't be told apart from the other group.
	 */
	public static final int PARTB_BANNER=2;
	public static final int PARTB_EMPTY=0;
	public static final int PARTB_RECOMMEND=4;
	public static final int PARTB_TOP=1;
	public static final int PARTB_KEYWORD=3;
	
	/**
	 * A fixed value of 1 keeps Java-serialized instances readable after the class changes, as long
	 * as the value is not changed.
	 */
	private static final long serialVersionUID=1l;

	
	private long _id;
	
	@JSONField(name="AdvertisementID")
	private int advertisementID;

	
	@JSONField(name="AdType")
	private int adType;
	
	@JSONField(name="Parameter")
	private String parameter;
	
	@JSONField(name="Position")
	private int position;
	
	@JSONField(name="ViewCount")
	private int viewCount;
	
	@JSONField(name="PhotoURL")
	private String photoURL;
	
	@JSONField(name="PublishTimeString")
	private String publishTimeString;
	
	@JSONField(name="Remarks")
	private String remarks;
	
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


	public String getPublishTime() {
		return publishTime;
	}


	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}


	public String getPublishTimeString() {
		return publishTimeString;
	}


	public void setPublishTimeString(String publishTimeString) {
		this.publishTimeString = publishTimeString;
	}

	/**
	 * Both getPublishTime/setPublishTime and getPublicTime/setPublicTime read and write this one
	 * field.
	 */
	@JSONField(name="PublishTime")
	private String publishTime;

   
	/**
	 * Has no JSON key name and is not printed by toString.
	 */
	private String flag;
	
	/**
	 * Leaves out _id, remarks, publishTimeString and flag.
	 */
	@Override
	public String toString() {
		return "advert [advertisementID=" + advertisementID + ", adType="
				+ adType + ", parameter=" + parameter + ", position="
				+ position + ", viewCount=" + viewCount + ", photoURL="
				+ photoURL + ", publishTime=" + publishTime + "]";
	}


	public long get_id() {
		return _id;
	}

	public Gadvert() {
		super();
	}


	public void set_id(long _id) {
		this._id = _id;
	}


	public int getAdvertisementID() {
		return advertisementID;
	}


	public void setAdvertisementID(int advertisementID) {
		this.advertisementID = advertisementID;
	}


	public int getAdType() {
		return adType;
	}


	public void setAdType(int adType) {
		this.adType = adType;
	}


	/**
	 * Another name for getParameter; both return the same field.
	 */
	public String getParamater() {
		return parameter;
	}


	/**
	 * Writes the same field as setParameter, so the later of the two calls wins.
	 */
	public void setParamater(String paramater) {
		this.parameter = paramater;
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
		return photoURL;
	}


	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}


	public String getPublicTime() {
		return publishTime;
	}


	public void setPublicTime(String publishTime) {
		this.publishTime = publishTime;
	}


	public String getFlag() {
		return flag;
	}


	public void setFlag(String flag) {
		this.flag = flag;
	}

	
}
