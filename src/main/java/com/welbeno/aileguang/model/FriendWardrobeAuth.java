/*
 * Serializable entry pairing a friend's user ID and name with an int view status, read from JSON
 * through explicit @JSONField names. It has plain accessors and a toString that prints all three
 * fields.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 衣橱权限实体
 * 
 */
public class FriendWardrobeAuth implements Serializable {
	
	@JSONField(name = "FriendUserID")
	private int FriendUserID;
	@JSONField(name = "FriendName")
	private String FriendName;
	
	/**
	 * Stored exactly as received; no code here checks its range.
	 */
	@JSONField(name = "ViewStatus")
	private int ViewStatus;

	public int getFriendUserID() {
		return FriendUserID;
	}

	public void setFriendUserID(int friendUserID) {
		FriendUserID = friendUserID;
	}

	public String getFriendName() {
		return FriendName;
	}

	public void setFriendName(String friendName) {
		FriendName = friendName;
	}

	public int getViewStatus() {
		return ViewStatus;
	}

	public void setViewStatus(int viewStatus) {
		ViewStatus = viewStatus;
	}

	@Override
	public String toString() {
		return "FriendWardrobeAuth [FriendUserID=" + FriendUserID
				+ ", FriendName=" + FriendName + ", ViewStatus=" + ViewStatus
				+ "]";
	}

}
