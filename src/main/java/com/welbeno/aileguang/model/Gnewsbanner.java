package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the ID follows the class shape, and changing members breaks
 * reading of earlier serialized copies.
 */
public class Gnewsbanner implements Serializable{
    private long _id;
    @JSONField(name = "BannerID")
	private int bannerID;
    @JSONField(name = "NewsID")
	private int newsID;
    @JSONField(name = "Position")
	private int position;
    /**
     * StartTime and EndTime are kept as the server's text. Nothing here parses them or checks that
     * the start comes before the end.
     */
    @JSONField(name = "StartTime")
	private String startTime;
    @JSONField(name = "EndTime")
	private String endTime;
    @JSONField(name = "PhotoURL")
	private String photoURL;
    @JSONField(name = "AddTime")
	private String addTime;
    /**
     * State is a bare int with no named values in this class, and an absent key leaves 0.
     */
    @JSONField(name = "State")
	private int state;
	/**
	 * @return the bannerID
	 */
	public int getBannerID() {
		return bannerID;
	}
	/**
	 * @param bannerID the bannerID to set
	 */
	public void setBannerID(int bannerID) {
		this.bannerID = bannerID;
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
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}
	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}
	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}
	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * @return the photoURL
	 */
	public String getPhotoURL() {
		return photoURL;
	}
	/**
	 * @param photoURL the photoURL to set
	 */
	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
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
	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}
	@Override
	public String toString() {
		// Leaves out _id.
		return "gnewsbanner [bannerID=" + bannerID + ", newsID=" + newsID
				+ ", position=" + position + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", photoURL=" + photoURL
				+ ", addTime=" + addTime + ", state=" + state + ", "
						+ "]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
}
