/*
 * Defines the gfirstentity table as constants for the YodaTable type. There is one constant per
 * column name, a CREATE TABLE statement put together from those constants, and two getters that
 * return the table name and the statement. The column constants and the statement must be changed
 * together, because the SQL text is built from the constants themselves.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GfirstentityTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "gfirstentity";
    public static final String FirstEntityID = "FirstEntityID";
    public static final String FirstEntityName = "FirstEntityName";
    public static final String Nature = "Nature";
    public static final String Scale = "Scale";
    public static final String AssortmentID = "AssortmentID";
    public static final String Contact = "Contact";
    public static final String PhoneNumber = "PhoneNumber";
    public static final String QQ = "QQ";
    public static final String ProvinceName = "ProvinceName";
    public static final String CityName = "CityName";
    public static final String AreaName = "AreaName";
    public static final String Address = "Address";
    public static final String Introduction = "Introduction";
    public static final String LicenseURL = "LicenseURL";
    public static final String State = "State";
    public static final String AddTime = "AddTime";


    /**
     * There are seventeen columns: _id plus sixteen named ones. PhoneNumber and QQ are TEXT, so a
     * string "0123" keeps its leading zero instead of turning into 123. AddTime is also TEXT, so
     * ordering by it compares strings. No column is NOT NULL, so an insert may leave out any
     * column other than _id, and that column then reads back as null.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY , "+
                                               FirstEntityID+" INTEGER, "+
                                               FirstEntityName+" TEXT, "+
                                               Nature+" TEXT, "+
                                               Scale+" TEXT, "+
                                               AssortmentID+" INTEGER, "+
                                               Contact+" TEXT, "+
                                               PhoneNumber+" TEXT, "+
                                               QQ+" TEXT, "+
                                               ProvinceName+" TEXT, "+
                                               CityName+" TEXT, "+
                                               AreaName+" TEXT, "+
                                               Address+" TEXT, "+
                                               Introduction+" TEXT, "+
                                               LicenseURL+" TEXT, "+
                                               State+" INTEGER, "+
                                               AddTime+" TEXT "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}

	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
    
    
}
