/*
 * Holds one system message from the server, mapped by fastjson from capitalized JSON keys. Its
 * publish and add times are kept as the strings sent under PublishTimeString and AddTimeString.
 * Each call to setSystemMessageID also raises the shared static MAXSYSTEMMESSAGEID. After a batch
 * is deserialized, that static therefore holds the highest message id seen by any instance in the
 * process. Master and slave user ids, state and type are stored as plain ints, with no checks.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/******************************************************************************
 * JAVA 类说明:这是一个接收消息的类.（多态）
 * （src：是本地的需要交给下面的一级菜单或者主界面，dest：通讯录，好友,关注，收藏）
 * @ClassName: Gsystemmessage
 * @Description:gsystemmessage
*/
public class Gsystemmessage implements Serializable {
	/**
	 * This value only grows: setting the ids 7, 12 and 9 in turn leaves it at 7, then 12, then 12.
	 * Because it starts at 0, ids of zero or below never change it, and nothing in this class
	 * lowers it.
	 */
	public static int MAXSYSTEMMESSAGEID  = 0;// 消息最大号
	/**
	 * Local table row id, not bound to any JSON key.
	 */
	private long _id;
	@JSONField(name = "SystemMessageID")
	private int systemMessageID;
	@JSONField(name = "Title")
	private String title;
	@JSONField(name = "URL")
	private String uRL;
	@JSONField(name = "Content")
	private String content;
	@JSONField(name = "PublishTimeString")
	private String publishTime;
	@JSONField(name = "MasterUserID")
	private int masterUserID;
	@JSONField(name = "SlaveUserID")
	private int slaveUserID;
	@JSONField(name = "Remark")
	private String remark;
	@JSONField(name = "AppID")
	private int appID;
	@JSONField(name = "MessageType")
	private int messageType;
	@JSONField(name = "AddTimeString")
	private String addTime;
	@JSONField(name = "State")
	private int state;
	@JSONField(name = "StateB")
	private int stateB;
	@JSONField(name = "MasterName")
	private String masterName;
	@JSONField(name = "MasterPhotoUrl")
	private String masterPhotoUrl;


	
	public String getMasterPhotoUrl() {
		return masterPhotoUrl;
	}

	public void setMasterPhotoUrl(String masterPhotoUrl) {
		this.masterPhotoUrl = masterPhotoUrl;
	}

	/**
	 * Writes no instance field; it only raises the shared static. The comparison is strict, so an
	 * id equal to the current maximum changes nothing.
	 */
	public void setMaxSystemID(int maxSystemID){
		if (maxSystemID > MAXSYSTEMMESSAGEID){
			MAXSYSTEMMESSAGEID = maxSystemID;
		}
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public int getSystemMessageID() {
		return systemMessageID;
	}

	/**
	 * The field is stored first, then the static maximum is raised from the same id.
	 */
	public void setSystemMessageID(int systemMessageID) {
		this.systemMessageID = systemMessageID;
		setMaxSystemID(systemMessageID);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getURL() {
		return uRL;
	}

	public void setURL(String uRL) {
		this.uRL = uRL;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public int getMasterUserID() {
		return masterUserID;
	}

	public void setMasterUserID(int masterUserID) {
		this.masterUserID = masterUserID;
	}

	public int getSlaveUserID() {
		return slaveUserID;
	}

	public void setSlaveUserID(int slaveUserID) {
		this.slaveUserID = slaveUserID;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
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

	public int getStateB() {
		return stateB;
	}

	public void setStateB(int stateB) {
		this.stateB = stateB;
	}

	/**
	 * Leaves out _id, masterName and masterPhotoUrl.
	 */
	@Override
	public String toString() {
		return "gsystemmessage [systemMessageID=" + systemMessageID
				+ ", title=" + title + ", uRL=" + uRL + ", content=" + content
				+ ", publishTime=" + publishTime + ", masterUserID="
				+ masterUserID + ", slaveUserID=" + slaveUserID + ", remark="
				+ remark + ", appID=" + appID + ", messageType=" + messageType
				+ ", addTime=" + addTime + ", state=" + state + ", stateB="
				+ stateB + ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

}
