/*
 * Holds one entry of a user's activity feed as bound by fastjson. It combines an entity id, an
 * information id with its name and content, a photo, a publish time, counts and a second entity
 * reference. Only getters and setters exist, with no toString override, so printing an instance
 * gives Object's default text. Some keys map to differently named or differently typed fields than
 * in the interaction beans, which matters when copying values between them.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/** 
* 类名 GmyDynamic                         
* 类功能说明：[我的动态]
*/
public class GmyDynamic implements Serializable {
	/**
	 * No JSON key binds to it.
	 */
	private long 				_id;					//主键ID
	@JSONField(name="EntityID")
	private int entityID;								//实体编号
	@JSONField(name="InformationID")
	private int 			informationID;				//信息ID	--	通过管理实体类关联，比如管理分享表则是：分享ID
	@JSONField(name="InformationName")
	private String 			informationName;			//信息名称
	@JSONField(name="Content")
	private String 			content;					//发布内容
	@JSONField(name="PhotoURL")
	private String 			photoURL;					//信息照片路径
	/**
	 * The JSON key is AddTimeString, yet the field and its accessors are named addTime. A plain
	 * AddTime key in the JSON is not read into this field.
	 */
	@JSONField(name="AddTimeString")
	private String 			addTime;					//发布时间
	@JSONField(name="State")
	private int 			state;						//状态
	@JSONField(name="PublishUserID")
	private int 			publishUserID;				//发布人
	@JSONField(name="TypeID")
	private int 			typeID;						//发布类型
	@JSONField(name="ViewCount")
	private int 			viewCount;					//浏览量
	@JSONField(name="Address")
	private String			address;
	@JSONField(name="Logo")
	private String			logo;
	/**
	 * A String here, whereas Ginteraction holds the same BePraisedCount key as an int. Moving the
	 * value between them needs an explicit conversion.
	 */
	@JSONField(name="BePraisedCount")
	private String			bePraisedCount;
	/**
	 * The second entity's name and id arrive as separate keys; nothing here keeps them consistent
	 * with each other.
	 */
	@JSONField(name="SecondEntityName")
	private String 			secondEntityName;
	@JSONField(name="SecondEntityID")
	private int 			secondEntityID;
	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setBePraisedCount(String bePraisedCount) {
		this.bePraisedCount = bePraisedCount;
	}

	public String getBePraisedCount() {
		return bePraisedCount;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public int getInformationID() {
		return informationID;
	}

	public void setInformationID(int informationID) {
		this.informationID = informationID;
	}

	public String getInformationName() {
		return informationName;
	}

	public void setInformationName(String informationName) {
		this.informationName = informationName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getPublishUserID() {
		return publishUserID;
	}

	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
	}

	public int getTypeID() {
		return typeID;
	}

	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
