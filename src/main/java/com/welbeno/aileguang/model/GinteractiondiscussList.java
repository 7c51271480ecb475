/*
 * Pairs a list of discussion entries with an int myDiscussRow. With no @JSONField names, it binds
 * to JSON by the property names of its getters and setters.
 */
package com.welbeno.aileguang.model;

import java.io.Serializable;
import java.util.List;

public class GinteractiondiscussList implements Serializable {
	private List<Ginteractiondiscuss> discussList;
	private int myDiscussRow;
	public List<Ginteractiondiscuss> getDiscussList() {
		return discussList;
	}
	public void setDiscussList(List<Ginteractiondiscuss> discussList) {
		this.discussList = discussList;
	}
	public int getMyDiscussRow() {
		return myDiscussRow;
	}
	public void setMyDiscussRow(int myDiscussRow) {
		this.myDiscussRow = myDiscussRow;
	}

}
