/*
 * Declares the gfriend table. The constants name its columns, and one CREATE TABLE statement is
 * built from them, returned together with the table name by the two getters. Code that builds
 * queries or reads cursors for this table relies on these names and on the column order the
 * statement fixes.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GfriendTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "gfriend";
    public static final String Address = "Address";
    public static final String AreaID = "AreaID";
    public static final String AreaName = "AreaName";
    public static final String CityID = "CityID";
    public static final String CityName = "CityName";
    public static final String CompanyName = "CompanyName";
    public static final String Constellation = "Constellation";
    public static final String Gender = "Gender";
    public static final String NickName = "NickName";
    public static final String PhoneNumber = "PhoneNumber";
    public static final String Position = "Position";
    public static final String ProfilePhotoURL = "ProfilePhotoURL";
    public static final String ProvinceID = "ProvinceID";
    public static final String ProvinceName = "ProvinceName";
    public static final String FriendRemark = "FriendRemark";
    public static final String SessionKey = "SessionKey";
    public static final String UserLabel = "UserLabel";
    public static final String QQ = "QQ";
    public static final String QRCode = "QRCode";
    public static final String RealName = "RealName";
    public static final String UserID = "UserID";
    public static final String UserName = "UserName";
    public static final String Zodiac = "Zodiac";
    public static final String BirthdayString = "BirthdayString";
    public static final String SlavePhoneUserID = "SlavePhoneUserID";
    public static final String UserType = "UserType";
    public static final String SecondEntityName = "SecondEntityName";
    public static final String NewMessageCount = "NewMessageCount";
    public static final String IsFriend = "IsFriend";
    
    
    /**
     * The statement has a column, _owner_id, that has no matching constant, so any code that uses
     * it must spell out the literal "_owner_id". With SELECT * there are thirty-one columns: _id
     * is at 0, UserType at 26, _owner_id at 27, and SecondEntityName, NewMessageCount and IsFriend
     * follow at 28 to 30. UserID is not unique, so the same user can be stored in several rows.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
    _ID+" INTEGER PRIMARY KEY , "+
    Address+" TEXT, "+
    AreaID+" INTEGER, "+
    AreaName+" TEXT, "+
    CityID+" INTEGER, "+
    CityName+" TEXT, "+
    CompanyName+" TEXT, "+
    Constellation+" TEXT, "+
    Gender+" TEXT, "+
    NickName+" TEXT, "+
    PhoneNumber+" TEXT, "+
    Position+" TEXT, "+
    ProfilePhotoURL+" TEXT, "+
    ProvinceID+" INTEGER, "+
    ProvinceName+" TEXT, "+
    FriendRemark+" TEXT, "+
    SessionKey+" TEXT, "+
    UserLabel+" TEXT, "+
    QQ+" TEXT, "+
    QRCode+" TEXT, "+
    RealName+" TEXT, "+
    UserID+" INTEGER, "+
    UserName+" TEXT, "+
    Zodiac+" TEXT, "+
    BirthdayString+" TEXT, "+
    SlavePhoneUserID+" INTEGER, "+
    UserType+" INTEGER, "+
    "_owner_id"+" INTEGER, "+
    SecondEntityName+" TEXT, "+
    NewMessageCount+" INTEGER, "+
    IsFriend+ " INTEGER "+
	" ); ";

	public String getTableName() {
		return TABLE_NAME;
	}

	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
    
    
}
