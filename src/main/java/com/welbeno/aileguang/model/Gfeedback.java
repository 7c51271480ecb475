/*
 * Holds one record of the gfeedback table: the content, a contact detail and an add time, each
 * mapped by fastjson to its annotated JSON key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 意见反馈表实体，表 gfeedback
 */
public class Gfeedback implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "FeedBackID") private int feedBackID;
	@JSONField(name = "FeedBackContent") private String feedBackContent;
	/**
	 * Free text; AppManager's isEmail and isPhone are the format checks this document offers for
	 * it.
	 */
	@JSONField(name = "ContactDetail") private String contactDetail;
	/**
	 * Kept as a String; nothing here parses it into a date.
	 */
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getFeedBackID() {
		return feedBackID;
	}

	public void setFeedBackID(int feedBackID) {
		this.feedBackID = feedBackID;
	}

	public String getFeedBackContent() {
		return feedBackContent;
	}

	public void setFeedBackContent(String feedBackContent) {
		this.feedBackContent = feedBackContent;
	}

	public String getContactDetail() {
		return contactDetail;
	}

	public void setContactDetail(String contactDetail) {
		this.contactDetail = contactDetail;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
