/*
 * Holds one shop detail as parsed by fastjson through the JSONField keys, including two nested
 * lists: "Label" becomes GlabelOfDetail items and "SecondEntityDynamic" becomes
 * GsecondEntityDynamic items. Unlike the other beans in this package that have an _id field, this
 * one also has a getter for it, so the local id set through set_id can be read back. Every other
 * accessor copies values with no checks, and the list getters return the stored list objects
 * themselves.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 二级实体（商家）详情，getSecondEntityDetail 返回，表 gsecondentitydetail
 * Label 与 SecondEntityDynamic 存在各自的表里，以本地 _id 关联
 */
public class GsecondEntityDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The local id has no JSONField name. It starts at 0 and changes only through set_id.
	 */
	private long _id;
	/**
	 * The location is spread over address, areaName, cityName, provinceName and the entityArea
	 * pair, and none of these is derived from another.
	 */
	@JSONField(name = "Address") private String address;
	@JSONField(name = "AreaName") private String areaName;
	/**
	 * The category comes as both an id and a name, which are stored separately and can disagree if
	 * they are set one at a time.
	 */
	@JSONField(name = "AssortmentID") private int assortmentID;
	@JSONField(name = "AssortmentName") private String assortmentName;
	/**
	 * The counts are plain ints from the server and default to 0 when a key is missing; nothing
	 * here increments them.
	 */
	@JSONField(name = "BeFavoritedCount") private int beFavoritedCount;
	@JSONField(name = "CityName") private String cityName;
	@JSONField(name = "Contact") private String contact;
	@JSONField(name = "EntityAreaID") private int entityAreaID;
	@JSONField(name = "EntityAreaName") private String entityAreaName;
	@JSONField(name = "FirstEntityID") private int firstEntityID;
	@JSONField(name = "FirstEntityName") private String firstEntityName;
	@JSONField(name = "ProvinceName") private String provinceName;
	@JSONField(name = "FriendCount") private int friendCount;
	@JSONField(name = "Introduction") private String introduction;
	/**
	 * isFavorited and isTop are int codes, not booleans, so any value the JSON holds is kept.
	 */
	@JSONField(name = "IsFavorited") private int isFavorited;
	@JSONField(name = "IsTop") private int isTop;
	/**
	 * licensePhotoURL and showPhotosURL are each held as one string; this class does not split
	 * them into separate addresses.
	 */
	@JSONField(name = "LicensePhotoURL") private String licensePhotoURL;
	@JSONField(name = "Nature") private String nature;
	@JSONField(name = "NewThirdEntityCount") private int newThirdEntityCount;
	@JSONField(name = "SecondEntityID") private int secondEntityID;
	@JSONField(name = "SecondEntityName") private String secondEntityName;
	@JSONField(name = "SecondEntityUserID") private int secondEntityUserID;
	@JSONField(name = "ShowPhotosURL") private String showPhotosURL;
	@JSONField(name = "State") private int state;
	@JSONField(name = "ThirdEntityCount") private int thirdEntityCount;
	/**
	 * webUrl and webUrlType are set separately, and nothing here ties one to the other.
	 */
	@JSONField(name = "WebUrl") private String webUrl;
	@JSONField(name = "WebUrlType") private int webUrlType;
	/**
	 * When the key is missing, this field is null rather than an empty list, so a caller has to
	 * null-check it before iterating.
	 */
	@JSONField(name = "Label") private List<GlabelOfDetail> label;
	/**
	 * The field is the lowercase qq while the key is "QQ", so the annotation, not the field name,
	 * decides the binding.
	 */
	@JSONField(name = "QQ") private String qq;
	/**
	 * Same rule as label: the field is null when the key is absent, and the getter shares the
	 * stored list with its caller.
	 */
	@JSONField(name = "SecondEntityDynamic") private List<GsecondEntityDynamic> secondEntityDynamic;
	/**
	 * The field is spelled VIPLevel in capitals, and its accessors are getVIPLevel and
	 * setVIPLevel; the annotation fixes the JSON key either way.
	 */
	@JSONField(name = "VIPLevel") private int VIPLevel;

	/**
	 * Returns the value last passed to set_id, or 0 if set_id was never called.
	 */
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getAssortmentID() {
		return assortmentID;
	}

	public void setAssortmentID(int assortmentID) {
		this.assortmentID = assortmentID;
	}

	public String getAssortmentName() {
		return assortmentName;
	}

	public void setAssortmentName(String assortmentName) {
		this.assortmentName = assortmentName;
	}

	public int getBeFavoritedCount() {
		return beFavoritedCount;
	}

	public void setBeFavoritedCount(int beFavoritedCount) {
		this.beFavoritedCount = beFavoritedCount;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public int getEntityAreaID() {
		return entityAreaID;
	}

	public void setEntityAreaID(int entityAreaID) {
		this.entityAreaID = entityAreaID;
	}

	public String getEntityAreaName() {
		return entityAreaName;
	}

	public void setEntityAreaName(String entityAreaName) {
		this.entityAreaName = entityAreaName;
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

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public int getIsFavorited() {
		return isFavorited;
	}

	public void setIsFavorited(int isFavorited) {
		this.isFavorited = isFavorited;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public String getLicensePhotoURL() {
		return licensePhotoURL;
	}

	public void setLicensePhotoURL(String licensePhotoURL) {
		this.licensePhotoURL = licensePhotoURL;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public int getNewThirdEntityCount() {
		return newThirdEntityCount;
	}

	public void setNewThirdEntityCount(int newThirdEntityCount) {
		this.newThirdEntityCount = newThirdEntityCount;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	public int getSecondEntityUserID() {
		return secondEntityUserID;
	}

	public void setSecondEntityUserID(int secondEntityUserID) {
		this.secondEntityUserID = secondEntityUserID;
	}

	public String getShowPhotosURL() {
		return showPhotosURL;
	}

	public void setShowPhotosURL(String showPhotosURL) {
		this.showPhotosURL = showPhotosURL;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getThirdEntityCount() {
		return thirdEntityCount;
	}

	public void setThirdEntityCount(int thirdEntityCount) {
		this.thirdEntityCount = thirdEntityCount;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public int getWebUrlType() {
		return webUrlType;
	}

	public void setWebUrlType(int webUrlType) {
		this.webUrlType = webUrlType;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this object.
	 */
	public List<GlabelOfDetail> getLabel() {
		return label;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up here.
	 */
	public void setLabel(List<GlabelOfDetail> label) {
		this.label = label;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	/**
	 * Like getLabel, this hands out the stored list itself rather than a copy.
	 */
	public List<GsecondEntityDynamic> getSecondEntityDynamic() {
		return secondEntityDynamic;
	}

	public void setSecondEntityDynamic(List<GsecondEntityDynamic> secondEntityDynamic) {
		this.secondEntityDynamic = secondEntityDynamic;
	}

	public int getVIPLevel() {
		return VIPLevel;
	}

	public void setVIPLevel(int VIPLevel) {
		this.VIPLevel = VIPLevel;
	}
}
