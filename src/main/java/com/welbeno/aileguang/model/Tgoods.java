/*
 * Carries one goods record as exchanged in JSON. Each server field is bound through fastjson's
 * @JSONField to a PascalCase key such as GoodsID. Two client-side fields, _id and _tag, have no
 * such binding. Getters and setters only store and return values, with nothing validated,
 * converted or derived, so an absent key leaves the Java default: 0 for int, null for String.
 * Flags and counts such as IsRecommend, IsDelete and ViewCount stay raw ints. Times such as
 * AddTime stay unparsed strings.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tgoods implements Serializable {

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键
	private String _tag;
	@JSONField(name = "GoodsID")
	private int goodsID;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	@JSONField(name = "ExhibitorID")
	private int exhibitorID;// 商品所属者
	@JSONField(name = "GoodsName")
	private String goodsName;
	@JSONField(name = "Introduction")
	private String introduction;// 备注
	@JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "IsRecommend")
	private int isRecommend;
	@JSONField(name = "GoodsPhotoURL")
	private String goodsPhotoURL;// 商品图片信息
	@JSONField(name = "GoodsDefaultPhotoURL")
	private String goodsDefaultPhotoURL;// 默认显示在列表中的商品封面图片
	/**
	 * Width and height are plain ints with no unit stated here, and both read 0 when their keys
	 * are absent.
	 */
	@JSONField(name = "GoodsDefaultPhotoWidth")
	private int goodsDefaultPhotoWidth;
	@JSONField(name = "GoodsDefaultPhotoHeight")
	private int goodsDefaultPhotoHeight;
	@JSONField(name = "ViewCount")
	private int viewCount;
	@JSONField(name = "BeFavoritedCount")
	private int beFavoritedCount;
	@JSONField(name = "PublishUserID")
	private int publishUserID;// 上传商品者
	@JSONField(name = "VerifyCode")
	private String verifyCode;
	@JSONField(name = "IsDelete")
	private int isDelete;
	@JSONField(name = "IndustryID")
	private int industryID;
	@JSONField(name = "ExhibitorName")
	private String exhibitorName;
	@JSONField(name = "Contact")
	private String contact;
	@JSONField(name = "ContactCellPhone")
	private String contactCellPhone;
	public int getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(int goodsID) {
		this.goodsID = goodsID;
	}

	public int getExhibitorID() {
		return exhibitorID;
	}

	public void setExhibitorID(int exhibitorID) {
		this.exhibitorID = exhibitorID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getGoodsPhotoURL() {
		return goodsPhotoURL;
	}

	public void setGoodsPhotoURL(String goodsPhotoURL) {
		this.goodsPhotoURL = goodsPhotoURL;
	}

	public String getGoodsDefaultPhotoURL() {
		return goodsDefaultPhotoURL;
	}

	public void setGoodsDefaultPhotoURL(String goodsDefaultPhotoURL) {
		this.goodsDefaultPhotoURL = goodsDefaultPhotoURL;
	}

	public int getGoodsDefaultPhotoWidth() {
		return goodsDefaultPhotoWidth;
	}

	public void setGoodsDefaultPhotoWidth(int goodsDefaultPhotoWidth) {
		this.goodsDefaultPhotoWidth = goodsDefaultPhotoWidth;
	}

	public int getGoodsDefaultPhotoHeight() {
		return goodsDefaultPhotoHeight;
	}

	public void setGoodsDefaultPhotoHeight(int goodsDefaultPhotoHeight) {
		this.goodsDefaultPhotoHeight = goodsDefaultPhotoHeight;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getBeFavoritedCount() {
		return beFavoritedCount;
	}

	public void setBeFavoritedCount(int beFavoritedCount) {
		this.beFavoritedCount = beFavoritedCount;
	}

	public int getPublishUserID() {
		return publishUserID;
	}

	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public int getIndustryID() {
		return industryID;
	}

	/**
	 * The parameter is spelled inustryID; it still writes industryID, the field bound to
	 * IndustryID.
	 */
	public void setIndustryID(int inustryID) {
		this.industryID = inustryID;
	}

	public String getExhibitorName() {
		return exhibitorName;
	}

	public void setExhibitorName(String exhibitorName) {
		this.exhibitorName = exhibitorName;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContactCellPhone() {
		return contactCellPhone;
	}

	public void setContactCellPhone(String contactCellPhone) {
		this.contactCellPhone = contactCellPhone;
	}

	/**
	 * _id is a long while goodsID is an int, and each has its own setter; nothing here copies one
	 * into the other.
	 */
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		// Prints every field except _tag and exhibitionID, so those two never appear in output
		// built from this string.
		return "Tgoods [_id=" + _id + ", goodsID=" + goodsID
				+ ", exhibitorID=" + exhibitorID
				+ ", goodsName=" + goodsName
				+ ", introduction=" + introduction
				+ ", addTime=" + addTime
				+ ", isRecommend=" + isRecommend
				+ ", goodsPhotoURL=" + goodsPhotoURL
				+ ", goodsDefaultPhotoURL=" + goodsDefaultPhotoURL
				+ ", goodsDefaultPhotoWidth=" + goodsDefaultPhotoWidth
				+ ", goodsDefaultPhotoHeight=" + goodsDefaultPhotoHeight
				+ ", viewCount=" + viewCount
				+ ", beFavoritedCount=" + beFavoritedCount
				+ ", publishUserID=" + publishUserID
				+ ", verifyCode=" + verifyCode
				+ ", isDelete=" + isDelete
				+ ", industryID=" + industryID
				+ ", exhibitorName=" + exhibitorName
				+ ", contact=" + contact
				+ ", contactCellPhone=" + contactCellPhone + "]";
	}

	public String get_tag() {
		return _tag;
	}

	public void set_tag(String _tag) {
		this._tag = _tag;
	}

	public int getExhibitionID() {
		return exhibitionID;
	}

	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}

}
