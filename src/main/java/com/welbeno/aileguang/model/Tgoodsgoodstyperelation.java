/*
 * Represents one row pairing a GoodsID with a GoodsTypeID under its own GoodsGoodsTypeRelationID,
 * each bound to that key by fastjson's @JSONField. It stores only these three int IDs plus a
 * client-side long _id, with no goods or type objects attached.
 */
package com.welbeno.aileguang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Tgoodsgoodstyperelation implements Serializable {
	@JSONField(name = "GoodsGoodsTypeRelationID")
	private int goodsGoodsTypeRelationID;

	@JSONField(name = "GoodsID")
	private int goodsID;

	@JSONField(name = "GoodsTypeID")
	private int goodsTypeID;

	public int getGoodsGoodsTypeRelationID() {
		return goodsGoodsTypeRelationID;
	}

	public void setGoodsGoodsTypeRelationID(int goodsGoodsTypeRelationID) {
		this.goodsGoodsTypeRelationID = goodsGoodsTypeRelationID;
	}

	public int getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(int goodsID) {
		this.goodsID = goodsID;
	}

	public int getGoodsTypeID() {
		return goodsTypeID;
	}

	public void setGoodsTypeID(int goodsTypeID) {
		this.goodsTypeID = goodsTypeID;
	}

	private long _id;// 添加一个id属性为列表用的id主键但不一定会对应到实体的主键

	@Override
	public String toString() {
		// Omits _id, so two objects with equal server IDs but different _id values print alike.
		return "tgoodsgoodstyperelation [goodsGoodsTypeRelationID=" + goodsGoodsTypeRelationID
				+ ", goodsID=" + goodsID
				+ ", goodsTypeID=" + goodsTypeID
				+ ", ]";
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
