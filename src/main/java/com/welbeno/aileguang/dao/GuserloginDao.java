/*
 * Converts rows of the "guserlogin" table to Guserlogin objects and back. cursorToObject calls
 * ensureIndex to fill the static column-index cache once, then reads UserLoginID, UserID, AppID
 * and LoginType as ints and LoginTime and IPAddress as strings. objectToValues writes those six
 * columns by name. Since the cache is shared by all instances, every cursor passed in must use the
 * first cursor's column layout.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Guserlogin;
import com.otech.yoda.dao.BaseDao;

public class GuserloginDao extends BaseDao<Guserlogin> {
	
	/**
	 * Becomes true only after all seven lookups succeed.
	 */
	private static boolean sHasIndex = false;
	
	public GuserloginDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guserlogin");
	}


	public Guserlogin cursorToObject(Cursor c) {
		ensureIndex(c);
		Guserlogin obj = new Guserlogin();
		obj.setUserLoginID(c.getInt(sUserLoginIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setAppID(c.getInt(sAppIDIndex));
		obj.setLoginType(c.getInt(sLoginTypeIndex));
		// LoginTime and IPAddress stay raw strings, and objectToValues writes them back unchanged.
		obj.setLoginTime(c.getString(sLoginTimeIndex));
		obj.setIPAddress(c.getString(sIPAddressIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	
	private static int sId = -1;
	private static int sUserLoginIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAppIDIndex = -1;
	private static int sLoginTypeIndex = -1;
	private static int sLoginTimeIndex = -1;
	/**
	 * Stay -1 until ensureIndex runs.
	 */
	private static int sIPAddressIndex = -1;

	// Column indexes are looked up once from the first cursor and reused.
	private static synchronized void ensureIndex(Cursor c) {
		if (sHasIndex) {
			return;
		}
		sId = c.getColumnIndexOrThrow("_id");
		sUserLoginIDIndex = c.getColumnIndexOrThrow("UserLoginID");
		sUserIDIndex = c.getColumnIndexOrThrow("UserID");
		sAppIDIndex = c.getColumnIndexOrThrow("AppID");
		sLoginTypeIndex = c.getColumnIndexOrThrow("LoginType");
		sLoginTimeIndex = c.getColumnIndexOrThrow("LoginTime");
		sIPAddressIndex = c.getColumnIndexOrThrow("IPAddress");
		sHasIndex = true;
	}

	/**
	 * Omits "_id", so the table keeps its own row id on writes.
	 */
	public ContentValues objectToValues(Guserlogin obj) {
		ContentValues v = new ContentValues();
		v.put("UserLoginID", obj.getUserLoginID());
		v.put("UserID", obj.getUserID());
		v.put("AppID", obj.getAppID());
		v.put("LoginType", obj.getLoginType());
		v.put("LoginTime", obj.getLoginTime());
		v.put("IPAddress", obj.getIPAddress());
		return v;
	}
}
