/*
 * Describes the texhibitionarea SQLite table, whose rows tie an area id and name to an exhibition
 * id, and supplies its name and CREATE TABLE statement through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibitionareaTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "texhibitionarea";
	
	public static final String ExhibitionAreaID = "ExhibitionAreaID";
	
	public  static final String ExhibitionID = "ExhibitionID";
	
	public  static final String ExhibitionAreaName = "ExhibitionAreaName";
	
	
	/**
	 * Expands to "CREATE TABLE texhibitionarea(_id INTEGER PRIMARY KEY , ExhibitionAreaID INTEGER,
	 * ExhibitionID INTEGER, ExhibitionAreaName TEXT  ); ", where the space before ");" comes from
	 * the final literal.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
			+ _ID + " INTEGER PRIMARY KEY , "
            + ExhibitionAreaID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + ExhibitionAreaName + " TEXT "
            
            
            + " ); ";
	
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}

	
}
