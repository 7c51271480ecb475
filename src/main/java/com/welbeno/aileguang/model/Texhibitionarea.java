/*
 * Holds one exhibition area record: its own ID, the exhibition it belongs to and its name, each
 * mapped from a capitalized JSON key by fastjson, plus a separate _id. Unlike the sibling records
 * it defines value equality. equals and hashCode both use exactly the three JSON-bound fields and
 * ignore _id.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Texhibitionarea implements Serializable{

	private long _id;
	@JSONField(name = "ExhibitionAreaID")
	private int exhibitionAreaID;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	@JSONField(name = "ExhibitionAreaName")
	private String exhibitionAreaName;
	public int getExhibitionAreaID() {
		return exhibitionAreaID;
	}
	public void setExhibitionAreaID(int exhibitionAreaID) {
		this.exhibitionAreaID = exhibitionAreaID;
	}
	public int getExhibitionID() {
		return exhibitionID;
	}
	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}
	public String getExhibitionAreaName() {
		return exhibitionAreaName;
	}
	public void setExhibitionAreaName(String exhibitionAreaName) {
		this.exhibitionAreaName = exhibitionAreaName;
	}

	
	
	
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	/**
	 * Uses the 31-multiplier hash over the same three fields that equals compares. For area 3, a
	 * null name and exhibition 5, the steps are 31*1+3=34, then 31*34+0=1054, then
	 * 31*1054+5=32679. Changing any of the three while the object sits in a hash-based collection
	 * leaves it filed under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + exhibitionAreaID;
		result = prime
				* result
				+ ((exhibitionAreaName == null) ? 0 : exhibitionAreaName
						.hashCode());
		result = prime * result + exhibitionID;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance never equals an instance of a subclass.
		if (getClass() != obj.getClass())
			return false;
		Texhibitionarea other = (Texhibitionarea) obj;
		if (exhibitionAreaID != other.exhibitionAreaID)
			return false;
		if (exhibitionAreaName == null) {
			if (other.exhibitionAreaName != null)
				return false;
		} else if (!exhibitionAreaName.equals(other.exhibitionAreaName))
			return false;
		if (exhibitionID != other.exhibitionID)
			return false;
		return true;
	}
	@Override
	public String toString() {
		// _id is left out of the printed text, just as it is left out of equals.
		return "texhibitionarea [exhibitionAreaID=" + exhibitionAreaID
				+ ", exhibitionID=" + exhibitionID + ", exhibitionAreaName="
				+ exhibitionAreaName + ", ]";
	}
	
	
}
