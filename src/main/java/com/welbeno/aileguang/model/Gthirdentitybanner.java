/*
 * Holds one banner row bound to a third-level entity: its slot, display window, image and state.
 * fastjson maps each annotated field to a capitalised JSON key, so a server record such as
 * {"BannerID":5,"Position":1} fills bannerID and position through the setters. Serializable lets
 * the whole object be passed as one value.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 三级实体横幅，表 gthirdentitybanner
 */
public class Gthirdentitybanner implements Serializable {
	/**
	 * Fixed so the serialized form does not depend on a hash the JVM computes from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "BannerID") private int bannerID;
	@JSONField(name = "ThirdEntityID") private int thirdEntityID;
	@JSONField(name = "Position") private int position;
	/**
	 * Start and end times are kept as raw text and nothing here parses or compares them, so any
	 * window check must be done where they are read.
	 */
	@JSONField(name = "StartTime") private String startTime;
	@JSONField(name = "EndTime") private String endTime;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "AddTime") private String addTime;
	@JSONField(name = "State") private int state;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getBannerID() {
		return bannerID;
	}

	public void setBannerID(int bannerID) {
		this.bannerID = bannerID;
	}

	public int getThirdEntityID() {
		return thirdEntityID;
	}

	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
