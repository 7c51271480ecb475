/*
 * Converts rows of the "guserapprelation" table to Guserapprelation objects and back.
 * cursorToObject fills the shared static index cache through ensureIndex before reading the four
 * int columns and "_id". objectToValues maps the same four columns for writing.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Guserapprelation;
import com.otech.yoda.dao.BaseDao;

public class GuserapprelationDao extends BaseDao<Guserapprelation> {
	
	/**
	 * Stays false after a failed lookup, so the next cursor repeats every lookup.
	 */
	private static boolean sHasIndex = false;
	
	public GuserapprelationDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guserapprelation");
	}


	public Guserapprelation cursorToObject(Cursor c) {
		ensureIndex(c);
		Guserapprelation obj = new Guserapprelation();
		obj.setUserAppRelationID(c.getInt(sUserAppRelationIDIndex));
		obj.setPhoneUserID(c.getInt(sPhoneUserIDIndex));
		obj.setAppID(c.getInt(sAppIDIndex));
		obj.setState(c.getInt(sStateIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	private static int sId = -1;
	private static int sUserAppRelationIDIndex = -1;
	private static int sPhoneUserIDIndex = -1;
	private static int sAppIDIndex = -1;
	/**
	 * With columns _id, UserAppRelationID, PhoneUserID, AppID, State in that order, ensureIndex
	 * would set these to 0 through 4.
	 */
	private static int sStateIndex = -1;

	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		sId = c.getColumnIndexOrThrow("_id");
		sUserAppRelationIDIndex = c.getColumnIndexOrThrow("UserAppRelationID");
		sPhoneUserIDIndex = c.getColumnIndexOrThrow("PhoneUserID");
		sAppIDIndex = c.getColumnIndexOrThrow("AppID");
		sStateIndex = c.getColumnIndexOrThrow("State");
		sHasIndex = true;
	}
	
	/**
	 * "_id" is not included, so writes never set the row id.
	 */
	public ContentValues objectToValues(Guserapprelation obj) {
		ContentValues v = new ContentValues();
		v.put("UserAppRelationID", obj.getUserAppRelationID());
		v.put("PhoneUserID", obj.getPhoneUserID());
		v.put("AppID", obj.getAppID());
		v.put("State", obj.getState());
		return v;
	}
}
