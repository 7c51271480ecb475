/*
 * Holds the full detail of one information post: text, contacts, location names, type and web
 * link, each mapped from its JSON key onto a field. The accessors only pass values through. Every
 * field is a String, int or long, so Java serialization can carry the whole object in a Bundle
 * without custom code.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 资讯详情（getInformationDetail / getMyInformationDetail），表 GplazainformationDetail
 * 编辑资讯时经 Bundle 传给 AddInformationActivity，故可序列化
 */
public class GinformationDetail implements Serializable {
	/**
	 * Fixed version id. Changing it makes objects serialized under the old id fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Local row id. It can only be set; this class has no getter for it.
	 */
	private long _id;
	@JSONField(name = "Address") private String address;
	@JSONField(name = "InformationID") private int informationID;
	/**
	 * Contact, PhoneNumber and QQ are free-form strings; no format is checked here.
	 */
	@JSONField(name = "Contact") private String contact;
	@JSONField(name = "Content") private String content;
	@JSONField(name = "InformationName") private String informationName;
	@JSONField(name = "Nature") private String nature;
	@JSONField(name = "PhoneNumber") private String phoneNumber;
	@JSONField(name = "PhotoURL") private String photoURL;
	@JSONField(name = "QQ") private String QQ;
	@JSONField(name = "Scale") private String scale;
	@JSONField(name = "SecondEntityName") private String secondEntityName;
	/**
	 * Location comes here only as names (province, city, area). There are no location ids, unlike
	 * in Gfriend.
	 */
	@JSONField(name = "ProvinceName") private String provinceName;
	@JSONField(name = "CityName") private String cityName;
	@JSONField(name = "TypeID") private int typeID;
	@JSONField(name = "TypeName") private String typeName;
	/**
	 * ViewCount is a String here, while Ginformation holds the same key as an int. Code that moves
	 * the value between the two classes must convert it.
	 */
	@JSONField(name = "ViewCount") private String viewCount;
	/**
	 * AddTime stays a raw string; nothing here parses it.
	 */
	@JSONField(name = "AddTime") private String addTime;
	@JSONField(name = "AreaName") private String areaName;
	@JSONField(name = "SecondEntityID") private int secondEntityID;
	/**
	 * WebUrlType is an int that is read alongside WebUrl. This class neither checks the two values
	 * nor relates them.
	 */
	@JSONField(name = "WebUrlType") private int webUrlType;
	@JSONField(name = "Logo") private String logo;
	@JSONField(name = "WebUrl") private String webUrl;

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getInformationID() {
		return informationID;
	}

	public void setInformationID(int informationID) {
		this.informationID = informationID;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getInformationName() {
		return informationName;
	}

	public void setInformationName(String informationName) {
		this.informationName = informationName;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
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

	public int getTypeID() {
		return typeID;
	}

	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getViewCount() {
		return viewCount;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public int getWebUrlType() {
		return webUrlType;
	}

	public void setWebUrlType(int webUrlType) {
		this.webUrlType = webUrlType;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
