/*
 * Serializable photo-album record filled through @JSONField names for the album ID, name, first
 * photo, viewer list and photo count. A local _id and the userID are kept without key names. The
 * accessors only store values, and toString prints all seven fields.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Galbum implements Serializable {
	/**
	 * A fixed value of 1 keeps serialized albums readable across class changes as long as it stays
	 * the same.
	 */
	private static final long serialVersionUID = 1L;
	private long _id;
	
	@JSONField(name="AlbumID")
	private int albumID;
	
	@JSONField(name="AlbumName")
	private String albumName;
	
	@JSONField(name="FirstPhoto")
	private String firstPhoto;
	
	/**
	 * Unlike the other IDs this is a String, so it may hold more than one number; nothing here
	 * parses it.
	 */
	@JSONField(name="LookUserID")
	private String lookUserID;
	
	@JSONField(name="PhotoCount")
	private int photoCount;
	
	private int userID;
	
	
	
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public int getAlbumID() {
		return albumID;
	}
	public void setAlbumID(int albumID) {
		this.albumID = albumID;
	}
	public String getAlbumName() {
		return albumName;
	}
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	public String getFirstPhoto() {
		return firstPhoto;
	}
	public void setFirstPhoto(String firstPhoto) {
		this.firstPhoto = firstPhoto;
	}
	public String getLookUserID() {
		return lookUserID;
	}
	public void setLookUserID(String lookUserID) {
		this.lookUserID = lookUserID;
	}
	public int getPhotoCount() {
		return photoCount;
	}
	public void setPhotoCount(int photoCount) {
		this.photoCount = photoCount;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	
	
	@Override
	public String toString() {
		return "Galbum [_id=" + _id + ", albumID=" + albumID + ", albumName="
				+ albumName + ", firstPhoto=" + firstPhoto + ", lookUserID="
				+ lookUserID + ", photoCount=" + photoCount + ", userID="
				+ userID + "]";
	}
	
	

}
