/*
 * Converts guserrole rows to Guserrole objects and back for BaseDao. Column positions are looked
 * up by name from the first cursor seen and cached in static fields, and cursorToObject then reads
 * all seven columns by position. objectToValues puts the six data columns and omits _id; State and
 * IsAdmin stay the plain ints that are stored.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Guserrole;
import com.otech.yoda.dao.BaseDao;

public class GuserroleDao extends BaseDao<Guserrole> {

	public GuserroleDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "guserrole");
	}

	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sUserRoleIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sUserTypeIndex = -1;
	private static int sEntityIDIndex = -1;
	private static int sStateIndex = -1;
	private static int sIsAdminIndex = -1;

	@Override
	public Guserrole cursorToObject(Cursor c) {
		// This must run before any read, because the cached positions stay -1 until they are
		// resolved and -1 names no column.
		ensureIndex(c);
		Guserrole obj = new Guserrole();
		obj.setUserRoleID(c.getInt(sUserRoleIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setUserType(c.getInt(sUserTypeIndex));
		obj.setEntityID(c.getInt(sEntityIDIndex));
		obj.setState(c.getInt(sStateIndex));
		obj.setIsAdmin(c.getInt(sIsAdminIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
			sId = c.getColumnIndexOrThrow("_id");
			sUserRoleIDIndex = c.getColumnIndexOrThrow("UserRoleID");
			sUserIDIndex = c.getColumnIndexOrThrow("UserID");
			sUserTypeIndex = c.getColumnIndexOrThrow("UserType");
			sEntityIDIndex = c.getColumnIndexOrThrow("EntityID");
			sStateIndex = c.getColumnIndexOrThrow("State");
			sIsAdminIndex = c.getColumnIndexOrThrow("IsAdmin");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Guserrole obj) {
		// _id is absent, so these values never change a row's own id.
		ContentValues v = new ContentValues();
		v.put("UserRoleID", obj.getUserRoleID());
		v.put("UserID", obj.getUserID());
		v.put("UserType", obj.getUserType());
		v.put("EntityID", obj.getEntityID());
		v.put("State", obj.getState());
		v.put("IsAdmin", obj.getIsAdmin());
		return v;
	}
}
