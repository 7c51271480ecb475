/*
 * Maps one information type, an int id and its name, from JSON keys onto fields, with a local row
 * id that can only be set.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 资讯类型实体，表 ginformationtype
 */
public class GinformationType implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * When their keys are missing, the id defaults to 0 and the name to null.
	 */
	@JSONField(name = "InformationTypeID") private int informationTypeID;
	@JSONField(name = "InformationTypeName") private String informationTypeName;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getInformationTypeID() {
		return informationTypeID;
	}

	public void setInformationTypeID(int informationTypeID) {
		this.informationTypeID = informationTypeID;
	}

	public String getInformationTypeName() {
		return informationTypeName;
	}

	public void setInformationTypeName(String informationTypeName) {
		this.informationTypeName = informationTypeName;
	}
}
