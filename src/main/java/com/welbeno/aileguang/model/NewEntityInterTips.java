/*
 * Holds four maximum IDs (maxEntityID, maxInterID, maxNewsID and maxEBagID), carried inside
 * MainTips under the NewEntityInterTips key. Unlike most models here, its JSON keys are lower
 * camel case and match the field names exactly.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

@JSONType
public class NewEntityInterTips implements Serializable {
	private static final long serialVersionUID = 1L;
	@JSONField(name = "maxEntityID")
	private int maxEntityID;
	@JSONField(name = "maxInterID")
	private int maxInterID;
	@JSONField(name = "maxNewsID")
	private int maxNewsID;
	@JSONField(name = "maxEBagID")
	private int maxEBagID;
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
	public int getMaxNewsID() {
		return maxNewsID;
	}
	public void setMaxNewsID(int maxNewsID) {
		this.maxNewsID = maxNewsID;
	}
	public int getMaxEBagID() {
		return maxEBagID;
	}
	public void setMaxEBagID(int maxEBagID) {
		this.maxEBagID = maxEBagID;
	}
	
	@Override
	public String toString() {
		// Prints maxEBagID before maxNewsID, the reverse of the field order.
		return "NewEntityInterTips [maxEntityID=" + maxEntityID
				+ ", maxInterID=" + maxInterID + ", maxEBagID=" + maxEBagID
				+ ", maxNewsID=" + maxNewsID + "]";
	}
	
}
