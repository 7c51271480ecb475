/*
 * Holds the user-center counters: friend, third-party entity, information, favorite, attention and
 * download counts. It also holds a system tips string and an entity state code. Fastjson maps each
 * field to the capitalized key in its @JSONField, and the class only stores what it receives, with
 * 0 or null for absent keys.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户中心用的数据
 */
public class MyCenterInfo implements Serializable {

	@JSONField(name = "FriendCount")
	private int friendCount;
	@JSONField(name = "ThirdEntityCount")
	private int thirdEntityCount;
	@JSONField(name = "InformationCount")
	private int informationCount;
	/**
	 * FavoriteCount is capitalized and downloadcount is all lower case, unlike their accessors
	 * getFavoriteCount and getDownloadCount. When renaming, change the field, its accessors and
	 * its annotation together.
	 */
	@JSONField(name = "FavoriteCount")
	private int FavoriteCount;
	@JSONField(name = "AttentionCount")
	private int attentionCount;
	@JSONField(name = "DownloadCount")
	private int downloadcount;
	/**
	 * Here the SystemTips key holds a plain string, not the SystemTips object that MainTips reads
	 * under the same key.
	 */
	@JSONField(name = "SystemTips")
	private String systemTips;
	@JSONField(name = "EntityState")
	private int entityState;
	
	private long _id;
	
	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public int getThirdEntityCount() {
		return thirdEntityCount;
	}

	public void setThirdEntityCount(int thirdEntityCount) {
		this.thirdEntityCount = thirdEntityCount;
	}

	public int getInformationCount() {
		return informationCount;
	}

	public void setInformationCount(int informationCount) {
		this.informationCount = informationCount;
	}

	public int getFavoriteCount() {
		return FavoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.FavoriteCount = favoriteCount;
	}

	public int getAttentionCount() {
		return attentionCount;
	}

	public void setAttentionCount(int attentionCount) {
		this.attentionCount = attentionCount;
	}

	public int getDownloadCount() {
		return downloadcount;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadcount = downloadCount;
	}
	
	public int getEntityState() {
		return entityState;
	}

	public void setEntityState(int entityState) {
		this.entityState = entityState;
	}

	public String getSystemTips() {
		return systemTips;
	}

	public void setSystemTips(String systemTips) {
		this.systemTips = systemTips;
	}

	/**
	 * Prints every field except _id.
	 */
	public String toString() {
		return "MyCenterInfo [friendCount=" + friendCount
				+ ", thirdEntityCount=" + thirdEntityCount
				+ ", informationCount=" + informationCount + ", FavoriteCount="
				+ FavoriteCount + ", attentionCount=" + attentionCount
				+ ", downloadcount=" + downloadcount+ ", systemTips="+systemTips
				+ ", entityState="+entityState
				+ ", ]";
	}
	
	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
	
}
