/*
 * Holds one picture entry for a collocation: an ID, a picture name, a URL, a status and three
 * flags (network picture, checked, Addimg). Unlike the other models here it has no @JSONField
 * bindings, so its field names are used as they stand.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;

public class WardrobeCollocationModel implements Serializable{
	/**
	 * CollocationPictureID, Status and Addimg start with a capital letter, so their setters assign
	 * them without this., since the parameter names differ in case.
	 */
	private int CollocationPictureID;
	private String picturename;
	private String url;// 本地图片时存放本地图片的real的uri
	private boolean netpicture;// true时为网络图片false为本地图片
	private boolean check;
	private int pictureid;
	private int Status;
	private boolean Addimg;
	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getPicturename() {
		return picturename;
	}

	public void setPicturename(String picturename) {
		this.picturename = picturename;
	}

	public int getCollocationPictureID() {
		return CollocationPictureID;
	}

	public void setCollocationPictureID(int collocationPictureID) {
		CollocationPictureID = collocationPictureID;
	}

	public boolean isAddimg() {
		return Addimg;
	}

	public void setAddimg(boolean addimg) {
		Addimg = addimg;
	}

	/**
	 * Each setter stores its argument unchanged, so a new instance reads false for isCheck,
	 * isNetpicture and isAddimg and 0 for getPictureid. url and picturename are left null and
	 * Status is 0.
	 */
	public WardrobeCollocationModel() {
		super();
		setCheck(false);
		setNetpicture(false);
		setPictureid(0);
		setAddimg(false);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isNetpicture() {
		return netpicture;
	}

	public void setNetpicture(boolean netpicture) {
		this.netpicture = netpicture;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public int getPictureid() {
		return pictureid;
	}

	public void setPictureid(int pictureid) {
		this.pictureid = pictureid;
	}

}
