/*
 * Bean for one comment on a gallery photo, filled by fastjson through the JSONField keys. It pairs
 * userID and nickName on one side with toUserID and toNickName on the other, and its accessors
 * copy values with no checks.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 图库图片评论，表 GphotoDiscuss
 */
public class GphotoDiscuss implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The JSON key is "AlbumDiscussID" even though the row belongs to a photo. Keep that
	 * annotation name when renaming the field, or the id stops binding.
	 */
	@JSONField(name = "AlbumDiscussID") private int albumDiscussID;
	@JSONField(name = "PhotoID") private int photoID;
	@JSONField(name = "UserID") private int userID;
	/**
	 * toUserID stays 0 and toNickName stays null when their keys are absent from the JSON.
	 */
	@JSONField(name = "ToUserID") private int toUserID;
	@JSONField(name = "Comment") private String comment;
	@JSONField(name = "NickName") private String nickName;
	@JSONField(name = "ToNickName") private String toNickName;
	@JSONField(name = "AddTime") private String addTime;
	/**
	 * The avatar address is stored as given; a missing key leaves it null.
	 */
	@JSONField(name = "ProfilePhotoURL") private String profilePhotoURL;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getAlbumDiscussID() {
		return albumDiscussID;
	}

	public void setAlbumDiscussID(int albumDiscussID) {
		this.albumDiscussID = albumDiscussID;
	}

	public int getPhotoID() {
		return photoID;
	}

	public void setPhotoID(int photoID) {
		this.photoID = photoID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public int getToUserID() {
		return toUserID;
	}

	public void setToUserID(int toUserID) {
		this.toUserID = toUserID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getToNickName() {
		return toNickName;
	}

	public void setToNickName(String toNickName) {
		this.toNickName = toNickName;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getProfilePhotoURL() {
		return profilePhotoURL;
	}

	public void setProfilePhotoURL(String profilePhotoURL) {
		this.profilePhotoURL = profilePhotoURL;
	}
}
