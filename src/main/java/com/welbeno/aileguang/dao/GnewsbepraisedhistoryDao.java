/*
 * Converts rows of the gnewsbepraisedhistory table into Gnewsbepraisedhistory objects and back, as
 * the row mapper plugged into the inherited BaseDao. Reading goes through cursorToObject, which
 * first calls ensureIndex to resolve each column's position once and keep it in static fields
 * shared by every instance. Writing builds ContentValues from the object's four data fields.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gnewsbepraisedhistory;
import com.otech.yoda.dao.BaseDao;

public class GnewsbepraisedhistoryDao extends BaseDao<Gnewsbepraisedhistory>{
	public GnewsbepraisedhistoryDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gnewsbepraisedhistory");
	}
	
	private static int sId = -1;
	private static int sNewsBePraisedHistoryIDIndex = -1;
	private static int sNewsIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAddTimeIndex = -1;
	/**
	 * Set only after all five lookups succeed, so a missing column throws before the flag flips
	 * and the next call tries every lookup again.
	 */
	private static boolean sHasIndex = false;
	@Override
	public Gnewsbepraisedhistory cursorToObject(Cursor c) {
		ensureIndex(c);
		Gnewsbepraisedhistory obj = new Gnewsbepraisedhistory();
		obj.setNewsBePraisedHistoryID(c.getInt(sNewsBePraisedHistoryIDIndex));
		obj.setNewsID(c.getInt(sNewsIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sNewsBePraisedHistoryIDIndex = c.getColumnIndexOrThrow("NewsBePraisedHistoryID");
			sNewsIDIndex = c.getColumnIndexOrThrow("NewsID");
			sUserIDIndex = c.getColumnIndexOrThrow("UserID");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(Gnewsbepraisedhistory obj) {
		ContentValues v = new ContentValues();
		// _id is left out, so the object's local key is never written by this mapping.
		v.put("NewsBePraisedHistoryID", obj.getNewsBePraisedHistoryID());
		v.put("NewsID", obj.getNewsID());
		v.put("UserID", obj.getUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
