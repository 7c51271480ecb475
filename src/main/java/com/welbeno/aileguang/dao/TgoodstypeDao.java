/*
 * Converts between rows of the tgoodstype table and Tgoodstype objects for the BaseDao superclass.
 * ensureIndex resolves the column positions once into static fields that every instance shares,
 * and cursorToObject copies each column through those positions. objectToValues writes every field
 * except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tgoodstype;
import com.otech.yoda.dao.BaseDao;

public class TgoodstypeDao extends BaseDao<Tgoodstype> {

	/**
	 * Turns true only after all seven lookups succeed, so a cursor missing a column throws and the
	 * next call tries again. Because the positions are cached, later cursors must keep the first
	 * cursor's column order.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sGoodsTypeIDIndex = -1;
	private static int sParentIDIndex = -1;
	private static int sGoodsTypeNameIndex = -1;
	private static int sHasChildIndex = -1;
	private static int sRemarkIndex = -1;
	private static int sSortOrderNoIndex = -1;
	
    public TgoodstypeDao(SQLiteOpenHelper mOpenHelper) {
    		super(mOpenHelper, "tgoodstype");
    }

	@Override
	public Tgoodstype cursorToObject(Cursor c) {
		// The positions have to be resolved first, or the getter calls below would receive -1.
		ensureIndex(c);
    		Tgoodstype obj = new Tgoodstype();
		obj.setGoodsTypeID(c.getInt(sGoodsTypeIDIndex));
		obj.setParentID(c.getInt(sParentIDIndex));
		obj.setGoodsTypeName(c.getString(sGoodsTypeNameIndex));
		obj.setHasChild(c.getInt(sHasChildIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.setSortOrderNo(c.getInt(sSortOrderNoIndex));
		obj.set_id(c.getLong(sId));
		return obj;
    }
	
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sGoodsTypeIDIndex = c.getColumnIndexOrThrow("GoodsTypeID");
			sParentIDIndex = c.getColumnIndexOrThrow("ParentID");
			sGoodsTypeNameIndex = c.getColumnIndexOrThrow("GoodsTypeName");
			sHasChildIndex = c.getColumnIndexOrThrow("HasChild");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sSortOrderNoIndex = c.getColumnIndexOrThrow("SortOrderNo");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tgoodstype obj) {
		// The keys match the column names that ensureIndex reads. Leaving out _id keeps the stored
		// row id from being taken from the object.
		ContentValues v = new ContentValues();
		v.put("GoodsTypeID", obj.getGoodsTypeID());
		v.put("ParentID", obj.getParentID());
		v.put("GoodsTypeName", obj.getGoodsTypeName());
		v.put("HasChild", obj.getHasChild());
		v.put("Remark", obj.getRemark());
		v.put("SortOrderNo", obj.getSortOrderNo());
		return v;
	}
}
