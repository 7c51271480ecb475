/*
 * Maps gnewsviewhistory rows to Gnewsviewhistory objects for BaseDao, and objects back to
 * ContentValues for writes. cursorToObject relies on ensureIndex, which looks up the five column
 * positions on the first call and keeps them in static fields that every later call and every
 * instance reuse.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gnewsviewhistory;
import com.otech.yoda.dao.BaseDao;

public class GnewsviewhistoryDao extends BaseDao<Gnewsviewhistory>{
	public GnewsviewhistoryDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gnewsviewhistory");
	}
	/**
	 * Positions come from the first cursor seen and are reused for each later one, so every cursor
	 * passed in must have that same column layout.
	 */
	private static int sId = -1;
	private static int sNewsViewHistoryIDIndex = -1;
	private static int sNewsIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAddTimeIndex = -1;
	private static boolean sHasIndex = false;
	@Override
	public Gnewsviewhistory cursorToObject(Cursor c) {
		ensureIndex(c);
		Gnewsviewhistory obj = new Gnewsviewhistory();
		obj.setNewsViewHistoryID(c.getInt(sNewsViewHistoryIDIndex));
		obj.setNewsID(c.getInt(sNewsIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sNewsViewHistoryIDIndex = c.getColumnIndexOrThrow("NewsViewHistoryID");
			sNewsIDIndex = c.getColumnIndexOrThrow("NewsID");
			sUserIDIndex = c.getColumnIndexOrThrow("UserID");
			sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(Gnewsviewhistory obj) {
		ContentValues v = new ContentValues();
		v.put("NewsViewHistoryID", obj.getNewsViewHistoryID());
		v.put("NewsID", obj.getNewsID());
		v.put("UserID", obj.getUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
