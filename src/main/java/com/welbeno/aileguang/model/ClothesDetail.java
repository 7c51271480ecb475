/*
 * Holds one clothing photo from the server together with client-side state for the grid. Numeric
 * fields default to 0 and most strings to empty, so a missing key leaves them set;
 * ClothesPressName and ClothesPhotoName have no default and stay null. WardrobeDetailGridAdapter
 * receives lists of these from the search in WardrobeFragment.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.io.Serializable;

/**
 * @name 单件衣服详情
 *
 */
public class ClothesDetail implements Serializable {


	@JSONField(name = "ClothesPhotoID")
	private int ClothesPhotoID=0;

	/**
	 * The only server-side field without a JSONField annotation; it defaults to 0 until set.
	 */
	private int ClothesPressID=0;
	
	@JSONField(name = "ClothesName")
	private String ClothesName="";
	@JSONField(name = "ClothesPressName")
	private String ClothesPressName;
	
	@JSONField(name = "ClothesPhotoName")
	private String ClothesPhotoName;
	
	@JSONField(name = "Comment")
	private String Comment="";
	
	@JSONField(name = "Season")
	private int Season=0;
	
	@JSONField(name = "AddTime")
	private String AddTime="";
	
	
	@JSONField(name = "Status")
	private int Status=0;
	
	@JSONField(name = "ViewCount")
	private int ViewCount=0;
	/**
	 * checked, needload and Photofile carry no annotation; they hold selection, pending-load and
	 * local file state for the client and start as false, false and null.
	 */
	private boolean checked=false;
	private boolean needload=false;
	private File Photofile;
	

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	

	public boolean isNeedload() {
		return needload;
	}

	/**
	 * The parameter named neeadload sets the needload flag.
	 */
	public void setNeedload(boolean neeadload) {
		this.needload = neeadload;
	}

	public File getPhotofile() {
		return Photofile;
	}

	public void setPhotofile(File photofile) {
		Photofile = photofile;
	}



	
	public int getClothesPressID() {
		return ClothesPressID;
	}

	public void setClothesPressID(int clothesPressID) {
		ClothesPressID = clothesPressID;
	}

	public int getClothesPhotoID() {
		return ClothesPhotoID;
	}

	public void setClothesPhotoID(int clothesPhotoID) {
		ClothesPhotoID = clothesPhotoID;
	}

	public String getClothesName() {
		return ClothesName;
	}

	public void setClothesName(String clothesName) {
		ClothesName = clothesName;
	}

	public String getClothesPhotoName() {
		return ClothesPhotoName;
	}

	public void setClothesPhotoName(String clothesPhotoName) {
		ClothesPhotoName = clothesPhotoName;
	}

	public String getClothesPressName() {
		return ClothesPressName;
	}

	public void setClothesPressName(String clothesPressName) {
		ClothesPressName = clothesPressName;
	}

	public int getSeason() {
		return Season;
	}

	public void setSeason(int season) {
		Season = season;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
	
	public int getViewCount() {
		return ViewCount;
	}

	public void setViewCount(int viewCount) {
		ViewCount = viewCount;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	/**
	 * Prints the server fields except ClothesPressID, and none of the client-side state.
	 */
	@Override
	public String toString() {
		return "ClothesDetail [ClothesPhotoID=" + ClothesPhotoID
				+ ", ClothesName=" + ClothesName + ", ClothesPhotoName=" + ClothesPhotoName
				+ ", ClothesPressName=" + ClothesPressName + ",Comment=" + Comment
				+ ",Season=" + Season + ",Status=" + Status + ",AddTime=" + AddTime
				+ ",ViewCount=" + ViewCount + "]";
	}
	
	

}
