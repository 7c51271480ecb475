/*
 * Holds one broadcast's detail record as parsed from server JSON. fastjson fills each annotated
 * field through its setter, using the capitalized key named in @JSONField, and the getters hand
 * the values back unchanged. Nothing is validated or derived, so a key the server omits leaves a
 * String null and an int 0. The class is Serializable without a declared serialVersionUID, so the
 * JVM derives one from the class shape, and adding or removing a field stops earlier serialized
 * instances from being read back.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/**
 * 广播,详情,历史记录
 * 
 * @JSONField(name= "xxx")
 *                        标识该字段在字段上就是ajax返回的JSON字段，只要ajax中该字段为null值就不会被赋值
 */
@SuppressWarnings("serial")
@JSONType
public class GebagDetail implements Serializable{

	
	private long _id;
	@JSONField(name = "GroupID")
	private int groupID; // 广播ID
	@JSONField(name = "GroupName")
	private String groupName; // 群名称
	@JSONField(name = "PhotoURL")
	private String photoURL; // 广播封面
	@JSONField(name = "CountComm")
	private int countComm; // 评论条数
	@JSONField(name = "Introduction")
	private String introduction; // 广播详情；当广播锁定时显示“ID+紧急锁定广播”
	/**
	 * CloseTime and SendTime are kept as the raw strings the server sends; no date parsing happens
	 * in this class, so any comparison or formatting falls to the caller.
	 */
	@JSONField(name = "CloseTime")
	private String closeTime;
	@JSONField(name = "SendTime")
	private String sendTime;
	@JSONField(name = "FirstEntityName")
	private String firstEntityName;//所在机构
	@JSONField(name = "FirstEntityID")
	private int firstEntityID; //所在机构ID
	/**
	 * A missing LockState leaves 0, which reads as unlocked; only 1 is documented as a lock, and
	 * any other value is stored as it arrives.
	 */
	@JSONField(name = "LockState")
	private int lockState;//0 未锁定 1 临时锁定
	@JSONField(name = "SecondEntityID")
	private int secondEntityID;//用户的所属社区
	@JSONField(name = "SecondEntityName")
	private String secondEntityName;

	public long get_id() {
		return _id;
	}
	public int getGroupID() {
		return groupID;
	}

	public void set_id(long _id) {
		this._id = _id;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}

	public int getCountComm() {
		return countComm;
	}

	public void setCountComm(int countComm) {
		this.countComm = countComm;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getFirstEntityName() {
		return firstEntityName;
	}

	public void setFirstEntityName(String firstEntityName) {
		this.firstEntityName = firstEntityName;
	}

	public int getFirstEntityID() {
		return firstEntityID;
	}

	public void setFirstEntityID(int firstEntityID) {
		this.firstEntityID = firstEntityID;
	}

	public int getLockState() {
		return lockState;
	}

	public void setLockState(int lockState) {
		this.lockState = lockState;
	}

	public int getSecondEntityID() {
		return secondEntityID;
	}

	public void setSecondEntityID(int secondEntityID) {
		this.secondEntityID = secondEntityID;
	}

	public String getSecondEntityName() {
		return secondEntityName;
	}

	public void setSecondEntityName(String secondEntityName) {
		this.secondEntityName = secondEntityName;
	}

	@Override
	public String toString() {
		// Builds a one-line description labelled Advertisement; _id is left out, and null Strings
		// print as the text null.
		return "Advertisement [groupID=" + groupID + ", groupName=" + groupName
				+ ", photoURL=" + photoURL + ", countComm=" + countComm
				+ ", introduction=" + introduction + ", closeTime=" + closeTime
				+ ", sendTime=" + sendTime + ", firstEntityName="
				+ firstEntityName + ", firstEntityID=" + firstEntityID
				+ ", lockState=" + lockState + ", secondEntityID="
				+ secondEntityID + ", secondEntityName=" + secondEntityName
				+ ", ]";
	}

}
