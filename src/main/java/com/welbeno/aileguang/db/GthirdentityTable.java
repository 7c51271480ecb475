/*
 * Defines the "gthirdentity" table in its widest form. Besides the item's own data it has
 * WebUrlType, the FriendCount, ThirdEntityCount, NewThirdEntityCount and DiscussCount counters,
 * and NewSecondEntityId. The constants feed one concatenated CREATE TABLE string, and the two
 * overrides return the name and that string for YodaTable. GthirdentityDetailTable uses the same
 * table name with a subset of these columns, so whichever class creates the table decides which
 * columns exist. Code that writes the six extra columns then fails against the smaller schema.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 * ThirdEntityName		 营销内容名称
 */
public class GthirdentityTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentity";
	
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String ThirdEntityName = "ThirdEntityName";
	public static final String AssortmentID = "AssortmentID";
	public static final String SecondEntityID = "SecondEntityID";
	public static final String Introduction = "Introduction";
	public static final String PhotoURL = "PhotoURL";
	public static final String Price = "Price";
	public static final String DefaultPhotoURL = "DefaultPhotoURL";
	public static final String DefaultPhotoWidth = "DefaultPhotoWidth";
	public static final String DefaultPhotoHeight = "DefaultPhotoHeight";
	public static final String StateA = "StateA";
	public static final String StateB = "StateB";
	public static final String StateC = "StateC";
	public static final String ViewCount = "ViewCount";
	public static final String BePraisedCount = "BePraisedCount";
	public static final String BeFavoritedCount = "BeFavoritedCount";
	public static final String AddTime = "AddTime";
	public static final String OnSaleTime = "OnSaleTime";
	public static final String OffSaleTime = "OffSaleTime";
	public static final String SecondEntityName = "SecondEntityName";
	public static final String Nature = "Nature";
	public static final String Scale = "Scale";
	public static final String Contact = "Contact";
	public static final String PhoneNumber = "PhoneNumber";
	public static final String QQ = "QQ";
	public static final String Address = "Address";
	public static final String IsBePraised = "IsBePraised";
	public static final String IsFavorited = "IsFavorited";
	public static final String ProvinceName = "ProvinceName";
	public static final String CityName = "CityName";
	public static final String AreaName = "AreaName";
	public static final String Logo = "Logo";
	public static final String ThirdEntityUserID = "ThirdEntityUserID";
	public static final String AssortmentName = "AssortmentName";
	public static final String FirstAssortmentID = "FirstAssortmentID";
	public static final String FirstAssortmentName = "FirstAssortmentName";
	public static final String SecondAssortmentID="SecondAssortmentID";
	public static final String WebURL="WebURL";
	public static final String SaleURL = "SaleURL";
	public static final String SecondAssortmentName  = "SecondAssortmentName";
	public static final String WebUrlType = "WebUrlType";
	public static final String FriendCount = "FriendCount";
	public static final String ThirdEntityCount = "ThirdEntityCount";
	public static final String NewThirdEntityCount = "NewThirdEntityCount";
	/**
	 * Declared here and placed second-to-last in the statement, whereas GthirdentityDetailTable
	 * puts Label right after IsFavorited, so index-based cursor reads written for one class do not
	 * fit the other.
	 */
	public static final String Label = "Label";
	public static final String DiscussCount = "DiscussCount";
	/**
	 * Declared last but placed first after _id in CREATE_TABLE_SQL, so it gets column index 1 and
	 * ThirdEntityID moves to index 2.
	 */
	public static final String NewSecondEntityId = "NewSecondEntityId";



	/**
	 * Builds 48 columns, against 42 in GthirdentityDetailTable. Fragments like " INTEGER," end
	 * without a space, which is still valid because the next piece begins with a column name, for
	 * example "WebUrlType INTEGER,FriendCount INTEGER". With no IF NOT EXISTS, running it when
	 * "gthirdentity" already exists throws.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ NewSecondEntityId + " INTEGER, "
	+ ThirdEntityID + " INTEGER, "
	+ ThirdEntityName + " TEXT, "
	+ AssortmentID + " INTEGER, "
	+ SecondEntityID + " INTEGER, "
	+ Introduction + " TEXT, "
	+ PhotoURL + " TEXT, "
	+ Price + " TEXT, "
	+ DefaultPhotoURL + " TEXT, "
	+ DefaultPhotoWidth + " INTEGER, "
	+ DefaultPhotoHeight + " INTEGER, "
	+ StateA + " INTEGER, "
	+ StateB + " INTEGER, "
	+ StateC + " INTEGER, "
	+ ViewCount + " INTEGER, "
	+ BePraisedCount + " INTEGER, "
	+ BeFavoritedCount + " INTEGER, "
	+ AddTime + " TEXT, "
	+ OnSaleTime + " TEXT, "
	+ OffSaleTime + " TEXT, "
	+ SecondEntityName + " TEXT, "
	+ Nature + " TEXT, "
	+ Scale + " TEXT, "
	+ Contact + " TEXT, "
	+ PhoneNumber + " TEXT, "
	+ QQ + " TEXT, "
	+ Address + " TEXT, "
	+ IsBePraised + " INTEGER, "
	+ IsFavorited + " INTEGER, "
	+ ProvinceName + " TEXT, "
	+ CityName + " TEXT, "
	+ AreaName + " TEXT, "
	+ Logo + " TEXT, "
	+ ThirdEntityUserID + " INTEGER, "
	+ AssortmentName + " TEXT, "
	+ FirstAssortmentID + " INTEGER, "
	+ FirstAssortmentName + " TEXT, "
	+ SecondAssortmentID + " INTEGER, "
	+ WebURL + " TEXT, "
	+ SaleURL + " TEXT, "
	+ SecondAssortmentName + " TEXT, "
	+ WebUrlType + " INTEGER,"
	+ FriendCount + " INTEGER,"
	+ ThirdEntityCount +" INTEGER,"
	+ NewThirdEntityCount + " INTEGER,"
	+ Label + " TEXT,"
	+ DiscussCount + " INTEGER "
	+ " ); ";

	

	/**
	 * Returns the same name as GthirdentityDetailTable, so both classes read and write one
	 * physical table.
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the fixed statement; it is never rebuilt.
	 */
	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
