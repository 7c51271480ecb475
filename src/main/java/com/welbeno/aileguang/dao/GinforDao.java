/*
 * Maps rows of the ginfor table to Ginfor objects and back, as the two hooks of the generic
 * BaseDao it extends. Reading a row first calls ensureIndex, which resolves every column name to
 * its cursor position and caches the positions in static fields shared by all instances.
 * cursorToObject then reads each field by its cached position. objectToValues goes the other way,
 * putting each property under its column name and leaving out _id, which cursorToObject does read.
 * Because of the cache, every cursor handed in must list its columns in the same positions as the
 * first one resolved.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginfor;
import com.otech.yoda.dao.BaseDao;

public class GinforDao extends BaseDao<Ginfor> {

    /**
     * The table name handed to BaseDao is ginfor, and the column names used below must exist in
     * its rows or the lookups throw.
     */
    public GinforDao(SQLiteOpenHelper openHelper) {
        super(openHelper, "ginfor");
    }

    @Override
    public Ginfor cursorToObject(Cursor c) {
        // This call must come before any getter below, because every cached position is -1 until
        // it succeeds; a missing column throws here, so no object is built.
        ensureIndex(c);

        Ginfor obj = new Ginfor();
        obj.setInformationID(c.getInt(sInformationIDIndex));
        obj.setInformationName(c.getString(sInformationNameIndex));
        obj.setPhotoURL(c.getString(sPhotoURLIndex));
        obj.setAddTime(c.getString(sAddTimeIndex));
        obj.setState(c.getInt(sStateIndex));
        obj.setTypeID(c.getInt(sTypeIDIndex));
        obj.setPublishUserID(c.getInt(sPublishUserIDIndex));
        obj.setIsTop(c.getInt(sIsTopIndex));
        obj.setTopID(c.getInt(sTopIDIndex));
        obj.setContent(c.getString(sContentIndex));
        obj.setBePraisedCount(c.getInt(sBePraisedCountIndex));
        obj.setSecondEntityID(c.getInt(sSecondEntityIDIndex));
        obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
        obj.setProvinceName(c.getString(sProvinceNameIndex));
        obj.setCityName(c.getString(sCityNameIndex));
        obj.setAreaName(c.getString(sAreaNameIndex));
        obj.setAddress(c.getString(sAddressIndex));
        obj.setFirstEntityName(c.getString(sFirstEntityNameIndex));
        obj.setLogo(c.getString(sLogoIndex));
        obj.setWebURL(c.getString(sWebURLIndex));
        obj.setWebURLType(c.getInt(sWebURLTypeIndex));
        obj.setAddTimeString(c.getString(sAddTimeStringIndex));

        // The SQLite row id comes from the _id column, resolved like the others, and it is the one
        // value read here that objectToValues never writes.
        obj.set_id(c.getLong(sId));

        return obj;
    }

    /**
     * These fields are static, so one resolution serves every GinforDao instance and every later
     * cursor.
     */
    private static boolean sHasIndex = false;
    /**
     * Each position is the column's zero-based index in the cursor, and -1 marks it unresolved.
     * For example, a cursor whose columns come back as _id, InformationID, InformationName gives
     * sId 0, sInformationIDIndex 1 and sInformationNameIndex 2, and those numbers are used for
     * every later row.
     */
    private static int sId = -1;
    private static int sInformationIDIndex = -1;
    private static int sInformationNameIndex = -1;
    private static int sPhotoURLIndex = -1;
    private static int sAddTimeIndex = -1;
    private static int sStateIndex = -1;
    private static int sTypeIDIndex = -1;
    private static int sPublishUserIDIndex = -1;
    private static int sIsTopIndex = -1;
    private static int sTopIDIndex = -1;
    private static int sContentIndex = -1;
    private static int sBePraisedCountIndex = -1;
    private static int sSecondEntityIDIndex = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sProvinceNameIndex = -1;
    private static int sCityNameIndex = -1;
    private static int sAreaNameIndex = -1;
    private static int sAddressIndex = -1;
    private static int sFirstEntityNameIndex = -1;
    private static int sLogoIndex = -1;
    private static int sWebURLIndex = -1;
    private static int sWebURLTypeIndex = -1;
    private static int sAddTimeStringIndex = -1;

    /**
     * Resolves every column position once per class load. The flag is set after the lookups, so
     * later calls skip them, and a call that failed is retried. getColumnIndexOrThrow throws
     * IllegalArgumentException when a named column is absent.
     */
    private static synchronized void ensureIndex(Cursor c) {
        // The check and the writes run under the class lock, so two threads reading their first
        // row at once do not both resolve. The lock also makes the positions written here visible
        // to the thread that reads them right after in cursorToObject.
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sInformationIDIndex = c.getColumnIndexOrThrow("InformationID");
            sInformationNameIndex = c.getColumnIndexOrThrow("InformationName");
            sPhotoURLIndex = c.getColumnIndexOrThrow("PhotoURL");
            sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
            sStateIndex = c.getColumnIndexOrThrow("State");
            sTypeIDIndex = c.getColumnIndexOrThrow("TypeID");
            sPublishUserIDIndex = c.getColumnIndexOrThrow("PublishUserID");
            sIsTopIndex = c.getColumnIndexOrThrow("IsTop");
            sTopIDIndex = c.getColumnIndexOrThrow("TopID");
            sContentIndex = c.getColumnIndexOrThrow("Content");
            sBePraisedCountIndex = c.getColumnIndexOrThrow("BePraisedCount");
            sSecondEntityIDIndex = c.getColumnIndexOrThrow("SecondEntityID");
            sSecondEntityNameIndex = c.getColumnIndexOrThrow("SecondEntityName");
            sProvinceNameIndex = c.getColumnIndexOrThrow("ProvinceName");
            sCityNameIndex = c.getColumnIndexOrThrow("CityName");
            sAreaNameIndex = c.getColumnIndexOrThrow("AreaName");
            sAddressIndex = c.getColumnIndexOrThrow("Address");
            sFirstEntityNameIndex = c.getColumnIndexOrThrow("FirstEntityName");
            sLogoIndex = c.getColumnIndexOrThrow("Logo");
            sWebURLIndex = c.getColumnIndexOrThrow("WebURL");
            sWebURLTypeIndex = c.getColumnIndexOrThrow("WebURLType");
            sAddTimeStringIndex = c.getColumnIndexOrThrow("AddTimeString");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Ginfor obj) {
        // The map uses the same column names that ensureIndex looks up, minus _id, so a Ginfor
        // that came through cursorToObject goes back out with each field under the same name.
        ContentValues v = new ContentValues();

        // Each put picks the ContentValues overload by the getter's return type, so a String
        // getter stores text and an int getter stores an integer.
        v.put("InformationID", obj.getInformationID());
        v.put("InformationName", obj.getInformationName());
        v.put("PhotoURL", obj.getPhotoURL());
        v.put("AddTime", obj.getAddTime());
        v.put("State", obj.getState());
        v.put("TypeID", obj.getTypeID());
        v.put("PublishUserID", obj.getPublishUserID());
        v.put("IsTop", obj.getIsTop());
        v.put("TopID", obj.getTopID());
        v.put("Content", obj.getContent());
        v.put("BePraisedCount", obj.getBePraisedCount());
        v.put("SecondEntityID", obj.getSecondEntityID());
        v.put("SecondEntityName", obj.getSecondEntityName());
        v.put("ProvinceName", obj.getProvinceName());
        v.put("CityName", obj.getCityName());
        v.put("AreaName", obj.getAreaName());
        v.put("Address", obj.getAddress());
        v.put("FirstEntityName", obj.getFirstEntityName());
        v.put("Logo", obj.getLogo());
        v.put("WebURL", obj.getWebURL());
        v.put("WebURLType", obj.getWebURLType());
        v.put("AddTimeString", obj.getAddTimeString());

        return v;
    }
}
