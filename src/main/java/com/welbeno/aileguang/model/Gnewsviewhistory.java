package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing members breaks reading of earlier serialized
 * copies.
 */
public class Gnewsviewhistory implements Serializable{
    private long _id;
    @JSONField(name = "NewsViewHistoryID")
	private int newsViewHistoryID;
    @JSONField(name = "NewsID")
	private int newsID;
    /**
     * UserID stays 0 when the payload omits it.
     */
    @JSONField(name = "UserID")
	private int userID;
    /**
     * AddTime is kept as the server's text and is not parsed here.
     */
    @JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "SecondEntityID")
	private int secondEntityID;
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;
	@JSONField(name = "ThirdEntityName")
	private String thirdEntityName;
	@JSONField(name = "DefaultPhotoURL")
	private String defaultPhotoURL;
	@JSONField(name = "Address")
	private String address;
	
	/**
	 * @return the newsViewHistoryID
	 */
	public int getNewsViewHistoryID() {
		return newsViewHistoryID;
	}
	/**
	 * @param newsViewHistoryID the newsViewHistoryID to set
	 */
	public void setNewsViewHistoryID(int newsViewHistoryID) {
		this.newsViewHistoryID = newsViewHistoryID;
	}
	/**
	 * @return the newsID
	 */
	public int getNewsID() {
		return newsID;
	}
	/**
	 * @param newsID the newsID to set
	 */
	public void setNewsID(int newsID) {
		this.newsID = newsID;
	}
	/**
	 * @return the userID
	 */
	public int getUserID() {
		return userID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(int userID) {
		this.userID = userID;
	}
	/**
	 * @return the addTime
	 */
	public String getAddTime() {
		return addTime;
	}
	/**
	 * @param addTime the addTime to set
	 */
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	@Override
	public String toString() {
		// Prints only newsViewHistoryID, newsID, userID and addTime.
		return "gnewsviewhistory [newsViewHistoryID=" + newsViewHistoryID
				+ ", newsID=" + newsID + ", userID=" + userID + ", addTime="
						+ addTime + ", "
						+ "]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
}
