/*
 * Holds one discussion entry on an interaction, as exchanged with fastjson under capitalized keys.
 * Each entry pairs the commenting user with the user being answered. Each side has an id, a
 * nickname, a friend remark, an entity name and two photo URLs, so a display can pick the nickname
 * or the remark form for either party. Nothing is computed here: both time fields and all names
 * arrive ready-made from the JSON. The local _id has no key.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
* 类名 Ginteractiondiscuss
*/
public class Ginteractiondiscuss implements Serializable {
	/**
	 * Not annotated, so no capitalized key binds to it.
	 */
	private long 		_id;					//主键ID
	/**
	 * The wire key DiscussID differs from the Java name interactionDiscussID. Searches for the
	 * JSON key have to go through this annotation.
	 */
	@JSONField(name="DiscussID")
	private int 		interactionDiscussID;	//讨论ID
	/**
	 * Bound to the generic EntityID key but exposed as interactionID, so the same field holds
	 * whatever entity id the server sends, not only an interaction id.
	 */
	@JSONField(name="EntityID")
	private int 		interactionID;			//实体ID,通过所属于的实体判断,比如互动ID
	@JSONField(name="UserID")
	private int 		userID;					//讨论人
	@JSONField(name="ToUserID")
	private int 		toUserID;				//被讨论人
	@JSONField(name="DiscussContent")
	private String 		discussContent;			//讨论内容
	@JSONField(name="NickName")
	private String 		nickName;				//讨论人昵称
	@JSONField(name="ToNickName")
	private String 		toNickName;				//被讨论人昵称
	/**
	 * The To-prefixed fields mirror the plain ones for the other party. For example, friendMark
	 * belongs to userID's side and toFriendMark to toUserID's side.
	 */
	@JSONField(name="FriendMark")
	private String 		friendMark;   			//讨论人备注
	@JSONField(name="ToFriendMark")
	private String 		toFriendMark;			//被讨论人备注
	@JSONField(name="EntityName")
	private String 		entityName;				//被讨论人所属实体名,默认是被评论人
	@JSONField(name="ToEntityName")
	private String 		toEntityName;			//被二次评论人所属实体名
	@JSONField(name="AddTime")
	private String 		addTime;				//添加时间
	@JSONField(name="State")
	private int 		state;					//状态
	/**
	 * Filled from its own key, separate from AddTime; neither value is derived from the other in
	 * this class.
	 */
	@JSONField(name="AddTimeString")
	private String 		addTimeString;			//添加时间转换
	/**
	 * The four photo URLs split the same way as the names: nickname or remark form, for the
	 * commenter or the person addressed.
	 */
	@JSONField(name="NickPhotoURL")
	private String 		nickPhotoURL;			//讨论人昵称照片路径
	@JSONField(name="FriendPhotoURL")
	private String 		friendPhotoURL;			//讨论人备注照片路径
	@JSONField(name="ToNickPhotoURL")
	private String 		toNickPhotoURL;			//被讨论人昵称照片路径
	@JSONField(name="ToFriendPhotoURL")
	private String 		toFriendPhotoURL;		//被讨论人备注照片路径
	
	public int getInteractionDiscussID() {
		return interactionDiscussID;
	}

	public void setInteractionDiscussID(int interactionDiscussID) {
		this.interactionDiscussID = interactionDiscussID;
	}

	public int getInteractionID() {
		return interactionID;
	}

	public void setInteractionID(int interactionID) {
		this.interactionID = interactionID;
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

	public String getFriendPhotoURL() {
		return friendPhotoURL;
	}

	public void setFriendPhotoURL(String friendPhotoURL) {
		this.friendPhotoURL = friendPhotoURL;
	}

	public String getToNickPhotoURL() {
		return toNickPhotoURL;
	}

	public void setToNickPhotoURL(String toNickPhotoURL) {
		this.toNickPhotoURL = toNickPhotoURL;
	}

	public String getToFriendPhotoURL() {
		return toFriendPhotoURL;
	}

	public void setToFriendPhotoURL(String toFriendPhotoURL) {
		this.toFriendPhotoURL = toFriendPhotoURL;
	}

	@Override
	public String toString() {
		// Lists every field except _id.
		return "ginteractiondiscuss [interactionDiscussID=" + interactionDiscussID + ", interactionID=" + interactionID + ", userID=" + userID + ", toUserID="
				+ toUserID + ", discussContent=" + discussContent + ", nickName=" + nickName + ", toNickName=" + toNickName + ", friendMark=" + friendMark
				+ ", toFriendMark=" + toFriendMark + ", entityName=" + entityName + ", toEntityName=" + toEntityName + ", addTime=" + addTime + ", state="
				+ state + ", addTimeString=" + addTimeString + ", nickPhotoURL=" + nickPhotoURL + ", friendPhotoURL=" + friendPhotoURL + ", toNickPhotoURL="
				+ toNickPhotoURL + ", toFriendPhotoURL=" + toFriendPhotoURL + ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

}
