/*
 * Holds one exhibitor's profile: identity and industry, contact details, photo and logo links, map
 * coordinates, booth text and counters, mostly filled from JSON through fastjson @JSONField names.
 * Three fields, _id, _tag and phoneUserID, carry no JSON name, so they are not bound to a
 * capitalized key and are set through their own setters. Every setter stores its value unchecked.
 * There is no equals or hashCode, so identity is by reference.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Texhibitor implements Serializable {

	/**
	 * _id and _tag sit outside the JSON mapping, and _tag is also the one field toString leaves
	 * out.
	 */
	private long _id;
	private String _tag;
	@JSONField(name = "ExhibitorID")
	private int exhibitorID;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	/**
	 * IndustryID and IndustryName are independent fields, and nothing here keeps the name in step
	 * with the ID.
	 */
	@JSONField(name = "IndustryID")
	private int industryID;
	@JSONField(name = "IndustryName")
	private String industryName;
	/**
	 * ExhibitorNature and ExhibitorScale are free strings with no fixed set of values checked
	 * here.
	 */
	@JSONField(name = "ExhibitorName")
	private String exhibitorName;
	@JSONField(name = "ExhibitorNature")
	private String exhibitorNature;
	@JSONField(name = "ExhibitorScale")
	private String exhibitorScale;
	@JSONField(name = "ExhibitorURL")
	private String exhibitorURL;
	@JSONField(name = "Contact")
	private String contact;
	/**
	 * ContactCellPhone, ContactTelePhone and PhoneNumber are three separate strings, none of them
	 * format-checked.
	 */
	@JSONField(name = "ContactCellPhone")
	private String contactCellPhone;
	@JSONField(name = "ContactTelePhone")
	private String contactTelePhone;
	@JSONField(name = "ContactEmail")
	private String contactEmail;
	@JSONField(name = "AdvertPhotoURL")
	private String advertPhotoURL;
	@JSONField(name = "PhoneNumber")
	private String phoneNumber;
	@JSONField(name = "Address")
	private String address;
	@JSONField(name = "Introduction")
	private String introduction;
	/**
	 * Photo, logo and link fields are stored as plain strings and are not validated as URLs.
	 */
	@JSONField(name = "BusinessLicensePhotoURL")
	private String businessLicensePhotoURL;
	@JSONField(name = "Logo")
	private String logo;
	/**
	 * The JSON key QRCode is set on the field, whose name is qRCode, while the accessors are
	 * getQRCode and setQRCode.
	 */
	@JSONField(name = "QRCode")
	private String qRCode;
	@JSONField(name = "IsDelete")
	private int isDelete;
	/**
	 * Latitude and Longitude are doubles, so an object whose coordinates were never set holds 0.0,
	 * which cannot be told apart from a real zero coordinate.
	 */
	@JSONField(name = "Latitude")
	private double latitude;
	@JSONField(name = "Longitude")
	private double longitude;
	@JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "ViewCount")
	private int viewCount;
	/**
	 * BoothDetail is free text with no structure imposed here.
	 */
	@JSONField(name = "BoothDetail")
	private String boothDetail;
	/**
	 * IsFavorited arrives inside the exhibitor JSON and is stored as an int like the other flags;
	 * nothing here computes it from favorite records.
	 */
	@JSONField(name = "IsFavorited")
	private int isFavorited;
	
	/**
	 * The JSON key is spelled exactly AreaId, with a lower-case "d", unlike the "ID" ending on the
	 * other keys.
	 */
	@JSONField(name = "AreaId")
	private int areaId;
	
	private int phoneUserID;
	
	
	
	
	public int getExhibitorID() {
		return exhibitorID;
	}
	public void setExhibitorID(int exhibitorID) {
		this.exhibitorID = exhibitorID;
	}
	public int getIndustryID() {
		return industryID;
	}
	public void setIndustryID(int industryID) {
		this.industryID = industryID;
	}
	public String getExhibitorName() {
		return exhibitorName;
	}
	public void setExhibitorName(String exhibitorName) {
		this.exhibitorName = exhibitorName;
	}
	public String getExhibitorNature() {
		return exhibitorNature;
	}
	public void setExhibitorNature(String exhibitorNature) {
		this.exhibitorNature = exhibitorNature;
	}
	public String getExhibitorScale() {
		return exhibitorScale;
	}
	public void setExhibitorScale(String exhibitorScale) {
		this.exhibitorScale = exhibitorScale;
	}
	public String getExhibitorURL() {
		return exhibitorURL;
	}
	public void setExhibitorURL(String exhibitorURL) {
		this.exhibitorURL = exhibitorURL;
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
	public String getBusinessLicensePhotoURL() {
		return businessLicensePhotoURL;
	}
	public void setBusinessLicensePhotoURL(String businessLicensePhotoURL) {
		this.businessLicensePhotoURL = businessLicensePhotoURL;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getQRCode() {
		return qRCode;
	}
	public void setQRCode(String qRCode) {
		this.qRCode = qRCode;
	}
	public int getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	public String getBoothDetail() {
		return boothDetail;
	}
	public void setBoothDetail(String boothDetail) {
		this.boothDetail = boothDetail;
	}
	
	public int getIsFavorited() {
		return isFavorited;
	}
	public void setIsFavorited(int isFavorited) {
		this.isFavorited = isFavorited;
	}
	public String getContactCellPhone() {
		return contactCellPhone;
	}
	public void setContactCellPhone(String contactCellPhone) {
		this.contactCellPhone = contactCellPhone;
	}
	public String getContactEmail() {
		return contactEmail;
	}
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	public String getAdvertPhotoURL() {
		return advertPhotoURL;
	}
	public void setAdvertPhotoURL(String advertPhotoURL) {
		this.advertPhotoURL = advertPhotoURL;
	}
	public int getExhibitionID() {
		return exhibitionID;
	}
	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}
	public int getAreaId() {
		return areaId;
	}
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public int getPhoneUserID() {
		return phoneUserID;
	}
	public void setPhoneUserID(int phoneUserID) {
		this.phoneUserID = phoneUserID;
	}
	public String getContactTelePhone() {
		return contactTelePhone;
	}
	public void setContactTelePhone(String contactTelePhone) {
		this.contactTelePhone = contactTelePhone;
	}
	public String getIndustryName() {
		return industryName;
	}
	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}
	@Override
	public String toString() {
		// Prints every field except _tag, in declaration order from _id on, with latitude and
		// longitude in Java's default double form.
		return "Texhibitor [_id=" + _id + ", exhibitorID=" + exhibitorID
				+ ", exhibitionID=" + exhibitionID + ", industryID="
				+ industryID + ", industryName=" + industryName
				+ ", exhibitorName=" + exhibitorName + ", exhibitorNature="
				+ exhibitorNature + ", exhibitorScale=" + exhibitorScale
				+ ", exhibitorURL=" + exhibitorURL + ", contact=" + contact
				+ ", contactCellPhone=" + contactCellPhone
				+ ", contactTelePhone=" + contactTelePhone + ", contactEmail="
				+ contactEmail + ", advertPhotoURL=" + advertPhotoURL
				+ ", phoneNumber=" + phoneNumber + ", address=" + address
				+ ", introduction=" + introduction
				+ ", businessLicensePhotoURL=" + businessLicensePhotoURL
				+ ", logo=" + logo + ", qRCode=" + qRCode + ", isDelete="
				+ isDelete + ", latitude=" + latitude + ", longitude="
				+ longitude + ", addTime=" + addTime + ", viewCount="
				+ viewCount + ", boothDetail=" + boothDetail
				+ ", isFavorited=" + isFavorited + ", areaId=" + areaId
				+ ", phoneUserID=" + phoneUserID + "]";
	}
	public String get_tag() {
		return _tag;
	}
	public void set_tag(String _tag) {
		this._tag = _tag;
	}
	
	
}
