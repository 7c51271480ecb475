/*
 * Holds one organizer's int ID and name, each filled from and written to a capitalised JSON key
 * through fastjson.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 展会主办方，表 torganizer
 */
public class Torganizer implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * organizerID defaults to 0 when the record lacks OrganizerID, so 0 cannot be told apart from
	 * a missing ID here.
	 */
	@JSONField(name = "OrganizerID") private int organizerID;
	@JSONField(name = "OrganizerName") private String organizerName;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getOrganizerID() {
		return organizerID;
	}

	public void setOrganizerID(int organizerID) {
		this.organizerID = organizerID;
	}

	public String getOrganizerName() {
		return organizerName;
	}

	public void setOrganizerName(String organizerName) {
		this.organizerName = organizerName;
	}
}
