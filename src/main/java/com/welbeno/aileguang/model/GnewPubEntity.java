/*
 * Carries one entity entry of a published item. fastjson fills thirdEntityID, thirdEntityName,
 * photoURL and price from their capitalized JSON keys, while _id and newPub_ID have no explicit
 * key. The accessors only store and return values.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class GnewPubEntity implements Serializable {

	/**
	 * Fixed at 1 so Java serialization keeps reading stored instances while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * Not bound to a JSON key, unlike the four annotated fields below.
	 */
	private int newPub_ID;
	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;
	@JSONField(name = "ThirdEntityName")
	private String thirdEntityName;
	@JSONField(name = "PhotoURL")
	private String photoURL;
	@JSONField(name = "Price")
	private String price;
	
	/**
	 * @return the newPub_ID
	 */
	public int getNewPub_ID() {
		return newPub_ID;
	}

	/**
	 * @param newPub_ID
	 *            the newPub_ID to set
	 */
	public void setNewPub_ID(int newPub_ID) {
		this.newPub_ID = newPub_ID;
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	
	public int getThirdEntityID() {
		return thirdEntityID;
	}

	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
	}

	public String getThirdEntityName() {
		return thirdEntityName;
	}

	public void setThirdEntityName(String thirdEntityName) {
		this.thirdEntityName = thirdEntityName;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
