/*
 * Declares the ginformationtype table, which has three columns: the _id key, an integer
 * InformationTypeID and a text InformationTypeName. Two getters return the table name and the
 * CREATE statement.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinformationTypeTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "ginformationtype";
    public static final String InformationTypeID = "InformationTypeID";
    public static final String InformationTypeName = "InformationTypeName";
    

    /**
     * InformationTypeID is not unique, so inserting the same list of types again without first
     * clearing the table leaves duplicate rows.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY , "+
                                               InformationTypeID+" INTEGER, "+
                                               InformationTypeName+" TEXT "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}

	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
    
    
}
