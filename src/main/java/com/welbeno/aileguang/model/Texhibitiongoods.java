/*
 * Holds one record that links a goods ID to an exhibition, with a recommendation flag,
 * recommendation order, add time and view count, each mapped from a capitalized JSON key by
 * fastjson. Apart from _id, which has no JSON name, every field is a plain int or String that its
 * setter stores without checks.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Texhibitiongoods implements Serializable{
	
	private long _id;
	@JSONField(name = "ExhibitionGoodsID")
	private int exhibitionGoodsID;
	@JSONField(name = "ExhibitionID")
	private int exhibitionID;
	@JSONField(name = "GoodsID")
	private int goodsID;
	/**
	 * IsRecommend is an int, not a boolean, so any number from the JSON is kept as is.
	 */
	@JSONField(name = "IsRecommend")
	private int isRecommend;
	@JSONField(name = "RecommendOrder")
	private int recommendOrder;
	/**
	 * AddTime stays an unparsed string.
	 */
	@JSONField(name = "AddTime")
	private String addTime;
	@JSONField(name = "ViewCount")
	private int viewCount;
	
	
	public int getExhibitionGoodsID() {
		return exhibitionGoodsID;
	}
	public void setExhibitionGoodsID(int exhibitionGoodsID) {
		this.exhibitionGoodsID = exhibitionGoodsID;
	}
	public int getExhibitionID() {
		return exhibitionID;
	}
	public void setExhibitionID(int exhibitionID) {
		this.exhibitionID = exhibitionID;
	}
	public int getGoodsID() {
		return goodsID;
	}
	public void setGoodsID(int goodsID) {
		this.goodsID = goodsID;
	}
	public int getIsRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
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
		// Prints every field except _id, ending with a trailing ", ]".
		return "texhibitiongoods [exhibitionGoodsID=" + exhibitionGoodsID
				+ ", exhibitionID=" + exhibitionID + ", goodsID=" + goodsID
				+ ", isRecommend=" + isRecommend + ", recommendOrder="
				+ recommendOrder + ", addTime=" + addTime + ", viewCount="
				+ viewCount + ", ]";
	}
	public long get_id() {
		return _id;
	}
	public void set_id(long _id) {
		this._id = _id;
	}
	

}
