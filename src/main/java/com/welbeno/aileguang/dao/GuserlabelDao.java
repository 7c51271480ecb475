/*
 * Converts rows of the "guserlabel" table, which pair a user with a label, to Guserlabel objects
 * and back. ensureIndex caches the column positions statically for cursorToObject, and
 * objectToValues builds the write map from the same names.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Guserlabel;
import com.otech.yoda.dao.BaseDao;

public class GuserlabelDao extends BaseDao<Guserlabel> {
	
	/**
	 * Shared by all instances and set only after every lookup has succeeded.
	 */
	private static boolean sHasIndex = false;
	
	public GuserlabelDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guserlabel");
	}


	public Guserlabel cursorToObject(Cursor c) {
		ensureIndex(c);
		Guserlabel obj = new Guserlabel();
		obj.setUserLabelID(c.getInt(sUserLabelIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setLabelID(c.getInt(sLabelIDIndex));
		// "_id" is read but never written back by objectToValues.
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	private static int sId = -1;
	private static int sUserLabelIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sLabelIDIndex = -1;

	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		// Any missing column throws IllegalArgumentException and leaves the cache unmarked, so the
		// next cursor retries.
		sId = c.getColumnIndexOrThrow("_id");
		sUserLabelIDIndex = c.getColumnIndexOrThrow("UserLabelID");
		sUserIDIndex = c.getColumnIndexOrThrow("UserID");
		sLabelIDIndex = c.getColumnIndexOrThrow("LabelID");
		sHasIndex = true;
	}

	public ContentValues objectToValues(Guserlabel obj) {
		ContentValues v = new ContentValues();
		v.put("UserLabelID", obj.getUserLabelID());
		v.put("UserID", obj.getUserID());
		v.put("LabelID", obj.getLabelID());
		return v;
	}
}
