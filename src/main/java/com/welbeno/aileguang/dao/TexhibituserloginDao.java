/*
 * Converts between rows of the texhibituserlogin table and Texhibituserlogin objects for the
 * BaseDao superclass. Column positions are found once by ensureIndex, cached in static fields for
 * all instances, and then used by cursorToObject. objectToValues writes every field except _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Texhibituserlogin;
import com.otech.yoda.dao.BaseDao;

public class TexhibituserloginDao extends BaseDao<Texhibituserlogin> {

	/**
	 * The flag turns true only after all six lookups succeed, so a cursor that lacks a column
	 * causes a retry on the next call. Later cursors must keep the first cursor's column order,
	 * because the positions are never looked up again.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sExhibitUserLoginIDIndex = -1;
	private static int sExhibitUserIDIndex = -1;
	private static int sLoginTypeIndex = -1;
	private static int sLoginTimeIndex = -1;
	private static int sIPAddressIndex = -1;
	
    public TexhibituserloginDao(SQLiteOpenHelper mOpenHelper) {
    		super(mOpenHelper, "texhibituserlogin");
    }

	@Override
	public Texhibituserlogin cursorToObject(Cursor c) {
		// The column positions have to be resolved before any getter call, or those calls would
		// receive -1.
		ensureIndex(c);
    		Texhibituserlogin obj = new Texhibituserlogin();
		obj.setExhibitUserLoginID(c.getInt(sExhibitUserLoginIDIndex));
		obj.setExhibitUserID(c.getInt(sExhibitUserIDIndex));
		obj.setLoginType(c.getInt(sLoginTypeIndex));
		obj.setLoginTime(c.getString(sLoginTimeIndex));
		obj.setIPAddress(c.getString(sIPAddressIndex));
		obj.set_id(c.getLong(sId));
		return obj;
    }
	
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sExhibitUserLoginIDIndex = c.getColumnIndexOrThrow("ExhibitUserLoginID");
			sExhibitUserIDIndex = c.getColumnIndexOrThrow("ExhibitUserID");
			sLoginTypeIndex = c.getColumnIndexOrThrow("LoginType");
			sLoginTimeIndex = c.getColumnIndexOrThrow("LoginTime");
			sIPAddressIndex = c.getColumnIndexOrThrow("IPAddress");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Texhibituserlogin obj) {
		// The _id column is left out, so a row's id is never taken from the object.
		ContentValues v = new ContentValues();
		v.put("ExhibitUserLoginID", obj.getExhibitUserLoginID());
		v.put("ExhibitUserID", obj.getExhibitUserID());
		v.put("LoginType", obj.getLoginType());
		v.put("LoginTime", obj.getLoginTime());
		v.put("IPAddress", obj.getIPAddress());
		return v;
	}
}
