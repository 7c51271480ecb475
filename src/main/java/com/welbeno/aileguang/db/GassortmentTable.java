/*
 * Defines the gassortment SQLite table as a tree: ParentID links a row to its parent AssortmentID,
 * HasChild and Level place it in that tree, and SortOrderNo orders siblings.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 第三方列表
 *
 */
public class GassortmentTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gassortment";
	
	/** 第三方ID */
	public static final String AssortmentID = "AssortmentID"; 
	 /**第三方上一级的ID*/
	public static final String ParentID = "ParentID";
	/**
	 * 第三方名称
	 */
	public static final String AssortmentName = "AssortmentName";
	/**
	 * 第三方是否有下一级
	 */
	public static final String HasChild = "HasChild";
	/**
	 * 第三方排序ID
	 */
	public static final String SortOrderNo = "SortOrderNo";
	/**
	 * 第三方级别
	 */
	public static final String Level = "Level";
	/**
	 * 第三方备注
	 */
	public static final String Remark = "Remark";

	/**
	 * The tree lives only in these INTEGER columns; nothing in the schema checks that a ParentID
	 * exists or that HasChild matches the real children.
	 */
	public static final String CREATE_TABLE_SQL = 
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ AssortmentID + " INTEGER, "
					+ ParentID + " INTEGER, "
					+ AssortmentName + " TEXT, "
					+ HasChild + " INTEGER, " 
					+ SortOrderNo + " INTEGER, " 
					+ Level + " INTEGER, " 
					+ Remark + " TEXT  " 
					+ "); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}

}
