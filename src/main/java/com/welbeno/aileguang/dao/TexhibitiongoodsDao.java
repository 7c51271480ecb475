/*
 * Handles texhibitiongoods rows in the same way as the other DAOs here. cursorToObject reads a row
 * using column positions that ensureIndex caches once in static fields. objectToValues writes the
 * seven data columns for BaseDao to insert or update. The _id column is read but never written, so
 * the row id is not carried in the values.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibitiongoods;
import com.otech.yoda.dao.BaseDao;

/**
 * 展会商品关系中间表
 */

public class TexhibitiongoodsDao extends BaseDao<Texhibitiongoods> {

	public TexhibitiongoodsDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "texhibitiongoods");
	}

	@Override
	public Texhibitiongoods cursorToObject(Cursor c) {
		// Fills the cached indices on first use; before that, every index is -1.
		ensureIndex(c);
		Texhibitiongoods obj = new Texhibitiongoods();
		obj.setExhibitionGoodsID(c.getInt(sExhibitionGoodsIDIndex));
		obj.setExhibitionID(c.getInt(sExhibitionIDIndex));
		obj.setGoodsID(c.getInt(sGoodsIDIndex));
		obj.setIsRecommend(c.getInt(sIsRecommendIndex));
		obj.setRecommendOrder(c.getInt(sRecommendOrderIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.setViewCount(c.getInt(sViewCountIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitionGoodsIDIndex = -1;
	private static int sExhibitionIDIndex = -1;
	private static int sGoodsIDIndex = -1;
	private static int sIsRecommendIndex = -1;
	private static int sRecommendOrderIndex = -1;
	private static int sAddTimeIndex = -1;
	private static int sViewCountIndex = -1;

	/**
	 * Runs the lookups once for the class, under the class lock, so concurrent first reads do not
	 * race. Later cursors reuse these positions, so they must list the same columns in the same
	 * order. A missing column throws and leaves sHasIndex false, so the next call retries.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitionGoodsIDIndex = c
					.getColumnIndexOrThrow("ExhibitionGoodsID");
			sExhibitionIDIndex = c.getColumnIndexOrThrow("ExhibitionID");
			sGoodsIDIndex = c.getColumnIndexOrThrow("GoodsID");
			sIsRecommendIndex = c.getColumnIndexOrThrow("IsRecommend");
			sRecommendOrderIndex = c.getColumnIndexOrThrow("RecommendOrder");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sViewCountIndex = c.getColumnIndexOrThrow("ViewCount");
			// The flag is set only after every lookup has succeeded.
			sHasIndex = true;
		}
	}

	/**
	 * 传递对象的属性需要和表字段一样
	 */
	@Override
	public ContentValues objectToValues(Texhibitiongoods obj) {
		// Keys must equal the table's column names; _id is deliberately not included.
		ContentValues v = new ContentValues();
		v.put("ExhibitionGoodsID", obj.getExhibitionGoodsID());
		v.put("ExhibitionID", obj.getExhibitionID());
		v.put("GoodsID", obj.getGoodsID());
		v.put("IsRecommend", obj.getIsRecommend());
		v.put("RecommendOrder", obj.getRecommendOrder());
		v.put("AddTime", obj.getAddTime());
		v.put("ViewCount", obj.getViewCount());
		return v;
	}
}
