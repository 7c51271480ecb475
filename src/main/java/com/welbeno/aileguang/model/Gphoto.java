package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Gphoto implements Serializable {

	/**
	 * Fixed so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * AlbumPhotoID and AlbumID are separate keys, and either stays 0 when the payload omits it.
	 */
	@JSONField(name = "AlbumPhotoID")
	private int albumPhotoID;
	@JSONField(name = "AlbumPhotoName")
	private String albumPhotoName;
	/**
	 * Status is a bare int with no named values in this class, and an absent key leaves 0.
	 */
	@JSONField(name = "Status")
	private int status;
	/**
	 * AddTime is kept as the server's text and is not parsed here.
	 */
	@JSONField(name = "AddTime")
	private String addTime;
	/**
	 * UserID, NickName and ProfilePhotoURL are stored with each photo as received. Nothing here
	 * refreshes them when they change elsewhere.
	 */
	@JSONField(name = "UserID")
	private int userID;
	@JSONField(name = "NickName")
	private String nickName;
	@JSONField(name = "ProfilePhotoURL")
	private String profilePhotoURL;
	@JSONField(name = "AlbumID")
	private int albumID;
	@JSONField(name = "AlbumName")
	private String albumName;
	/**
	 * The counts are taken as sent, and absent keys leave 0. Nothing in this class increments
	 * them.
	 */
	@JSONField(name = "DiscussCount")
	private int discussCount;
	@JSONField(name = "PraiseCount")
	private int praiseCount;

	/**
	 * @return the _id
	 */
	public long get_id() {
		return _id;
	}

	/**
	 * @param _id
	 *            the _id to set
	 */
	public void set_id(long _id) {
		this._id = _id;
	}

	/**
	 * @return the albumPhotoID
	 */
	public int getAlbumPhotoID() {
		return albumPhotoID;
	}

	/**
	 * @param albumPhotoID
	 *            the albumPhotoID to set
	 */
	public void setAlbumPhotoID(int albumPhotoID) {
		this.albumPhotoID = albumPhotoID;
	}

	/**
	 * @return the albumPhotoName
	 */
	public String getAlbumPhotoName() {
		return albumPhotoName;
	}

	/**
	 * @param albumPhotoName
	 *            the albumPhotoName to set
	 */
	public void setAlbumPhotoName(String albumPhotoName) {
		this.albumPhotoName = albumPhotoName;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the addTime
	 */
	public String getAddTime() {
		return addTime;
	}

	/**
	 * @param addTime
	 *            the addTime to set
	 */
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	/**
	 * @return the userID
	 */
	public int getUserID() {
		return userID;
	}

	/**
	 * @param userID
	 *            the userID to set
	 */
	public void setUserID(int userID) {
		this.userID = userID;
	}

	/**
	 * @return the nickName
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * @param nickName
	 *            the nickName to set
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * @return the profilePhotoURL
	 */
	public String getProfilePhotoURL() {
		return profilePhotoURL;
	}

	/**
	 * @param profilePhotoURL
	 *            the profilePhotoURL to set
	 */
	public void setProfilePhotoURL(String profilePhotoURL) {
		this.profilePhotoURL = profilePhotoURL;
	}

	/**
	 * @return the albumID
	 */
	public int getAlbumID() {
		return albumID;
	}

	/**
	 * @param albumID
	 *            the albumID to set
	 */
	public void setAlbumID(int albumID) {
		this.albumID = albumID;
	}

	/**
	 * @return the albumName
	 */
	public String getAlbumName() {
		return albumName;
	}

	/**
	 * @param albumName
	 *            the albumName to set
	 */
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	/**
	 * @return the discussCount
	 */
	public int getDiscussCount() {
		return discussCount;
	}

	/**
	 * @param discussCount
	 *            the discussCount to set
	 */
	public void setDiscussCount(int discussCount) {
		this.discussCount = discussCount;
	}

	/**
	 * @return the praiseCount
	 */
	public int getPraiseCount() {
		return praiseCount;
	}

	/**
	 * @param praiseCount
	 *            the praiseCount to set
	 */
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	@Override
	public String toString() {
		// Unlike the other models' toString, this one includes _id.
		return "Gphoto [_id=" + _id + ", albumPhotoID=" + albumPhotoID
				+ ", albumPhotoName=" + albumPhotoName + ", status=" + status
				+ ", addTime=" + addTime + ", userID=" + userID
				+ ", nickName=" + nickName + ", profilePhotoURL="
				+ profilePhotoURL + ", albumID=" + albumID + ", albumName="
				+ albumName + ", discussCount=" + discussCount
				+ ", praiseCount=" + praiseCount + "]";
	}

}
