/*
 * Declares the gpermissiongroup SQLite table for YodaTable, returning its constant name and CREATE
 * TABLE string.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GpermissiongroupTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "gpermissiongroup";
	
	public static final String PermissionGroupID = "PermissionGroupID";
	public static final String PermissionGroupName = "PermissionGroupName";
	/**
	 * IsRequired and IsSingleSelection are INTEGER flags since SQLite lacks a boolean type;
	 * UserType is an INTEGER code.
	 */
	public static final String IsRequired = "IsRequired";
	public static final String IsSingleSelection = "IsSingleSelection";
	public static final String Description = "Description";
	public static final String UserType = "UserType";
	
	/**
	 * PermissionGroupID is not unique here, so two rows may carry the same group ID alongside
	 * distinct _ID values.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ PermissionGroupID + " INTEGER, "
			+ PermissionGroupName + " TEXT, "
			+ IsRequired + " INTEGER, "
			+ IsSingleSelection + " INTEGER, "
			+ Description + " TEXT, "
			+ UserType + " INTEGER"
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
