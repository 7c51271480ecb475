/*
 * Holds one interaction post as it is read from or written to JSON by fastjson. Each @JSONField
 * name binds a capitalized wire key such as "ViewCount" to the private field below it. The class
 * is a plain bean: fields are reached only through their getters and setters, and no method checks
 * or derives a value. Counters and flags keep whatever integers the JSON supplies. Because it
 * implements Serializable, an instance can also pass through Java serialization, including the
 * local _id that has no JSON key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
* 类名 Ginteraction
*/
public class Ginteraction implements Serializable {
	private long 		_id;					//主键ID
	@JSONField(name="InteractionID")
	private int 		interactionID;			//互动ID
	@JSONField(name="PublishUserID")
	private int 		publishUserID;			//发布人
	@JSONField(name="Title")
	private String 		title;					//标题
	@JSONField(name="Content")
	private String 		content;				//内容
	/**
	 * Stored as one String and never split here, so a value like "a.jpg,b.jpg" stays a single
	 * string until a caller splits it on the comma.
	 */
	@JSONField(name="PhotoURL")
	private String 		photoURL;				//图片URL路径	多张图片以英文","隔开
	@JSONField(name="InteractionTypeID")
	private int 		interactionTypeID;		//发布类型，详情参照[互动发布类型表]
	@JSONField(name="ViewCount")
	private int 		viewCount;				//浏览量
	@JSONField(name="BePraisedCount")
	private int 		bePraisedCount;			//被赞数
	@JSONField(name="DiscussCount")
	private int 		discussCount;			//讨论（评论）数
	/**
	 * Kept as the raw String from the JSON; this class does no date parsing.
	 */
	@JSONField(name="AddTime")
	private String 		addTime;				//发布时间
	@JSONField(name="State")
	private int 		state;					//状态
	@JSONField(name="Remark")
	private String 		remark;					//备注
	@JSONField(name="PublishUserPhotoURL")
	private String 		publishUserPhotoURL;	//发布人照片URL路径
	/**
	 * Held as an int rather than a boolean, and nothing here limits it to 0 or 1, so whatever
	 * number the JSON sends is kept as is.
	 */
	@JSONField(name="IsBePraised")
	private int 		isBePraised;			//用户是否赞过该条信息
	@JSONField(name="UserType")
	private int 		userType;				//用户类型
	@JSONField(name="EntityID")
	private int 		entityID;				//实体ID
	@JSONField(name="EntityState")
	private int 		entityState;			//实体状态
	
	@JSONField(name="PublishUserName")
	private String publishUserName;				//发布者名字
	/**
	 * Like the other int flags, IsRead, IsTop and TopID take the raw number from the JSON and stay
	 * at Java's default of 0 when the key is absent.
	 */
	@JSONField(name="IsRead")
	private int isRead;
	@JSONField(name="IsTop")
	private int isTop;
	@JSONField(name="TopID")
	private int topID;
	public int getInteractionID() {
		return interactionID;
	}

	public void setInteractionID(int interactionID) {
		this.interactionID = interactionID;
	}

	public int getPublishUserID() {
		return publishUserID;
	}

	public void setPublishUserID(int publishUserID) {
		this.publishUserID = publishUserID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public int getInteractionTypeID() {
		return interactionTypeID;
	}

	public void setInteractionTypeID(int interactionTypeID) {
		this.interactionTypeID = interactionTypeID;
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

	public int getDiscussCount() {
		return discussCount;
	}

	public void setDiscussCount(int discussCount) {
		this.discussCount = discussCount;
	}

	public String getPublishUserPhotoURL() {
		return publishUserPhotoURL;
	}

	public void setPublishUserPhotoURL(String publishUserPhotoURL) {
		this.publishUserPhotoURL = publishUserPhotoURL;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Covers interactionID through remark only. _id, the publisher photo and name, the praise,
		// read and top fields, user type and the entity fields do not appear in the text.
		return "ginteraction [interactionID=" + interactionID + ", publishUserID=" + publishUserID + ", title=" + title + ", content=" + content + ", photoURL="
				+ photoURL + ", interactionTypeID=" + interactionTypeID + ", viewCount=" + viewCount + ", bePraisedCount=" + bePraisedCount + ", discussCount="
				+ discussCount + ", addTime=" + addTime + ", state=" + state + ", remark=" + remark + ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getIsBePraised() {
		return isBePraised;
	}

	public void setIsBePraised(int isBePraised) {
		this.isBePraised = isBePraised;
	}

	public String getPublishUserName() {
		return publishUserName;
	}

	public void setPublishUserName(String publishUserName) {
		this.publishUserName = publishUserName;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getTopID() {
		return topID;
	}

	public void setTopID(int topID) {
		this.topID = topID;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	
	public int getEntityID() {
		return entityID;
	}

	public void setEntityID(int entityID) {
		this.entityID = entityID;
	}

	public int getEntityState() {
		return entityState;
	}

	public void setEntityState(int entityState) {
		this.entityState = entityState;
	}

}
