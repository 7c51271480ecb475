/*
 * Describes one wardrobe as returned by the server: its ID, name, photo URLs and photo count.
 * WardrobeFragment opens a wardrobe's detail only when PhotoCount is above zero.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @name 衣服柜
 *
 */
public class Clothes implements Serializable {
	/**
	 * Local identifier with no JSON annotation, set only through set_id.
	 */
	private long _id;

	@JSONField(name = "ClothesPressName")
	private String ClothesPressName;
	
	/**
	 * The key is spelled PtotoURL as the server sends it; changing the annotation's spelling would
	 * stop the value from being bound.
	 */
	@JSONField(name = "PtotoURL")
	private String PtotoURL;
	
	@JSONField(name = "FirstPhoto")
	private String FirstPhoto;
	
	@JSONField(name = "PhotoCount")
	private int PhotoCount;

	@JSONField(name = "ClothesPressID")
	private int ClothesPressID;
	
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getClothesPressName() {
		return ClothesPressName;
	}

	public void setClothesPressName(String clothesPressName) {
		ClothesPressName = clothesPressName;
	}

	public String getPtotoURL() {
		return PtotoURL;
	}

	public void setPtotoURL(String ptotoURL) {
		PtotoURL = ptotoURL;
	}

	public String getFirstPhoto() {
		return FirstPhoto;
	}

	public void setFirstPhoto(String firstPhoto) {
		FirstPhoto = firstPhoto;
	}

	public int getPhotoCount() {
		return PhotoCount;
	}

	public void setPhotoCount(int photoCount) {
		PhotoCount = photoCount;
	}

	public int getClothesPressID() {
		return ClothesPressID;
	}

	public void setClothesPressID(int clothesPressID) {
		ClothesPressID = clothesPressID;
	}

	/**
	 * Prints every field except _id.
	 */
	@Override
	public String toString() {
		return "Clothes [ClothesPressID=" + ClothesPressID
				+ ", ClothesPressName=" + ClothesPressName + ", PtotoURL="
				+ PtotoURL + ", FirstPhoto=" + FirstPhoto + ",PhotoCount="
				+ PhotoCount + "]";
	}

}
