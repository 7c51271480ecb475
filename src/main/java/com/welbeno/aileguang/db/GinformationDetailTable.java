/*
 * Declares the table that backs this class, whose stored name is GplazainformationDetail. It
 * provides one constant per column, a CREATE TABLE statement built from those constants in the
 * same order, and getters that return the name and the statement. Queries elsewhere must use
 * TABLE_NAME, because the stored name does not follow the class name.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinformationDetailTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "GplazainformationDetail";
    public static final String Address = "Address";
    public static final String InformationID = "InformationID";
    public static final String Contact = "Contact";
    public static final String Content = "Content";
    public static final String InformationName = "InformationName";
    public static final String Nature = "Nature";
    public static final String PhoneNumber = "PhoneNumber";
    public static final String PhotoURL = "PhotoURL";
    public static final String QQ = "QQ";
    public static final String Scale = "Scale";
    public static final String SecondEntityName = "SecondEntityName";
    public static final String ProvinceName = "ProvinceName";
    public static final String CityName = "CityName";
    public static final String TypeID = "TypeID";
    public static final String TypeName = "TypeName";
    /**
     * Here ViewCount is declared TEXT, while the gfavorite, ginformation and ginformationMy tables
     * use INTEGER. Numbers written to this column are therefore stored as strings, and ORDER BY
     * ViewCount compares them as text, which puts "10" before "9".
     */
    public static final String ViewCount = "ViewCount";
    public static final String AddTime = "AddTime";
    public static final String AreaName = "AreaName";
    public static final String SecondEntityID = "SecondEntityID";
    public static final String WebUrlType = "WebUrlType";
    public static final String Logo = "Logo";
    public static final String WebUrl = "WebUrl";
    

    /**
     * There are twenty-three columns, in the same order as the constants: with SELECT * the
     * positions are _id 0, Address 1, InformationID 2, TypeID 14, ViewCount 16, and so on to
     * WebUrl 22. Only _id is keyed, so the same InformationID may appear in several rows.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY , "+
                                               Address+" TEXT, "+
                                               InformationID+" INTEGER, "+
                                               Contact+" TEXT, "+
                                               Content+" TEXT, "+
                                               InformationName+" TEXT, "+
                                               Nature+" TEXT, "+
                                               PhoneNumber+" TEXT, "+
                                               PhotoURL+" TEXT, "+
                                               QQ+" TEXT, "+
                                               Scale+" TEXT, "+
                                               SecondEntityName+" TEXT, "+
                                               ProvinceName+" TEXT, "+
                                               CityName+" TEXT, "+
                                               TypeID+" INTEGER, "+
                                               TypeName+" TEXT, "+
                                               ViewCount+" TEXT, "+
                                               AddTime+" TEXT, "+
                                               AreaName+" TEXT, "+
                                               SecondEntityID+" INTEGER, "+
                                               WebUrlType+" INTEGER, "+
                                               Logo+" TEXT, "+
                                               WebUrl+" TEXT "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	
}
