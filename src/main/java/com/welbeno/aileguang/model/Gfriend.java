/*
 * Holds one friend's profile as the server sends it. Each JSONField name maps a capitalized JSON
 * key onto a camelCase field, so fastjson can fill the object or write it out by key. The class
 * has no logic of its own: every getter and setter passes its value straight through. Every field
 * is a String or a primitive, so Java serialization can carry the whole object between screens
 * without custom code.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 好友实体，表 gfriend；经 Intent 传给 FriendsInfoActivity，故可序列化
 * _owner_id 为本地字段：这份好友列表所属的用户
 */
public class Gfriend implements Serializable {
	/**
	 * Fixed version id. Changing it makes previously serialized instances fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Local row id. This class has only a setter for it, so nothing here reads it back.
	 */
	private long _id;
	/**
	 * The JSON key string decides the mapping, not the field name. Renaming the field is harmless,
	 * but editing "Address" would stop the field being filled.
	 */
	@JSONField(name = "Address") private String address;
	/**
	 * Area, city and province each come as an int id plus a name. A missing id key leaves 0 and a
	 * missing name key leaves null.
	 */
	@JSONField(name = "AreaID") private int areaID;
	@JSONField(name = "AreaName") private String areaName;
	@JSONField(name = "CityID") private int cityID;
	@JSONField(name = "CityName") private String cityName;
	@JSONField(name = "CompanyName") private String companyName;
	@JSONField(name = "Constellation") private String constellation;
	/**
	 * Gender is kept as whatever text the server sends; no values are checked here.
	 */
	@JSONField(name = "Gender") private String gender;
	@JSONField(name = "NickName") private String nickName;
	@JSONField(name = "PhoneNumber") private String phoneNumber;
	@JSONField(name = "Position") private String position;
	@JSONField(name = "ProfilePhotoURL") private String profilePhotoURL;
	@JSONField(name = "ProvinceID") private int provinceID;
	@JSONField(name = "ProvinceName") private String provinceName;
	@JSONField(name = "FriendRemark") private String friendRemark;
	@JSONField(name = "SessionKey") private String sessionKey;
	@JSONField(name = "UserLabel") private String userLabel;
	/**
	 * The field and its accessors keep the upper-case names QQ and QRCode as they stand.
	 */
	@JSONField(name = "QQ") private String QQ;
	@JSONField(name = "QRCode") private String QRCode;
	@JSONField(name = "RealName") private String realName;
	@JSONField(name = "UserID") private int userID;
	@JSONField(name = "UserName") private String userName;
	@JSONField(name = "Zodiac") private String zodiac;
	/**
	 * The birthday stays a raw string; this class does no date parsing or format check.
	 */
	@JSONField(name = "BirthdayString") private String birthdayString;
	@JSONField(name = "SlavePhoneUserID") private int slavePhoneUserID;
	/**
	 * Int fields such as userType, isFriend and newMessageCount default to 0 when the JSON omits
	 * them, so a 0 can't be told apart from an absent key.
	 */
	@JSONField(name = "UserType") private int userType;
	/**
	 * Has no JSONField name, unlike every server field around it.
	 */
	private int _owner_id;
	@JSONField(name = "SecondEntityName") private String secondEntityName;
	@JSONField(name = "NewMessageCount") private int newMessageCount;
	@JSONField(name = "IsFriend") private int isFriend;
	/**
	 * Image lists arrive as single strings, not Java lists. Any splitting is left to the caller.
	 */
	@JSONField(name = "AnalbumImgList") private String analbumImgList;
	@JSONField(name = "BackgroundImg") private String backgroundImg;
	@JSONField(name = "ClothesImgList") private String clothesImgList;
	@JSONField(name = "SecondEntityID") private int secondEntityID;

	public void set_id(long _id) {
		this._id = _id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getAreaID() {
		return areaID;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getCityID() {
		return cityID;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getProfilePhotoURL() {
		return profilePhotoURL;
	}

	public void setProfilePhotoURL(String profilePhotoURL) {
		this.profilePhotoURL = profilePhotoURL;
	}

	public int getProvinceID() {
		return provinceID;
	}

	public void setProvinceID(int provinceID) {
		this.provinceID = provinceID;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getFriendRemark() {
		return friendRemark;
	}

	public void setFriendRemark(String friendRemark) {
		this.friendRemark = friendRemark;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getUserLabel() {
		return userLabel;
	}

	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public String getQRCode() {
		return QRCode;
	}

	public void setQRCode(String QRCode) {
		this.QRCode = QRCode;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getZodiac() {
		return zodiac;
	}

	public void setZodiac(String zodiac) {
		this.zodiac = zodiac;
	}

	public String getBirthdayString() {
		return birthdayString;
	}

	public void setBirthdayString(String birthdayString) {
		this.birthdayString = birthdayString;
	}

	public int getSlavePhoneUserID() {
		return slavePhoneUserID;
	}

	public void setSlavePhoneUserID(int slavePhoneUserID) {
		this.slavePhoneUserID = slavePhoneUserID;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int get_owner_id() {
		return _owner_id;
	}

	public void set_owner_id(int _owner_id) {
		this._owner_id = _owner_id;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	public int getNewMessageCount() {
		return newMessageCount;
	}

	public void setNewMessageCount(int newMessageCount) {
		this.newMessageCount = newMessageCount;
	}

	public int getIsFriend() {
		return isFriend;
	}

	public void setIsFriend(int isFriend) {
		this.isFriend = isFriend;
	}

	public String getAnalbumImgList() {
		return analbumImgList;
	}

	public void setAnalbumImgList(String analbumImgList) {
		this.analbumImgList = analbumImgList;
	}

	public String getBackgroundImg() {
		return backgroundImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}

	public String getClothesImgList() {
		return clothesImgList;
	}

	public void setClothesImgList(String clothesImgList) {
		this.clothesImgList = clothesImgList;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}
}
