/*
 * Converts rows of the "gthirdentityviewhistory" table to Gthirdentityviewhistory objects and
 * back. cursorToObject fills the static column-index cache through ensureIndex and then reads each
 * column by position. objectToValues writes the same four data columns by name. Because the cache
 * is static, all instances share it, and later cursors must keep the first cursor's column order.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gthirdentityviewhistory;
import com.otech.yoda.dao.BaseDao;

public class GthirdentityviewhistoryDao extends BaseDao<Gthirdentityviewhistory> {
	
	/**
	 * Left false if any lookup throws, so the lookups are repeated on the next call.
	 */
	private static boolean sHasIndex = false;
	
	public GthirdentityviewhistoryDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gthirdentityviewhistory");
	}


	public Gthirdentityviewhistory cursorToObject(Cursor c) {
		ensureIndex(c);
		Gthirdentityviewhistory obj = new Gthirdentityviewhistory();
		obj.setThirdEntityViewHistoryID(c.getInt(sThirdEntityViewHistoryIDIndex));
		obj.setThirdEntityID(c.getInt(sThirdEntityIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		// AddTime is carried as a string both here and in objectToValues, with no parsing.
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	private static int sId = -1;
	private static int sThirdEntityViewHistoryIDIndex = -1;
	private static int sThirdEntityIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAddTimeIndex = -1;

	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		// A cursor missing any of these five columns makes getColumnIndexOrThrow throw
		// IllegalArgumentException out of cursorToObject.
		sId = c.getColumnIndexOrThrow("_id");
		sThirdEntityViewHistoryIDIndex = c.getColumnIndexOrThrow("ThirdEntityViewHistoryID");
		sThirdEntityIDIndex = c.getColumnIndexOrThrow("ThirdEntityID");
		sUserIDIndex = c.getColumnIndexOrThrow("UserID");
		sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
		sHasIndex = true;
	}

	public ContentValues objectToValues(Gthirdentityviewhistory obj) {
		ContentValues v = new ContentValues();
		v.put("ThirdEntityViewHistoryID", obj.getThirdEntityViewHistoryID());
		v.put("ThirdEntityID", obj.getThirdEntityID());
		v.put("UserID", obj.getUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
