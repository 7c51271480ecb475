/*
 * Converts guserownpermission rows to Guserownpermission objects and back through the two BaseDao
 * hooks. cursorToObject has ensureIndex resolve column positions once into static fields shared by
 * all instances, then reads each column by position. objectToValues writes the three ID columns
 * and leaves _id out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Guserownpermission;
import com.otech.yoda.dao.BaseDao;

public class GuserownpermissionDao extends BaseDao<Guserownpermission> {

	public GuserownpermissionDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guserownpermission");
	}

	/**
	 * This becomes true only after all four lookups succeed, so a missing column throws and the
	 * lookup is tried again on the next call. Later cursors reuse the cached positions, so they
	 * must share the first cursor's column layout.
	 */
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sUserOwnPermissionIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sPermissionIDIndex = -1;

	@Override
	public Guserownpermission cursorToObject(Cursor c) {
		ensureIndex(c);
		Guserownpermission obj = new Guserownpermission();
		obj.setUserOwnPermissionID(c.getInt(sUserOwnPermissionIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setPermissionID(c.getInt(sPermissionIDIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sUserOwnPermissionIDIndex = c.getColumnIndexOrThrow("UserOwnPermissionID");
			sUserIDIndex = c.getColumnIndexOrThrow("UserID");
			sPermissionIDIndex = c.getColumnIndexOrThrow("PermissionID");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Guserownpermission obj) {
		ContentValues v = new ContentValues();
		v.put("UserOwnPermissionID", obj.getUserOwnPermissionID());
		v.put("UserID", obj.getUserID());
		v.put("PermissionID", obj.getPermissionID());
		return v;
	}
}
