/*
 * Maps gpermission rows to Gpermission objects and back for the inherited BaseDao. cursorToObject
 * first calls ensureIndex, which caches the positions of _id and the four data columns in static
 * fields on its first successful run. Each row is then read by those positions, and objectToValues
 * puts the four data fields into ContentValues for writing.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gpermission;
import com.otech.yoda.dao.BaseDao;

public class GpermissionDao extends BaseDao<Gpermission>{
	public GpermissionDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gpermission");
	}
	/**
	 * Every position starts at -1; cursorToObject always calls ensureIndex before any read, so no
	 * read uses -1.
	 */
	private static int sId = -1;
	private static int sPermissionIDIndex = -1;
	private static int sPermissionGroupIDIndex = -1;
	private static int sPermissionNameIndex = -1;
	private static int sPermissionValueIndex = -1;
	private static boolean sHasIndex = false;
	
	@Override
	public Gpermission cursorToObject(Cursor c) {
		ensureIndex(c);
		Gpermission obj = new Gpermission();
		obj.setPermissionID(c.getInt(sPermissionIDIndex));
		obj.setPermissionGroupID(c.getInt(sPermissionGroupIDIndex));
		obj.setPermissionName(c.getString(sPermissionNameIndex));
		obj.setPermissionValue(c.getString(sPermissionValueIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sPermissionIDIndex = c.getColumnIndexOrThrow("PermissionID");
			sPermissionGroupIDIndex = c.getColumnIndexOrThrow("PermissionGroupID");
			sPermissionNameIndex = c.getColumnIndexOrThrow("PermissionName");
			sPermissionValueIndex = c.getColumnIndexOrThrow("PermissionValue");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(Gpermission obj) {
		ContentValues v = new ContentValues();
		// PermissionID is written as an ordinary column, while _id is not put at all.
		v.put("PermissionID", obj.getPermissionID());
		v.put("PermissionGroupID", obj.getPermissionGroupID());
		v.put("PermissionName", obj.getPermissionName());
		v.put("PermissionValue", obj.getPermissionValue());
		return v;
	}
}
