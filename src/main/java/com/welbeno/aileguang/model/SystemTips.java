/*
 * Holds the highest IDs reported for chat, discuss, friend tip, information, system and
 * third-entity items, read by fastjson under lower camel case keys such as "maxChatID". Setting
 * maxSystemID also copies the value into the static MAX_SYSTEMID, so the latest value is visible
 * without a SystemTips reference.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/**
 * 返回的一些系统提示
 */
@JSONType
public class SystemTips implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name="maxChatID")
	private int maxChatID;
	/**
	 * This key ends in a lower-case "id", unlike the other keys in the class.
	 */
	@JSONField(name="maxDiscussid")
	private int maxDiscussid;
	@JSONField(name="maxFriendTipID")
	private int maxFriendTipID;
	@JSONField(name="maxInformationID")
	private int maxInformationID;
	@JSONField(name="maxSystemID")
	private int maxSystemID;
	@JSONField(name="maxThirdentityID")
	private int maxThirdentityID;
	
	public int getMaxChatID() {
		return maxChatID;
	}
	public void setMaxChatID(int maxChatID) {
		this.maxChatID = maxChatID;
	}
	public int getMaxDiscussid() {
		return maxDiscussid;
	}
	public void setMaxDiscussid(int maxDiscussid) {
		this.maxDiscussid = maxDiscussid;
	}
	public int getMaxFriendTipID() {
		return maxFriendTipID;
	}
	public void setMaxFriendTipID(int maxFriendTipID) {
		this.maxFriendTipID = maxFriendTipID;
	}
	public int getMaxInformationID() {
		return maxInformationID;
	}
	public void setMaxInformationID(int maxInformationID) {
		this.maxInformationID = maxInformationID;
	}
	public int getMaxSystemID() {
		return maxSystemID;
	}
	public void setMaxSystemID(int maxSystemID) {
		this.maxSystemID = maxSystemID;
		// Overwrites the shared static on every call, including calls fastjson makes while
		// parsing, so the last SystemTips to set it wins for the whole process.
		MAX_SYSTEMID = maxSystemID;
	}
	public int getMaxThirdentityID() {
		return maxThirdentityID;
	}
	public void setMaxThirdentityID(int maxThirdentityID) {
		this.maxThirdentityID = maxThirdentityID;
	}
	
	/**
	 * Shared by all instances. It holds 0 until setMaxSystemID is first called, and any code may
	 * also assign it directly.
	 */
	public static int MAX_SYSTEMID=0;//最大的系统ID值
	
    public String toString() {
		return "SystemTips [maxChatID=" + maxChatID + ", maxDiscussid="
				+ maxDiscussid + ", maxFriendTipID=" + maxFriendTipID
				+ ", maxInformationID=" + maxInformationID + ", maxSystemID="
				+ maxSystemID + ", maxThirdentityID=" + maxThirdentityID + "]";
	}	
}
