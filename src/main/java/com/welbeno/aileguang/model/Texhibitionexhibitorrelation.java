/*
 * Holds one link record that ties an exhibitor to an exhibition and to an exhibition area by their
 * numeric IDs. It also carries recommendation, disable, order, time and view-count values, each
 * read from a capitalized JSON key through fastjson. The IDs are plain ints, and nothing here
 * checks that the exhibition, exhibitor or area they point to exists. There is no equals or
 * hashCode, so two instances with the same values are still distinct in collections.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Texhibitionexhibitorrelation implements Serializable {

	/**
	 * _id has no JSON name and is separate from the relation's own ExhibitionExhibitorRelationID.
	 */
	private long _id;
	@JSONField(name = "ExhibitionExhibitorRelationID")
	private int exhibitionExhibitorRelationID;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	@JSONField(name = "ExhibitorID")
	private int exhibitorID;
	@JSONField(name = "ExhibitionAreaID")
	private int exhibitionAreaID;
	@JSONField(name = "IsRecommend")
	private int isRecommend;
	/**
	 * IsDisable and IsRecommend are ints, so any integer from the JSON is kept as given.
	 */
	@JSONField(name = "IsDisable")
	private int isDisable;
	/**
	 * RecommendOrder is stored as given; no ordering or uniqueness across relations is enforced
	 * here.
	 */
	@JSONField(name = "RecommendOrder")
	private int recommendOrder;
	@JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "ViewCount")
	private int viewCount;
	
	
	public int getExhibitionExhibitorRelationID() {
		return exhibitionExhibitorRelationID;
	}
	public void setExhibitionExhibitorRelationID(int exhibitionExhibitorRelationID) {
		this.exhibitionExhibitorRelationID = exhibitionExhibitorRelationID;
	}
	public int getExhibitionID() {
		return exhibitionID;
	}
	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}
	public int getExhibitorID() {
		return exhibitorID;
	}
	public void setExhibitorID(int exhibitorID) {
		this.exhibitorID = exhibitorID;
	}
	public int getExhibitionAreaID() {
		return exhibitionAreaID;
	}
	public void setExhibitionAreaID(int exhibitionAreaID) {
		this.exhibitionAreaID = exhibitionAreaID;
	}
	public int getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}
	public int getIsDisable() {
		return isDisable;
	}
	public void setIsDisable(int isDisable) {
		this.isDisable = isDisable;
	}
	public int getRecommendOrder() {
		return recommendOrder;
	}
	public void setRecommendOrder(int recommendOrder) {
		this.recommendOrder = recommendOrder;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	
	
	
	@Override
	public String toString() {
		// Leaves out _id, so two objects that differ only in _id print the same.
		return "texhibitionexhibitorrelation [exhibitionExhibitorRelationID="
				+ exhibitionExhibitorRelationID + ", exhibitionID="
				+ exhibitionID + ", exhibitorID=" + exhibitorID
				+ ", exhibitionAreaID=" + exhibitionAreaID + ", isRecommend="
				+ isRecommend + ", isDisable=" + isDisable
				+ ", recommendOrder=" + recommendOrder + ", addTime=" + addTime
				+ ", viewCount=" + viewCount + ", ]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	
	

}
