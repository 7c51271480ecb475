/*
 * Serializable chat message holding the message ID, text, sender and receiver IDs, time and state,
 * all read from JSON through explicit @JSONField names. A local _id sits beside them, and the
 * accessors only store and return values.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 聊天信息实体
 *
 */
public class Gchatmessage implements Serializable{
	@JSONField(name="ChatMessageID")
	private int chatMessageID;
	
	@JSONField(name="ChatMessageContent")
	private String chatMessageContent;
	
	@JSONField(name="SenderID")
	private int senderID;
	
	@JSONField(name="ReceiverID")
	private int receiverID;
	
	/**
	 * The time is kept as the raw string from JSON and is never parsed into a date here.
	 */
	@JSONField(name="AddTime")
	private String addTime;
	
	/**
	 * An int code passed through as received.
	 */
	@JSONField(name="State")
	private int state;
	
	public int getChatMessageID() {
		return chatMessageID;
	}
	public void setChatMessageID(int chatMessageID) {
		this.chatMessageID = chatMessageID;
	}
	public String getChatMessageContent() {
		return chatMessageContent;
	}
	public void setChatMessageContent(String chatMessageContent) {
		this.chatMessageContent = chatMessageContent;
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
	
	
	/**
	 * Prints every JSON-mapped field but not _id, ending with ", ]".
	 */
	@Override
	public String toString() {
		return "gchatmessage [chatMessageID=" + chatMessageID
				+ ", chatMessageContent=" + chatMessageContent
				+ ", senderID=" + senderID + ", receiverID=" + receiverID
				+ ", addTime=" + addTime + ", state=" + state + ", ]";
	}
	
	/**
	 * Local row ID with no JSON key name, separate from chatMessageID.
	 */
	private long _id;

	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
}
