/*
 * Maps rows of the gshopentity table, sixteen data columns plus _id, to Gshopentity objects and
 * back for BaseDao. Reading goes through ensureIndex, which looks each column up by name once and
 * stores its position in static fields that every GshopentityDao shares; cursorToObject then
 * copies the current row field by field. objectToValues writes the same sixteen columns by name
 * and leaves _id out, so the cached positions matter only for reading.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gshopentity;
import com.otech.yoda.dao.BaseDao;

public class GshopentityDao extends BaseDao<Gshopentity> {

    public GshopentityDao(SQLiteOpenHelper mOpenHelper) {
        super(mOpenHelper, "gshopentity");
    }

    @Override
    public Gshopentity cursorToObject(Cursor c) {
        // Without this call the index fields below would still be -1 on the first row, and getInt
        // or getString would be asked for a column that does not exist.
        ensureIndex(c);
        Gshopentity obj = new Gshopentity();
        
        // Each getter here uses the position cached for its column, not the column name, so the
        // read order in this method does not need to match the cursor's column order.
        obj.setSecondEntityName(c.getString(sSecondEntityNameIndex));
        obj.setLogo(c.getString(sLogoIndex));
        obj.setViewCount(c.getInt(sViewCountIndex));
        obj.setTodayCount(c.getInt(sTodayCountIndex));
        obj.setMaxDiscussID(c.getInt(sMaxDiscussIDIndex));
        obj.setMaxCharID(c.getInt(sMaxCharIDIndex));
        obj.setMaxFriendID(c.getInt(sMaxFriendIDIndex));
        obj.setType(c.getInt(sTypeIndex));
        obj.setAddress(c.getString(sAddressIndex));
        obj.setProvinceName(c.getString(sProvinceNameIndex));
        obj.setCityName(c.getString(sCityNameIndex));
        obj.setAreaName(c.getString(sAreaNameIndex));
        obj.setWebUrlType(c.getInt(sWebUrlTypeIndex));
        obj.setWebUrl(c.getString(sWebUrlIndex));
        obj.setVIPLevel(c.getInt(sVIPLevelIndex));
        obj.setFriendCount(c.getInt(sFriendCountIndex));
        // _id is taken as a long and is never written back by objectToValues.
        obj.set_id(c.getLong(sId));
        
        return obj;
    }

    /**
     * Stays false until all seventeen lookups in ensureIndex have passed; if any name is missing,
     * getColumnIndexOrThrow throws before this is set and the next cursor triggers a full retry.
     */
    private static boolean sHasIndex = false;
    /**
     * The declaration order of these fields differs from the lookup order in ensureIndex; only the
     * name each field is looked up with decides what it holds.
     */
    private static int sId = -1;
    private static int sSecondEntityNameIndex = -1;
    private static int sLogoIndex = -1;
    private static int sViewCountIndex = -1;
    private static int sTodayCountIndex = -1;
    private static int sMaxDiscussIDIndex = -1;
    private static int sMaxCharIDIndex = -1;
    private static int sMaxFriendIDIndex = -1;
    private static int sTypeIndex = -1;
    private static int sAddressIndex = -1;
    private static int sAreaNameIndex = -1;
    private static int sCityNameIndex = -1;
    private static int sVIPLevelIndex = -1;
    private static int sWebUrlIndex = -1;
    private static int sWebUrlTypeIndex = -1;
    private static int sProvinceNameIndex = -1;
    private static int sFriendCountIndex = -1;
    /**
     * Synchronized on the class so two threads reaching an empty cache do not both write the
     * fields; once filled, every later cursor is assumed to put each column at the same position,
     * e.g. _id at 0 if the first query selected it first.
     */
    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            
                sSecondEntityNameIndex = c
                        .getColumnIndexOrThrow("SecondEntityName");
            
                sLogoIndex = c
                        .getColumnIndexOrThrow("Logo");
            
                sViewCountIndex = c
                        .getColumnIndexOrThrow("ViewCount");
            
                sTodayCountIndex = c
                        .getColumnIndexOrThrow("TodayCount");
            
                sMaxDiscussIDIndex = c
                        .getColumnIndexOrThrow("MaxDiscussID");
            
                sMaxCharIDIndex = c
                        .getColumnIndexOrThrow("MaxCharID");
            
                sMaxFriendIDIndex = c
                        .getColumnIndexOrThrow("MaxFriendID");
            
                sTypeIndex = c
                        .getColumnIndexOrThrow("Type");
                sProvinceNameIndex = c
                        .getColumnIndexOrThrow("ProvinceName");
                sCityNameIndex = c
                .getColumnIndexOrThrow("CityName");
            
                sAreaNameIndex = c
                        .getColumnIndexOrThrow("AreaName");
            
                sAddressIndex = c
                        .getColumnIndexOrThrow("Address");
            
                sWebUrlTypeIndex = c
                        .getColumnIndexOrThrow("WebUrlType");
            
                sWebUrlIndex = c
                        .getColumnIndexOrThrow("WebUrl");
            
                sVIPLevelIndex = c
                        .getColumnIndexOrThrow("VIPLevel");
            
                sFriendCountIndex = c
                        .getColumnIndexOrThrow("FriendCount");
                sHasIndex = true;
            
        }
    }

    @Override
    public ContentValues objectToValues(Gshopentity obj) {
        // String fields put as null become NULL in the row; the int fields always carry a number.
        ContentValues v = new ContentValues();
        v.put("SecondEntityName", obj.getSecondEntityName());
        v.put("Logo", obj.getLogo());
        v.put("ViewCount", obj.getViewCount());
        v.put("TodayCount", obj.getTodayCount());
        v.put("MaxDiscussID", obj.getMaxDiscussID());
        v.put("MaxCharID", obj.getMaxCharID());
        v.put("MaxFriendID", obj.getMaxFriendID());
        v.put("Type", obj.getType());
        v.put("ProvinceName", obj.getProvinceName());
        v.put("CityName", obj.getCityName());
        v.put("AreaName", obj.getAreaName());
        v.put("Address", obj.getAddress());
        v.put("WebUrlType", obj.getWebUrlType());
        v.put("WebUrl", obj.getWebUrl());
        v.put("VIPLevel", obj.getVIPLevel());
        v.put("FriendCount", obj.getFriendCount());
        return v;
    }
    
}
