/*
 * Carries the online and total user counts and a system message for the client, under the JSON
 * keys OnlineCount, TotalCount and SystemMessage.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 返回客户端用户个数的实体类
 */
public class GusersCount implements Serializable {
	@JSONField(name="OnlineCount")
	private int onlineCount;
	@JSONField(name="TotalCount")
	private int totalCount;
	/**
	 * The field name starts with a capital S, so the setter can assign it without "this." because
	 * the parameter systemMessage does not shadow it.
	 */
	@JSONField(name="SystemMessage")
	private String SystemMessage;
	private long _id;
	
	public String getSystemMessage() {
		return SystemMessage;
	}

	public void setSystemMessage(String systemMessage) {
		SystemMessage = systemMessage;
	}

	
	public int getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Prints only the two counts, leaving out SystemMessage and _id.
	 */
	public String toString() {
		return "guserscount [" + "onlineCount=" + onlineCount + ", totalCount="
				+ totalCount + ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
