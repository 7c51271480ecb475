/*
 * Converts tphoneuserlogin rows to Tphoneuserlogin objects and back. Login ID, user ID and login
 * type are read as ints; login time and IP address are read as strings. Column positions come from
 * ensureIndex, which resolves them from the first cursor and keeps them in static fields shared by
 * every instance. Any later cursor must list the columns in the same order. objectToValues writes
 * the five data columns and leaves _id to the database.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Tphoneuserlogin;
import com.otech.yoda.dao.BaseDao;

public class TphoneuserloginDao extends BaseDao<Tphoneuserlogin> {
	public TphoneuserloginDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "tphoneuserlogin");
	}

	@Override
	public Tphoneuserlogin cursorToObject(Cursor c) {
		// Uses the cached positions on every call after the first, without checking this cursor's
		// layout.
		ensureIndex(c);
		Tphoneuserlogin obj = new Tphoneuserlogin();
		obj.setPhoneUserLoginID(c.getInt(sPhoneUserLoginIDIndex));
		obj.setPhoneUserID(c.getInt(sPhoneUserIDIndex));
		obj.setLoginType(c.getInt(sLoginTypeIndex));
		obj.setLoginTime(c.getString(sLoginTimeIndex));
		obj.setIPAddress(c.getString(sIPAddressIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Guard that is set only once all six positions, _id included, are found.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sPhoneUserLoginIDIndex = -1;
	private static int sPhoneUserIDIndex = -1;
	private static int sLoginTypeIndex = -1;
	private static int sLoginTimeIndex = -1;
	private static int sIPAddressIndex = -1;

	/**
	 * A missing column makes getColumnIndexOrThrow throw before the flag is set, so the lookup is
	 * retried in full next time.
	 */
	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sPhoneUserLoginIDIndex = c
					.getColumnIndexOrThrow("PhoneUserLoginID");
			sPhoneUserIDIndex = c
					.getColumnIndexOrThrow("PhoneUserID");
			sLoginTypeIndex = c
					.getColumnIndexOrThrow("LoginType");
			sLoginTimeIndex = c
					.getColumnIndexOrThrow("LoginTime");
			sIPAddressIndex = c
					.getColumnIndexOrThrow("IPAddress");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Tphoneuserlogin obj) {
		// LoginTime and IPAddress go in as the getter's strings; _id is not included.
		ContentValues v = new ContentValues();
		v.put("PhoneUserLoginID",
				obj.getPhoneUserLoginID());
		v.put("PhoneUserID", obj.getPhoneUserID());
		v.put("LoginType", obj.getLoginType());
		v.put("LoginTime", obj.getLoginTime());
		v.put("IPAddress", obj.getIPAddress());

		return v;
	}
}
