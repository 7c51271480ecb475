/*
 * Holds one server reply of the newest record ids for several message kinds, plus upgrade info
 * (new version id and code, download URL, force flag). fastjson fills it through the JSONField key
 * names. The setters for chat, system, information, third-entity, discuss and friend-tip ids also
 * copy their value into a public static counter, so other code can read the latest ids without
 * keeping this object. The news, entity and interface id setters only set their field. _id is the
 * local table row id and has no JSONField key.
 */
package com.welbeno.aileguang.model;

import android.util.Log;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/******************************************************************************
 * JAVA 类说明:这是一个系统提醒的类. 实现serializable 将对象序列化成为二进制编码
 * 可自定义对象持久化的内容，以及持久化对象及其域变量的序列化和状态还原.
 * 
 * @ClassName: GsystemTips
 * @Description: 系统提醒类
 */
public class GsystemTips implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These counters are shared by every instance, and each setter call overwrites them rather
	 * than keeping the larger value. For example, setMaxChatID(9) then setMaxChatID(5) leaves
	 * MAXCHATID at 5, so the last object filled wins.
	 */
	public static int MAXCHATID = 0;  			// -- 好友与聊天消息最大号
	public static int MAXSYSTEM = 0; 			// -- 系统消息最大号
	public static int MAXINFORMATIONID = 0; 	// 资讯
	public static int MAXTHIRDENTITYID = 0;  	// 第三方实体
	public static int MAXDISCUSSID = 0; 		// 小组聊
	public static int MAXFRIENDTIPID = 0;		//添加好友申请表里边的id
	public static int force_on = 1;  //强制升级开
	public static int force_off = 0;//强制升级关
	
	private long _id; // 对应表中id,自增量>0,唯一
	@JSONField(name = "MaxThirdentityID")
	private int maxThirdentityID;
	@JSONField(name = "MaxSystemID")
	private int maxSystemID;
	@JSONField(name = "MaxEntityID")
	private int maxEntityID; //服务项目
	/**
	 * This JSON key starts in lower case, unlike the others, so the server key must match this
	 * spelling.
	 */
	@JSONField(name = "maxFriendTipID")
	private int maxFriendTipID;
	@JSONField(name = "MaxNewsID")
	private int maxNewsID;
	@JSONField(name = "MaxDiscussID")
	private int maxDiscussID; // 群聊的Id
	@JSONField(name = "MaxChatID")
	private int maxChatID; // 聊天的Id
	@JSONField(name = "MaxInformationID")
	private int maxInformationID; // 资讯
	@JSONField(name = "MaxInterID")
	private int maxInterID; //最新接口更新


	public int getMaxFriendTipID() {
		return maxFriendTipID;
	}

	/**
	 * Besides the field, this publishes the value to MAXFRIENDTIPID and writes it to the Android
	 * log under tag "Log".
	 */
	public void setMaxFriendTipID(int maxFriendTipID) {
		this.maxFriendTipID = maxFriendTipID;
		MAXFRIENDTIPID = maxFriendTipID;
		Log.i("Log", " maxFriendTipID="+maxFriendTipID);
	}

	public int getMaxDiscussID() {
		return maxDiscussID;
	}

	public void setMaxDiscussID(int maxDiscussID) {
		this.maxDiscussID = maxDiscussID;
		MAXDISCUSSID = maxDiscussID;
	}

	public int getMaxChatID() {
		return maxChatID;
	}

	/**
	 * Sets the field, publishes it to MAXCHATID and then logs the static, which at that point
	 * equals the new value.
	 */
	public void setMaxChatID(int maxChatID) {
		this.maxChatID = maxChatID;
		MAXCHATID = maxChatID;
		Log.i("Log", " MAXCHATID="+MAXCHATID);
	}

	public int getMaxSystemID() {
		return maxSystemID;
	}

	public void setMaxSystemID(int maxSystemID) {
		this.maxSystemID = maxSystemID;
		MAXSYSTEM = maxSystemID;
	}

	public int getMaxInformationID() {
		return maxInformationID;
	}

	public void setMaxInformationID(int maxInformationID) {
		this.maxInformationID = maxInformationID;
		MAXINFORMATIONID = maxInformationID;
	}

	public int getMaxThirdentityID() {
		return maxThirdentityID;
	}

	public void setMaxThirdentityID(int maxThirdentityID) {
		this.maxThirdentityID = maxThirdentityID;
		MAXTHIRDENTITYID = maxThirdentityID;
	}

	public int getMaxNewsID() {
		return maxNewsID;
	}

	/**
	 * No static counterpart, so this value is reachable only through this object.
	 */
	public void setMaxNewsID(int maxNewsID) {
		this.maxNewsID = maxNewsID;
	}

	public int getMaxEntityID() {
		return maxEntityID;
	}

	public void setMaxEntityID(int maxEntityID) {
		this.maxEntityID = maxEntityID;
	}

	public int getMaxInterID() {
		return maxInterID;
	}

	public void setMaxInterID(int maxInterID) {
		this.maxInterID = maxInterID;
	}
	
	/**
	 * The upgrade fields are declared below the accessors but are mapped the same way by their
	 * JSONField names.
	 */
	@JSONField(name = "NewVersionID")
    private long newVersionID;
    
    @JSONField(name = "NewVersionCode")
    private String newVersionCode;
    
    @JSONField(name = "DownLoadURL")
    private String downLoadURL;
    
    /**
     * An Integer rather than an int, so it stays null when the key is absent; unboxing a null
     * value throws NullPointerException.
     */
    @JSONField(name = "IsForceUpgrade")
    private Integer isForceUpgrade;

	/**
	 * Leaves out _id, maxDiscussID and maxFriendTipID.
	 */
	@Override
	public String toString() {
		return "systemtips [maxChatID=" + maxChatID + ", maxSystemID="
				+ maxSystemID + ", maxInformationID=" + maxInformationID
				+ ", maxThirdentityID=" + maxThirdentityID + ", maxNewsID="
				+ maxNewsID + ", maxEntityID=" + maxEntityID + ", maxInterID="
				+ maxInterID + ", newVersionID=" + newVersionID
				+ ", newVersionCode=" + newVersionCode + ", downLoadURL="
				+ downLoadURL + ", isForcceUpgrade=" + isForceUpgrade + "]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public long getNewVersionID() {
		return newVersionID;
	}

	public void setNewVersionID(long newVersionID) {
		this.newVersionID = newVersionID;
	}

	public String getNewVersionCode() {
		return newVersionCode;
	}

	public void setNewVersionCode(String newVersionCode) {
		this.newVersionCode = newVersionCode;
	}

	public String getDownLoadURL() {
		return downLoadURL;
	}

	public void setDownLoadURL(String downLoadURL) {
		this.downLoadURL = downLoadURL;
	}

	public Integer getIsForceUpgrade() {
		return isForceUpgrade;
	}

	public void setIsForceUpgrade(Integer isForceUpgrade) {
		this.isForceUpgrade = isForceUpgrade;
	}

}
