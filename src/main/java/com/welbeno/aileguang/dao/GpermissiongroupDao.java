/*
 * Maps gpermissiongroup rows to Gpermissiongroup objects and back for the inherited BaseDao. The
 * first call to cursorToObject makes ensureIndex store the positions of _id and six data columns
 * in static fields; every later row, from any instance, is read through those cached positions.
 * objectToValues writes the same six data columns, leaving _id out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gpermissiongroup;
import com.otech.yoda.dao.BaseDao;

public class GpermissiongroupDao extends BaseDao<Gpermissiongroup>{
	public GpermissiongroupDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "gpermissiongroup");
	}
	private static int sId = -1;
	private static int sPermissionGroupIDIndex = -1;
	private static int sPermissionGroupNameIndex = -1;
	private static int sIsRequiredIndex = -1;
	private static int sIsSingleSelectionIndex = -1;
	private static int sDescriptionIndex = -1;
	private static int sUserTypeIndex = -1;
	private static boolean sHasIndex = false;
	@Override
	public Gpermissiongroup cursorToObject(Cursor c) {
		ensureIndex(c);
		Gpermissiongroup obj = new Gpermissiongroup();
		obj.setPermissionGroupID(c.getInt(sPermissionGroupIDIndex));
		obj.setPermissionGroupName(c.getString(sPermissionGroupNameIndex));
		// IsRequired and IsSingleSelection are carried as ints in both directions, not booleans,
		// so whatever integers the table holds pass through unchanged.
		obj.setIsRequired(c.getInt(sIsRequiredIndex));
		obj.setIsSingleSelection(c.getInt(sIsSingleSelectionIndex));
		obj.setDescription(c.getString(sDescriptionIndex));
		obj.setUserType(c.getInt(sUserTypeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}
	/**
	 * static synchronized locks on the class, so two threads converting rows at once cannot
	 * interleave the lookups or both run them; the second waits and then finds sHasIndex already
	 * true.
	 */
	private static synchronized void ensureIndex(Cursor c){
		if(!sHasIndex){
			sId = c.getColumnIndexOrThrow("_id");
			sPermissionGroupIDIndex = c.getColumnIndexOrThrow("PermissionGroupID");
			sPermissionGroupNameIndex = c.getColumnIndexOrThrow("PermissionGroupName");
			sIsRequiredIndex = c.getColumnIndexOrThrow("IsRequired");
			sIsSingleSelectionIndex = c.getColumnIndexOrThrow("IsSingleSelection");
			sDescriptionIndex = c.getColumnIndexOrThrow("Description");
			sUserTypeIndex = c.getColumnIndexOrThrow("UserType");
			sHasIndex = true;
		}
	}
	
	@Override
	public ContentValues objectToValues(Gpermissiongroup obj) {
		ContentValues v = new ContentValues();
		v.put("PermissionGroupID", obj.getPermissionGroupID());
		v.put("PermissionGroupName", obj.getPermissionGroupName());
		v.put("IsRequired", obj.getIsRequired());
		v.put("IsSingleSelection", obj.getIsSingleSelection());
		v.put("Description", obj.getDescription());
		v.put("UserType", obj.getUserType());
		return v;
	}
}
