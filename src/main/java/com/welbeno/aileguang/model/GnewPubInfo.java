/*
 * Plain bean for one information item inside a new publication: fastjson fills it through the
 * JSONField keys, and the accessors pass values through unchanged.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 新发布里的资讯内容（GnewPublish 的 "InformationContent"），表 gnewpubinfo
 */
public class GnewPubInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private long _id;
	/**
	 * The key keeps its underscore, "NewPub_ID". The field can be renamed safely only if the
	 * annotation name stays, because that name alone decides the binding.
	 */
	@JSONField(name = "NewPub_ID") private int newPub_ID;
	@JSONField(name = "InformationID") private int informationID;
	@JSONField(name = "InformationName") private String informationName;
	/**
	 * content and photoURL are stored as raw strings, with no length or address check.
	 */
	@JSONField(name = "Content") private String content;
	@JSONField(name = "PhotoURL") private String photoURL;

	public void set_id(long _id) {
		this._id = _id;
	}

	public int getNewPub_ID() {
		return newPub_ID;
	}

	public void setNewPub_ID(int newPub_ID) {
		this.newPub_ID = newPub_ID;
	}

	public int getInformationID() {
		return informationID;
	}

	public void setInformationID(int informationID) {
		this.informationID = informationID;
	}

	public String getInformationName() {
		return informationName;
	}

	public void setInformationName(String informationName) {
		this.informationName = informationName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}
}
