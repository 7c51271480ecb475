/*
 * Holds one record that fastjson builds from JSON: each annotated field is filled from the
 * capitalized key named in its JSONField annotation, and the same keys are used when the object is
 * written back out. Data comes in through the setters or fastjson's binding, sits in plain fields
 * with no checks, and goes out through the getters. No method reads another field or derives a
 * value. A missing JSON key leaves an int at 0 and a String or List at null, which cannot be told
 * apart from a server that sent 0 or null.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Gthirdentity implements Serializable {
	/**
	 * The fixed version number keeps already serialized instances readable after fields are added,
	 * since Java serialization then gives new fields their defaults instead of rejecting the
	 * stream; changing a field's type still breaks that compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The JSON key comes from the annotation, not the field name, so a field can be renamed
	 * freely, but editing the name string changes which key fills it and which key is written out.
	 */
	@JSONField(name = "DiscussCount")
	private int discussCount;
	/*** 网页类型 ***/
	@JSONField(name = "WebUrlType")
	private int webUrlType;
	/**相似店家 **/
	@JSONField(name = "GuessList")
	private List<GrecommendEntity> guessList;
	@JSONField(name = "ThirdEntityCount")
	private int thirdEntityCount;// 旗下商户数
	@JSONField(name = "FriendCount")
	private int friendCount;// 好友数
	@JSONField(name = "NewThirdEntityCount")
	private int newThirdEntityCount;// 新增商家数
	/**
	 * The JSON key Label fills this list of label objects, not the String field below; the two
	 * hold separate data and neither setter updates the other.
	 */
	@JSONField(name = "Label")
	private List<GlabelOfDetail> labelList;
	/**
	 * This field has no JSONField annotation, so fastjson binds it only under its default property
	 * name; it is the only label value that toString prints.
	 */
	private String label;

	@JSONField(name = "ThirdEntityID")
	private int thirdEntityID;

	@JSONField(name = "ThirdEntityName")
	private String thirdEntityName;

	/**
	 * AssortmentID, FirstAssortmentID and SecondAssortmentID are separate keys copied
	 * independently, and nothing here keeps them consistent with the matching name fields.
	 */
	@JSONField(name = "AssortmentID")
	private int assortmentID;

	@JSONField(name = "SecondEntityID")
	private int secondEntityID;

	@JSONField(name = "Introduction")
	private String introduction;

	@JSONField(name = "PhotoURL")
	private String photoURL;

	/**
	 * Price is kept as the exact text that arrived, so a caller has to parse it before doing any
	 * arithmetic.
	 */
	@JSONField(name = "Price")
	private String price;

	@JSONField(name = "DefaultPhotoURL")
	private String defaultPhotoURL;

	/**
	 * Width and height stay 0 when the JSON omits them, so a caller forming a ratio such as 300
	 * over a width of 0 must check for zero first.
	 */
	@JSONField(name = "DefaultPhotoWidth")
	private int defaultPhotoWidth;

	@JSONField(name = "DefaultPhotoHeight")
	private int defaultPhotoHeight;

	/**
	 * The three state values are integers passed through unchanged; nothing in this class
	 * interprets them or limits their range.
	 */
	@JSONField(name = "StateA")
	private int stateA;

	@JSONField(name = "StateB")
	private int stateB;

	@JSONField(name = "StateC")
	private int stateC;

	@JSONField(name = "ViewCount")
	private int viewCount;

	@JSONField(name = "BePraisedCount")
	private int bePraisedCount;

	@JSONField(name = "BeFavoritedCount")
	private int beFavoritedCount;

	/**
	 * The three time values stay as the strings that were sent; no parsing or time-zone handling
	 * happens here.
	 */
	@JSONField(name = "AddTime")
	private String addTime;

	@JSONField(name = "OnSaleTime")
	private String onSaleTime;

	@JSONField(name = "OffSaleTime")
	private String offSaleTime;

	@JSONField(name = "SecondEntityName")
	private String secondEntityName;

	@JSONField(name = "Nature")
	private String nature;

	@JSONField(name = "Scale")
	private String scale;

	@JSONField(name = "Contact")
	private String contact;

	/**
	 * Phone number, QQ and address are plain strings, so leading zeros and separators in them are
	 * kept exactly as received.
	 */
	@JSONField(name = "PhoneNumber")
	private String phoneNumber;

	/**
	 * Because the field name is all capitals, the accessors are getQQ and setQQ, and the setter's
	 * parameter is named qQ.
	 */
	@JSONField(name = "QQ")
	private String QQ;

	@JSONField(name = "Address")
	private String address;

	/**
	 * These two flags are ints rather than booleans and are stored without checking, so any
	 * integer the server sends is kept.
	 */
	@JSONField(name = "IsBePraised")
	private int isBePraised;

	@JSONField(name = "IsFavorited")
	private int isFavorited;

	@JSONField(name = "ProvinceName")
	private String provinceName;

	@JSONField(name = "CityName")
	private String cityName;

	@JSONField(name = "AreaName")
	private String areaName;

	@JSONField(name = "Logo")
	private String logo;

	@JSONField(name = "ThirdEntityUserID")
	private int thirdEntityUserID;

	@JSONField(name = "AssortmentName")
	private String assortmentName;

	@JSONField(name = "FirstAssortmentID")
	private int firstAssortmentID;

	@JSONField(name = "FirstAssortmentName")
	private String firstAssortmentName;

	@JSONField(name = "SecondAssortmentID")
	private int secondAssortmentID;

	@JSONField(name = "SecondAssortmentName")
	private String secondAssortmentName;
	/**
	 * This field has no JSONField annotation, unlike the fields above, so it is bound only through
	 * fastjson's default naming from its accessors, and toString leaves it out.
	 */
	private long _id;
	
	
	public int getDiscussCount() {
		return discussCount;
	}

	public void setDiscussCount(int discussCount) {
		this.discussCount = discussCount;
	}

	public int getWebUrlType() {
		return webUrlType;
	}

	public void setWebUrlType(int webUrlType) {
		this.webUrlType = webUrlType;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
	 * every other holder of this object.
	 */
	public List<GrecommendEntity> getGuessList() {
		return guessList;
	}

	/**
	 * Keeps the passed reference as is; a null argument is stored, and later reads return null.
	 */
	public void setGuessList(List<GrecommendEntity> guessList) {
		this.guessList = guessList;
	}

	public int getThirdEntityCount() {
		return thirdEntityCount;
	}

	public void setThirdEntityCount(int thirdEntityCount) {
		this.thirdEntityCount = thirdEntityCount;
	}

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public int getNewThirdEntityCount() {
		return newThirdEntityCount;
	}

	public void setNewThirdEntityCount(int newThirdEntityCount) {
		this.newThirdEntityCount = newThirdEntityCount;
	}

	public List<GlabelOfDetail> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<GlabelOfDetail> labelList) {
		this.labelList = labelList;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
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

	public int getAssortmentID() {
		return assortmentID;
	}

	public void setAssortmentID(int assortmentID) {
		this.assortmentID = assortmentID;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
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

	public String getDefaultPhotoURL() {
		return defaultPhotoURL;
	}

	public void setDefaultPhotoURL(String defaultPhotoURL) {
		this.defaultPhotoURL = defaultPhotoURL;
	}

	public int getDefaultPhotoWidth() {
		return defaultPhotoWidth;
	}

	public void setDefaultPhotoWidth(int defaultPhotoWidth) {
		this.defaultPhotoWidth = defaultPhotoWidth;
	}

	public int getDefaultPhotoHeight() {
		return defaultPhotoHeight;
	}

	public void setDefaultPhotoHeight(int defaultPhotoHeight) {
		this.defaultPhotoHeight = defaultPhotoHeight;
	}

	public int getStateA() {
		return stateA;
	}

	public void setStateA(int stateA) {
		this.stateA = stateA;
	}

	public int getStateB() {
		return stateB;
	}

	public void setStateB(int stateB) {
		this.stateB = stateB;
	}

	public int getStateC() {
		return stateC;
	}

	public void setStateC(int stateC) {
		this.stateC = stateC;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getBePraisedCount() {
		return bePraisedCount;
	}

	public void setBePraisedCount(int bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public int getBeFavoritedCount() {
		return beFavoritedCount;
	}

	public void setBeFavoritedCount(int beFavoritedCount) {
		this.beFavoritedCount = beFavoritedCount;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getOnSaleTime() {
		return onSaleTime;
	}

	public void setOnSaleTime(String onSaleTime) {
		this.onSaleTime = onSaleTime;
	}

	public String getOffSaleTime() {
		return offSaleTime;
	}

	public void setOffSaleTime(String offSaleTime) {
		this.offSaleTime = offSaleTime;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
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

	/**
	 * No this is needed because the parameter name qQ differs from the field QQ.
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getIsBePraised() {
		return isBePraised;
	}

	public void setIsBePraised(int isBePraised) {
		this.isBePraised = isBePraised;
	}

	public int getIsFavorited() {
		return isFavorited;
	}

	public void setIsFavorited(int isFavorited) {
		this.isFavorited = isFavorited;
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

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getThirdEntityUserID() {
		return thirdEntityUserID;
	}

	public void setThirdEntityUserID(int thirdEntityUserID) {
		this.thirdEntityUserID = thirdEntityUserID;
	}

	public String getAssortmentName() {
		return assortmentName;
	}

	public void setAssortmentName(String assortmentName) {
		this.assortmentName = assortmentName;
	}

	public int getFirstAssortmentID() {
		return firstAssortmentID;
	}

	public void setFirstAssortmentID(int firstAssortmentID) {
		this.firstAssortmentID = firstAssortmentID;
	}

	public String getFirstAssortmentName() {
		return firstAssortmentName;
	}

	public void setFirstAssortmentName(String firstAssortmentName) {
		this.firstAssortmentName = firstAssortmentName;
	}

	public int getSecondAssortmentID() {
		return secondAssortmentID;
	}

	public void setSecondAssortmentID(int secondAssortmentID) {
		this.secondAssortmentID = secondAssortmentID;
	}

	public String getSecondAssortmentName() {
		return secondAssortmentName;
	}

	public void setSecondAssortmentName(String secondAssortmentName) {
		this.secondAssortmentName = secondAssortmentName;
	}

	/**
	 * Builds a debugging string from most fields, prefixed with gthirdentity and ending with a
	 * trailing comma before the bracket; null strings print as the word null. It omits
	 * discussCount, webUrlType, guessList, thirdEntityCount, friendCount, newThirdEntityCount,
	 * labelList, _id, newSecondEntityId, webURL and saleURL, so none of those show up in logs.
	 */
	@Override
	public String toString() {
		return "gthirdentity [thirdEntityID=" + thirdEntityID
				+ ", thirdEntityName=" + thirdEntityName + ", assortmentID="
				+ assortmentID + ", secondEntityID=" + secondEntityID
				+ ", introduction=" + introduction + ", photoURL=" + photoURL
				+ ", Price=" + price + ", defaultPhotoURL=" + defaultPhotoURL
				+ ", defaultPhotoWidth=" + defaultPhotoWidth
				+ ", defaultPhotoHeight=" + defaultPhotoHeight + ", stateA="
				+ stateA + ", stateB=" + stateB + ", stateC=" + stateC
				+ ", viewCount=" + viewCount + ", bePraisedCount="
				+ bePraisedCount + ", beFavoritedCount=" + beFavoritedCount
				+ ", addTime=" + addTime + ", onSaleTime=" + onSaleTime
				+ ", offSaleTime=" + offSaleTime + ", secondEntityName="
				+ secondEntityName + ", nature=" + nature + ", scale=" + scale
				+ ", contact=" + contact + ", phoneNumber=" + phoneNumber
				+ ", QQ=" + QQ + ", address=" + address + ", isBePraised="
				+ isBePraised + ", isFavorited=" + isFavorited + ", label="
				+ label + ", provinceName=" + provinceName + ", cityName="
				+ cityName + ", areaName=" + areaName + ", logo=" + logo
				+ ", thirdEntityUserID=" + thirdEntityUserID
				+ ", assortmentName=" + assortmentName + ", firstAssortmentID="
				+ firstAssortmentID + ", firstAssortmentName="
				+ firstAssortmentName + ", secondAssortmentID="
				+ secondAssortmentID + ", secondAssortmentName="
				+ secondAssortmentName + ", ]";
	}

	// 最新二级集团ID
	private int newSecondEntityId;

	/**
	 * The backing field, declared just above, has no JSONField annotation, so it is filled only by
	 * this setter or by fastjson's default naming, and it stays 0 otherwise.
	 */
	public int getNewSecondEntityId() {
		return newSecondEntityId;
	}

	public void setNewSecondEntityId(int newSecondEntityId) {
		this.newSecondEntityId = newSecondEntityId;
	}

	/**
	 * The accessor names keep the leading underscore, giving get_id and set_id.
	 */
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	/**
	 * WebURL and SaleURL are bound like the earlier fields even though they are declared after the
	 * methods, since where a field sits in the class does not affect fastjson's reflection-based
	 * binding.
	 */
	@JSONField(name = "WebURL")
	private String webURL;

	public String getWebURL() {
		return webURL;
	}

	public void setWebURL(String webURL) {
		this.webURL = webURL;
	}

	/**
	 * Stored as given with no URL checking, and null when the key is absent.
	 */
	@JSONField(name = "SaleURL")
	private String saleURL;

	public String getSaleURL() {
		return saleURL;
	}

	public void setSaleURL(String saleURL) {
		this.saleURL = saleURL;
	}

}
