/*
 * Holds one comment record on a third-party entity. It carries the author and the second user by
 * ID, nickname, friend mark, entity name and photo URL, along with the comment text, a state code
 * and the add time. Fastjson maps each annotated field to the key named in its @JSONField, so
 * {"DiscussID":5,"EntityID":9} sets thirdEntityDiscussID to 5 and thirdEntityID to 9. The class
 * only stores values and checks nothing.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 三方实体评论<br/>表ID:ThirdEntityDiscussID<br/>表名:GThirdEntityDiscuss
 */
public class Gthirdentitydiscuss implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The JSON key is the short "DiscussID", not the field name, so changing the annotation breaks
	 * parsing of payloads that use the current key.
	 */
	@JSONField(name = "DiscussID")
	private int thirdEntityDiscussID;
	/**
	 * Read from "EntityID", while the other third-party entity classes here use "ThirdEntityID"
	 * for the same kind of ID.
	 */
	@JSONField(name = "EntityID")
	private int thirdEntityID;
	@JSONField(name = "UserID")
	private int userID;
	/**
	 * The To-prefixed fields mirror the author fields for the second user of the comment. Unset
	 * ints stay 0 and unset strings stay null.
	 */
	@JSONField(name = "ToUserID")
	private int toUserID;
	@JSONField(name = "DiscussContent")
	private String discussContent;

	@JSONField(name = "NickName")
	private String nickName;
	@JSONField(name = "ToNickName")
	private String toNickName;

	@JSONField(name = "FriendMark")
	private String friendMark;
	@JSONField(name = "ToFriendMark")
	private String toFriendMark;

	@JSONField(name = "EntityName")
	private String entityName;
	@JSONField(name = "ToEntityName")
	private String toEntityName;
	
	@JSONField(name = "State")
	private int state;

	/**
	 * Both addTime and addTimeString are plain strings kept as received, and nothing here parses
	 * them or keeps them in step.
	 */
	@JSONField(name = "AddTime")
	private String addTime;

	private long _id;
	
	@JSONField(name = "NickPhotoURL")
	private String nickPhotoURL;
	@JSONField(name = "ToNickPhotoURL")
	private String toNickPhotoURL;
	@JSONField(name = "AddTimeString")
	private String addTimeString;
	
	public String getAddTimeString() {
		return addTimeString;
	}

	public void setAddTimeString(String addTimeString) {
		this.addTimeString = addTimeString;
	}

	public String getNickPhotoURL() {
		return nickPhotoURL;
	}

	public void setNickPhotoURL(String nickPhotoURL) {
		this.nickPhotoURL = nickPhotoURL;
	}

	public String getToNickPhotoURL() {
		return toNickPhotoURL;
	}

	public void setToNickPhotoURL(String toNickPhotoURL) {
		this.toNickPhotoURL = toNickPhotoURL;
	}
	public int getThirdEntityDiscussID() {
		return thirdEntityDiscussID;
	}

	public void setThirdEntityDiscussID(int thirdEntityDiscussID) {
		this.thirdEntityDiscussID = thirdEntityDiscussID;
	}

	public int getThirdEntityID() {
		return thirdEntityID;
	}

	public void setThirdEntityID(int thirdEntityID) {
		this.thirdEntityID = thirdEntityID;
	}

	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public int getToUserID() {
		return toUserID;
	}

	public void setToUserID(int toUserID) {
		this.toUserID = toUserID;
	}

	public String getDiscussContent() {
		return discussContent;
	}

	public void setDiscussContent(String discussContent) {
		this.discussContent = discussContent;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getToNickName() {
		return toNickName;
	}

	public void setToNickName(String toNickName) {
		this.toNickName = toNickName;
	}

	public String getFriendMark() {
		return friendMark;
	}

	public void setFriendMark(String friendMark) {
		this.friendMark = friendMark;
	}

	public String getToFriendMark() {
		return toFriendMark;
	}

	public void setToFriendMark(String toFriendMark) {
		this.toFriendMark = toFriendMark;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getToEntityName() {
		return toEntityName;
	}

	public void setToEntityName(String toEntityName) {
		this.toEntityName = toEntityName;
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

	/**
	 * Prints the ID, user, content, name, state and add-time fields only. It leaves out _id, both
	 * photo URLs and addTimeString, and the text ends with ", ]".
	 */
	public String toString() {
		return "gthirdentitydiscuss ["
		+ "thirdEntityDiscussID=" + thirdEntityDiscussID
		+ ", thirdEntityID=" + thirdEntityID
		+ ", userID=" + userID
		+ ", toUserID=" + toUserID
		+ ", discussContent=" + discussContent
		+ ", nickName=" + nickName
		+ ", toNickName=" + toNickName
		+ ", friendMark=" + friendMark
		+ ", toFriendMark=" + toFriendMark
		+ ", entityName=" + entityName
		+ ", toEntityName=" + toEntityName
		+ ", state=" + state
		+ ", addTime=" + addTime
		+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
