/*
 * Maps cursor rows to Gassortment objects and Gassortment objects back to ContentValues for
 * BaseDao. cursorToObject must call ensureIndex first, because the static index fields start at -1
 * and are filled once, from the first cursor seen by any instance.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gassortment;
import com.otech.yoda.dao.BaseDao;

/**
 * Dao
 */
public class GassortmentDao extends BaseDao<Gassortment> {
	
	/**
	 * Stays false if getColumnIndexOrThrow throws for a missing column, so the lookup is retried
	 * with the next cursor.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sAssortmentIDIndex = -1;
	private static int sParentIDIndex = -1;
	private static int sAssortmentNameIndex = -1;
	private static int sHasChildIndex = -1;
	private static int sSortOrderNoIndex = -1;
	private static int sLevelIndex = -1;
	private static int sRemarkIndex = -1;
	
	public GassortmentDao(SQLiteOpenHelper openHelper){
		super(openHelper,"gassortment");
	}
	@Override
	public Gassortment cursorToObject(Cursor c) {
		ensureIndex(c);
		
		Gassortment obj = new Gassortment();
		obj.setAssortmentID(c.getInt(sAssortmentIDIndex));
		obj.setParentID(c.getInt(sParentIDIndex));
		obj.setAssortmentName(c.getString(sAssortmentNameIndex));
		// HasChild is kept as an int column and copied as is, with no conversion to a boolean.
		obj.setHasChild(c.getInt(sHasChildIndex));
		obj.setSortOrderNo(c.getInt(sSortOrderNoIndex));
		obj.setLevel(c.getInt(sLevelIndex));
		obj.setRemark(c.getString(sRemarkIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Synchronized so a second thread making its first read waits until all eight positions are
	 * stored before it can see the flag as true.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sAssortmentIDIndex = c.getColumnIndexOrThrow("AssortmentID");
			sParentIDIndex = c.getColumnIndexOrThrow("ParentID");
			sAssortmentNameIndex = c.getColumnIndexOrThrow("AssortmentName");
			sHasChildIndex = c.getColumnIndexOrThrow("HasChild");
			sSortOrderNoIndex = c.getColumnIndexOrThrow("SortOrderNo");
			sLevelIndex = c.getColumnIndexOrThrow("Level");
			sRemarkIndex = c.getColumnIndexOrThrow("Remark");
			sHasIndex = true;
			
		}
	}
	@Override
	public ContentValues objectToValues(Gassortment obj) {
		// Writes the seven model columns; _id is not included.
		ContentValues v = new ContentValues();
		v.put("AssortmentID", obj.getAssortmentID());
		v.put("ParentID", obj.getParentID());
		v.put("AssortmentName", obj.getAssortmentName());
		v.put("HasChild", obj.getHasChild());
		v.put("SortOrderNo", obj.getSortOrderNo());
		v.put("Level", obj.getLevel());
		v.put("Remark", obj.getRemark());
		return v;
	}

}
