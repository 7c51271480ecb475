/*
 * Converts rows of the "gthirdentitylabel" table, which link a third entity to a label, to
 * Gthirdentitylabel objects and back. cursorToObject fills the shared static index cache through
 * ensureIndex before reading, and objectToValues builds the write map.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentitylabel;
import com.otech.yoda.dao.BaseDao;

public class GthirdentitylabelDao extends BaseDao<Gthirdentitylabel> {
	
	private static boolean sHasIndex = false;
	
	public GthirdentitylabelDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gthirdentitylabel");
	}


	public Gthirdentitylabel cursorToObject(Cursor c) {
		ensureIndex(c);
		Gthirdentitylabel obj = new Gthirdentitylabel();
		obj.setThirdEntityLabelID(c.getInt(sThirdEntityLabelIDIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setLabelID(c.getInt(sLabelIDIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	/**
	 * Each index is -1 until ensureIndex runs; a cursor with columns _id, ThirdEntityLabelID,
	 * ThirdEntityID, LabelID in that order would give 0, 1, 2, 3.
	 */
	private static int sId = -1;
	private static int sThirdEntityLabelIDIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sLabelIDIndex = -1;

	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		sId = c.getColumnIndexOrThrow("_id");
		sThirdEntityLabelIDIndex = c.getColumnIndexOrThrow("ThirdEntityLabelID");
		sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
		sLabelIDIndex = c.getColumnIndexOrThrow("LabelID");
		sHasIndex = true;
	}

	/**
	 * Only the three id columns are put; "_id" is left for the table to supply.
	 */
	public ContentValues objectToValues(Gthirdentitylabel obj) {
		ContentValues v = new ContentValues();
		v.put("ThirdEntityLabelID", obj.getThirdEntityLabelID());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("LabelID", obj.getLabelID());
		return v;
	}
}
