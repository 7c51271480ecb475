/*
 * Holds one organisation record of the gfirstentity table, with each field mapped by fastjson to
 * the JSON key in its annotation. Its place is stored as province, city and area names, not as the
 * IDs that Gcity and Garea link by. Matching a record to those tables therefore means comparing
 * names.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 一级实体（机构）表实体，表 gfirstentity
 */
public class Gfirstentity implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	@JSONField(name = "FirstEntityID") private int firstEntityID;
	@JSONField(name = "FirstEntityName") private String firstEntityName;
	/**
	 * Nature and Scale are free text; nothing here limits them to set values.
	 */
	@JSONField(name = "Nature") private String nature;
	@JSONField(name = "Scale") private String scale;
	/**
	 * An int ID, left at 0 when the key is missing from the JSON.
	 */
	@JSONField(name = "AssortmentID") private int assortmentID;
	@JSONField(name = "Contact") private String contact;
	/**
	 * Text, not a number: Validator.isPhoneNumberFull accepts only 11 digits starting with 1,
	 * while AppManager.isPhone also takes a fixed line such as 010-12345678.
	 */
	@JSONField(name = "PhoneNumber") private String phoneNumber;
	/**
	 * Validator.checkQQ accepts it when it is empty or has 5 to 11 digits not starting with 0,
	 * such as 12345.
	 */
	@JSONField(name = "QQ") private String QQ;
	@JSONField(name = "ProvinceName") private String provinceName;
	@JSONField(name = "CityName") private String cityName;
	@JSONField(name = "AreaName") private String areaName;
	@JSONField(name = "Address") private String address;
	@JSONField(name = "Introduction") private String introduction;
	/**
	 * A link kept as text; AppManager.getFileName would name a saved copy after its last part, so
	 * ".../lic.png" gives "lic.png" in the given folder.
	 */
	@JSONField(name = "LicenseURL") private String licenseURL;
	/**
	 * An int code whose meaning this class does not give; compare it as a number.
	 */
	@JSONField(name = "State") private int state;
	@JSONField(name = "AddTime") private String addTime;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getFirstEntityID() {
		return firstEntityID;
	}

	public void setFirstEntityID(int firstEntityID) {
		this.firstEntityID = firstEntityID;
	}

	public String getFirstEntityName() {
		return firstEntityName;
	}

	public void setFirstEntityName(String firstEntityName) {
		this.firstEntityName = firstEntityName;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public int getAssortmentID() {
		return assortmentID;
	}

	public void setAssortmentID(int assortmentID) {
		this.assortmentID = assortmentID;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getLicenseURL() {
		return licenseURL;
	}

	public void setLicenseURL(String licenseURL) {
		this.licenseURL = licenseURL;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
