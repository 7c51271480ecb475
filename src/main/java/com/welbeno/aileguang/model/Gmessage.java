/*
 * Holds one chat message. Server fields are bound by fastjson keys, and the two local ids, _id and
 * _owner_id, have no JSON mapping. The int state field is meant to take one of the named
 * constants, but setState accepts any value and nothing here checks it against them. The
 * isSendMessage int from the JSON is kept separately from senderID and receiverID, and the class
 * does not derive it from them.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
* 类名 Gmessage
*/
public class Gmessage implements Serializable {
	/**
	 * Read states use 0 and 1, and the local sending and failure states use 99 and 98. A check for
	 * unread messages that compares state to 0 will therefore never match a message still sending
	 * or one that failed.
	 */
	public static final int STATE_UNREAD = 0;
	public static final int STATE_READ = 1;
	public static final int STATE_SENDING = 99;
	public static final int STATE_FAIL = 98;

	/**
	 * Neither local id is annotated, so no capitalized key binds to them.
	 */
	private long _id;
	private long _owner_id;
	@JSONField(name="ChatMessageID")
	private int 		messageID;
	@JSONField(name="ChatMessageContent")
	private String 		messageContent;
	@JSONField(name="SenderID")
	private int 		senderID;
	@JSONField(name="ReceiverID")
	private int 		receiverID;
	@JSONField(name="AddTime")
	private String 		addTime;
	@JSONField(name="AddTimeString")
	private String 		addTimeString;
	/**
	 * Defaults to 0, equal to STATE_UNREAD, when the State key is missing from the JSON.
	 */
	@JSONField(name="State")
	private int 		state;
	@JSONField(name="SenderProfilePhotoURL")
	private String 		senderProfilePhotoURL;
	@JSONField(name="ReceiverProfilePhotoURL")
	private String 		receiverProfilePhotoURL;
	/**
	 * An int flag taken as sent; no range is enforced.
	 */
	@JSONField(name="IsSendMessage")
	private int 		isSendMessage;
	public int getIsSendMessage() {
		return isSendMessage;
	}

	public void setIsSendMessage(int isSendMessage) {
		this.isSendMessage = isSendMessage;
	}

	public String getAddTimeString() {
		return addTimeString;
	}

	public void setAddTimeString(String addTimeString) {
		this.addTimeString = addTimeString;
	}

	public int getMessageID() {
		return messageID;
	}

	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public int getSenderID() {
		return senderID;
	}

	public void setSenderID(int senderID) {
		this.senderID = senderID;
	}

	public int getReceiverID() {
		return receiverID;
	}

	public void setReceiverID(int receiverID) {
		this.receiverID = receiverID;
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

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public long get_owner_id() {
		return _owner_id;
	}

	public void set_owner_id(long _owner_id) {
		this._owner_id = _owner_id;
	}

	public String getSenderProfilePhotoURL() {
		return senderProfilePhotoURL;
	}

	public void setSenderProfilePhotoURL(String senderProfilePhotoURL) {
		this.senderProfilePhotoURL = senderProfilePhotoURL;
	}

	public String getReceiverProfilePhotoURL() {
		return receiverProfilePhotoURL;
	}

	public void setReceiverProfilePhotoURL(String receiverProfilePhotoURL) {
		this.receiverProfilePhotoURL = receiverProfilePhotoURL;
	}

	@Override
	public String toString() {
		// Includes all fields, both local ids among them.
		return "gmessage [_id=" + _id + ", _owner_id=" + _owner_id + ", messageID=" + messageID + ", messageContent=" + messageContent + ", senderID=" + senderID
				+ ", receiverID=" + receiverID + ", addTime=" + addTime + ", state=" + state + ", senderProfilePhotoURL=" + senderProfilePhotoURL + ", receiverProfilePhotoURL="
				+ receiverProfilePhotoURL + ",isSendMessage="+isSendMessage +", addTimeString=" + addTimeString + "]";
	}

}
