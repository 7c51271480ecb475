/*
 * Declares the gpermission SQLite table for YodaTable, returning its fixed name and DDL.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GpermissionTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "gpermission";
	
	public static final String PermissionID = "PermissionID";
	/**
	 * PermissionGroupID has the same name as the key column in gpermissiongroup, but no foreign
	 * key ties the two, so SQLite accepts any integer here.
	 */
	public static final String PermissionGroupID = "PermissionGroupID";
	public static final String PermissionName = "PermissionName";
	public static final String PermissionValue = "PermissionValue";
	
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ PermissionID + " INTEGER, "
			+ PermissionGroupID + " INTEGER, "
			+ PermissionName + " TEXT, "
			+ PermissionValue + " TEXT"
			+ "  ); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
